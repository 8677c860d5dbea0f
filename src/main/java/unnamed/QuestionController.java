/*
 * Drives the eyes question screen. skip advances app.eyesQuestion and, after the last question,
 * opens EyesGameOverActivity. Otherwise it builds the next question image and option buttons,
 * scales them in, wires them to an OptionListener, restarts the activity's countdown and redraws
 * the score. A click on the skip button first records a wrong answer. Its focus listener hides the
 * pointer frame and points left focus back at the last focused option, then shows the frame again
 * when focus leaves. From the start of skip until the scale-in ends, the skip button can't take
 * focus.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;
import com.qualelio.meizhi.mobi.eyes.AnswerRecord;
import com.qualelio.meizhi.mobi.eyes.EyesGameOverActivity;
import com.qualelio.meizhi.mobi.eyes.EyesQuestionActivity;

public class QuestionController implements View.OnClickListener, View.OnFocusChangeListener {

	private static final String TAG = "SkipListener";
	private GameApplication app;
	private EyesQuestionActivity activity;
	
	private ImageView questionView;
	private ImageButton skipButton;
	
	private LinearLayout optionsLayout;
	private  LayoutInflater inflater;
	/**
	 * Only questions 1 and 2 assign option3 and option4; questions 3 to 5 leave them holding
	 * whatever they held before.
	 */
	private ImageButton option1 = null;
	private ImageButton option2 = null;
	private ImageButton option3 = null;
	private ImageButton option4 = null;

	private int[] digitImages = { R.drawable.eyes_n_0, R.drawable.eyes_n_1,
			R.drawable.eyes_n_2, R.drawable.eyes_n_3, R.drawable.eyes_n_4,
			R.drawable.eyes_n_5, R.drawable.eyes_n_6, R.drawable.eyes_n_7,
			R.drawable.eyes_n_8, R.drawable.eyes_n_9 };
	
	private OptionListener pointerController;

	public QuestionController(EyesQuestionActivity context) {
		activity = context;
		app = (GameApplication) context.getApplication();

		skipButton = (ImageButton) context.findViewById(R.id.bg_skip);
		inflater = LayoutInflater.from(context);
		optionsLayout = (LinearLayout) context
				.findViewById(R.id.linear_options);
		
		questionView=(ImageView) context.findViewById(R.id.question);

		skipButton.setOnClickListener(this);
		skipButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The sound plays on both gaining and losing focus.
				SoundManager2.getInstance(context).play_shortSound(R.raw.set_1);
				if(hasFocus){
					hidePointer();
					// Moving left returns to the option that last had focus.
					skipButton.setNextFocusLeftId(pointerController.focusedId);
				}else{
					showPointer();
				}
			}
		});
		// The skip focus listener above reads this field only when focus events arrive, which is
		// after construction.
		pointerController = new OptionListener(activity);
	}

	/**
	 * Same hide/show and left-focus steps as the skip button's own listener, without the sound.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			hidePointer();
			skipButton.setNextFocusLeftId(pointerController.focusedId);
		}else{
			showPointer();
		}
	}
	
	@Override
	public void onClick(View v) {
		// A timed-out question moves on once, by its own step.
		if (activity.timedOut)
			return;
		// Skipping records the current question as RESULT_WRONG, the same code OptionListener uses
		// for a wrong answer, before advancing.
		app.eyesGame.addRecord(app.eyesQuestion, AnswerRecord.RESULT_WRONG);
		// Redraws the per-question lights from the records before moving on.
		app.eyesGame.showRecords(activity.lightViews);
		skip();
	}

	public void skip() {
		// Made focusable again only in onAnimationEnd, so after the last question it stays
		// unfocusable.
		skipButton.setFocusable(false);
		SoundManager2.getInstance(activity).stop_tip();
		// eyesQuestion is the question number and is advanced first; skipping question 5 makes it 6
		// and ends the game.
		app.eyesQuestion++;
		
		if (app.eyesQuestion > AnswerRecord.QUESTION_COUNT) {
			Intent intent_over = new Intent();
			intent_over.setClass(activity, EyesGameOverActivity.class);
			activity.startActivity(intent_over);
		} else {
			// RESULT_PENDING marks the new question as shown.
			app.eyesGame.addRecord(app.eyesQuestion, AnswerRecord.RESULT_PENDING);
			
			// Questions 1 and 2 inflate a 2×2 layout with four options, questions 3 to 5 a 1×2
			// layout with two.
			View layout_options = null;
			switch (app.eyesQuestion) {
			case 1:
				layout_options = inflater.inflate(
						R.layout.eyes_options_2_2, null);

				questionView.setImageResource(R.drawable.eyes_q1);
				option1 = (ImageButton) layout_options
						.findViewById(R.id.option_1);
				option2 = (ImageButton) layout_options
						.findViewById(R.id.option_2);
				option3 = (ImageButton) layout_options
						.findViewById(R.id.option_3);
				option4 = (ImageButton) layout_options
						.findViewById(R.id.option_4);

				option1.setImageResource(R.drawable.eyes_q1_1);
				option2.setImageResource(R.drawable.eyes_q1_2);
				option3.setImageResource(R.drawable.eyes_q1_3);
				option4.setImageResource(R.drawable.eyes_q1_4);
				
				// The tags are drawable ids; OptionListener passes the clicked one to
				// EyesJudgeActivity as selected_id.
				option1.setTag(R.drawable.eyes_q1_value1);
				option2.setTag(R.drawable.eyes_q1_value2);
				option3.setTag(R.drawable.eyes_q1_value3);
				option4.setTag(R.drawable.eyes_q1_value4);
				break;

			case 2:
				layout_options = inflater.inflate(
						R.layout.eyes_options_2_2, null);

				questionView.setImageResource(R.drawable.eyes_q2);
				option1 = (ImageButton) layout_options
						.findViewById(R.id.option_1);
				option2 = (ImageButton) layout_options
						.findViewById(R.id.option_2);
				option3 = (ImageButton) layout_options
						.findViewById(R.id.option_3);
				option4 = (ImageButton) layout_options
						.findViewById(R.id.option_4);

				option1.setImageResource(R.drawable.eyes_q2_1);
				option2.setImageResource(R.drawable.eyes_q2_2);
				option3.setImageResource(R.drawable.eyes_q2_3);
				option4.setImageResource(R.drawable.eyes_q2_4);
				
				option1.setTag(R.drawable.eyes_q2_value1);
				option2.setTag(R.drawable.eyes_q2_value2);
				option3.setTag(R.drawable.eyes_q2_value3);
				option4.setTag(R.drawable.eyes_q2_value4);
				
				// Reveals the light for question 2; each later question reveals its own, and
				// question 1 reveals none here.
				activity.findViewById(R.id.layout_light_2).setVisibility(View.VISIBLE);
				break;

			case 3:
				layout_options = inflater.inflate(R.layout.eyes_options_1_2, null);
				
				questionView.setImageResource(R.drawable.eyes_q3);
				option1 = (ImageButton) layout_options.findViewById(R.id.option_1);
				option2 = (ImageButton) layout_options.findViewById(R.id.option_2);

				option1.setImageResource(R.drawable.eyes_q3_1);
				option2.setImageResource(R.drawable.eyes_q3_2);
				
				option1.setTag(R.drawable.eyes_q3_option1);
				option2.setTag(R.drawable.eyes_q3_option2);

				activity.findViewById(R.id.layout_light_3)
						.setVisibility(View.VISIBLE);
				break;

			case 4:
				layout_options = inflater.inflate(R.layout.eyes_options_1_2, null);
				
				questionView.setImageResource(R.drawable.eyes_q4);
				option1 = (ImageButton) layout_options.findViewById(R.id.option_1);
				option2 = (ImageButton) layout_options.findViewById(R.id.option_2);

				option1.setImageResource(R.drawable.eyes_q4_1);
				option2.setImageResource(R.drawable.eyes_q4_2);

				option1.setTag(R.drawable.eyes_q4_option1);
				option2.setTag(R.drawable.eyes_q4_option2);

				activity.findViewById(R.id.layout_light_4)
						.setVisibility(View.VISIBLE);
				break;

			case 5:
				layout_options = inflater.inflate(R.layout.eyes_options_1_2, null);
				
				questionView.setImageResource(R.drawable.eyes_q5);
				option1 = (ImageButton) layout_options.findViewById(R.id.option_1);
				option2 = (ImageButton) layout_options.findViewById(R.id.option_2);
				
				option1.setImageResource(R.drawable.eyes_q5_1);
				option2.setImageResource(R.drawable.eyes_q5_2);
			
				option1.setTag(R.drawable.eyes_q5_option1);
				option2.setTag(R.drawable.eyes_q5_option2);

				activity.findViewById(R.id.layout_light_5).setVisibility(View.VISIBLE);
				break;
			}

			// 先清空原有View
			optionsLayout.removeAllViews();
			// 再添加新的View
			optionsLayout.addView(layout_options);

			// 设置放大动画，每个item放大1000ms
			ScaleAnimation animation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			animation.setDuration(1000);
			// One animation instance is set on every view, so they all grow from their centres
			// together, and its single listener fires when it ends.
			option1.setAnimation(animation);
			option2.setAnimation(animation);
			option3.setAnimation(animation);
			option4.setAnimation(animation);
			questionView.setAnimation(animation);
			
			// Attached before the animation ends, so clicks during the scale-in already reach
			// OptionListener.
			setListeners();
			
			animation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// requestFocus fires OptionListener's focus handler, which slides the pointer
					// over 200 ms; the zero-duration move then puts the pointer at option1 even if
					// focus did not change.
					option1.setFocusable(true);
					option1.requestFocus();
					pointerController.movePointer(option1, 0);
					showPointer();
					skipButton.setFocusable(true);
					Log.i("test", "onAnimationEnd");
				}
			});

			SoundManager2.getInstance(activity).play_tip(R.raw.eyes_tip);

			
			// Resets the countdown to its full time and drops ticks left from the previous
			// question.
			activity.countDownTimer.restart();
			// The score display shows eyesScore.
			showScore(app.eyesScore);
		}
	}
	
	/**
	 * Both this method and removeListeners expect all four option fields to be non-null.
	 */
	public void setListeners(){
		option1.setOnFocusChangeListener(pointerController);
		option2.setOnFocusChangeListener(pointerController);
		option3.setOnFocusChangeListener(pointerController);
		option4.setOnFocusChangeListener(pointerController);
		option1.setOnClickListener(pointerController);
		option2.setOnClickListener(pointerController);
		option3.setOnClickListener(pointerController);
		option4.setOnClickListener(pointerController);
	}
	public void removeListeners(){
		option1.setOnFocusChangeListener(null);
		option2.setOnFocusChangeListener(null);
		option3.setOnFocusChangeListener(null);
		option4.setOnFocusChangeListener(null);
		option1.setOnClickListener(null);
		option2.setOnClickListener(null);
		option3.setOnClickListener(null);
		option4.setOnClickListener(null);
	}

	/**
	 * The score is clamped to 0..100: 7 shows only score_3, 42 hides score_1 and shows 4 and 2,
	 * and 100 or more shows 1, 0, 0.
	 */
	private void showScore(int score) {
		ImageView score_1 = (ImageView) activity.findViewById(R.id.score_1);
		ImageView score_2 = (ImageView) activity.findViewById(R.id.score_2);
		ImageView score_3 = (ImageView) activity.findViewById(R.id.score_3);

		// 防溢出容错处理
		if (score > 100) {
			score = 100;
		} else if (score < 0) {
			score = 0;
		}

		// 根据分值更新界面显示
		if (score < 10) {
			// score_3 always stays visible; the other two appear only when the number needs them.
			score_1.setVisibility(View.GONE);
			score_2.setVisibility(View.GONE);
			score_3.setImageResource(digitImages[score]);
		} else if (score < 100) {
			int index_2 = score / 10;
			int index_3 = score % 10;
			score_1.setVisibility(View.GONE);
			score_2.setVisibility(View.VISIBLE);
			score_2.setImageResource(digitImages[index_2]);
			score_3.setImageResource(digitImages[index_3]);
		} else {
			score_1.setVisibility(View.VISIBLE);
			score_2.setVisibility(View.VISIBLE);
			score_1.setImageResource(digitImages[1]);
			score_2.setImageResource(digitImages[0]);
			score_3.setImageResource(digitImages[0]);
		}
	}

	/**
	 * 被调用时，请求选中第一个选项
	 */
	public void movePointerToFirst() {
		// Expects skip to have built at least one question, so that option1 is set.
		option1.requestFocus();
	}
	
	private void hidePointer() {
		// The pointer frame is looked up on each call rather than kept in a field.
		RelativeLayout pointer=(RelativeLayout) activity.findViewById(R.id.frame_pointer);
		pointer.setVisibility(View.INVISIBLE);
	}

	private void showPointer() {
		RelativeLayout pointer=(RelativeLayout) activity.findViewById(R.id.frame_pointer);
		pointer.setVisibility(View.VISIBLE);
	}
}
