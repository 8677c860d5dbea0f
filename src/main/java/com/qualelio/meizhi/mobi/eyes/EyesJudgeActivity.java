/*
 * Judge screen shown after each answer: it reads the item number, correctness and chosen image
 * resource from its intent. A correct answer adds SCORE_STEP to the shared app.eyesScore, plays
 * the success sound and fireworks, and a wrong one shows the fail images. Each way out sets a
 * result whose boolean "result_next" tells the caller whether to move on or retry: the next
 * button, the play-again button, the back key, or resultHandler when the countdown's message
 * arrives. Retrying after a correct answer takes the points back off. onPause and onResume hold
 * and restart the countdown and the rotating pointer together.
 */
package com.qualelio.meizhi.mobi.eyes;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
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

import unnamed.EyesTimer;
import unnamed.SoundManager2;

/**
 *  <p> 答案判定界面
 */
public class EyesJudgeActivity extends BaseActivity implements OnFocusChangeListener{

	private GameApplication app;
	private View.OnClickListener buttonListener;	
	
	private AnimationDrawable fireworksAnimation;
	
	private RelativeLayout resultLayout;
	/**
	 * Created in onCreate with resultHandler, cancelled in onPause and resumed in onResume.
	 */
	public EyesTimer countDownTimer;
    private RelativeLayout failFrame;
    private RelativeLayout frame;
    private ImageButton playAgainButton;
    private ImageButton playNextButton;
    private ImageView resultMark;
	private ImageView tipResult;					// 答对和答错的提示
	private ImageView selectedImage;				// 你选中的物品
	private ImageView failImage;
	private ImageView fireworksImage;
	private ImageView faceImage;
	private ImageView scoreHundreds;
	private ImageView scoreTens;
	private ImageView scoreOnes;
	private ImageView[] lightViews;
	private ImageView pointerImage;				// 外圈旋转的那个指针
	
	private Animation pointerRotation;
	
	/**
	 * Missing from the intent, it defaults to true, so the points are added.
	 */
	private boolean isCorrect;
	/**
	 * Its value 0 is the same as Activity.RESULT_CANCELED, and the question screen checks for this
	 * code and a non-null intent.
	 */
	public static final int RESULT_CODE = 0;
	private int currentItem;
	private int []digitImages;
	
