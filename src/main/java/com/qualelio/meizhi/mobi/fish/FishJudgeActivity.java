/*
 * On a correct pick it adds 20 to app.fishScore, then plays the success sound and a one-shot
 * fireworks animation; a wrong pick plays the fail sound. It then draws the score as digits,
 * reveals the light rows up to app.fishQuestion for app.fishGame to paint, spins a pointer and
 * starts a five-second timer. The screen ends in one of three ways. The timer and the next button
 * report result_next true, while play again and back report false and take back any 20 just added.
 */
package com.qualelio.meizhi.mobi.fish;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.FishSoundManager;
import unnamed.ImageCountDownTimer;

/**
 * Result screen for one fish question. It compares fishSelected with fishAnswer, adjusts fishScore,
 * and returns "result_next" to the calling screen.
 */
public class FishJudgeActivity extends BaseActivity implements View.OnFocusChangeListener {

	/** 变量成绩 */
	private ImageView[] lightViews;

	/** 选择结果的提示 */
	private ImageView selectedImage;
	/** 成功和失败提示的图像 */
	private ImageView faceImage;
	/*成功时的烟花动画*/
	private ImageView fireworksView;
	
	private AnimationDrawable fireworksAnimation;

	/** 游戏成功或者失败的提示图片（产生用于悬浮于背景图片的“距离”） */
	private RelativeLayout failFrame;
	private RelativeLayout successFrame;

	/** 转动的指针 */
	private ImageView pointerView;
	/** 成功或失败的文字提示 */
	private ImageView failImage;
	/** 结果的提示 */
	private ImageView tipResultImage;
	
	/** 分数数字图片 */
	private int[] digitImages = {R.drawable.n_0, R.drawable.n_1, R.drawable.n_2, R.drawable.n_3, R.drawable.n_4, R.drawable.n_5, R.drawable.n_6,
    R.drawable.n_7, R.drawable.n_8, R.drawable.n_9};
	
	/** 用户选择的结果是否成功 */
	private boolean success;

	private Animation rotateAnimation;

	/** “再来一次”和“下一题”的按钮 */
	private ImageButton playAgainButton;
	private ImageButton playNextButton;

	private GameApplication app;

	private ImageView hundredsView;
	private ImageView tensView;
	private ImageView onesView;

	/** 声明计时器变量 */
	public ImageCountDownTimer countDownTimer;

	/**
	 * 返回给上一界面的结果码
	 */
	public static final int RESULT_CODE = 0;

