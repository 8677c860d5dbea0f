/*
 * Shows the detective game's start screen, calling app.detective_init, starting background music
 * and an intro tip, and giving focus to the start button. Start opens the question screen and
 * finishes this one, so back from there does not come here; quit only finishes this screen.
 */
package com.qualelio.meizhi.mobi.detective;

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

import unnamed.SoundManager;

public class DetectiveStartActivity extends BaseActivity implements
		OnFocusChangeListener {
	private ImageButton startButton;

	private ImageButton quitButton;
	
	private GameApplication app;

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detective_activity_start);

		startButton = (ImageButton) findViewById(R.id.bt_detective_game_start);
		quitButton = (ImageButton) findViewById(R.id.bt_detective_game_quit);
		startButton.setOnClickListener(clickListener);
		quitButton.setOnClickListener(clickListener);
		
		app = (GameApplication) getApplication();
		app.addActivity(this);
		
		// Runs on each creation of this screen, before any question screen is opened from it.
		app.detective_init();
		
		// Focus is taken before the focus listeners are attached below, so this first focus plays
		// no sound.
		startButton.requestFocus();
		SoundManager.getInstance(this).play_background(R.raw.detective_background);
		SoundManager.getInstance(this).play_tip(R.raw.detective_xiaozhentan);
		startButton.setOnFocusChangeListener(this);
		quitButton.setOnFocusChangeListener(this);
		
	}

	private OnClickListener clickListener = new OnClickListener() {

		public void onClick(View arg0) {
			int id = arg0.getId();
			if (id == R.id.bt_detective_game_start) {
				// start this game
				Intent intent = new Intent();
				Log.e("bt_stat_quit", "按钮被点击了.......................");
				intent.setClass(DetectiveStartActivity.this,
						DetectiveQuestionActivity.class);
				DetectiveStartActivity.this.startActivity(intent);
				// Finishing here removes this screen from the back stack.
				DetectiveStartActivity.this.finish();
			} else if (id == R.id.bt_detective_game_quit) {
				Log.e("bt_stat_quit", "退出按钮被点击了.......................");
				DetectiveStartActivity.this.finish();
			}
		}

	};

	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus plays a sound, and both buttons play the same one.
		if (hasFocus == true) {
			int id = v.getId();

			if (id == R.id.bt_detective_game_start) {
				SoundManager.getInstance(DetectiveStartActivity.this).play_shortSound(R.raw.set_1);
			} else if (id == R.id.bt_detective_game_quit) {
				SoundManager.getInstance(DetectiveStartActivity.this).play_shortSound(R.raw.set_1);
			}
		}
	}

}
