/*
 * Menu screen with three buttons that start the detective, fish and eyes start activities. Each
 * button turns blue when it gains focus and white when it loses it. Back closes this screen and
 * calls GameApplication.exit to close the rest.
 */
package com.qualelio.meizhi.mobi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;

import com.qualelio.meizhi.mobi.detective.DetectiveStartActivity;
import com.qualelio.meizhi.mobi.eyes.EyesStartActivity;
import com.qualelio.meizhi.mobi.fish.FishStartActivity;

public class MainActivity extends Activity implements OnClickListener,
		OnFocusChangeListener {
	private Button fishButton;
	private Button eyesButton;
	private Button detectiveButton;

	private GameApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		app = (GameApplication) getApplication();
		fishButton = (Button) findViewById(R.id.bt_fish);
		detectiveButton = (Button) findViewById(R.id.bt_zhentan);
		eyesButton = (Button) findViewById(R.id.bt_eyes);

		// Marks the fish button as selected when the screen opens; the focus listener does not
		// change this state.
		fishButton.setSelected(true);

		fishButton.setOnClickListener(this);
		eyesButton.setOnClickListener(this);
		detectiveButton.setOnClickListener(this);
		fishButton.setOnFocusChangeListener(this);
		eyesButton.setOnFocusChangeListener(this);
		detectiveButton.setOnFocusChangeListener(this);

	}

	/**
	 * Picks the button by view id. A button that gains focus gets a blue background and one that
	 * loses it gets white.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			switch (v.getId()) {
			case R.id.bt_zhentan:
				detectiveButton.setBackgroundColor(Color.BLUE);
				break;
			case R.id.bt_fish:
				fishButton.setBackgroundColor(Color.BLUE);
				break;
			case R.id.bt_eyes:
				eyesButton.setBackgroundColor(Color.BLUE);
				break;
			}
		} else {
			switch (v.getId()) {
			case R.id.bt_zhentan:
				detectiveButton.setBackgroundColor(Color.WHITE);
				break;
			case R.id.bt_fish:
				fishButton.setBackgroundColor(Color.WHITE);
				break;
			case R.id.bt_eyes:
				eyesButton.setBackgroundColor(Color.WHITE);
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The intent declared in the first case stays in scope for the later cases, which reuse it
		// without declaring it again.
		switch (view.getId()) {
		case R.id.bt_zhentan:
			Intent intent = new Intent(this,DetectiveStartActivity.class);
			startActivity(intent);
			break;
		case R.id.bt_fish:
			intent = new Intent(this,FishStartActivity.class);
			startActivity(intent);
			break;
		case R.id.bt_eyes:
			intent = new Intent(this,EyesStartActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * This activity never calls addActivity, so exit would not finish it. It finishes itself
	 * first, then exit stops sounds and finishes the registered game screens.
	 */
	@Override
	public void onBackPressed() {
		finish();
		app.exit();
	}

}
