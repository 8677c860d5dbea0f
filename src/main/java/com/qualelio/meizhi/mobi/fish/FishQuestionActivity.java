/*
 * Runs the fish-counting quiz. Each question scatters 11 to 14 animated fish in four colours,
 * slides the fish layer in from the right, asks how many fish of one colour there are, and shows
 * the four colour counts, shuffled, on the choice buttons. Game state lives on the shared
 * GameApplication: question number, asked colour, answer, selection, score and the FishRecordBook.
 * skip, the time-out step and onActivityResult update that state and then call skip to advance. A
 * 20 s ImageCountDownTimer is given timeoutHandler, whose messages call onTimeout; pausing, the
 * back key and the exit dialog cancel, pause and resume the timer, and skip opens
 * FishGameOverActivity after the last question.
 */
package com.qualelio.meizhi.mobi.fish;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

import java.util.Random;

import unnamed.FishChoiceListener;
import unnamed.FishSoundManager;
import unnamed.ImageCountDownTimer;

public class FishQuestionActivity extends BaseActivity {
	private RelativeLayout fishLayout;
	private ImageButton choice1Button, choice2Button, choice3Button,
			choice4Button;
	public ImageCountDownTimer questionTimer;
	/**
	 * Five question lights and their containers, indexed by question number minus one; skip
	 * reveals one container per question and showRecords paints the lights.
	 */
	public ImageView[] lightViews;
	public RelativeLayout[] lightLayouts;
	private ImageView scoreHundredsView, scoreTensView, scoreOnesView;
	private RelativeLayout pointerFrame;

	/**
	 * The fish layer's own params, read once in onCreate and reused by moveView, so each move only
	 * changes their margins.
	 */
	private RelativeLayout.LayoutParams fishLayoutParams;
	private FishChoiceListener pointerController;
	private ImageView questionTipView, rotatePointerView;
	private Dialog exitDialog;
	private GameApplication app;

	/**
	 * currentX/currentY hold the fish layer's latest margins, and moveStartX counts down towards
	 * moveStopX during a slide. retryCount is one retry budget shared in turn by placeFishes,
	 * assignColorCounts and the asked-colour loop; placeFishes leaves it at zero for
	 * assignColorCounts.
	 */
	private int screenWidth, screenHeight, currentX, currentY, moveStartX,
			moveStopX, retryCount;
	/**
	 * Fish placement margins in pixels; marginRight is also subtracted from half the screen height
	 * to bound y.
	 */
	private int marginLeft = 150, marginRight = 100;
	/**
	 * True until the first question's slide-in ends; until then, focusing the first choice waits
	 * for moveHandler.
	 */
	private boolean isFirstRound = true;

	private ImageButton skipButton;
	private Random random;
	private FishImageView[] fishViews;
	/**
	 * colorCounts[i] is how many fish get colour i, so its entries sum to fishViews.length.
	 */
	private int[] colorCounts;

	private ImageButton succeedButton, logoutButton;
	/**
	 * Indexed by digit value, so digitDrawables[d] draws the digit d.
	 */
	private int[] digitDrawables = { R.drawable.n_0, R.drawable.n_1,
			R.drawable.n_2, R.drawable.n_3, R.drawable.n_4, R.drawable.n_5,
			R.drawable.n_6, R.drawable.n_7, R.drawable.n_8, R.drawable.n_9 };

	private Animation rotateAnimation;

