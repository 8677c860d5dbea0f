/*
 * Drives the detective quiz from one question to the next. A click on skip, unless the question
 * timed out, marks the current round red and calls skip. Skip advances the shared round counter
 * and opens game over after the last question; otherwise it loads that round's layout, images and
 * four choices, animates them in, and restarts the timer. The skip button stays unfocusable until
 * the entrance animation ends, and then focus and the pointer go to the first choice, with choice
 * focus and clicks handled by the ChoiceController built here.
 */
package unnamed;

import android.content.Intent;
import android.media.SoundPool;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;
import com.qualelio.meizhi.mobi.detective.DetectiveGameOverActivity;
import com.qualelio.meizhi.mobi.detective.DetectiveQuestionActivity;
import com.qualelio.meizhi.mobi.detective.DetectiveRecords;

public class SkipController implements OnClickListener, OnFocusChangeListener {

	private DetectiveQuestionActivity activity;
	private static final String TAG = "SkipListener";

	private GameApplication app;
	private LayoutInflater inflater;

	private ImageButton skipButton;
	private ImageView scoreHundreds, scoreTens, scoreUnits, questionImage,
			personImage, frameView;

	private LinearLayout choiceLayout;
	private ChoiceController choiceController;
	private ImageButton choiceA = null, choiceB = null, choiceC = null,
			choiceD = null; // 4个选项

	private SoundPool soundPool;
	private int soundId;

	/**
	 * Digit images indexed by digit value 0 to 9, read by showScore.
	 */
	private int[] digitImages = { R.drawable.detective_n_0,
			R.drawable.detective_n_1, R.drawable.detective_n_2,
			R.drawable.detective_n_3, R.drawable.detective_n_4,
			R.drawable.detective_n_5, R.drawable.detective_n_6,
			R.drawable.detective_n_7, R.drawable.detective_n_8,
			R.drawable.detective_n_9 };

