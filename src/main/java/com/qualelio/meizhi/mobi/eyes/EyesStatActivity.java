/*
 * Shows the eyes game's outcome: a face per question from app.eyesGame.results, and a score image
 * for app.eyesScore in steps of 20. Six tab buttons share focusListener, which records the last
 * focus change in focusedId and aims the replay and quit buttons' D-pad focus back at that tab. It
 * also swaps the answer panel's background and shows the faces only while the all tab is focused.
 * Replay resets the game through app.eyes_init and opens the question screen, while quit and back
 * call app.exit.
 */
package com.qualelio.meizhi.mobi.eyes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

/**
 * Result screen of the eyes game. It shows one face per question and picks a score image from
 * app.eyesScore.
 */
public class EyesStatActivity extends BaseActivity{
	private GameApplication app;
	private ImageButton replayButton;
	private ImageButton quitButton;
	
	private LinearLayout answerLayout;
	private Button question1Button;
	private Button question2Button;
	private Button question3Button;
	private Button question4Button;
	private Button question5Button;
	private Button allButton;
	private ImageView answerView1;
	private ImageView answerView2;
	private ImageView answerView3;
	private ImageView answerView4;
	private ImageView answerView5;
	/**
	 * Id of the view whose focus last changed through focusListener, whether the focus was gained
	 * or lost; it stays 0 until the first change, and the replay listener checks for that.
	 */
	private int focusedId;
	private ImageView scoreView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must precede setContentView, because a window feature cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eyes_stat);
		app = (GameApplication) getApplication();
		app.addActivity(this);
		initViews();
		
	}
	private void initViews(){
		answerLayout = (LinearLayout)findViewById(R.id.stat_answer);
		allButton = (Button)findViewById(R.id.stat_all);
		question1Button = (Button)findViewById(R.id.stat_q_1);
		question2Button = (Button)findViewById(R.id.stat_q_2);
		question3Button = (Button)findViewById(R.id.stat_q_3);
		question4Button = (Button)findViewById(R.id.stat_q_4);
		question5Button = (Button)findViewById(R.id.stat_q_5);
		allButton.setOnFocusChangeListener(focusListener);
		question1Button.setOnFocusChangeListener(focusListener);
		question2Button.setOnFocusChangeListener(focusListener);
		question3Button.setOnFocusChangeListener(focusListener);
		question4Button.setOnFocusChangeListener(focusListener);
		question5Button.setOnFocusChangeListener(focusListener);
		question1Button.setOnFocusChangeListener(focusListener);
		answerView1 = (ImageView)findViewById(R.id.stat_a_1);
		answerView2 = (ImageView)findViewById(R.id.stat_a_2);
		answerView3 = (ImageView)findViewById(R.id.stat_a_3);
		answerView4 = (ImageView)findViewById(R.id.stat_a_4);
		answerView5 = (ImageView)findViewById(R.id.stat_a_5);
		replayButton = (ImageButton)findViewById(R.id.bt_stat_replay);
		quitButton = (ImageButton)findViewById(R.id.bt_stat_quit);
		scoreView = (ImageView)findViewById(R.id.stat_score);
		// Only RESULT_CORRECT gets face2; a wrong, pending or never-set (0) result gets face3.
		answerView1.setImageResource(app.eyesGame.results[0]==AnswerRecord.RESULT_CORRECT?R.drawable.face2:R.drawable.face3);
		answerView2.setImageResource(app.eyesGame.results[1]==AnswerRecord.RESULT_CORRECT?R.drawable.face2:R.drawable.face3);
		answerView3.setImageResource(app.eyesGame.results[2]==AnswerRecord.RESULT_CORRECT?R.drawable.face2:R.drawable.face3);
		answerView4.setImageResource(app.eyesGame.results[3]==AnswerRecord.RESULT_CORRECT?R.drawable.face2:R.drawable.face3);
		answerView5.setImageResource(app.eyesGame.results[4]==AnswerRecord.RESULT_CORRECT?R.drawable.face2:R.drawable.face3);
		// Only the exact values 0, 20, 40, 60, 80 and 100 match; any other score, such as 50,
		// leaves the score image as the layout set it.
		switch (app.eyesScore) {
		case 0:
			scoreView.setImageResource(R.drawable.eyes_scores0);
			break;
			
		case 20:
			scoreView.setImageResource(R.drawable.eyes_scores1);
			break;

		case 40:
			scoreView.setImageResource(R.drawable.eyes_scores2);
			break;
			
		case 60:
			scoreView.setImageResource(R.drawable.eyes_scores3);
			break;
			
		case 80:
			scoreView.setImageResource(R.drawable.eyes_scores4);
			break;
			
		case 100:
			scoreView.setImageResource(R.drawable.eyes_scores5);
			break;
		}
		replayButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus leaves the all tab, focusListener runs first, keeps focusedId at
				// stat_all and hides the faces; this shows them again when replay takes the focus.
				if(hasFocus && focusedId!=0){
					if(focusedId == R.id.stat_all){
						showAnswerViews();
					}
				}
			}
		});
	}
	private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Set on loss as well as on gain, so after a tab loses focus, focusedId still names
			// that tab.
			focusedId = v.getId();
			if(hasFocus){
				// Pointing replay's left and up and quit's up at this tab sends the D-pad back to
				// the last focused tab rather than to a fixed one.
				replayButton.setNextFocusLeftId(focusedId);
				replayButton.setNextFocusUpId(focusedId);
				quitButton.setNextFocusUpId(focusedId);
			}
			// The faces are visible only while the all tab holds focus; a question tab gaining or
			// losing focus hides them.
			if(focusedId == R.id.stat_all){
				if(hasFocus){
					showAnswerViews();
					answerLayout.setBackgroundResource(R.drawable.eyes_tab0_sel);
				}else{
					hideAnswerViews();
				}
			}else{
				hideAnswerViews();
			}
			// Each question tab switches the shared panel between its selected and plain
			// background; the all tab only sets its selected image and keeps it when focus leaves.
			if(focusedId == R.id.stat_q_1){
				if(hasFocus){
					answerLayout.setBackgroundResource(R.drawable.eyes_tab1_sel);
				}else{
					answerLayout.setBackgroundResource(R.drawable.eyes_tab1);
				}
				
			}else if(focusedId == R.id.stat_q_2){
				if(hasFocus){
					answerLayout.setBackgroundResource(R.drawable.eyes_tab2_sel);
				}else{
					answerLayout.setBackgroundResource(R.drawable.eyes_tab2);
				}
			}else if(focusedId == R.id.stat_q_3){
				if(hasFocus){
					answerLayout.setBackgroundResource(R.drawable.eyes_tab3_sel);
				}else{
					answerLayout.setBackgroundResource(R.drawable.eyes_tab3);
				}
			}else if(focusedId == R.id.stat_q_4){
				if(hasFocus){
					answerLayout.setBackgroundResource(R.drawable.eyes_tab4_sel);
				}else{
					answerLayout.setBackgroundResource(R.drawable.eyes_tab4);
				}
			}else if(focusedId == R.id.stat_q_5){
				if(hasFocus){
					answerLayout.setBackgroundResource(R.drawable.eyes_tab5_sel);
				}else{
					answerLayout.setBackgroundResource(R.drawable.eyes_tab5);
				}
			}
		}
	};
	@Override
	public void onBackPressed() {
		// Finishes this screen, then asks the application to exit, the same as the quit button.
		super.onBackPressed();
		app.exit();
	}
	private void showAnswerViews(){
		answerView1.setVisibility(View.VISIBLE);
		answerView2.setVisibility(View.VISIBLE);
		answerView3.setVisibility(View.VISIBLE);
		answerView4.setVisibility(View.VISIBLE);
		answerView5.setVisibility(View.VISIBLE);
	}
	private void hideAnswerViews(){
		// GONE rather than INVISIBLE, so hidden faces take no room in the layout.
		answerView1.setVisibility(View.GONE);
		answerView2.setVisibility(View.GONE);
		answerView3.setVisibility(View.GONE);
		answerView4.setVisibility(View.GONE);
		answerView5.setVisibility(View.GONE);
	}
	/**
	 * The View argument is unused. Game state is reset before the question screen starts, and this
	 * screen finishes so it is not returned to.
	 */
	public void replay(View v){
		app.eyes_init();
		Intent intent = new Intent();
		intent.setClass(this, EyesQuestionActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void exit(View v){
		app.exit();
	}
}
