/*
 * Shows the results screen after a fish round: a face per question taken from the application's
 * shared fish records, a score image, and six tabs, "all" plus one per question. Focus or a click
 * on a tab goes through onTabChanged, which switches between the five faces and a result panel
 * that createResultView builds from that question's recorded fish count and colour. The last
 * focused tab is remembered so the replay and quit buttons send focus back to it. Replay resets
 * the fish game before reopening the question screen.
 */
package com.qualelio.meizhi.mobi.fish;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualelio.meizhi.mobi.BaseActivity;
import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.R;

public class FishStatActivity extends BaseActivity {
	private GameApplication app;

	private ImageView fishNumImage, scoreImage, answerImage1, answerImage2,
			answerImage3, answerImage4, answerImage5;
	private ImageButton replayButton, quitButton;
	private LinearLayout answerLayout, resultLayout, resultContainer;
	private Button allButton, q1Button, q2Button, q3Button, q4Button, q5Button;
	private LayoutInflater inflater;
	/**
	 * Last tab to gain focus; it starts at "all" so that the first move onto replay restores the
	 * faces.
	 */
	private int focusedId = R.id.stat_all;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fish_stat2);
		app = (GameApplication) getApplication();
		app.addActivity(this);
		initViews();
	}


	private void initViews() {
		inflater = LayoutInflater.from(this);
		answerLayout = (LinearLayout) findViewById(R.id.stat_answer);
		resultLayout = (LinearLayout) findViewById(R.id.fish_result);
		resultContainer = (LinearLayout) findViewById(R.id.layout_fish_result);
		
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
		allButton.setOnClickListener(clickListener);
		q1Button.setOnClickListener(clickListener);
		q2Button.setOnClickListener(clickListener);
		q3Button.setOnClickListener(clickListener);
		q4Button.setOnClickListener(clickListener);
		q5Button.setOnClickListener(clickListener);
		
		answerImage1 = (ImageView) findViewById(R.id.stat_a_1);
		answerImage2 = (ImageView) findViewById(R.id.stat_a_2);
		answerImage3 = (ImageView) findViewById(R.id.stat_a_3);
		answerImage4 = (ImageView) findViewById(R.id.stat_a_4);
		answerImage5 = (ImageView) findViewById(R.id.stat_a_5);
		fishNumImage = (ImageView) findViewById(R.id.fish_result_num);
		scoreImage = (ImageView) findViewById(R.id.stat_score);
		replayButton = (ImageButton) findViewById(R.id.bt_stat_replay);
		quitButton = (ImageButton) findViewById(R.id.bt_stat_quit);

		// Face per question: face2 for a correct record and face3 for any other status. All five
		// records must exist before this screen opens.
		answerImage1.setImageResource(
				app.fishGame.records[0].status == FishRecordBook.STATUS_CORRECT ? R.drawable.face2 : R.drawable.face3);
		answerImage2.setImageResource(
				app.fishGame.records[1].status == FishRecordBook.STATUS_CORRECT ? R.drawable.face2 : R.drawable.face3);
		answerImage3.setImageResource(
				app.fishGame.records[2].status == FishRecordBook.STATUS_CORRECT ? R.drawable.face2 : R.drawable.face3);
		answerImage4.setImageResource(
				app.fishGame.records[3].status == FishRecordBook.STATUS_CORRECT ? R.drawable.face2 : R.drawable.face3);
		answerImage5.setImageResource(
				app.fishGame.records[4].status == FishRecordBook.STATUS_CORRECT ? R.drawable.face2 : R.drawable.face3);
		// Only exact multiples of 20 from 0 to 100 pick an image; any other score leaves the
		// layout's default. For example, 60 selects scores3.
		switch (app.fishScore) {
		case 0:
			scoreImage.setImageResource(R.drawable.scores0);
			break;
		case 20:
			scoreImage.setImageResource(R.drawable.scores1);
			break;
		case 40:
			scoreImage.setImageResource(R.drawable.scores2);
			break;
		case 60:
			scoreImage.setImageResource(R.drawable.scores3);
			break;
		case 80:
			scoreImage.setImageResource(R.drawable.scores4);
			break;
		case 100:
			scoreImage.setImageResource(R.drawable.scores5);
			break;
		}
		// When "all" loses focus, onTabChanged hides the faces and shows the panel. So when focus
		// moves from "all" to replay, this puts the faces back and hides the panel again.
		replayButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && focusedId != 0) {
					if (focusedId == R.id.stat_all) {
						showAnswerFaces();
						resultContainer.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Closes this screen and then has the application exit as a whole.
		super.onBackPressed();
		app.exit();
	}
	
	/**
	 * Shared by all six tabs. On gaining focus it records the tab and points replay's left and up,
	 * and quit's up, at it, so moving up from the buttons lands on the tab last viewed. Both
	 * gaining and losing focus are then passed on.
	 */
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				focusedId = v.getId();
				replayButton.setNextFocusLeftId(focusedId);
				replayButton.setNextFocusUpId(focusedId);
				quitButton.setNextFocusUpId(focusedId);
			}
			
			onTabChanged(v, hasFocus);
		}
	};
	
	/**
	 * A click is handled like gaining focus, so touch selection shows the same content as moving
	 * focus onto the tab.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			onTabChanged(v, true);
		}
	};
	
	/**
	 * First chooses between faces and panel: the faces show only while "all" is focused, and every
	 * other case, including "all" losing focus, shows the result panel. Then a question tab swaps
	 * the tab strip background (selected art when focused, plain when not) and rebuilds the panel
	 * from its record.
	 */
	private void onTabChanged(View v, boolean hasFocus) {
		int vId = v.getId();
		if (vId == R.id.stat_all && hasFocus) {
			showAnswerFaces();
			resultContainer.setVisibility(View.GONE);
			answerLayout.setBackgroundResource(R.drawable.tab0_sel);
		} else {
			hideAnswerFaces();
			resultContainer.setVisibility(View.VISIBLE);
		}
		if (vId == R.id.stat_q_1) {
			if (hasFocus) {
			answerLayout.setBackgroundResource(R.drawable.tab1_sel);
			} else {
			answerLayout.setBackgroundResource(R.drawable.tab1);
			}

			// The panel holds one view at a time, so the old view is removed before the new one is
			// added. Tab 1 shows record 0's answer count and colour.
			resultLayout.removeAllViews();
			View resultView = createResultView(
					app.fishGame.records[0].answer,
					app.fishGame.records[0].answerColor);
			resultLayout.addView(resultView);
		} else if (vId == R.id.stat_q_2) {
			if (hasFocus) {
				answerLayout.setBackgroundResource(R.drawable.tab2_sel);
				} else {
				answerLayout.setBackgroundResource(R.drawable.tab2);
				}
			resultLayout.removeAllViews();
			View resultView = createResultView(
					app.fishGame.records[1].answer,
					app.fishGame.records[1].answerColor);
			resultLayout.addView(resultView);
		} else if (vId == R.id.stat_q_3) {
			if (hasFocus) {
				answerLayout.setBackgroundResource(R.drawable.tab3_sel);
				} else {
				answerLayout.setBackgroundResource(R.drawable.tab3);
				}

			resultLayout.removeAllViews();
			View resultView = createResultView(
					app.fishGame.records[2].answer,
					app.fishGame.records[2].answerColor);
			resultLayout.addView(resultView);
		} else if (vId == R.id.stat_q_4) {
			if (hasFocus) {
				answerLayout.setBackgroundResource(R.drawable.tab4_sel);
				} else {
				answerLayout.setBackgroundResource(R.drawable.tab4);
				}
			resultLayout.removeAllViews();
			View resultView = createResultView(
					app.fishGame.records[3].answer,
					app.fishGame.records[3].answerColor);
			resultLayout.addView(resultView);
		} else if (vId == R.id.stat_q_5) {
			if (hasFocus) {
				answerLayout.setBackgroundResource(R.drawable.tab5_sel);
				} else {
				answerLayout.setBackgroundResource(R.drawable.tab5);
				}
			resultLayout.removeAllViews();
			View resultView = createResultView(
					app.fishGame.records[4].answer,
					app.fishGame.records[4].answerColor);
			resultLayout.addView(resultView);
		}
	}
	

	private void showAnswerFaces() {
		answerImage1.setVisibility(View.VISIBLE);
		answerImage2.setVisibility(View.VISIBLE);
		answerImage3.setVisibility(View.VISIBLE);
		answerImage4.setVisibility(View.VISIBLE);
		answerImage5.setVisibility(View.VISIBLE);
	}
	private void hideAnswerFaces() {
		answerImage1.setVisibility(View.GONE);
		answerImage2.setVisibility(View.GONE);
		answerImage3.setVisibility(View.GONE);
		answerImage4.setVisibility(View.GONE);
		answerImage5.setVisibility(View.GONE);
	}
	/**
	 * Builds the panel for one question. It inflates the layout named fish_result_<num>, colours
	 * the first num fish with the drawable for colorIndex, and sets the number image
	 * fish_no_<num>. For example, num 4 loads fish_result_4 and colours fish 4 down to 1.
	 */
	private View createResultView(int num, int colorIndex) {
		View resultView = null;
		try {
			// layout resource looked up by name
			Class<?> layoutClass = Class.forName("com.qualelio.meizhi.mobi.R$layout");
			// A failed lookup is only printed, and resultView then stays null.
			int layoutId = (Integer) layoutClass.getField("fish_result_"+num).get(null);
			resultView = inflater.inflate(layoutId, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// colorIndex indexes FishImageView.ANIMATION_IDS, so it must lie within that array.
		Drawable fishColor = getResources().getDrawable(FishImageView.ANIMATION_IDS[colorIndex]);
		// cases fall through so the first num fish all get the colour
		switch (num) {
		// A num outside 1 to 9 matches no case and colours no fish.
		case 9:
			((ImageView) resultView.findViewById(R.id.result_fish_9)).setImageDrawable(fishColor);
		case 8:
			((ImageView) resultView.findViewById(R.id.result_fish_8)).setImageDrawable(fishColor);
		case 7:
			((ImageView) resultView.findViewById(R.id.result_fish_7)).setImageDrawable(fishColor);
		case 6:
			((ImageView) resultView.findViewById(R.id.result_fish_6)).setImageDrawable(fishColor);
		case 5:
			((ImageView) resultView.findViewById(R.id.result_fish_5)).setImageDrawable(fishColor);
		case 4:
			((ImageView) resultView.findViewById(R.id.result_fish_4)).setImageDrawable(fishColor);
		case 3:
			((ImageView) resultView.findViewById(R.id.result_fish_3)).setImageDrawable(fishColor);
		case 2:
			((ImageView) resultView.findViewById(R.id.result_fish_2)).setImageDrawable(fishColor);
		case 1:
			((ImageView) resultView.findViewById(R.id.result_fish_1)).setImageDrawable(fishColor);
		}
		
		try {
			// drawable resource looked up by name
			Class<?> drawableClass = Class.forName("com.qualelio.meizhi.mobi.R$drawable");
			// The number image sits outside the panel, so it is replaced each time a question tab
			// is shown.
			int idNum = (Integer) drawableClass.getField("fish_no_"+num).get(null);
			fishNumImage.setImageResource(idNum);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return resultView;
	}

	/**
	 * Resets the fish game through the application, opens the question screen, and finishes this
	 * screen so it does not stay on the back stack.
	 */
	public void replay(View view) {
		app.fish_init();
		Intent intent = new Intent();
		intent.setClass(this, FishQuestionActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Takes a View so it fits a click-handler signature; the work is left entirely to the
	 * application's exit.
	 */
	public void exit(View view) {
		app.exit();
	}
}
