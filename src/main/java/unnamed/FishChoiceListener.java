/*
 * Drives the answer buttons of a fish counting question. When a choice gains focus, it shows the
 * highlighted image, remembers the view, and slides a shared pointer view beside it with a short
 * sound. When a choice loses focus, the plain image comes back. A click scores the choice against
 * the stored answer, writes the record and opens the judge screen, unless the question has timed
 * out. Each pointer move starts from where the previous one ended.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;
import com.qualelio.meizhi.mobi.fish.FishJudgeActivity;
import com.qualelio.meizhi.mobi.fish.FishQuestionActivity;
import com.qualelio.meizhi.mobi.fish.FishRecordBook;

public class FishChoiceListener implements View.OnClickListener, View.OnFocusChangeListener {
	private Class<?> drawableClass;
	/**
	 * Start point for the next pointer animation; movePointer sets it to each end point it
	 * reaches.
	 */
	private float fromX;
	private float fromY;
	public int selectedViewId;
	private FishQuestionActivity activity;
	private GameApplication app;
	private ImageButton skipButton;

	public FishChoiceListener(FishQuestionActivity activity) {
		this.activity = activity;
		this.app = (GameApplication) activity.getApplication();
		try {
			// Drawable ids are read by field name from this class; if loading fails, drawableClass
			// stays null and onFocusChange leaves images unchanged.
			drawableClass = Class.forName("com.qualelio.meizhi.mobi.R$drawable");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		skipButton = (ImageButton) activity.findViewById(R.id.fish_skip);
	}

	public void setFromPosition(float x, float y) {
		fromX = x;
		fromY = y;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each choice's tag must be an Integer count: tag 3 selects fish_no_3_act when focused and
		// fish_no_3 otherwise.
		int tag = (Integer) v.getTag();
		try {
			//获取对应的资源id
			int id_num;
			if (hasFocus) {
				id_num = (Integer) drawableClass.getField("fish_no_" + tag + "_act").get(null);
				((ImageButton) v).setImageResource(id_num);
				selectedViewId = v.getId();
				activity.showPointer();
				movePointer(v, 200);
				FishSoundManager.getInstance(activity).play_shortSound(R.raw.set_1);
			} else {
				id_num = (Integer)drawableClass.getField("fish_no_" + tag).get(null);
				((ImageButton) v).setImageResource(id_num);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs on focus loss as well as focus gain, so moving left from the skip button goes to
		// whichever of choices 2 and 4 last changed focus.
		if (v.getId() == R.id.fish_choice_2) {
			skipButton.setNextFocusLeftId(R.id.fish_choice_2);
		} else if (v.getId() == R.id.fish_choice_4) {
			skipButton.setNextFocusLeftId(R.id.fish_choice_4);
		}
	}

	public void movePointer(View v, int duration) {
		v.requestFocus();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		
		// Places the pointer its own width left of the button's screen position: a button at x 500
		// with a pointer 120 wide gives 380.
		int to_x = location[0] - app.fishView.getWidth();
		int to_y = location[1];
		//移动按钮选中区域指示按钮的终点
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX, to_x, fromY, to_y);
		translateAnimation.setDuration(duration);
		// Keeps the pointer at the end point after the animation instead of letting it snap back.
		translateAnimation.setFillAfter(true);
		app.fishView.startAnimation(translateAnimation);
		setFromPosition(to_x, to_y);
	}
	
	@Override
	public void onClick(View v) {
		// A timed-out question takes no answer.
		if (activity.timedOut)
			return;
		app.fishSelected = (Integer) v.getTag();
		launchJudge();
	}

	private void launchJudge() {
		int record_rst = 0;
		// The answer is correct when the chosen count equals fishAnswer.
		if (app.fishAnswer == app.fishSelected) {
			record_rst = FishRecordBook.STATUS_CORRECT; // 答对；
		} else {
			record_rst = FishRecordBook.STATUS_WRONG;// 答错；
		}
		
		// Records are indexed from zero, so question 1 updates slot 0.
		app.fishGame.updateRecord(app.fishQuestion - 1, app.fishSelected, record_rst);
		Intent intent = new Intent();
		intent.setClass(activity, FishJudgeActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
