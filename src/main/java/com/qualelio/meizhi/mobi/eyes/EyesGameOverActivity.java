/*
 * Game-over screen: it draws the shared score as digit images, reveals all five light slots and
 * passes their image views to app.eyesGame.showRecords, and slides the game-over image in with a
 * bounce. An EyesTimer built in onCreate is given statHandler. When that handler gets a message,
 * it opens EyesStatActivity and finishes this screen. The back key is swallowed here.
 */
package com.qualelio.meizhi.mobi.eyes;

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

import unnamed.EyesTimer;

/**
 * <p> 游戏结束界面
 */
public class EyesGameOverActivity extends BaseActivity {
	private ImageView gameOverImage;
	private ImageView[]lightViews;
	
	private GameApplication app;
	private EyesTimer countDownTimer;	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.eyes_game_over);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);   

        app = (GameApplication)getApplication();
        app.addActivity(this);
        
        // Shows app.eyesScore as the score; showScore clamps it to 0..100 before drawing digits.
        showScore(app.eyesScore);
        // All five slots are shown here no matter how far the player got, while the judge screen
        // reveals only as many as the current item number.
        findViewById(R.id.layout_light_1).setVisibility(View.VISIBLE);
 	   	findViewById(R.id.layout_light_2).setVisibility(View.VISIBLE);
 	   	findViewById(R.id.layout_light_3).setVisibility(View.VISIBLE);
 	   	findViewById(R.id.layout_light_4).setVisibility(View.VISIBLE);
 	   	findViewById(R.id.layout_light_5).setVisibility(View.VISIBLE);
 	   	lightViews = new ImageView [5];
 	   	lightViews[0] = (ImageView)findViewById(R.id.light_1);
 	   	lightViews[1] = (ImageView)findViewById(R.id.light_2);
 	   	lightViews[2] = (ImageView)findViewById(R.id.light_3);
 	   	lightViews[3] = (ImageView)findViewById(R.id.light_4);
 	   	lightViews[4] = (ImageView)findViewById(R.id.light_5);
 	   	app.eyesGame.showRecords(lightViews);
        gameOverImage = (ImageView) findViewById(R.id.img_game_over);
        
        // Only Y moves: the image starts 100 px above its laid-out place and ends on it. The
        // bounce interpolator makes it settle with rebounds, and fill-after keeps it at the end
        // position.
        Animation translateAnimation = new TranslateAnimation(0, 0, -100, 0);
    	// 设置动画执行的时间
    	translateAnimation.setDuration(2000);
    	// 保持动画的结束状态
    	translateAnimation.setFillAfter(true);
    	// 设置动画效果
    	translateAnimation.setInterpolator(new BounceInterpolator());  	
    	gameOverImage.startAnimation(translateAnimation);    
    	// 计时结束后跳转到统计界面
    	countDownTimer = new EyesTimer(this, 4000, 1000, statHandler);
    	countDownTimer.start();
    }
	
	/**
	 * Picks one to three digit images for a score clamped to 0..100. For 57, score_1 is hidden,
	 * score_2 shows 57/10 = 5 and score_3 shows 57%10 = 7. For 7, only score_3 is shown. 100 is
	 * drawn as the fixed digits 1, 0, 0.
	 */
	private void showScore(int score)
	{
	   	 int []numbers = {R.drawable.eyes_n_0, R.drawable.eyes_n_1,R.drawable.eyes_n_2, 
				 R.drawable.eyes_n_3, R.drawable.eyes_n_4,R.drawable.eyes_n_5, R.drawable.eyes_n_6,
				 R.drawable.eyes_n_7, R.drawable.eyes_n_8,R.drawable.eyes_n_9};
		 ImageView score_1 = (ImageView)findViewById(R.id.score_1);
		 ImageView score_2 = (ImageView)findViewById(R.id.score_2);
		 ImageView score_3 = (ImageView)findViewById(R.id.score_3);
		 // The clamp keeps every index into numbers within 0..9. A negative score would index
		 // below the array, and anything over 100 would need more digit views.
		 if(score>100)	score = 100;
		 else if(score<0) score = 0;
		
		 if(score < 10)
		 {
			 score_1.setVisibility(View.GONE);
			 score_2.setVisibility(View.GONE);
			 score_3.setImageResource(numbers[score]);
		 }
		 else if(score<100)
		 {
			 int index_2 = score/10;
			 int index_3 = score%10;
			 score_1.setVisibility(View.GONE);
			 score_2.setVisibility(View.VISIBLE);
			 score_2.setImageResource(numbers[index_2]);
			 score_3.setImageResource(numbers[index_3]);
		 }
		 else
		 {
			 score_1.setVisibility(View.VISIBLE);
			 score_2.setVisibility(View.VISIBLE);
			 score_1.setImageResource(numbers[1]);
			 score_2.setImageResource(numbers[0]);
			 score_3.setImageResource(numbers[0]);
		 }
	   }

	   /**
	    * It is created without a Looper argument, so it binds to the main thread that builds the
	    * activity, and handleMessage may touch views.
	    */
	   private Handler statHandler = new Handler(){
		   @Override
		   public void handleMessage(Message msg) {
			   super.handleMessage(msg);
			   Intent intent_stat = new Intent();
			   intent_stat.setClass(EyesGameOverActivity.this, EyesStatActivity.class);
			   EyesGameOverActivity.this.startActivity(intent_stat);
			   // Finishing after starting the stats screen keeps this screen off the back stack.
			   EyesGameOverActivity.this.finish();
		   }
	   };	
	   
	   @Override
	   public void onBackPressed() {
		   //不响应回退键
	   }

	   @Override
	   protected void onDestroy() {
		   super.onDestroy();
		   // A destroyed screen's timer must not open the stats.
		   countDownTimer.cancel();
	   }
}
