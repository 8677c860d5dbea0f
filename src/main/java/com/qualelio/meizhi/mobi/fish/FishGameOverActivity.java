/*
 * Game-over screen of the fish game. It draws the total score as digit images, lets app.fishGame
 * paint all five question lights, and drops the game-over image in with a bounce. A four-second
 * ImageCountDownTimer is given finishHandler, which opens FishStatActivity and finishes this
 * screen. onDestroy cancels the timer, and back does nothing.
 */
package com.qualelio.meizhi.mobi.fish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.ImageCountDownTimer;

public class FishGameOverActivity extends BaseActivity {

	/** 鱼吃豆的得分 */
	private ImageView[] scoreLights;

	/** 游戏结束的icon */
	private ImageView gameOverImage;
	private GameApplication app;
	private ImageCountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Has to come before setContentView, since a window feature cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fish_game_over);
		/** 设置切换到游戏结束界面时的动画效果 */
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);

		app = (GameApplication) getApplication();
		app.addActivity(this);

		// fishScore is the total shown; showScore clamps it to 0 to 100.
		showScore(app.fishScore);

		// All five light rows are shown here, whereas the judge screen reveals only rows up to
		// fishQuestion.
		findViewById(R.id.layout_light_1).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_2).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_3).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_4).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_5).setVisibility(View.VISIBLE);
		// Lights in question order, index 0 for question 1.
		scoreLights = new ImageView[5];
		scoreLights[0] = (ImageView) findViewById(R.id.light_1);
		scoreLights[1] = (ImageView) findViewById(R.id.light_2);
		scoreLights[2] = (ImageView) findViewById(R.id.light_3);
		scoreLights[3] = (ImageView) findViewById(R.id.light_4);
		scoreLights[4] = (ImageView) findViewById(R.id.light_5);
		app.fishGame.showRecords(scoreLights);
		gameOverImage = (ImageView) findViewById(R.id.img_game_over);

		/**
		 * translateAnimation，参数说明 fromXDelta,fromYDelta 初始点的 X,Y 的坐标 toXDelta,toY 结束点的
		 * X,Y 的坐标
		 */
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				-100, 0);
		/** duration 动画持续时间 */
		translateAnimation.setDuration(2000);
		/** fillAfter 当设置为true时，此动画 会固定在其最后的位置附近。 */
		translateAnimation.setFillAfter(true);
		/** BounceInterpolator 在动画结束的时候，物体获得反弹效果。 */
		translateAnimation.setInterpolator(new BounceInterpolator());

		// The image starts 100 pixels above its place, falls into it over 2 s, bounces as it lands
		// and stays there afterwards.
		gameOverImage.startAnimation(translateAnimation);

		/** countDownTimer */
		countDownTimer = new ImageCountDownTimer(this, 4000, 1000,
				finishHandler);

		/** 开启计时 */
		countDownTimer.start();
	}

	// 提示游戏结束4s后，跳转到鱼吃豆积分榜的结束界面
	private Handler finishHandler = new Handler() {
		// The handler was made with the no-argument constructor while the activity was built, so
		// this runs on the main thread; any message triggers it.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			/** 进入积分榜 */
			Intent intent_stat = new Intent();
			intent_stat.setClass(FishGameOverActivity.this, FishStatActivity.class);
			startActivity(intent_stat);
			// Finishing here keeps the game-over screen off the back stack.
			FishGameOverActivity.this.finish();
		};
	};

	/** 禁用后退键 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A destroyed screen's timer must not open the stats.
		countDownTimer.cancel();
	}

	/**
	 * 显示用户的总积分分数
	 * 
	 * @param score
	 */
	private void showScore(int score) {
		// The index equals the digit, so numbers[7] is the image for 7.
		int[] numbers = { R.drawable.n_0, R.drawable.n_1, R.drawable.n_2,
				R.drawable.n_3, R.drawable.n_4, R.drawable.n_5, R.drawable.n_6,
				R.drawable.n_7, R.drawable.n_8, R.drawable.n_9 };
		int index_2;
		int index_3;
		ImageView score_1 = (ImageView) findViewById(R.id.score_1);
		ImageView score_2 = (ImageView) findViewById(R.id.score_2);
		ImageView score_3 = (ImageView) findViewById(R.id.score_3);

		// Clamping first keeps every digit index within 0 to 9; for example, 130 shows as 100 and
		// -20 as 0.
		if (score > 100) {
			score = 100;
		} else if (score < 0) {
			score = 0;
		}

		// One digit: the tens and hundreds views are hidden, and 5 shows as a lone 5.
		if (score < 10) {
			score_1.setVisibility(View.GONE);
			score_2.setVisibility(View.GONE);
			score_3.setImageResource(numbers[score]);
		} else if (score < 100) {
			// Two digits: 60 gives index_2 6 and index_3 0.
			index_2 = score / 10;
			index_3 = score % 10;
			score_1.setVisibility(View.GONE);
			score_2.setVisibility(View.VISIBLE);
			score_2.setImageResource(numbers[index_2]);
			score_3.setImageResource(numbers[index_3]);
		} else {
			// After clamping, only 100 reaches here, drawn as 1, 0, 0.
			score_1.setVisibility(View.VISIBLE);
			score_2.setVisibility(View.VISIBLE);
			score_1.setImageResource(numbers[1]);
			score_2.setImageResource(numbers[0]);
			score_3.setImageResource(numbers[0]);
		}
	}
}
