/*
 * Start screen: it calls app.eyes_init, starts the background music and a spoken tip, and offers
 * two buttons. Start opens EyesQuestionActivity, quit only closes this screen, and both finish it.
 * Gaining focus on either button plays a short sound.
 */
package com.qualelio.meizhi.mobi.eyes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.ImageButton;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.SoundManager2;

public class EyesStartActivity extends BaseActivity implements OnFocusChangeListener {
	private ImageButton startButton;
	private ImageButton quitButton;

	private GameApplication app;

	private OnClickListener buttonClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int vId = v.getId();
			// Finishing after the launch keeps this screen off the back stack, so backing out of
			// the question screen does not come back here.
			if (vId == R.id.bt_eyes_game_start) {
				Log.e("bt_stat_quit", "按钮被点击了.......................");
				Intent intent = new Intent();
				intent.setClass(EyesStartActivity.this, EyesQuestionActivity.class);
				EyesStartActivity.this.startActivity(intent);
				EyesStartActivity.this.finish();
			}

			else if (vId == R.id.bt_eyes_game_quit) {
				Log.e("bt_stat_quit", "退出按钮被点击了.......................");
				EyesStartActivity.this.finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eyes_activity_start);

		startButton = (ImageButton) findViewById(R.id.bt_eyes_game_start);
		quitButton = (ImageButton) findViewById(R.id.bt_eyes_game_quit);
		startButton.setOnClickListener(buttonClickListener);
		quitButton.setOnClickListener(buttonClickListener);

		app = (GameApplication) getApplication();
		app.addActivity(this);
		// Run on every creation of this screen, before any question screen is opened from it.
		app.eyes_init();
		// Focus is given before the focus listeners are attached below, so this first focus plays
		// no sound.
		startButton.requestFocus();

		// 播放背景音乐
		SoundManager2.getInstance(this).play_background(R.raw.eyes_background);
		// 播放提示音
		SoundManager2.getInstance(this).play_tip(R.raw.eyes_huoyanjinjing);

		startButton.setOnFocusChangeListener(this);
		quitButton.setOnFocusChangeListener(this);

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Both buttons play the same sound, and only when focus arrives.
		if (hasFocus) {
			if (v.getId() == R.id.bt_eyes_game_start)
				SoundManager2.getInstance(this).play_shortSound(R.raw.set_1);
			else if (v.getId() == R.id.bt_eyes_game_quit)
				SoundManager2.getInstance(this).play_shortSound(R.raw.set_1);
		}
	}
}
