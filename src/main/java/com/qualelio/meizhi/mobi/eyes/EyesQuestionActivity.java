/*
 * Question screen: it creates a QuestionController, which skip() advances, and stores the
 * selection pointer view on the application as app.eyesView. While the screen is in front, an
 * EyesTimer runs with timeoutHandler. Its message calls showTimeout, which grows a time-out image,
 * drops the controller's listeners and sets timedOut, then posts timeoutStep 3 s later. That step
 * records a wrong answer, redraws the lights and skips. Judge results come back through
 * onActivityResult as next or replay. Back opens an exit dialog. onPause, the back key and the
 * dialog all hold the timer, the pending step and the pointer together, and release them together.
 */
package com.qualelio.meizhi.mobi.eyes;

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

import unnamed.EyesTimer;
import unnamed.QuestionController;
import unnamed.SoundManager2;

/**
 *  <p> 答题面板
 */
public class EyesQuestionActivity extends BaseActivity {
	
	private Dialog exitDialog;
	private GameApplication app;
	private QuestionController questionFlow;
	private ImageButton succeedButton;
	private ImageButton logoutButton;
	private ImageView pointerImage;				// 外圈旋转的那个指针
	
	private Animation pointerRotation;
    public EyesTimer countDownTimer;
    
    // 用于在SubActivity间传递信息
    public static final int RESULT_CODE = 0;    
    public ImageView []lightViews;
    