	/** 寿命的变化步长 */
	private static final int SCORE_STEP = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since a window feature cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fish_judge);
		// Zero for both animations turns off the transition into this screen.
		overridePendingTransition(0, 0);

		tipResultImage = (ImageView) findViewById(R.id.tip_result);
		selectedImage = (ImageView) findViewById(R.id.selected);
		hundredsView = (ImageView) findViewById(R.id.score_1);
		tensView = (ImageView) findViewById(R.id.score_2);
		onesView = (ImageView) findViewById(R.id.score_3);
		faceImage = (ImageView) findViewById(R.id.face);

		failFrame = (RelativeLayout) findViewById(R.id.frame_fail);
		successFrame = (RelativeLayout) findViewById(R.id.fram);

		failImage = (ImageView) findViewById(R.id.img_fail);
		
		fireworksView  = (ImageView) findViewById(R.id.img_fail1);
		// This is the layout's own background; the success branch replaces it and starts the
		// replacement instead.
		fireworksAnimation = (AnimationDrawable) fireworksView.getBackground();

		playAgainButton = (ImageButton) findViewById(R.id.judge_play_again);
		playNextButton = (ImageButton) findViewById(R.id.judge_play_next);


		pointerView = (ImageView) findViewById(R.id.rotate_pointer);
		app = (GameApplication) getApplication();
		app.addActivity(this);

		// With fishSelected 0, the selected image keeps its layout image.
		if (app.fishSelected != 0) {
			// use reflect
			try {
				// Looks up a static int field by name, so fishSelected 3 reads fish_no_3. Any
				// failure is caught and only logged, and the image stays unchanged.
				Class<?> drawableClass = Class.forName("com.qualelio.meizhi.mobi.R$drawable");
				int id_num = (Integer) drawableClass.getField("fish_no_" + app.fishSelected)
						.get(null);
				selectedImage.setImageResource(id_num);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 第5题时隐藏下一题按钮，焦点设在“再来一次”上
		 * */
		if (app.fishQuestion == FishRecordBook.MAX_QUESTIONS) {
			playNextButton.setVisibility(View.GONE);
			playAgainButton.requestFocus();
		}

		// Cases have no break until case 1, so question 3 reveals rows 3, 2 and 1; a value outside
		// 1 to 5 reveals none.
		switch (app.fishQuestion) {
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
			break;

		}

		// Lights in question order, index 0 for question 1.
		lightViews = new ImageView[5];
		lightViews[0] = (ImageView) findViewById(R.id.light_1);
		lightViews[1] = (ImageView) findViewById(R.id.light_2);
		lightViews[2] = (ImageView) findViewById(R.id.light_3);
		lightViews[3] = (ImageView) findViewById(R.id.light_4);
		lightViews[4] = (ImageView) findViewById(R.id.light_5);

		// Success is an exact match of the picked fish number with the answer.
		if (app.fishSelected == app.fishAnswer) {
			faceImage.setImageResource(R.drawable.face1);
			failImage.setImageResource(R.drawable.success_txt);

			// 如果成功就加生命值
			success = true;

			// fishScore itself has no cap; showScore clamps only what is drawn, so a stored 120 is
			// drawn as 100.
			app.fishScore += SCORE_STEP;

			/**
			 * if分支是已经成功了
			 */
			/**
			 * 播放成功动画和音频
			 */
			FishSoundManager.getInstance(this).play_success();
			tipResultImage.setImageResource(R.drawable.success1);			
			successFrame.setVisibility(View.VISIBLE);
			// The background is swapped for the fireworks animation and read back, so the listener
			// starts this drawable and not the one kept in fireworksAnimation.
			fireworksView.setBackgroundResource(R.anim.fireworks);			
			final AnimationDrawable animationDrawable = (AnimationDrawable)fireworksView.getBackground();
			// Starting waits for the first pre-draw pass, when the view is attached and about to
			// draw.
			fireworksView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {				
				@Override
				public boolean onPreDraw() {
					// Started once; the listener then goes, so the one-shot is not restarted.
					fireworksView.getViewTreeObserver().removeOnPreDrawListener(this);
					animationDrawable.start();
					animationDrawable.setOneShot(true);
					fireworksView.postInvalidate();
					// Returning true lets this drawing pass go ahead.
					return true;
				}
			});
			

		} else {
			faceImage.setImageResource(R.drawable.face3);
			failImage.setImageResource(R.drawable.fail_txt);
			success = false;

			/**
			 * 失败时播放失败音频
			 */
			FishSoundManager.getInstance(this).play_fail();
			tipResultImage.setImageResource(R.drawable.fail_face4);
		}

		playAgainButton.setOnClickListener(clickListener);
		playNextButton.setOnClickListener(clickListener);

		// Drawn after the possible +20, so the number already counts this question.
		showScore(app.fishScore);

		/**
		 * 设置计时器
		 */

		countDownTimer = new ImageCountDownTimer(this, 5000, 1000,
				resultHandler);

		/** 开启计时 */
		countDownTimer.start();

		/** 启动转动动画 */
		startPointerRotation();
		app.fishGame.showRecords(lightViews);

		// Shown in both outcomes; it holds the success or fail text that is scaled in below.
		failFrame.setVisibility(View.VISIBLE);

		/**
		 * fromXScale,toXScale 点的缩放比例 fromYScale,toYScale 点的缩放比例
		 * pivotXType,pivotYType 缩放轴点 pivotXValue,pivotYValue 缩放轴点的数值
		 */
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		/** animationDuration */
		scaleAnimation.setDuration(1000);
		// Grows the text from nothing to full size about its center over one second.
		failImage.startAnimation(scaleAnimation);

		// Both buttons play a focus sound through onFocusChange.
		playAgainButton.setOnFocusChangeListener(this);
		playNextButton.setOnFocusChangeListener(this);

	}

	/**
	 * Stops the countdown and the pointer spin when the screen leaves the foreground; onResume
	 * starts both again.
	 */
	@Override
	protected void onPause() {
		// 调动基类的挂起
		super.onPause();
		// 结束倒计时，避免它继续在后台使用CPU资源
		countDownTimer.cancel();
		stopPointerRotation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		countDownTimer.resume();
		// onResume also follows onCreate when the screen first shows, so both calls to
		// startPointerRotation run at that point.
		startPointerRotation();
	}

	/** 倒计时结束后，回到鱼吃豆题目的界面，进入下一题 */
	public Handler resultHandler = new Handler() {
		// A timeout counts as "next", so fishScore keeps any +20.
		public void handleMessage(Message msg) {
			// Made with the no-argument constructor while the activity was built, so messages run
			// on the main thread.
			super.handleMessage(msg);
			Intent intent = new Intent();
			intent.putExtra("result_next", true);
			setResult(RESULT_CODE, intent);
			FishJudgeActivity.this.finish();
		};
	};

	/**
	 * 初始化，启动指针旋转的动画效果
	 */
	private void startPointerRotation() {
		// Built once and reused, so each resume restarts the same animation object.
		if (rotateAnimation == null) {
			/**
			 * RotateAnimation旋转动画效果 fromDegrees,toDegrees 旋转的角度变化，
			 * 负值为逆时针，正值为顺时针。 pivotXType,pivotYType 旋转时的中心点 pivotXValue,pivotYValue
			 * 旋转轴点的数值
			 */

			rotateAnimation = new RotateAnimation(0, +360, 0, 0);
			// Pivot 0,0 is the view's top-left corner in pixels, so the pointer turns about that
			// corner, making one full clockwise turn every 3 s without end.
			rotateAnimation.setDuration(3000);
			/** INFINITE 表示动画重复播放的次数，INFINITE 表示无限次循环播放 */
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			/** LinearInterpolator 线性插值器。匀速。 */
			rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		/** 播放动画效果 */
		pointerView.startAnimation(rotateAnimation);
	}

	private void stopPointerRotation() {
		if (rotateAnimation != null) {
			// cancel keeps the object, so startPointerRotation reuses it on the next resume.
			rotateAnimation.cancel();
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Any view other than the play-again button counts as next.
			boolean result_next = true;
			if (v.getId() == R.id.judge_play_again) {
				result_next = false;
			}
			// Play again after a success takes back the 20 added in onCreate, so a replayed
			// question adds its points at most once.
			if (success && !result_next) {
				app.fishScore -= SCORE_STEP;
			}
			intent.putExtra("result_next", result_next);
			setResult(RESULT_CODE, intent);

			/**
			 * 无论点击“再来一次”还是“下一题”都结束当前界面
			 */
			FishJudgeActivity.this.finish();
		}
	};

	/**
	 * Back ends the screen here: it reports result_next false and takes back a success's 20, the
	 * same as play again.
	 */
	private void finishWithoutNext() {

		Intent intent = new Intent();
		if (success) {
			app.fishScore -= SCORE_STEP;
		}
		intent.putExtra("result_next", false);
		setResult(RESULT_CODE, intent);

		/**
		 * 结束
		 */
		FishJudgeActivity.this.finish();
	}

	@Override
	public void onBackPressed() {
		finishWithoutNext();
	}

	/**
	 * 显示用户的总积分分数
	 * 
	 * @param score
	 */
	private void showScore(int score) {

		int index_2;
		int index_3;
		// Clamping keeps each digit index in 0 to 9; 130 is drawn as 100 and -20 as 0.
		if (score > 100) {
			score = 100;
		} else if (score < 0) {
			score = 0;
		}
		// One digit: only the ones view is set, and the other two are hidden.
		if (score < 10) {
			hundredsView.setVisibility(View.GONE);
			tensView.setVisibility(View.GONE);
			onesView.setImageResource(digitImages[score]);
		} else if (score < 100) {
			// Two digits: 60 gives index_2 6 and index_3 0.
			index_2 = score / 10;
			index_3 = score % 10;
			hundredsView.setVisibility(View.GONE);
			tensView.setVisibility(View.VISIBLE);
			onesView.setVisibility(View.VISIBLE);
			tensView.setImageResource(digitImages[index_2]);
			onesView.setImageResource(digitImages[index_3]);
		} else {
			// After clamping, only 100 reaches here, drawn as 1, 0, 0.
			hundredsView.setVisibility(View.VISIBLE);
			tensView.setVisibility(View.VISIBLE);
			onesView.setVisibility(View.VISIBLE);
			hundredsView.setImageResource(digitImages[1]);
			tensView.setImageResource(digitImages[0]);
			onesView.setImageResource(digitImages[0]);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Both buttons play the same short sound on gaining focus; losing focus is silent.
		if(hasFocus){
			   if(v.getId() == R.id.judge_play_again){
				   
				   FishSoundManager.getInstance(this).play_shortSound(R.raw.set_1);
			   }
			   else if(v.getId() == R.id.judge_play_next){			   
				   FishSoundManager.getInstance(this).play_shortSound(R.raw.set_1);
			   }
			  }
		
	}

}
