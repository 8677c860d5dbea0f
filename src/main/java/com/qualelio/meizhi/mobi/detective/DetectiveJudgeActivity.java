/*
 * Result screen for one detective question, opened with current_item (1 to 5) and current_result
 * in its intent. A success adds SCORE_STEP to app.detectiveScore, plays the success sound and
 * starts fireworks; a failure shows the fail face and text. Items 1 to 3 show a shared layout with
 * a frame animation, while items 4 and 5 show a still correct or incorrect layout. The screen
 * returns result_next to its caller through setResult. The timer and the next button send true.
 * Play again and back send false and, after a success, take the points back. onPause and onResume
 * stop and continue the timer and the pointer spin.
 */
package com.qualelio.meizhi.mobi.detective;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.DetectiveTimer;
import unnamed.SoundManager;

public class DetectiveJudgeActivity extends BaseActivity implements
		View.OnFocusChangeListener {
	/**
	 * Sent as the result code on every exit path; only the result_next extra tells the caller
	 * which path was taken.
	 */
	public static final int resultCode = 0;
	/**
	 * Added once in onCreate for a success and subtracted again when the player retries or backs
	 * out, so only a result that moves on keeps the points.
	 */
	private static final int SCORE_STEP = 20;

	public DetectiveTimer countdownTimer;// 计时器
	private GameApplication app;
	private ImageView[] lightViews;// 灯
	private ImageView scoreHundredsView;// 百位数
	private ImageView scoreTensView;// 十位数
	private ImageView scoreOnesView;// 个位数
	private ImageView failImage;// 失败或成功文字

	/**
	 * Question number from the intent. It defaults to 0, which matches no case in either switch,
	 * so no lights and no judge layout are shown.
	 */
	private int currentItem;// 选项
	private boolean currentResult;// 结果状态（true 成功；false 失败）
	private ImageView faceView;// 表情
	private ImageView rotatePointer;// 箭头
	private Animation rotateAnimation;

	private ImageView judgeLeft; // 成功或失败动画(1，2，3)
	private ImageView judgeRight; // 成功或失败图片(1，2，3)
	private ImageView judge45Right; // 4、5成功（右）
	private ImageView judge45Left; // 4、5成功（左）
	private ImageView judge45Wrong; // 4、5失败

	private ImageButton playAgainButton;// 再来一次
	private ImageButton nextButton;// 下一个

	private AnimationDrawable fireworksDrawable;
	private RelativeLayout frame, failFrame;
	private ImageView fireworksImage;

	private LayoutInflater inflater;
	private View judge123View; // 第1、2、3个失败或成功
	private View judge45CorrectView; // 第4,第5个成功
	private View judge45IncorrectView;// 第4,第5个失败

	private LinearLayout contentLayout; // 失败、成功

	/**
	 * Timer path: always sends result_next true and leaves the score as onCreate set it, so a
	 * success keeps its points.
	 */
	public Handler resultHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent();
			intent.putExtra("result_next", true);
			setResult(resultCode, intent);
			finish();
		}

	};

	/**
	 * Only the play-again button sends false. For example, with a score of 40 a success makes it
	 * 60 in onCreate, and play again brings it back to 40. After a failure the score was never
	 * raised, so nothing is taken away.
	 */
	private View.OnClickListener buttonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			boolean next = true;
			if (v.getId() == R.id.judge_play_again) {// 再玩一次
				next = false;
			}
			if (currentResult && !next) {
				app.detectiveScore = app.detectiveScore - SCORE_STEP;
			}
			intent.putExtra("result_next", next);
			setResult(resultCode, intent);
			finish();
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detective_judge);

		app = (GameApplication) getApplication();
		app.addActivity(this);

		inflater = LayoutInflater.from(this);
		// These three layouts are inflated with no parent and are attached only when the second
		// switch adds one of them to contentLayout.
		judge123View = inflater.inflate(R.layout.detective_judge_1_2_3, null);
		judge45CorrectView = inflater.inflate(
				R.layout.detective_judge_4_5_correct, null);
		judge45IncorrectView = inflater.inflate(
				R.layout.detective_judge_4_5_incorrect, null);
		judge45Wrong = (ImageView) judge45IncorrectView
				.findViewById(R.id.judge_4_5_wrong);
		judge45Left = (ImageView) judge45CorrectView
				.findViewById(R.id.judge_4_5_left);
		judge45Right = (ImageView) judge45CorrectView
				.findViewById(R.id.judge_4_5_right);

		contentLayout = (LinearLayout) findViewById(R.id.linear_replace);
		judgeLeft = (ImageView) judge123View.findViewById(R.id.judge_left);
		judgeRight = (ImageView) judge123View.findViewById(R.id.judge_right);

		playAgainButton = (ImageButton) findViewById(R.id.judge_play_again);
		nextButton = (ImageButton) findViewById(R.id.judge_play_next);
		failFrame = (RelativeLayout) findViewById(R.id.frame_fail);
		failImage = (ImageView) findViewById(R.id.img_fail);
		frame = (RelativeLayout) findViewById(R.id.fram);
		fireworksImage = (ImageView) findViewById(R.id.img_fail1);
		// The background of img_fail1 must be an AnimationDrawable or this cast throws. The
		// success branch later replaces this background.
		fireworksDrawable = (AnimationDrawable) fireworksImage
				.getBackground();

		scoreHundredsView = (ImageView) findViewById(R.id.score_1);
		scoreTensView = (ImageView) findViewById(R.id.score_2);
		scoreOnesView = (ImageView) findViewById(R.id.score_3);

		faceView = (ImageView) findViewById(R.id.face);
		rotatePointer = (ImageView) findViewById(R.id.rotate_pointer);

		lightViews = new ImageView[5];
		lightViews[0] = (ImageView) findViewById(R.id.light_1);
		lightViews[1] = (ImageView) findViewById(R.id.light_2);
		lightViews[2] = (ImageView) findViewById(R.id.light_3);
		lightViews[3] = (ImageView) findViewById(R.id.light_4);
		lightViews[4] = (ImageView) findViewById(R.id.light_5);
		app.detectiveGame.showRecords(lightViews);

		Intent intent = getIntent();
		currentItem = intent.getIntExtra("current_item", 0);
		currentResult = intent.getBooleanExtra("current_result", true);

		// On the last question there is no next item, so the next button is hidden and focus goes
		// to play again.
		if (currentItem == DetectiveRecords.QUESTION_COUNT) {
			nextButton.setVisibility(View.GONE);
			playAgainButton.requestFocus();
		}

		// The cases fall through on purpose. For item 3, rows 3, 2 and 1 become visible, so every
		// question answered so far shows its light.
		switch (currentItem) {
		case 5:
			findViewById(R.id.layout_light_5).setVisibility(View.VISIBLE);
		case 4:
			findViewById(R.id.layout_light_4).setVisibility(View.VISIBLE);
		case 3:
			findViewById(R.id.layout_light_3).setVisibility(View.VISIBLE);
		case 2:
			findViewById(R.id.layout_light_2).setVisibility(View.VISIBLE);
		case 1:
			findViewById(R.id.layout_light_1).setVisibility(View.VISIBLE);
		default:
			break;
		}

		if (currentResult) {
			faceView.setImageResource(R.drawable.face1);
			failImage.setImageResource(R.drawable.detective_success_txt);
			// Raised before showScore further down, so the number shown already includes this
			// question.
			app.detectiveScore = app.detectiveScore + SCORE_STEP;
			SoundManager.getInstance(this).play_success();

			frame.setVisibility(View.VISIBLE);
			// Sets the fireworks background, then reads it back, because the drawable read earlier
			// belongs to the old background.
			fireworksImage.setBackgroundResource(R.anim.fireworks);
			final AnimationDrawable animationDrawable = (AnimationDrawable) (fireworksImage
					.getBackground());
			// Starts the fireworks from a pre-draw callback, once the view is about to draw,
			// rather than straight away in onCreate.
			fireworksImage.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							// Started once; the listener then goes, so the one-shot is not
							// restarted.
							fireworksImage.getViewTreeObserver().removeOnPreDrawListener(this);
							animationDrawable.start();
							// With setOneShot(true) the fireworks play their frames once rather
							// than loop.
							animationDrawable.setOneShot(true);
							fireworksImage.postInvalidate();
							return true;
						}
					});

		} else {
			faceView.setImageResource(R.drawable.face3);
			failImage.setImageResource(R.drawable.fail_txt);
			SoundManager.getInstance(this).play_fail();
		}

		// Clears earlier content so that only the layout chosen below is shown.
		contentLayout.removeAllViews();
		// In cases 1 to 3, judgeLeft must get an animation-list resource, because getDrawable is
		// cast to AnimationDrawable and started once the layout is added.
		switch (currentItem) {
		case 1:
			if (currentResult) {
				judgeLeft.setImageResource(R.anim.detective_success_1);
				judgeRight.setImageResource(R.drawable.detective_success1);
			} else {
				judgeLeft.setImageResource(R.anim.detective_fail_1);
				judgeRight.setImageResource(R.drawable.fail_face4);
			}
			contentLayout.addView(judge123View);
			AnimationDrawable animationDrawable = (AnimationDrawable) judgeLeft
					.getDrawable();
			animationDrawable.start();
			break;
		case 2:
			if (currentResult) {
				judgeLeft.setImageResource(R.anim.detective_success_2);
				judgeRight.setImageResource(R.drawable.detective_success1);
			} else {
				judgeLeft.setImageResource(R.anim.detective_fail_2);
				judgeRight.setImageResource(R.drawable.fail_face4);
			}
			contentLayout.addView(judge123View);
			AnimationDrawable anim = (AnimationDrawable) judgeLeft
					.getDrawable();
			anim.start();
			break;
		case 3:
			if (currentResult) {
				judgeLeft.setImageResource(R.anim.detective_success_3);
				judgeRight.setImageResource(R.drawable.detective_success1);
			} else {
				judgeLeft.setImageResource(R.anim.detective_fail_3);
				judgeRight.setImageResource(R.drawable.fail_face4);
			}
			contentLayout.addView(judge123View);
			AnimationDrawable anim1 = (AnimationDrawable) judgeLeft
					.getDrawable();
			anim1.start();
			break;
		// Items 4 and 5 use still images; the left view of the correct layout keeps what its
		// layout sets.
		case 4:
			if (currentResult) {
				judge45Right.setImageResource(R.drawable.detective_right_4);
				contentLayout.addView(judge45CorrectView);
			} else {
				judge45Wrong.setImageResource(R.drawable.detective_wrong_4);
				contentLayout.addView(judge45IncorrectView);
			}
			break;
		case 5:
			if (currentResult) {
				judge45Right.setImageResource(R.drawable.detective_right_5);
				contentLayout.addView(judge45CorrectView);
			} else {
				judge45Wrong.setImageResource(R.drawable.detective_wrong_5);
				contentLayout.addView(judge45IncorrectView);
			}
			break;
		default:
			break;
		}

		playAgainButton.setOnClickListener(buttonClickListener);
		nextButton.setOnClickListener(buttonClickListener);

		showScore(app.detectiveScore);

		// Built with 5000 and 1000; resultHandler moves on with result_next true if the player
		// does nothing.
		countdownTimer = new DetectiveTimer(this, 5000, 1000, resultHandler);
		countdownTimer.start();

		startRotation();

		failFrame.setVisibility(View.VISIBLE);

		// Grows the success or fail text from nothing to full size about its centre over 1000 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(1000);
		failImage.startAnimation(scaleAnimation);

		playAgainButton.setOnFocusChangeListener(this);
		nextButton.setOnFocusChangeListener(this);
	}

	/**
	 * Cancels the timer so that resultHandler cannot finish the screen while it is paused.
	 * onResume goes on with the timer and the spin.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		countdownTimer.cancel();
		stopRotation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the timer gets resume just after start and
		// the spin is started again.
		countdownTimer.resume();
		startRotation();
	}

	@Override
	public void onBackPressed() {
		cancelJudge();
	}

	/**
	 * The animation is created once and reused on each resume. It turns 0 to 360 degrees about the
	 * view's top-left corner (pivot 0,0 in pixels) every 3000 ms. A linear interpolator and
	 * infinite repeats make the speed constant.
	 */
	private void startRotation() {
		if (rotateAnimation == null) {
			rotateAnimation = new RotateAnimation(0, 360, 0, 0);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		rotatePointer.startAnimation(rotateAnimation);
	}

	private void stopRotation() {
		// Guards the case where the spin was never started.
		if (rotateAnimation != null) {
			rotateAnimation.cancel();
		}
	}

	/**
	 * Back does the same as play again: it sends result_next false and takes the points back after
	 * a success.
	 */
	private void cancelJudge() {
		Intent intent = new Intent();
		if (currentResult) {
			app.detectiveScore = app.detectiveScore - SCORE_STEP;
		}
		intent.putExtra("result_next", false);
		setResult(resultCode, intent);
		finish();
	}

	/**
	 * Digit images indexed by the digit's value, 0 to 9.
	 */
	private int[] image = { R.drawable.detective_n_0,
			R.drawable.detective_n_1, R.drawable.detective_n_2,
			R.drawable.detective_n_3, R.drawable.detective_n_4,
			R.drawable.detective_n_5, R.drawable.detective_n_6,
			R.drawable.detective_n_7, R.drawable.detective_n_8,
			R.drawable.detective_n_9 };

	/**
	 * Same clamping and digit split as on the game-over screen. For example, 120 is shown as 100
	 * and 60 gives tens 6 and ones 0. The view lookups are done once in onCreate.
	 */
	private void showScore(int score) {
		int score_t;
		if (score > 100) {
			score = 100;
		} else if (score < 0) {
			score = 0;
		}
		if (score < 10) {
			scoreHundredsView.setVisibility(View.GONE);
			scoreTensView.setVisibility(View.GONE);
			scoreOnesView.setImageResource(image[score]);
		} else if (score < 100) {
			score_t = score / 10;
			score = score % 10;
			scoreHundredsView.setVisibility(View.GONE);
			scoreTensView.setVisibility(View.VISIBLE);
			scoreOnesView.setVisibility(View.VISIBLE);
			scoreTensView.setImageResource(image[score_t]);
			scoreOnesView.setImageResource(image[score]);
		} else {
			scoreHundredsView.setVisibility(View.VISIBLE);
			scoreTensView.setVisibility(View.VISIBLE);
			scoreOnesView.setVisibility(View.VISIBLE);
			scoreHundredsView.setImageResource(image[1]);
			scoreTensView.setImageResource(image[0]);
			scoreOnesView.setImageResource(image[0]);
		}
	}

	/**
	 * Both buttons play the same short sound when they gain focus; losing focus plays nothing.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v.getId() == R.id.judge_play_again) {
				SoundManager.getInstance(this).play_shortSound(R.raw.set_1);// 音效
			} else if (v.getId() == R.id.judge_play_next) {
				SoundManager.getInstance(this).play_shortSound(R.raw.set_1);
			}
		}

	}

}
