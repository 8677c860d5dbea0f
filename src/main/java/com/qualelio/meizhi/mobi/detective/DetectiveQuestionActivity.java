/*
 * Runs one question screen of the detective game: a spinning pointer, five progress lights painted
 * from the shared records, and a timeout path. Any message reaching timeoutHandler shows a timeout
 * image that grows over 1 s. When the growth ends, timedOut is set and timeoutStep is posted 3 s
 * later to record red for the current round, repaint the lights and call skip. onPause and the
 * back dialog hold the timer, a pending step and the spin together, and onResume, the succeed
 * button or cancelling the dialog start them again. A result with code 0 either skips or moves the
 * pointer to the first and plays the round's question sound.
 */
package com.qualelio.meizhi.mobi.detective;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import unnamed.DetectiveTimer;
import unnamed.SkipController;
import unnamed.SoundManager;

public class DetectiveQuestionActivity extends BaseActivity {

	public static final int STATE_NONE = 0x00;
	
	/**
	 * Built on the first start of the spin and reused after that; it stays null until then, which
	 * stopPointerRotation checks.
	 */
	private Animation rotateAnimation;
	
	private ImageView questionImage;
	
	private ImageView rotatePointer;
	
	public ImageView[] lights;// 五颗进度灯
	
	public DetectiveTimer timer;
	
	private SkipController pointerController;
	
