/*
 * Final screen of the detective game. It registers with the application and shows
 * app.detectiveScore as digit images. It lights the five record rows from app.detectiveGame and
 * drops the result image into place with a bounce. A DetectiveTimer built with the handler posts
 * the message that opens DetectiveStatActivity and closes this screen. The back key does nothing
 * here, so the timer is the only way on.
 */
package com.qualelio.meizhi.mobi.detective;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.DetectiveTimer;

public class DetectiveGameOverActivity extends BaseActivity {
	private ImageView resultImage;
	private ImageView[] lightViews;
	private DetectiveTimer countdownTimer;
	private GameApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detective_game_over);
		app = (GameApplication) getApplication();
		// Registering lets GameApplication.exit finish this screen too.
		app.addActivity(this);
		showScore(app.detectiveScore);
		resultImage = (ImageView) findViewById(R.id.img_game_over);

		lightViews = new ImageView[5];
		lightViews[0] = (ImageView) findViewById(R.id.light_1);
		lightViews[1] = (ImageView) findViewById(R.id.light_2);
		lightViews[2] = (ImageView) findViewById(R.id.light_3);
		lightViews[3] = (ImageView) findViewById(R.id.light_4);
		lightViews[4] = (ImageView) findViewById(R.id.light_5);

		// Needs detectiveGame to be non-null, which detective_init ensures. It then sets the five
		// light images from the stored records.
		app.detectiveGame.showRecords(lightViews);
		// All five rows are shown because the game is over; on the judge screen they appear only
		// up to the current question.
		findViewById(R.id.layout_light_1).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_2).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_3).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_4).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_light_5).setVisibility(View.VISIBLE);

		// Moves the image from 100 pixels above its place down to rest over 2000 ms. setFillAfter
		// keeps it at the end position.
		Animation anim = new TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f);
		anim.setDuration(2000);
		anim.setFillAfter(true);
		anim.setInterpolator(new BounceInterpolator());
		resultImage.startAnimation(anim);

		// Built with 4000 and 1000 and the handler below, whose message moves the screen on to the
		// stats.
		countdownTimer = new DetectiveTimer(this, 4000, 1000, handler);
		countdownTimer.start();
	}

	@Override
	public void onBackPressed() {
		// Ignore
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A destroyed screen's timer must not open the stats.
		countdownTimer.cancel();
	}

	/**
	 * Clamps the score to 0..100 and shows its digits from left to right. For example, 47 gives
	 * tens image 4 and ones image 7, with the hundreds view hidden. 5 shows only the ones view,
	 * and any value of 100 or more shows 1, 0, 0. In the under-10 case score_3 keeps the
	 * visibility set by the layout.
	 */
	private void showScore(int score) {
		int[] image = { R.drawable.detective_n_0, R.drawable.detective_n_1,
				R.drawable.detective_n_2, R.drawable.detective_n_3,
				R.drawable.detective_n_4, R.drawable.detective_n_5,
				R.drawable.detective_n_6, R.drawable.detective_n_7,
				R.drawable.detective_n_8, R.drawable.detective_n_9 };
		ImageView score_1 = (ImageView) findViewById(R.id.score_1);
		ImageView score_2 = (ImageView) findViewById(R.id.score_2);
		ImageView score_3 = (ImageView) findViewById(R.id.score_3);
		int score_t;
		if (score > 100) {
			score = 100;
		} else if (score < 0) {
			score = 0;
		}
		if (score < 10) {
			score_1.setVisibility(View.GONE);
			score_2.setVisibility(View.GONE);
			score_3.setImageResource(image[score]);
		} else if (score < 100) {
			score_t = score / 10;
			score = score % 10;
			score_1.setVisibility(View.GONE);
			score_2.setVisibility(View.VISIBLE);
			score_3.setVisibility(View.VISIBLE);
			score_2.setImageResource(image[score_t]);
			score_3.setImageResource(image[score]);
		} else {
			score_1.setVisibility(View.VISIBLE);
			score_2.setVisibility(View.VISIBLE);
			score_3.setVisibility(View.VISIBLE);
			score_1.setImageResource(image[1]);
			score_2.setImageResource(image[0]);
			score_3.setImageResource(image[0]);
		}
	}

	/**
	 * Runs when the timer posts its message: it starts the stats screen and finishes this one.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent_stat = new Intent();
			intent_stat.setClass(DetectiveGameOverActivity.this,
					DetectiveStatActivity.class);
			startActivity(intent_stat);
			finish();
		}

	};
}