	public SkipController(final DetectiveQuestionActivity context) {
		activity = context;
		app = (GameApplication) context.getApplication();

		questionImage = (ImageView) context.findViewById(R.id.question);
		personImage = (ImageView) context.findViewById(R.id.person_1);
		skipButton = (ImageButton) context.findViewById(R.id.bg_skip);
		choiceLayout = (LinearLayout) context.findViewById(R.id.linear_choice);
		inflater = LayoutInflater.from(context);
		skipButton.setOnClickListener(this);
		// The sound plays on both gaining and losing focus; the pointer and the left link depend
		// on hasFocus.
		skipButton.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				SoundManager.getInstance(context).play_shortSound(R.raw.set_1);

				if (hasFocus) {
					hidePointer();
					// Pressing left from skip returns to the choice that last had focus.
					skipButton.setNextFocusLeftId(choiceController.selectedId);
				} else
					showPointer();
			}
		});
		scoreHundreds = (ImageView) context.findViewById(R.id.score_1);
		scoreTens = (ImageView) context.findViewById(R.id.score_2);
		scoreUnits = (ImageView) context.findViewById(R.id.score_3);
		// Created after the focus listener is set; that listener reads choiceController only
		// later, when focus changes.
		choiceController = new ChoiceController(activity);

	}

	/**
	 * Same rule as the skip button's own listener, but without the sound.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			hidePointer();
			skipButton.setNextFocusLeftId(choiceController.selectedId);
		} else {
			showPointer();
		}
	}

	public void onClick(View v) {
		// A timed-out question moves on once, by its own step.
		if (activity.timedOut)
			return;
		hidePointer();
		// a skipped question counts as wrong
		app.detectiveGame.addRecord(app.detectiveRound, DetectiveRecords.RESULT_RED);
		// The lights are repainted before skip adds the next question's pending record.
		app.detectiveGame.showRecords(activity.lights);

		skip();

	}

	public void skip() {
		// Blocks focus on skip while the new question animates in; onAnimationEnd turns it back
		// on.
		skipButton.setFocusable(false);

		// Grows each view from nothing to full size around its centre over one second.
		final ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		animation.setDuration(1000);
		// The round is incremented here, so records and the switch below use the new round. After
		// the fifth, game over opens and nothing else is set up.
		if (++app.detectiveRound > DetectiveRecords.QUESTION_COUNT) {
			Intent intentOver = new Intent();
			intentOver.setClass(activity, DetectiveGameOverActivity.class);
			activity.startActivity(intentOver);
			return;
		}
		if (app != null) {
			Log.e("application", "!=null");
		} else {
			Log.e("application", "==null");
		}
		// the new question starts as pending
		app.detectiveGame.addRecord(app.detectiveRound, DetectiveRecords.RESULT_YELLOW);
		int resQSound = 0;

		// Each round swaps in a freshly inflated choice layout, so choiceA to choiceD are looked
		// up anew. Round 1 also animates the person, round 4 hides it, and rounds 2 to 5 reveal
		// their light row.
		switch (app.detectiveRound) {
		case 1:
			View nextView = inflater
					.inflate(R.layout.detective_question_1, null);
			choiceLayout.removeAllViews();
			choiceLayout.addView(nextView);
			questionImage.setImageResource(R.drawable.detective_que_1);
			personImage.setImageResource(R.drawable.detective_per_1);
			choiceA = (ImageButton) nextView
					.findViewById(R.id.question_1_grape);
			choiceB = (ImageButton) nextView
					.findViewById(R.id.question_1_apple);
			choiceC = (ImageButton) nextView
					.findViewById(R.id.question_1_pineapple);
			choiceD = (ImageButton) nextView
					.findViewById(R.id.question_1_banana);
			activity.findViewById(R.id.question).setAnimation(animation);
			activity.findViewById(R.id.person_1).setAnimation(animation);

			resQSound = R.raw.detective_q_1;
			break;

		case 2:
			View nextViewQ2 = inflater.inflate(R.layout.detective_question_2,
					null);
			choiceLayout.removeAllViews();
			choiceLayout.addView(nextViewQ2);
			questionImage.setImageResource(R.drawable.detective_que_2);
			personImage.setImageResource(R.drawable.detective_per_2);
			choiceA = (ImageButton) nextViewQ2
					.findViewById(R.id.question_2_watermelon);
			choiceB = (ImageButton) nextViewQ2
					.findViewById(R.id.question_2_cherry);
			choiceC = (ImageButton) nextViewQ2
					.findViewById(R.id.question_2_pear);
			choiceD = (ImageButton) nextViewQ2
					.findViewById(R.id.question_2_apple);
			activity.findViewById(R.id.question).setAnimation(animation);

			resQSound = R.raw.detective_q_2;
			activity.findViewById(R.id.layout_light_2).setVisibility(
					View.VISIBLE);
			break;

		case 3:
			View nextViewQ3 = inflater.inflate(R.layout.detective_question_3,
					null);
			choiceLayout.removeAllViews();
			choiceLayout.addView(nextViewQ3);
			questionImage.setImageResource(R.drawable.detective_que_3);
			personImage.setImageResource(R.drawable.detective_per_3);
			choiceA = (ImageButton) nextViewQ3
					.findViewById(R.id.question_3_pine_apple);
			choiceB = (ImageButton) nextViewQ3
					.findViewById(R.id.question_3_watermelon);
			choiceC = (ImageButton) nextViewQ3
					.findViewById(R.id.question_3_apple);
			choiceD = (ImageButton) nextViewQ3
					.findViewById(R.id.question_3_grape);
			activity.findViewById(R.id.question).setAnimation(animation);

			resQSound = R.raw.detective_q_3;
			activity.findViewById(R.id.layout_light_3).setVisibility(
					View.VISIBLE);
			break;

		case 4:
			personImage.setVisibility(View.GONE);
			View nextViewQ4 = inflater.inflate(R.layout.detective_question_4,
					null);

			choiceLayout.removeAllViews();
			choiceLayout.addView(nextViewQ4);
			questionImage.setImageResource(R.drawable.detective_que_4);
			choiceA = (ImageButton) nextViewQ4.findViewById(R.id.que_4_a);
			choiceB = (ImageButton) nextViewQ4.findViewById(R.id.que_4_b);
			choiceC = (ImageButton) nextViewQ4.findViewById(R.id.que_4_c);
			choiceD = (ImageButton) nextViewQ4.findViewById(R.id.que_4_d);
			activity.findViewById(R.id.question).setAnimation(animation);

			activity.findViewById(R.id.layout_light_4).setVisibility(
					View.VISIBLE);
			break;

		case 5:
			View nextViewQ5 = inflater.inflate(R.layout.detective_question_5,
					null);

			choiceLayout.removeAllViews();
			choiceLayout.addView(nextViewQ5);
			questionImage.setImageResource(R.drawable.detective_que_5);
			choiceA = (ImageButton) nextViewQ5.findViewById(R.id.que_5_a);
			choiceB = (ImageButton) nextViewQ5.findViewById(R.id.que_5_b);
			choiceC = (ImageButton) nextViewQ5.findViewById(R.id.que_5_c);
			choiceD = (ImageButton) nextViewQ5.findViewById(R.id.que_5_d);
			activity.findViewById(R.id.question).setAnimation(animation);
			activity.findViewById(R.id.layout_light_5).setVisibility(
					View.VISIBLE);
			break;
		}
		choiceA.setAnimation(animation);
		choiceB.setAnimation(animation);
		choiceC.setAnimation(animation);
		choiceD.setAnimation(animation);

		// Listeners go onto the new buttons every round, because the previous buttons left with
		// their layout.
		setListeners();
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// The zero-duration move places the pointer beside the first choice at once.
				// requestFocus also reaches ChoiceController.onFocusChange, which records this
				// choice as selected.
				choiceA.setFocusable(true);
				choiceA.requestFocus();
				choiceController.movePointer(choiceA, 0);
				showPointer();
				skipButton.setFocusable(true);
				Log.i("test", "onAnimationEnd");
			}
		});
		SoundManager.getInstance(activity).stop_tip();
		// Rounds 4 and 5 set no question sound, so resQSound stays 0 and only the earlier tip is
		// stopped.
		if (resQSound != 0) {
			SoundManager.getInstance(activity).play_tip(resQSound);
		}
		// Each new question starts a fresh timer, and the score digits are redrawn from
		// app.detectiveScore.
		activity.timer.restart();
		showScore(app.detectiveScore);
	}

	/**
	 * When listeners are attached, this focus change also moves the pointer there through
	 * ChoiceController.
	 */
	public void movePointerToFirst() {
		choiceA.requestFocus();
	}

	public void setListeners() {

		choiceA.setOnFocusChangeListener(this.choiceController);
		choiceB.setOnFocusChangeListener(this.choiceController);
		choiceC.setOnFocusChangeListener(this.choiceController);
		choiceD.setOnFocusChangeListener(this.choiceController);
		choiceA.setOnClickListener(choiceController);
		choiceB.setOnClickListener(choiceController);
		choiceC.setOnClickListener(choiceController);
		choiceD.setOnClickListener(choiceController);

	}

	/**
	 * Detaches ChoiceController from the current four choices; setListeners attaches it again.
	 */
	public void removeListeners() {
		choiceA.setOnFocusChangeListener(null);
		choiceB.setOnFocusChangeListener(null);
		choiceC.setOnFocusChangeListener(null);
		choiceD.setOnFocusChangeListener(null);
		choiceA.setOnClickListener(null);
		choiceB.setOnClickListener(null);
		choiceC.setOnClickListener(null);
		choiceD.setOnClickListener(null);
	}

	/**
	 * Clamps to 0..100 and draws only the digits needed. For example, 7 hides hundreds and tens,
	 * 75 shows tens 7 and units 5, and 100 is drawn as 1, 0, 0.
	 */
	private void showScore(int score) {
		int realScore = (score > 100 ? 100 : (score < 0 ? 0 : score));

		if (realScore < 10) {
			scoreHundreds.setVisibility(View.GONE);
			scoreTens.setVisibility(View.GONE);
			scoreUnits.setImageResource(digitImages[realScore]);
		} else if (realScore < 100) {

			int ten = (realScore / 10);
			int unit = (realScore % 10);
			scoreHundreds.setVisibility(View.GONE);
			scoreTens.setVisibility(View.VISIBLE);
			scoreUnits.setVisibility(View.VISIBLE);
			scoreTens.setImageResource(digitImages[ten]);
			scoreUnits.setImageResource(digitImages[unit]);
		} else // 100
		{
			scoreHundreds.setVisibility(View.VISIBLE);
			scoreTens.setVisibility(View.VISIBLE);
			scoreUnits.setVisibility(View.VISIBLE);
			scoreHundreds.setImageResource(digitImages[1]);
			scoreTens.setImageResource(digitImages[0]);
			scoreUnits.setImageResource(digitImages[0]);
		}
	}

	/**
	 * INVISIBLE keeps the pointer's space in the layout, unlike GONE.
	 */
	private void hidePointer() {
		activity.findViewById(R.id.frame_pointer).setVisibility(View.INVISIBLE);
	}

	private void showPointer() {
		activity.findViewById(R.id.frame_pointer).setVisibility(View.VISIBLE);
	}

}
