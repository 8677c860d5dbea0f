/*
 * Shows the end-of-game summary: one face per question from the shared records and a score picture
 * picked from app.detectiveScore. Which tab button holds focus decides the answer area's
 * background and whether the five faces show: the all tab shows them all, and each numbered tab
 * hides them and shows its own background. The tab last focused becomes the target for up or left
 * from replay and up from quit, so direction keys return to it. replay and exit take a View, the
 * form Android's XML onClick attribute calls; replay calls detective_init and opens a new question
 * screen.
 */
package com.qualelio.meizhi.mobi.detective;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

public class DetectiveStatActivity extends BaseActivity {
	
	private GameApplication app;
	
	private LinearLayout answerLayout;
	
	private ImageButton replayButton;
	private ImageButton quitButton;
	
	private Button allButton;
	private Button q1Button;
	private Button q2Button;
	private Button q3Button;
	private Button q4Button;
	private Button q5Button;
	
	private ImageView scoreImage;
	
	private ImageView answerImage1;
	private ImageView answerImage2;
	private ImageView answerImage3;
	private ImageView answerImage4;
	private ImageView answerImage5;

	/**
	 * View id of the last tab whose focus changed, set on loss as well as gain; 0 before any.
	 */
	private int currentQuestion;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detective_stat);
		
		app = (GameApplication) getApplication();
		app.addActivity(this);
		
		initViews();
	}
	
	private void initViews() {
		answerLayout = (LinearLayout) findViewById(R.id.stat_answer);
		allButton = (Button) findViewById(R.id.stat_all);
		q1Button = (Button) findViewById(R.id.stat_q_1);
		q2Button = (Button) findViewById(R.id.stat_q_2);
		q3Button = (Button) findViewById(R.id.stat_q_3);
		q4Button = (Button) findViewById(R.id.stat_q_4);
		q5Button = (Button) findViewById(R.id.stat_q_5);
		
		allButton.setOnFocusChangeListener(focusListener);
		q1Button.setOnFocusChangeListener(focusListener);
		q2Button.setOnFocusChangeListener(focusListener);
		q3Button.setOnFocusChangeListener(focusListener);
		q4Button.setOnFocusChangeListener(focusListener);
		q5Button.setOnFocusChangeListener(focusListener);
		q1Button.setOnFocusChangeListener(focusListener);
		
		answerImage1 = (ImageView) findViewById(R.id.stat_a_1);
		answerImage2 = (ImageView) findViewById(R.id.stat_a_2);
		answerImage3 = (ImageView) findViewById(R.id.stat_a_3);
		answerImage4 = (ImageView) findViewById(R.id.stat_a_4);
		answerImage5 = (ImageView) findViewById(R.id.stat_a_5);
		
		scoreImage = (ImageView) findViewById(R.id.stat_score);
		replayButton = (ImageButton) findViewById(R.id.bt_stat_replay);
		quitButton = (ImageButton) findViewById(R.id.bt_stat_quit);
		
		// Only RESULT_GREEN shows face2; yellow, red and an empty slot all show face3.
		answerImage1.setImageResource(app.detectiveGame.results[0] == DetectiveRecords.RESULT_GREEN ? R.drawable.face2 : R.drawable.face3);
		answerImage2.setImageResource(app.detectiveGame.results[1] == DetectiveRecords.RESULT_GREEN ? R.drawable.face2 : R.drawable.face3);
		answerImage3.setImageResource(app.detectiveGame.results[2] == DetectiveRecords.RESULT_GREEN ? R.drawable.face2 : R.drawable.face3);
		answerImage4.setImageResource(app.detectiveGame.results[3] == DetectiveRecords.RESULT_GREEN ? R.drawable.face2 : R.drawable.face3);
		answerImage5.setImageResource(app.detectiveGame.results[4] == DetectiveRecords.RESULT_GREEN ? R.drawable.face2 : R.drawable.face3);
		
		// Only multiples of 20 from 0 to 100 have a picture, for example 60 shows
		// detective_scores3; any other value keeps the layout's own image.
		switch (app.detectiveScore) {
		case 0:
			scoreImage.setImageResource(R.drawable.detective_scores0);
			break;
		case 20:
			scoreImage.setImageResource(R.drawable.detective_scores1);
			break;
		case 40:
			scoreImage.setImageResource(R.drawable.detective_scores2);
			break;
		case 60:
			scoreImage.setImageResource(R.drawable.detective_scores3);
			break;
		case 80:
			scoreImage.setImageResource(R.drawable.detective_scores4);
			break;
		case 100:
			scoreImage.setImageResource(R.drawable.detective_scores5);
			break;
		}
		
		replayButton.setOnFocusChangeListener(new OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				// Focus leaving the all tab hid the faces, so moving on to replay from it shows
				// them again.
				if (hasFocus) {
					if (currentQuestion == 0) {
					} else {
						if (currentQuestion == R.id.stat_all) {
							showAllAnswers();
						}
					}
				}
			}
			
		});
		
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		app.exit();
	}
	
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {

		public void onFocusChange(View v, boolean hasFocus) {
			// Because loss also sets it, after focus leaves the tabs for replay it still names the
			// tab just left.
			currentQuestion = v.getId();
			if (hasFocus) {
				// Only on gain, so a tab losing focus never becomes the key target.
				replayButton.setNextFocusLeftId(currentQuestion);
				replayButton.setNextFocusUpId(currentQuestion);
				quitButton.setNextFocusUpId(currentQuestion);
			}
			// The all tab shows the faces and its selected background while focused and hides the
			// faces when focus leaves; any other tab hides them.
			if (currentQuestion == R.id.stat_all) {
				if (hasFocus) {
					showAllAnswers();
					answerLayout.setBackgroundResource(R.drawable.detective_tab0_sel);
				} else {
					hideAllAnswers();
				}
			} else {
				hideAllAnswers();
			}
			
			// Each numbered tab shows its selected background while focused and its plain one
			// after; the all tab's loss leaves the background as it was.
			if (currentQuestion == R.id.stat_q_1) {
				if (hasFocus) {
					answerLayout.setBackgroundResource(R.drawable.detective_tab1_sel);
				} else {
					answerLayout.setBackgroundResource(R.drawable.detective_tab1);
				}
			} else if (currentQuestion == R.id.stat_q_2) {
				if (hasFocus) {
					answerLayout.setBackgroundResource(R.drawable.detective_tab2_sel);
				} else {
					answerLayout.setBackgroundResource(R.drawable.detective_tab2);
				}
			} else if (currentQuestion == R.id.stat_q_3) {
				if (hasFocus) {
					answerLayout.setBackgroundResource(R.drawable.detective_tab3_sel);
				} else {
					answerLayout.setBackgroundResource(R.drawable.detective_tab3);
				}
			} else if (currentQuestion == R.id.stat_q_4) {
				if (hasFocus) {
					answerLayout.setBackgroundResource(R.drawable.detective_tab4_sel);
				} else {
					answerLayout.setBackgroundResource(R.drawable.detective_tab4);
				}
			} else if (currentQuestion == R.id.stat_q_5) {
				if (hasFocus) {
					answerLayout.setBackgroundResource(R.drawable.detective_tab5_sel);
				} else {
					answerLayout.setBackgroundResource(R.drawable.detective_tab5);
				}
			}
		}
		
	};
	
	private void showAllAnswers() {
		answerImage1.setVisibility(View.VISIBLE);
		answerImage2.setVisibility(View.VISIBLE);
		answerImage3.setVisibility(View.VISIBLE);
		answerImage4.setVisibility(View.VISIBLE);
		answerImage5.setVisibility(View.VISIBLE);
	}
	
	private void hideAllAnswers() {
		answerImage1.setVisibility(View.GONE);
		answerImage2.setVisibility(View.GONE);
		answerImage3.setVisibility(View.GONE);
		answerImage4.setVisibility(View.GONE);
		answerImage5.setVisibility(View.GONE);
	}

	public void replay(View v) {
		// detective_init runs before the new question screen starts, and finish drops this summary
		// from the back stack.
		app.detective_init();
		Intent intent = new Intent();
		intent.setClass(DetectiveStatActivity.this,
				DetectiveQuestionActivity.class);
		startActivity(intent);
		DetectiveStatActivity.this.finish();
	}
	
	public void exit(View v) {
		// Same exit as the back key, without calling finish first.
		app.exit();
	}

}
