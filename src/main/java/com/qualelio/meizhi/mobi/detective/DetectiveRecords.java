/*
 * Stores one result code per question, five in all, and paints the progress lights from them.
 */
package com.qualelio.meizhi.mobi.detective;

import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class DetectiveRecords {
	public static final int QUESTION_COUNT = 5;
	// for result
	public static final int RESULT_YELLOW = 0x01;
	public static final int RESULT_GREEN = 0x02;
	public static final int RESULT_RED = 0x03;
	
	/**
	 * Index i holds question i+1; 0 means no result yet.
	 */
	public int[] results;
	
	public DetectiveRecords() {
		results = new int[QUESTION_COUNT];
	}
	
	public void addRecord(int current_que, int result) {
		// questions are numbered from 1
		if (current_que <= QUESTION_COUNT && current_que >= 1) {
			// Numbers outside 1 to 5 store nothing; question 5 writes results[4].
			results[current_que-1] = result;
		}
	}
	
	public void showRecords(ImageView[] lights) {
		for (int i = 0; i < QUESTION_COUNT; i ++) {
			// An empty slot keeps the light's current image.
			if (results[i] == 0) {
				continue;
			}
			int result = results[i];
			ImageView light = lights[i];
			if (result == RESULT_GREEN) {
				light.setImageResource(R.drawable.detective_light_green);
			} else if (result == RESULT_RED) {
				light.setImageResource(R.drawable.detective_light_red);
			} else {
				// Every other nonzero code, yellow included, paints yellow.
				light.setImageResource(R.drawable.detective_light_yellow);
			}
		}
	}

}