	/**
	 * Points per correct answer: five correct answers make 5 × 20 = 100, the largest value
	 * showScore draws.
	 */
	private static final int SCORE_STEP = 20;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eyes_judge);
		// Zero resources mean no transition animation on entry.
		overridePendingTransition(0,0);
		
		digitImages =  new int[]{R.drawable.eyes_n_0, R.drawable.eyes_n_1, R.drawable.eyes_n_2, 
				R.drawable.eyes_n_3,R.drawable.eyes_n_4,R.drawable.eyes_n_5, R.drawable.eyes_n_6,
				R.drawable.eyes_n_7,R.drawable.eyes_n_8,R.drawable.eyes_n_9};
		
		resultMark		= (ImageView) findViewById(R.id.rightORwrong);
		tipResult 		= (ImageView) findViewById(R.id.tip_result);
		selectedImage 	= (ImageView) findViewById(R.id.selected);
        failFrame		= (RelativeLayout) findViewById(R.id.frame_fail);
        frame 			= (RelativeLayout) findViewById(R.id.fram);
        failImage 		= (ImageView) findViewById(R.id.img_fail);
        fireworksImage	= (ImageView) findViewById(R.id.img_fail1);
        fireworksAnimation	= (AnimationDrawable) fireworksImage.getBackground();
        scoreHundreds 	= (ImageView) findViewById(R.id.score_1);
        scoreTens = (ImageView) findViewById(R.id.score_2);
        scoreOnes 		= (ImageView) findViewById(R.id.score_3);
        faceImage 		= (ImageView) findViewById(R.id.face);
        playAgainButton	= (ImageButton) findViewById(R.id.judge_play_again);
        playNextButton 	= (ImageButton) findViewById(R.id.judge_play_next); 
        pointerImage 	= (ImageView) findViewById(R.id.rotate_pointer);
        
		Intent intent = getIntent();
		currentItem = intent.getIntExtra("current_item", 0); 	// 当前是第几个
	    isCorrect	= intent.getBooleanExtra("current_result", true);
		int selected_id	= intent.getIntExtra("selected_id", 0);  //选取的ID
		
		app	= (GameApplication)getApplication();
		app.addActivity(this);
		
		// 0 is read as "no image sent", leaving the layout's own picture in place.
		if(selected_id != 0) selectedImage.setImageResource(selected_id); 
		// 最后一个
		if(currentItem == AnswerRecord.QUESTION_COUNT)
		{
			playNextButton.setVisibility(View.GONE);
			playAgainButton.requestFocus();
		}
		
		// 显示已获得的灯
		switch(currentItem)
		{
			case 5: findViewById(R.id.layout_light_5).setVisibility(View.VISIBLE);
			case 4: findViewById(R.id.layout_light_4).setVisibility(View.VISIBLE);
			case 3: findViewById(R.id.layout_light_3).setVisibility(View.VISIBLE);
			case 2: findViewById(R.id.layout_light_2).setVisibility(View.VISIBLE);
			case 1: findViewById(R.id.layout_light_1).setVisibility(View.VISIBLE);
		}
		
		if(isCorrect){
			failImage.setImageResource(R.drawable.eyes_success_txt);
			faceImage.setImageResource(R.drawable.face1);
			// Added before showScore runs below, so the total drawn already includes this answer.
			// For example, 40 becomes 60.
			app.eyesScore += SCORE_STEP;
			
			// 音效
			SoundManager2.getInstance(this).play_success();
			
			resultMark.setImageResource(R.drawable.eyes_right);
			tipResult.setImageResource(R.drawable.eyes_success1);
			frame.setVisibility(View.VISIBLE);
			
			// 播放烟花
			fireworksImage.setBackgroundResource(R.anim.fireworks);
			final AnimationDrawable animationDrawable = (AnimationDrawable)fireworksImage.getBackground();
			ViewTreeObserver vto = fireworksImage.getViewTreeObserver();  
		    // The frame animation is started from the first pre-draw callback, once the view is
		    // laid out in a window, not straight from onCreate.
		    vto.addOnPreDrawListener(new OnPreDrawListener(){
		        public boolean onPreDraw() {  
		        	// Started once; the listener then goes, so the animation is not restarted.
		        	fireworksImage.getViewTreeObserver().removeOnPreDrawListener(this);
		        	animationDrawable.start();
		            return true;  
		        }                         
		    });
		}
		else{
			failImage.setImageResource(R.drawable.fail_txt);
			faceImage.setImageResource(R.drawable.face3);
			
			 // 音效
			SoundManager2.getInstance(this).play_fail();
			resultMark.setImageResource(R.drawable.eyes_wrong);
			tipResult.setImageResource(R.drawable.fail_face4);
		}
			
		buttonListener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only the play-again button gives false; the next button, and any other view
				// using this listener, gives true.
				Intent intent = new Intent();
				boolean result_next = true;
				if(v.getId() == R.id.judge_play_again)
					  result_next = false;
				
				// Undoes this answer's points so a replayed question is not scored twice: 40 → 60
				// on the correct answer, back to 40 on replay. A wrong answer added nothing, so
				// nothing is taken off.
				if(isCorrect && (!result_next)){
				     app.eyesScore -= SCORE_STEP;
			    }
                intent.putExtra("result_next", result_next);
                setResult(RESULT_CODE, intent);
             	// 关闭当前的Activity
            	EyesJudgeActivity.this.finish();			
			}			
		};
		
		playAgainButton.setOnClickListener(buttonListener);
		playNextButton.setOnClickListener(buttonListener);
		
		// 显示得分和进度		
		showScore(app.eyesScore);
		
		lightViews = new ImageView [5];
 	   	lightViews[0] = (ImageView)findViewById(R.id.light_1);
 	   	lightViews[1] = (ImageView)findViewById(R.id.light_2);
 	   	lightViews[2] = (ImageView)findViewById(R.id.light_3);
 	   	lightViews[3] = (ImageView)findViewById(R.id.light_4);
 	   	lightViews[4] = (ImageView)findViewById(R.id.light_5);
 	   	app.eyesGame.showRecords(lightViews);
    	// When resultHandler's message arrives, the screen answers "next" exactly as the next
    	// button does, so a correct answer keeps its points if the player does nothing.
    	countDownTimer = new EyesTimer(EyesJudgeActivity.this, 5000, 1000, resultHandler);
    	countDownTimer.start();
                
        startPointerRotation();
        this.failFrame.setVisibility(View.VISIBLE);
        // The result text grows from nothing to full size about its own center over one second.
        ScaleAnimation scanimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,  
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  
		scanimation.setDuration(1000);

		failImage.startAnimation(scanimation);
		// These are attached after the requestFocus for the last question, so that first focus
		// plays no sound.
		playAgainButton.setOnFocusChangeListener(this);
        playNextButton.setOnFocusChangeListener(this);
        
	}
	
	/**
	 * Stops the timer and the pointer while hidden, so resultHandler cannot finish the screen in
	 * the background; onResume starts both again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		countDownTimer.cancel();
		stopPointerRotation();		
	}

	@Override
	protected void onResume() {
		super.onResume();
		countDownTimer.resume();
		startPointerRotation();
	}
	
	/**
	 * The animation is built once and reused on every resume. The pivot arguments 0, 0 turn the
	 * pointer about its top-left corner, one full linear turn per 3 s, repeated without end.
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
    	// The null check covers a call made before any rotation was built.
    	if(pointerRotation != null)
		{
    		pointerRotation.cancel();
		}
    }
    
    /**
     * Same result as the next button, without touching the score.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            	Intent intent = new Intent();
                intent.putExtra("result_next", true);
                setResult(RESULT_CODE, intent);
             // 关闭当前的Activity
             EyesJudgeActivity.this.finish();
        }
    };
    
    // 返回键
    private void returnToReplay(){
		Intent intent = new Intent();	
		if(isCorrect){
		    app.eyesScore -= SCORE_STEP;
	    }
		intent.putExtra("result_next", false);
    	setResult(RESULT_CODE, intent);
 	    // 关闭当前的Activity
 	    EyesJudgeActivity.this.finish();
		
	}
    
    @Override
    public void onBackPressed() {
            this.returnToReplay();
    }
    
    /**
     * The same clamped digit layout as the game-over screen: 60 hides the hundreds view and shows
     * 6 and 0, and 100 shows 1, 0, 0.
     */
    private void showScore(int score)
	 {
		 
         if(score>100) score = 100;
		 else if(score<0) score = 0;
		
		 if(score < 10)
		 {	
			 scoreHundreds.setVisibility(View.GONE);
			 scoreTens.setVisibility(View.GONE);
			 scoreOnes.setImageResource(digitImages[score]);
		 }
		 else if(score<100)
		 {
			 int index_2 = score/10;
			 int index_3 = score%10;
			 scoreHundreds.setVisibility(View.GONE);
			 scoreTens.setVisibility(View.VISIBLE);
			 scoreTens.setImageResource(digitImages[index_2]);
			 scoreOnes.setImageResource(digitImages[index_3]);
			 
		 }
		 else
		 {
			 scoreHundreds.setVisibility(View.VISIBLE);
			 scoreTens.setVisibility(View.VISIBLE);
			 scoreHundreds.setImageResource(digitImages[1]);
			 scoreTens.setImageResource(digitImages[0]);
			 scoreOnes.setImageResource(digitImages[0]);
		 }
	   }

	/**
	 * Either button plays the same short sound on gaining focus; losing focus is silent.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		  if(hasFocus){
			  if(v.getId() == R.id.judge_play_again)   SoundManager2.getInstance(this).play_shortSound(R.raw.set_1); 
			  else if(v.getId() == R.id.judge_play_next) SoundManager2.getInstance(this).play_shortSound(R.raw.set_1); 
		  }		
	}
}