	public Handler timeoutHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onTimeout();
		}
	};

	/**
	 * Each message moves the fish layer 20 px left and posts the next message 20 ms later while
	 * the layer is still right of moveStopX. For example, a 1280 px start reaches 0 after 64
	 * steps, about 1.3 s. The final step makes skip focusable again and, in the first round,
	 * focuses the first choice and shows the pointer.
	 */
	Handler moveHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			moveStartX -= 20;
			currentX = moveStartX;
			// Keeps the layer's current top, so only its left margin changes.
			currentY = fishLayout.getTop();
			moveView(fishLayout, currentX, currentY);
			if (currentX > moveStopX) {
				sendEmptyMessageDelayed(0, 20);
			} else {
				removeMessages(msg.what);
				skipButton.setFocusable(true);
				if (isFirstRound) {
					isFirstRound = false;
					// 夺取焦点和箭头绑定应该在focuschange中进行控制，现在这里强制加上
					choice1Button.requestFocus();
					pointerController.movePointer(choice1Button, 0);
					showPointer();
				}
			}
		};
	};

	/**
	 * Binds the views and wires all four choice buttons to one FishChoiceListener for clicks and
	 * focus. It also creates a fresh FishRecordBook and the 20 s timer; the first question is
	 * built later, in onResume.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fish_main_bg);
		random = new Random();
		app = (GameApplication) getApplication();
		app.addActivity(this);

		fishLayout = (RelativeLayout) findViewById(R.id.layout_fishs);

		choice1Button = (ImageButton) findViewById(R.id.fish_choice_1);
		choice2Button = (ImageButton) findViewById(R.id.fish_choice_2);
		choice3Button = (ImageButton) findViewById(R.id.fish_choice_3);
		choice4Button = (ImageButton) findViewById(R.id.fish_choice_4);
		app.fishView  = (ImageView)findViewById(R.id.select_pointer);
		app.fishGame = new FishRecordBook();

		pointerController = new FishChoiceListener(this);
		choice1Button.setOnClickListener(pointerController);
		choice1Button.setOnFocusChangeListener(pointerController);
		choice2Button.setOnClickListener(pointerController);
		choice2Button.setOnFocusChangeListener(pointerController);
		choice3Button.setOnClickListener(pointerController);
		choice3Button.setOnFocusChangeListener(pointerController);
		choice4Button.setOnClickListener(pointerController);
		choice4Button.setOnFocusChangeListener(pointerController);

		choice1Button.setNextFocusDownId(0);
		choice2Button.setNextFocusDownId(0);
		choice3Button.setNextFocusDownId(0);
		choice4Button.setNextFocusDownId(0);

		questionTipView = (ImageView) findViewById(R.id.fish_que_tip);

		lightViews = new ImageView[5];
		lightViews[0] = (ImageView) findViewById(R.id.light_1);
		lightViews[1] = (ImageView) findViewById(R.id.light_2);
		lightViews[2] = (ImageView) findViewById(R.id.light_3);
		lightViews[3] = (ImageView) findViewById(R.id.light_4);
		lightViews[4] = (ImageView) findViewById(R.id.light_5);

		lightLayouts = new RelativeLayout[5];
		lightLayouts[0] = (RelativeLayout) findViewById(R.id.layout_light_1);
		lightLayouts[1] = (RelativeLayout) findViewById(R.id.layout_light_2);
		lightLayouts[2] = (RelativeLayout) findViewById(R.id.layout_light_3);
		lightLayouts[3] = (RelativeLayout) findViewById(R.id.layout_light_4);
		lightLayouts[4] = (RelativeLayout) findViewById(R.id.layout_light_5);

		scoreHundredsView = (ImageView) findViewById(R.id.score_1);
		scoreTensView = (ImageView) findViewById(R.id.score_2);
		scoreOnesView = (ImageView) findViewById(R.id.score_3);

		rotatePointerView = (ImageView) findViewById(R.id.rotate_pointer);
		pointerFrame = (RelativeLayout) findViewById(R.id.frame_pointer);

		// The screen size bounds fish placement and sets where each slide-in starts.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		fishLayoutParams = (RelativeLayout.LayoutParams) fishLayout
				.getLayoutParams();

		questionTimer = new ImageCountDownTimer(this, 20000L, 1000L,
				timeoutHandler);

		// *******************跳过
		skipButton = (ImageButton) findViewById(R.id.fish_skip);
		skipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A timed-out question moves on once, by its own step.
				if (timedOut)
					return;
				// Evaluated before skip() increments fishQuestion, so it uses the current
				// fishQuestion minus one.
				app.fishGame.updateRecord(app.fishQuestion -1 ,app.fishSelected,
						FishRecordBook.STATUS_WRONG);
				
				skip();
			}
		});
		// Plays the focus sound on both gaining and losing focus; while skip has focus, the choice
		// pointer is hidden.
		skipButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				FishSoundManager soundManager = FishSoundManager
						.getInstance(FishQuestionActivity.this);
				soundManager.play_shortSound(R.raw.set_1);
				if (hasFocus) {
					hidePointer();
				} else {
					showPointer();
				}
			}
		});
		// The fish_per image must hold an AnimationDrawable, or the cast throws.
		ImageView per = (ImageView) findViewById(R.id.fish_per);
		AnimationDrawable perAnimation = (AnimationDrawable) per.getDrawable();
		perAnimation.start();
	}

	/**
	 * A time-out pending at pause has its 3 s step posted again instead of the timer restarting.
	 * On the first resume, skip builds the first question; each resume also restarts the rotation
	 * and repaints the lights.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (timedOut)
			timeoutHandler.postDelayed(timeoutStep, 3000);
		else
			questionTimer.restart();
		if (isFirstRound)
			skip();
		startRotation();
		app.fishGame.showRecords(lightViews);
	};

	/**
	 * Builds the animation once: a 3 s linear full turn that repeats endlessly and pivots on the
	 * view's top-left corner (pivot 0,0). Each call then restarts it on the pointer.
	 */
	private void startRotation() {
		if (rotateAnimation == null) {
			rotateAnimation = new RotateAnimation(0, 360, 0, 0);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		rotatePointerView.startAnimation(rotateAnimation);
	}

	private void stopRotation() {
		if (rotateAnimation != null)
			rotateAnimation.cancel();
	}

	protected void onPause() {
		super.onPause();
		// The timer, or a time-out's step, and the rotation stop while paused, and onResume
		// starts them again.
		questionTimer.cancel();
		timeoutHandler.removeCallbacks(timeoutStep);
		stopRotation();
	};

	@Override
	public void onBackPressed() {
		// The timer, or a time-out's step, stays held until the dialog's succeed button, or
		// cancelling the dialog, resumes it.
		questionTimer.pause();
		timeoutHandler.removeCallbacks(timeoutStep);
		showExitDialog();
	}

	/**
	 * Advances app.fishQuestion. Past MAX_QUESTIONS it opens the game-over screen. Otherwise it
	 * builds the next question, restarts the timer, reveals that question's light, adds a pending
	 * record with selection 0, and repaints the lights and the score.
	 */
	public void skip() {
		app.fishQuestion++;
		// fishQuestion runs 1..5 here, so fishQuestion - 1 indexes the five lights.
		if (app.fishQuestion > FishRecordBook.MAX_QUESTIONS) {
			Intent intent_over = new Intent();
			intent_over.setClass(this, FishGameOverActivity.class);
			startActivity(intent_over);
		} else {
			// Skip stays unfocusable until moveHandler finishes the slide-in.
			skipButton.setFocusable(false);
			// This must run before addRecord, because refreshFish sets fishAnswerColor and
			// fishAnswer.
			refreshFish();
			questionTimer.restart();
			// In the first round, focus waits for the slide-in to end in moveHandler.
			if (!isFirstRound) {
				choice1Button.requestFocus();
				pointerController.movePointer(choice1Button, 0);
				showPointer();
			}
			lightLayouts[app.fishQuestion - 1].setVisibility(View.VISIBLE);
			app.fishGame.addRecord(app.fishQuestion, app.fishAnswerColor, app.fishAnswer,
					0, FishRecordBook.STATUS_PENDING);
			app.fishGame.showRecords(lightViews);
			showScore(app.fishScore);
		}
	}

	/**
	 * Records STATUS_WRONG for the current question, then moves on, 3 s later without holding
	 * the main thread.
	 */
	private void onTimeout() {
		FishSoundManager.getInstance(this).play_timeout();// 超时
		timedOut = true;
		timeoutHandler.postDelayed(timeoutStep, 3000);
	}

	/**
	 * Set from a time-out until its step runs: the choices and skip take no input, and the exit
	 * dialog and leaving the screen hold the step as they hold the timer.
	 */
	public boolean timedOut;

	private Runnable timeoutStep = new Runnable() {
		public void run() {
			// Leaving the game in the meantime cleared its records.
			if (isFinishing()) return;
			timedOut = false;
			// Adds a wrong record for the current question, with selection 0, before skip moves to
			// the next one.
			app.fishGame.addRecord(app.fishQuestion, app.fishAnswerColor, app.fishAnswer,
					0, FishRecordBook.STATUS_WRONG);
			app.fishGame.showRecords(lightViews);
			skip();
		}
	};

	/**
	 * Builds one question. It places random.nextInt(4) + 11, that is 11 to 14, fish, colours them,
	 * lays them out and slides the layer from screenWidth to 0. It then shuffles the four colour
	 * counts onto the choice buttons and picks the asked colour. Drawable ids are looked up by
	 * name through reflection on R.drawable, so a fish_no_ field must exist for each count that
	 * can occur. A missing field lands in a catch and skips the rest of the try block.
	 */
	public void refreshFish() {
		int num_fishs = random.nextInt(4) + 11;
		placeFishes(num_fishs, screenWidth, screenHeight / 2 - marginRight,
				marginLeft, marginRight);
		assignFishImages();
		layoutFishes();
		startMove(screenWidth, 0);

		try {
			Class<?> drawableClass = Class.forName("com.qualelio.meizhi.mobi.R$drawable");
			// Puts each count in a random free slot, probing forward with wrap-around; a zero slot
			// means free, which holds while every count is at least 1. Example: counts {3,5,2,1}
			// with draws 2,2,0,2 give 3 to slot 2, 5 to slot 3 and 2 to slot 0, and 1 probes 2, 3,
			// 0 and lands in slot 1.
			int[] order = new int[4];
			for (int i = 0; i < 4; i++) {
				int p = random.nextInt(4);
				while (order[p] != 0) {
					p++;
					if (p == 4)
						p = 0;
				}
				order[p] = colorCounts[i];
			}

			int num_1 = order[0];
			int id_num_1 = (Integer) drawableClass.getField("fish_no_" + num_1).get(null);
			choice1Button.setImageResource(id_num_1);
			// Each button's tag is the count it shows.
			choice1Button.setTag(Integer.valueOf(num_1));

			int num_2 = order[1];
			int id_num_2 = (Integer) drawableClass.getField("fish_no_" + num_2).get(null);
			choice2Button.setImageResource(id_num_2);
			choice2Button.setTag(Integer.valueOf(num_2));

			int num_3 = order[2];
			int id_num_3 = (Integer) drawableClass.getField("fish_no_" + num_3).get(null);
			choice3Button.setImageResource(id_num_3);
			choice3Button.setTag(Integer.valueOf(num_3));

			int num_4 = order[3];
			int id_num_4 = (Integer) drawableClass.getField("fish_no_" + num_4).get(null);
			choice4Button.setImageResource(id_num_4);
			choice4Button.setTag(Integer.valueOf(num_4));

			// Picks an asked colour other than the previous question's, keeping a repeat only
			// after 1000 redraws.
			int color_index = random.nextInt(4);
			retryCount = 0;
			while (app.fishAnswerColor == color_index) {
				color_index = random.nextInt(4);
				retryCount++;
				if (retryCount > 1000) { // 除非运气差
					retryCount = 0;
					break;
				}
			}
			app.fishAnswerColor = color_index;
			// fishAnswer is the number of fish of the asked colour.
			app.fishAnswer = colorCounts[app.fishAnswerColor];

			// fishAnswerColor 0..3 maps to tip fields 1..4.
			int id_option = (Integer) drawableClass
					.getField("fish_que_tip_" + (app.fishAnswerColor + 1)).get(null);
			questionTipView.setImageResource(id_option);
			FishSoundManager.getInstance(this).play_color(app.fishAnswerColor);// 题目题
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

	/**
	 * x is drawn from [margin_left, rdm_width - margin_right - margin_left) and y from [0,
	 * rdm_height). On a 1280x720 screen that gives x 150..1029 and y 0..259, since rdm_height is
	 * 720 / 2 - 100. A position is redrawn while it lies within 100 px of an earlier fish on both
	 * axes; after 1000 draws, the last position is kept even if it overlaps.
	 */
	private void placeFishes(int num, int rdm_width, int rdm_height,
			int margin_left, int margin_right) {
		fishViews = new FishImageView[num];
		colorCounts = new int[FishImageView.ANIMATION_IDS.length];
		int rdm_x, rdm_y;
		for (int i = 0; i < num; i++) {
			retryCount = 0;
			do {
				rdm_x = random.nextInt(rdm_width - margin_right - margin_left
						* 2)
						+ margin_left;
				rdm_y = random.nextInt(rdm_height);
				retryCount++;
				if (retryCount > 1000) { // 运气差，或数目太多
					retryCount = 0;
					break;
				}
			} while (isOverlapping(rdm_x, rdm_y));
			Log.i("test", "checkCover:" + retryCount++);
			FishImageView fish = new FishImageView(this, rdm_x, rdm_y);
			fishViews[i] = fish;
		}
		retryCount = 0;
	}

	/**
	 * Deals each fish to a random colour. The deal is accepted only if every colour has 1 to 9
	 * fish and no two colours share a count, so the four buttons show distinct counts. Otherwise
	 * the method recurses, up to 1000 attempts in all, and keeps the last deal once the budget
	 * runs out. Four distinct counts need at least 1+2+3+4 = 10 fish, so 11 to 14 fish can pass;
	 * for example, 12 fish as {2,3,1,6}.
	 */
	private void assignColorCounts() {
		retryCount++;
		if (retryCount <= 1000) {
			for (int i = 0; i < colorCounts.length; i++)
				colorCounts[i] = 0;
			for (int i = 0; i < fishViews.length; i++) {
				int color_index = random.nextInt(colorCounts.length);
				colorCounts[color_index]++;
			}
			boolean isOK = true;
			for (int i = 0; i < colorCounts.length; i++) {
				if (colorCounts[i] > 9 || colorCounts[i] < 1) {
					isOK = false;
					break;
				}
			}
			if (isOK) {
				outer: for (int i = 0; i < colorCounts.length; i++) {
					for (int j = i + 1; j < colorCounts.length; j++) {
						if (colorCounts[i] == colorCounts[j]) {
							isOK = false;
							break outer;
						}
					}
				}
			}
			if (!isOK) {
				assignColorCounts();
			}
		}
	}

	// 为每条鱼设定模型.确保每种颜色都有且不重复.
	private void assignFishImages() {
		// The first colorCounts[0] fish get colour 0, the next colorCounts[1] get colour 1, and so
		// on. Because the counts sum to the number of fish, index ends exactly at
		// fishViews.length. Colours are grouped by array slot, but the positions were drawn at
		// random.
		assignColorCounts();
		int index = 0;
		for (int i = 0; i < colorCounts.length; i++) {
			for (int j = 0; j < colorCounts[i]; j++) {
				int color = FishImageView.ANIMATION_IDS[i];
				fishViews[index].setImageDrawable(getResources().getDrawable(
						color));
				index++;
			}
		}
	}

	/**
	 * Clears the previous question's fish, places each new fish at its drawn position through
	 * top-left margins and starts its frame animation; each colour drawable must be an
	 * AnimationDrawable.
	 */
	private void layoutFishes() {
		fishLayout.removeAllViews();
		for (FishImageView fish : fishViews) {
			RelativeLayout.LayoutParams params_fish = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params_fish.setMargins(fish.positionX, fish.positionY,
					0, 0);
			fishLayout.addView(fish, params_fish);
			AnimationDrawable fishAnimation = (AnimationDrawable) fish
					.getDrawable();
			fishAnimation.start();
		}
	}

	/**
	 * Checks only fish already placed: fishViews fills from index 0, so the first null ends the
	 * scan. A position counts as overlapping only when both dx and dy are under 100 px.
	 */
	private boolean isOverlapping(int x, int y) {
		for (int j = 0; j < fishViews.length; j++) {
			FishImageView fish_existed = fishViews[j];
			if (fish_existed == null)
				break;
			if (Math.abs(x - fish_existed.positionX) < 100
					&& Math.abs(y - fish_existed.positionY) < 100)
				return true;
		}
		return false;
	}

	private void moveView(View view, int to_x, int to_y) {
		fishLayoutParams.setMargins(to_x, to_y, 0, 0);
		view.setLayoutParams(fishLayoutParams);
	}

	private void startMove(int moveStart_x, int moveStop_x) {
		moveStopX = moveStop_x;
		moveStartX = moveStart_x;
		// Only the first message is sent here; moveHandler posts each later step itself.
		moveHandler.sendEmptyMessage(0);
	}

	/**
	 * Logout dismisses the dialog and calls app.exit. Succeed dismisses it, resumes the timer and
	 * re-posts the time-out step if one is pending.
	 */
	private View.OnClickListener dialogClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fish_dialog_logout:
				logoutButton.setImageResource(R.drawable.logout_down);
				exitDialog.dismiss();
				app.exit();
				break;
			case R.id.fish_dialog_succeed:
				succeedButton.setImageResource(R.drawable.succeed_down);
				exitDialog.dismiss();
				questionTimer.resume();
				if (timedOut)
					timeoutHandler.postDelayed(timeoutStep, 3000);
				break;
			}
		}
	};

	/**
	 * Swaps each dialog button between its selected and up images as focus moves.
	 */
	private View.OnFocusChangeListener dialogFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			switch (v.getId()) {
			case R.id.fish_dialog_logout:
				if (hasFocus)
					logoutButton.setImageResource(R.drawable.logout_selected);
				else
					logoutButton.setImageResource(R.drawable.logout_up);
				break;
			case R.id.fish_dialog_succeed:
				if (hasFocus)
					succeedButton.setImageResource(R.drawable.succeed_selected);
				else
					succeedButton.setImageResource(R.drawable.succeed_up);
				break;
			}
		}
	};

	/**
	 * Builds the dialog once and reuses it, setting the width and height in the window's attribute
	 * object to 60% of the display.
	 */
	private void showExitDialog() {
		if (exitDialog == null) {
			exitDialog = new Dialog(this, R.style.fishi_MyDialog);
			exitDialog.setContentView(R.layout.fish_dialog);
			succeedButton = (ImageButton) exitDialog
					.findViewById(R.id.fish_dialog_succeed);
			logoutButton = (ImageButton) exitDialog
					.findViewById(R.id.fish_dialog_logout);
			succeedButton.setOnClickListener(dialogClickListener);
			logoutButton.setOnClickListener(dialogClickListener);
			succeedButton.setOnFocusChangeListener(dialogFocusListener);
			logoutButton.setOnFocusChangeListener(dialogFocusListener);
			// Back or a touch outside closes the dialog as the succeed button does.
			exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					questionTimer.resume();
					if (timedOut)
						timeoutHandler.postDelayed(timeoutStep, 3000);
				}
			});
			Display display = getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams windowLayoutParams = exitDialog
					.getWindow().getAttributes();
			windowLayoutParams.width = (int) (display.getWidth() * 0.6);
			windowLayoutParams.height = (int) (display.getHeight() * 0.6);
			windowLayoutParams.alpha = 1.0f;
		}
		exitDialog.show();
	}
  
	protected void onDestroy() {
		super.onDestroy();
		app.exit();
	}

	/**
	 * Only a RESULT_CANCELED result that carries an intent is handled. If result_next is true (its
	 * default), the choice is recorded as correct when app.fishSelected equals app.fishAnswer,
	 * otherwise as wrong, and the quiz advances. If it is false, the asked colour is replayed and
	 * the pointer returns to the first choice.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == BaseActivity.RESULT_CANCELED && intent != null) {
			boolean result_next = intent.getBooleanExtra("result_next", true);
			if (result_next) {
				int status = app.fishAnswer == app.fishSelected ? FishRecordBook.STATUS_CORRECT
						: FishRecordBook.STATUS_WRONG;
				app.fishGame.addRecord(app.fishQuestion, app.fishAnswerColor,
						app.fishAnswer, app.fishSelected, status);
				skip();
			} else {
				FishSoundManager.getInstance(this).play_color(app.fishAnswerColor);// 题目提示
				pointerController.movePointer(choice1Button, 0);
			}
		}
	}

	public void hidePointer() {
		pointerFrame.setVisibility(View.INVISIBLE);
	}

	public void showPointer() {
		pointerFrame.setVisibility(View.VISIBLE);
	}

	/**
	 * Clamps the score to 0..100 and draws it with up to three digit images: 7 shows only the ones
	 * digit, 47 shows tens 4 and ones 7, and 100 is drawn as 1, 0, 0.
	 */
	private void showScore(int score) {
		if (score > 100)
			score = 100;
		else if (score < 0)
			score = 0;
		if (score < 10) {
			scoreHundredsView.setVisibility(View.GONE);
			scoreTensView.setVisibility(View.GONE);
			scoreOnesView.setImageResource(digitDrawables[score]);
		} else if (score < 100) {
			int index_2 = score / 10;
			int index_3 = score % 10;
			scoreHundredsView.setVisibility(View.GONE);
			scoreTensView.setVisibility(View.VISIBLE);
			scoreOnesView.setVisibility(View.VISIBLE);
			scoreTensView.setImageResource(digitDrawables[index_2]);
			scoreOnesView.setImageResource(digitDrawables[index_3]);
		} else {
			scoreHundredsView.setVisibility(View.VISIBLE);
			scoreTensView.setVisibility(View.VISIBLE);
			scoreOnesView.setVisibility(View.VISIBLE);
			scoreHundredsView.setImageResource(digitDrawables[1]);
			scoreTensView.setImageResource(digitDrawables[0]);
			scoreOnesView.setImageResource(digitDrawables[0]);
		}
	}
}
