/*
 * Moves a pointer between the answer choices of the detective quiz and checks the chosen answer.
 * When a choice gains focus, the application's shared pointer view slides beside it and a short
 * sound plays. A click compares the choice's id with the one correct id for the current round,
 * stores green or red in the shared detective records, and opens the judge screen for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;
import com.qualelio.meizhi.mobi.detective.DetectiveJudgeActivity;
import com.qualelio.meizhi.mobi.detective.DetectiveRecords;

public class ChoiceController implements OnClickListener, OnFocusChangeListener {
	private Activity activity;
	private GameApplication app;
	private LinearLayout choiceLayout;
	/**
	 * Where the pointer's last animation ended, so the next one starts from there; both are 0
	 * until the first move.
	 */
	private float fromX, fromY;

	/**
	 * Id of the choice that last gained focus; the skip button reads it to send left focus back.
	 */
	public int selectedId;

	public ChoiceController(Activity context) {
		activity = context;
		app = (GameApplication) context.getApplication();

		choiceLayout = (LinearLayout) context.findViewById(R.id.linear_choice);
	}

	public void setFromPosition(float x, float y) {
		fromX = x;
		fromY = y;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			Log.i("test", "onFocusChange selected"+v.getId());
			selectedId = v.getId();
			movePointer(v, 200);
			SoundManager.getInstance(activity).play_shortSound(R.raw.set_1);
		}
	}

	/**
	 * The target is just left of the view by the pointer's width, at the view's vertical middle.
	 * For example, a view at (300, 120) with height 80 and a 50-wide pointer gives (250, 160).
	 * These screen coordinates are passed to TranslateAnimation as deltas from the pointer's own
	 * position.
	 */
	public void movePointer(View v, int duration) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int toX = location[0] - app.detectiveView.getWidth();
		int toY = location[1] + (v.getHeight() / 2);
		Animation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY); // 偏移动画，设定图像在屏幕上偏移的范围
		translateAnimation.setDuration(duration); // 动画的执行时间

		translateAnimation.setFillAfter(true); // 当Animation播放完后图像在最终位置保持

		app.detectiveView.startAnimation(translateAnimation); // 开始顺向播放动画
		setFromPosition(toX, toY);
	}

	public void onClick(View v) {

		int vId = v.getId();
		SoundManager.getInstance(activity).stop_tip(); // 释放开场白
		boolean result = false;
		// Any round outside 1 to 5 leaves result false.
		switch (app.detectiveRound) {
		case 1:
			result = (vId == R.id.question_1_banana);
			break;
		case 2:
			result = (vId == R.id.question_2_apple);
			break;
		case 3:
			result = (vId == R.id.question_3_grape);
			break;
		case 4:
			result = (vId == R.id.que_4_d);
			break;
		case 5:
			result = (vId == R.id.que_5_b);
			break;
		}
		submitAnswer(app.detectiveRound, result);

	}

	/**
	 * The record is stored under app.detectiveRound, not currentItem; onClick passes that same
	 * value, so the two agree.
	 */
	private void submitAnswer(int currentItem, boolean currentResult) {
		app.detectiveGame.addRecord(app.detectiveRound,
				currentResult ? DetectiveRecords.RESULT_GREEN : DetectiveRecords.RESULT_RED);

		Intent detectiveJudge = new Intent();
		detectiveJudge.putExtra("current_item", currentItem);
		detectiveJudge.putExtra("current_result", currentResult);
		detectiveJudge.setClass(activity, DetectiveJudgeActivity.class);
		activity.startActivityForResult(detectiveJudge, 0);
	}

}
