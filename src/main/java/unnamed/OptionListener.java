/*
 * Handles the answer buttons of an eyes question. When a button gains focus, the listener stores
 * its id, slides the shared eyesView pointer beside it and plays a short sound. When a button is
 * clicked, its id is checked against the correct option for app.eyesQuestion, the outcome is
 * recorded in app.eyesGame, and EyesJudgeActivity opens with the question, the button's tag and
 * the result. fromX and fromY hold where the last slide ended, so each slide starts there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;
import com.qualelio.meizhi.mobi.eyes.AnswerRecord;
import com.qualelio.meizhi.mobi.eyes.EyesJudgeActivity;

public class OptionListener implements View.OnClickListener,View.OnFocusChangeListener{

	private Activity activity;
	private GameApplication app;
	private LinearLayout optionsLayout;
	private float fromX;
	private float fromY;
	
	/**
	 * Id of the option that last gained focus; QuestionController makes it the skip button's left
	 * neighbour.
	 */
	public int focusedId;
	
	public OptionListener(Activity context) {
		this.activity = context;
		app = (GameApplication) activity.getApplication();
		optionsLayout=(LinearLayout)activity.findViewById(R.id.linear_options);
	}
	
	public void setFromPosition(float x, float y){
		fromX=x;
		fromY=y;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			focusedId=v.getId();
			movePointer(v, 200);
			SoundManager2.getInstance(activity).play_shortSound(R.raw.set_1);
		}
	}

	public void movePointer(View v,int duration){
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Puts the pointer its own width left of the view and at the view's vertical middle, e.g.
		// a view at (400,300) with height 80 and a pointer 60 wide gives (340,340).
		int to_x = location[0] - app.eyesView.getWidth();
		int to_y = location[1] + v.getHeight() / 2;
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,
				to_x, fromY, to_y);
		translateAnimation.setDuration(duration);
		// Keeps the pointer at the end position once the animation stops.
		translateAnimation.setFillAfter(true);
		app.eyesView.startAnimation(translateAnimation);
		// The next slide starts from this target.
		setFromPosition(to_x, to_y);
	}
	/**
	 * 选项选择监听函数 负责判断对错，并统计
	 */
	@Override
	public void onClick(View v) {

		final int vId = v.getId();
		SoundManager2.getInstance(activity).stop_tip();

		boolean result = false;
		// eyesQuestion is the question number, 1 to 5; other values leave result false.
		switch (app.eyesQuestion) {
		// Correct options: question 1 option_1, 2 option_3, 3 option_1, 4 option_1, 5 option_2.
		case 1:
			if (vId == R.id.option_1) {
				result = true;
			} else {
				result = false;
			}
			break;
		case 2:
			if (vId == R.id.option_3) {
				result = true;
			} else {
				result = false;
			}
			break;
		case 3:
			if (vId == R.id.option_1) {
				result = true;
			} else {
				result = false;
			}
			break;
		case 4:
			if (vId == R.id.option_1) {
				result = true;
			} else {
				result =false;
			}
			break;
		case 5:
			if (vId == R.id.option_2) {
				result = true;
			} else {
				result = false;
			}
			break;
		}
		// The tag is cast to Integer; QuestionController sets each option's tag to a drawable id.
		launchJudgeActivity(app.eyesQuestion, (Integer) v.getTag(), result);
	}
	
	private void launchJudgeActivity(int current_item,int selected_id, boolean current_result){
		// QuestionController writes RESULT_PENDING on showing a question and RESULT_WRONG on skip.
		app.eyesGame.addRecord(app.eyesQuestion,
				current_result?AnswerRecord.RESULT_CORRECT:AnswerRecord.RESULT_WRONG);
		Intent intent=new Intent();
		intent.putExtra("current_item", current_item);
		intent.putExtra("selected_id", selected_id);
		intent.putExtra("current_result", current_result);
		intent.setClass(activity, EyesJudgeActivity.class);
		// Request code 0, so the reply comes to this activity's onActivityResult.
		activity.startActivityForResult(intent, 0);
	}

}