	private GameApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android rejects a feature request made after the content is set, so this stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detective_main_bg_1);
		
		questionImage = (ImageView) findViewById(R.id.question);
		
		// 初始化计时器
		timer = new DetectiveTimer(this, 20000, 1000, timeoutHandler);
		
		app = (GameApplication) getApplication();
		app.addActivity(this);
		app.detectiveView = (ImageView) findViewById(R.id.select_pointer);
		
		// 初始化进度灯数组
		lights = new ImageView[5];
		lights[0] = (ImageView) findViewById(R.id.light_1);
		lights[1] = (ImageView) findViewById(R.id.light_2);
		lights[2] = (ImageView) findViewById(R.id.light_3);
		lights[3] = (ImageView) findViewById(R.id.light_4);
		lights[4] = (ImageView) findViewById(R.id.light_5);
		
		// 初始化转动的指针
		rotatePointer = (ImageView) findViewById(R.id.rotate_pointer);
		
		pointerController = new SkipController(this);
		// One skip at creation, before onResume starts the timer; later skips come from a timeout
		// step or from a result asking for the next question.
		pointerController.skip();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 起动计时器
		if (timedOut) {
			// A timeout already shown does not restart the timer; its step is posted again with a
			// fresh 3 s delay, not the time left before the pause.
			timeoutHandler.postDelayed(timeoutStep, 3000);
		} else {
			timer.restart();
		}
		// 启动指针转动动画
		startPointerRotation();
		
		// 显示进度灯
		app.detectiveGame.showRecords(lights);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The timer, or a timeout's step, and the spin are stopped whenever the screen leaves the
		// foreground, and onResume starts them again.
		timer.cancel();
		timeoutHandler.removeCallbacks(timeoutStep);
		stopPointerRotation();
	}
	
	Dialog dialog;
	private ImageButton succeedButton;
	private ImageButton logoutButton;
	
	@Override
	public void onBackPressed() {
		// The timer, or a timeout's step, stays held while the dialog is up. The succeed button,
		// or cancelling the dialog, resumes it.
		timer.pause();
		timeoutHandler.removeCallbacks(timeoutStep);
		
		// Built on the first back press only and reused, so listeners and window size are set
		// once.
		if (dialog == null) {
			dialog = new Dialog(this, R.style.detective_MyDialog);
			dialog.setContentView(R.layout.detective_dialog);
			succeedButton = (ImageButton) dialog.findViewById(R.id.detective_dialog_succeed);
			logoutButton = (ImageButton) dialog.findViewById(R.id.detective_dialog_logout);
			
			succeedButton.setOnClickListener(clickListener);
			logoutButton.setOnClickListener(clickListener);
			
			succeedButton.setOnFocusChangeListener(focusListener);
			logoutButton.setOnFocusChangeListener(focusListener);
			// Back or a touch outside closes the dialog as the succeed button does.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface d) {
					timer.resume();
					if (timedOut) {
						timeoutHandler.postDelayed(timeoutStep, 3000);
					}
				}
			});
			
			Display display = getWindowManager().getDefaultDisplay();
	        WindowManager.LayoutParams windowLayoutParams = dialog.getWindow().getAttributes();
	        // 60% of each screen side, truncated: a 1280 by 720 display gives 768 by 432.
	        windowLayoutParams.width = (int) (display.getWidth() * 0.6);
	        windowLayoutParams.height = (int) (display.getHeight() * 0.6);
	        windowLayoutParams.alpha = 1.0F;
		}
		
        dialog.show();
	}
	
	private OnClickListener clickListener = new OnClickListener() {

		public void onClick(View arg0) {
			int id = arg0.getId();
			// Logout leaves the timer and any timeout step held, as exit follows.
			if (id == R.id.detective_dialog_logout) {
				// 退出游戏
				logoutButton.setImageResource(R.drawable.detective_logout_down);
				dialog.dismiss();
				app.exit();
				
			} else if (id == R.id.detective_dialog_succeed) {
				// 激活当前游戏
				succeedButton.setImageResource(R.drawable.detective_succeed_down);
				dialog.dismiss();
				timer.resume();
				if (timedOut) {
					timeoutHandler.postDelayed(timeoutStep, 3000);
				}
			}
		}
		
	};
	
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {

		// Swaps each button between its selected and up images as focus moves; the down image is
		// set only by a click.
		public void onFocusChange(View v, boolean hasFocus) {
			int id = v.getId();
			if (id == R.id.detective_dialog_logout) {
				if (hasFocus) {
					logoutButton.setImageResource(R.drawable.detective_logout_selected);
				} else {
					logoutButton.setImageResource(R.drawable.detective_logout_up);
				}
			} else if (id == R.id.detective_dialog_succeed) {
				if (hasFocus) {
					succeedButton.setImageResource(R.drawable.detective_succeed_selected);
				} else {
					succeedButton.setImageResource(R.drawable.detective_succeed_up);
				}
			}
		}
		
	};
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.exit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 0 with an intent is handled. A missing result_next extra counts as
		// moving to the next question.
		if (resultCode == STATE_NONE && data != null) {
			boolean result_next = data.getBooleanExtra("result_next", true);
			if (result_next) {
				// 下一题
				pointerController.skip();
			} else {
				// 第一题
				pointerController.movePointerToFirst();
				// Maps rounds 1 to 3 to their question sounds; for example round 2 plays
				// detective_q_2. Any other round leaves 0 and nothing plays.
				int res_q_sound = 0;
				switch (app.detectiveRound) {
				case 1:
					res_q_sound = R.raw.detective_q_1;
					break;
				case 2:
					res_q_sound = R.raw.detective_q_2;
					break;
				case 3:
					res_q_sound = R.raw.detective_q_3;
					break;
				}
				if (res_q_sound != 0) {
					SoundManager.getInstance(this).play_tip(res_q_sound);
				}
			}
		}
	}
	
	private void startPointerRotation() {
		
		if (rotateAnimation == null) {
			// Turns about the view's top-left corner, since the pivot is 0, 0 in absolute pixels;
			// at 3000 ms per turn with a linear interpolator it moves a steady 120 degrees a
			// second, without end.
			rotateAnimation = new RotateAnimation(0, 360, 0, 0);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		
		rotatePointer.startAnimation(rotateAnimation);
	}
	
	private void stopPointerRotation() {
		if (rotateAnimation != null) {
			rotateAnimation.cancel();
		}
	}

	/**
	 * Created with the activity on the main thread, so its messages and the posted timeoutStep run
	 * there; the message's content is ignored and every one shows the timeout.
	 */
	public Handler timeoutHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showTimeout();
		}
		
	};
	
	/**
	 * Set from the end of the timeout image's growth until its step runs. Skip takes no input, and
	 * the dialog and leaving the screen hold the step as they hold the timer.
	 */
	public boolean timedOut;
	
	private Runnable timeoutStep = new Runnable() {
		public void run() {
			// Leaving the game in the meantime cleared its records.
			if (isFinishing()) return;
			// Cleared first so that onResume, the dialog and its cancel no longer post this step
			// again.
			timedOut = false;
			// The round number is used as the question number, so round 3 writes results[2];
			// numbers outside 1 to 5 are dropped by addRecord.
			app.detectiveGame.addRecord(app.detectiveRound, DetectiveRecords.RESULT_RED);
			app.detectiveGame.showRecords(lights);
			pointerController.skip();
		}
	};
	
	private void showTimeout() {
		SoundManager.getInstance(this).play_timeout();
		questionImage.setImageDrawable(getResources().getDrawable(R.drawable.detective_time_out));
		
		// Grows from nothing to full size about the image's centre, 0.5 of its own width and
		// height, over 1000 ms.
		ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000);
		animation.setAnimationListener(new AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				// The timeout image stays up for 3 s before the result is written, without
				// holding the main thread. A dialog already up holds it.
				timedOut = true;
				if (dialog == null || !dialog.isShowing()) {
					timeoutHandler.postDelayed(timeoutStep, 3000);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
				pointerController.removeListeners();
			}
			
		});
		
		// setAnimation leaves the start time unset, so the growth begins on the next frame drawn
		// rather than at once.
		questionImage.setAnimation(animation);
	}
}
