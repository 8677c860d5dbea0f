/*
 * Shows the fish game's start screen. On creation it calls app.fish_init, focuses the start button
 * and starts the tip and background sounds. Start opens FishQuestionActivity and finishes this
 * screen; quit calls app.exit.
 */
package com.qualelio.meizhi.mobi.fish;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.FishSoundManager;

/** 开始界面 */
public class FishStartActivity extends BaseActivity implements
		View.OnFocusChangeListener {

	private ImageButton  startButton, quitButton;

	private GameApplication app;
	private View.OnClickListener buttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_fish_game_start:
				Intent intent = new Intent();
				Log.e("bt_stat_quit", "按钮被点击了.......................");
				intent.setClass(FishStartActivity.this,
						FishQuestionActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.bt_fish_game_quit:
				app.exit();
				Log.e("bt_stat_quit", "退出按钮被点击了.......................");
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title request must come before setContentView, which Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题设置
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fish_start1);
		startButton = (ImageButton) findViewById(R.id.bt_fish_game_start);
		quitButton = (ImageButton) findViewById(R.id.bt_fish_game_quit);
		startButton.setOnClickListener(buttonClickListener);
		quitButton.setOnClickListener(buttonClickListener);
		app = (GameApplication) getApplication();
		app.addActivity(this);
		app.fish_init();
		startButton.requestFocus();	
		FishSoundManager.getInstance(this).play_tip(R.raw.fish_haidizhilv);
		FishSoundManager.getInstance(this).play_background(R.raw.fish_background);
		startButton.setOnFocusChangeListener(this);
		quitButton.setOnFocusChangeListener(this);
	}


	/**
	 * Both buttons play the same short sound when they gain focus; losing focus plays nothing.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v.getId() == R.id.bt_fish_game_start) {			
				FishSoundManager.getInstance(this).play_shortSound(R.raw.set_1);				
			} else if (v.getId() == R.id.bt_fish_game_quit) {
				FishSoundManager.getInstance(this).play_shortSound(R.raw.set_1);				
			}
		}
	}

}