    // 倒计时结束
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showTimeout();
        }
    };
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.eyes_main_bg);
	    overridePendingTransition(android.R.anim.slide_in_left, 0); 
	    		
		// Built before the application object is fetched; timeoutHandler is the only handler it is
		// given.
		countDownTimer = new EyesTimer(EyesQuestionActivity.this, 
                                        20000, 1000, 
                                        timeoutHandler); 
		
		app = (GameApplication)getApplication();
		app.addActivity(this);
		
 	   	app.eyesView = (ImageView)findViewById(R.id.select_pointer); 
 	   	
 	    lightViews = new ImageView [5];
 	   	lightViews[0] = (ImageView)findViewById(R.id.light_1);
 	   	lightViews[1] = (ImageView)findViewById(R.id.light_2);
 	   	lightViews[2] = (ImageView)findViewById(R.id.light_3);
 	   	lightViews[3] = (ImageView)findViewById(R.id.light_4);
 	   	lightViews[4] = (ImageView)findViewById(R.id.light_5);
   	
 	   	pointerImage = (ImageView)findViewById(R.id.rotate_pointer);
		
 	   	// 启动流程
		questionFlow = new QuestionController(this);
	    // The same call that moves to the next question also starts the flow here.
	    questionFlow.skip();	    
	}
    
    @Override
	protected void onResume() {
		super.onResume();	
		// Paired with cancel in onPause: the timer, or a time-out's step, and the pointer run only
		// while this screen is in front, including after the judge screen closes.
		if (timedOut)
			timeoutHandler.postDelayed(timeoutStep, 3000);
		else
			countDownTimer.restart();
		startPointerRotation();
		// Redrawn on each return so records added while another screen was in front show up.
		app.eyesGame.showRecords(lightViews); // 显示成绩
	}
    
	@Override
	protected void onPause() {
		super.onPause();	
		countDownTimer.cancel();
		timeoutHandler.removeCallbacks(timeoutStep);
		stopPointerRotation();		
	}
    
    @Override
    public void onBackPressed() {
    	// Back uses pause where onPause uses cancel. The dialog's ways back call resume, while
    	// onResume calls restart.
    	countDownTimer.pause();
    	timeoutHandler.removeCallbacks(timeoutStep);
    	stopPointerRotation();
    	// The dialog and its listeners are built once, on the first back press, and the same
    	// dialog is shown again on later presses.
    	if(exitDialog == null){
    	    exitDialog = new Dialog(this,R.style.eyes_MyDialog);
    	    exitDialog.setContentView(R.layout.eyes_dialog);
    	    succeedButton = (ImageButton) exitDialog.findViewById(R.id.eyes_dialog_succeed);
    	    logoutButton = (ImageButton) exitDialog.findViewById(R.id.eyes_dialog_logout);
    	    succeedButton.setOnClickListener(dialogClickListener);
    	    logoutButton.setOnClickListener(dialogClickListener);
    	    succeedButton.setOnFocusChangeListener(dialogFocusListener);
    	    logoutButton.setOnFocusChangeListener(dialogFocusListener);
    	    // Back or a touch outside closes the dialog as "continue" does.
    	    exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
    	        @Override
    	        public void onCancel(DialogInterface dialog) {
    	            countDownTimer.resume();
    	            if (timedOut)
    	                timeoutHandler.postDelayed(timeoutStep, 3000);
    	            startPointerRotation();
    	        }
    	    });
    	    // The dialog is sized to 60% of the display in each direction: 1280 × 720 gives 768 ×
    	    // 432.
    	    Display display = getWindowManager().getDefaultDisplay(); 
    	    WindowManager.LayoutParams regionLayout = exitDialog.getWindow().getAttributes();
    	    regionLayout.width = (int)(display.getWidth()*0.6);
    	    regionLayout.height = (int)(display.getHeight()*0.6);
    	    regionLayout.alpha = 1.0f;
    	   
    	}
   		exitDialog.show();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing this screen in any way ends through app.exit.
        app.exit();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_CODE && intent != null) {
            // A missing extra is treated as "next question"; a result with no intent is ignored.
            boolean result_next = intent.getBooleanExtra("result_next", true);
            // 下一题
            if (result_next) {
				questionFlow.skip();
            }
            else {// 重新打
            	// On replay the tip sound plays and the selection goes back to the first choice.
            	SoundManager2.getInstance(this).play_tip(R.raw.eyes_tip); 
				questionFlow.movePointerToFirst();
            }
        }
    }
    
    /**
     * dismiss() does not fire the dialog's cancel listener, so the "continue" branch repeats the
     * same resume steps itself.
     */
    private OnClickListener dialogClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int vId = v.getId();
			if (vId == R.id.eyes_dialog_logout)
			{
				logoutButton.setImageResource(R.drawable.eyes_logout_down);
				exitDialog.dismiss();
				app.exit();
			}
			else if (vId == R.id.eyes_dialog_succeed)
			{
				succeedButton.setImageResource(R.drawable.eyes_succeed_down);
				exitDialog.dismiss();
				countDownTimer.resume();
				if (timedOut)
					timeoutHandler.postDelayed(timeoutStep, 3000);
				startPointerRotation();
			}
		}
	};

	/**
	 * Each dialog button swaps between its selected image on focus and its up image on losing it.
	 */
	private OnFocusChangeListener dialogFocusListener = new OnFocusChangeListener()
	{
		@Override
		public void onFocusChange(View v, boolean focused)
		{
			int vId = v.getId();
			if (vId == R.id.eyes_dialog_logout)
			{
				if (focused)
				{
					logoutButton.setImageResource(R.drawable.eyes_logout_selected);
				}
				else
				{
					logoutButton.setImageResource(R.drawable.eyes_logout_up);
				}
			}
			else if (vId == R.id.eyes_dialog_succeed)
				if (focused)
					succeedButton.setImageResource(R.drawable.eyes_succeed_selected);
				else
					succeedButton.setImageResource(R.drawable.eyes_succeed_up);
		}
	};
    
    /**
     * The same pointer rotation as the judge screen: built once, pivoting on the top-left corner,
     * one linear turn every 3 s, without end.
     */
    private void startPointerRotation()
    {
    	if(pointerRotation == null)
		{
			pointerRotation = new RotateAnimation(0, 360, 0, 0);
			pointerRotation.setDuration(3000); 					// 设置动画执行的时间
			pointerRotation.setRepeatCount(-1); 				// 循环播放
			pointerRotation.setInterpolator(new LinearInterpolator()); // 设置动画效果
		}
    	pointerImage.startAnimation(pointerRotation);
    }
    
    private void stopPointerRotation()
    {
    	if(pointerRotation != null)
		{
    		pointerRotation.cancel();
		}
    }
    
    /**
     * Set from the end of the time-out image's growth until its step runs; skip takes no input,
     * and the exit dialog and leaving the screen hold the step as they hold the timer.
     */
    public boolean timedOut;

    private Runnable timeoutStep = new Runnable() {
        @Override
        public void run() {
            // Leaving the game in the meantime cleared its records.
            if (isFinishing()) return;
            // Cleared first, so a later resume or dialog close does not post the step a second
            // time.
            timedOut = false;
            // 记录成绩并显示
            app.eyesGame.addRecord(app.eyesQuestion, AnswerRecord.RESULT_WRONG);    
            app.eyesGame.showRecords(lightViews);
            questionFlow.skip();  
        }
    };

    /**
     * Played when the countdown ends: the question image is replaced by the time-out image, which
     * then grows from its center over one second.
     */
    private void showTimeout()
    {
    	SoundManager2.getInstance(this).play_timeout();  // 时间到的音乐
    	ImageView img = (ImageView)findViewById(R.id.question);
    	img.setImageDrawable(getResources().getDrawable(R.drawable.eyes_time_out));
        ScaleAnimation scanimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,  
		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scanimation.setDuration(1000);
        // Listeners are removed when the time-out image starts growing, so no answer can be taken.
        // 3 s after its end, the score is recorded, the lights are redrawn and the flow moves to
        // the next question.
        scanimation.setAnimationListener(new AnimationListener(){
        
			@Override
			   public void onAnimationEnd(Animation animation) {
				 // The time-out image stays up 3 s without holding the main thread. A dialog already
				 // up holds it.
				 timedOut = true;
				 if (exitDialog == null || !exitDialog.isShowing())
					 timeoutHandler.postDelayed(timeoutStep, 3000);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				questionFlow.removeListeners();
			}
        	
        });
		// setAnimation only attaches the animation to the view, so it plays as the view is drawn.
		img.setAnimation(scanimation);
    }
}
