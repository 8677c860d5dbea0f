/*
 * Records a result code for each of five questions and paints a row of lights from them. addRecord
 * takes a question number counted from 1, so question 3 lands in results[2], and numbers outside 1
 * to 5 are dropped. A slot still at 0 counts as never set, and its light is left as it is.
 */
package com.qualelio.meizhi.mobi.eyes;

import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class AnswerRecord {
	public static final int RESULT_PENDING = 1;
	public static final int RESULT_CORRECT = 2;
	public static final int RESULT_WRONG = 3;
	public static final int QUESTION_COUNT = 5;
	public int[] results;
	
	public AnswerRecord() {
		results = new int[QUESTION_COUNT];
	}
	public void addRecord(int current_que,int result){
		// 题号从1开始
		if(current_que>QUESTION_COUNT || current_que<1){
			return ;
		}
		results[current_que-1] = result;
	}
	public void showRecords(ImageView [] lights){
		for(int i = 0;i<QUESTION_COUNT;i++){
			if(results[i]==0){
				continue;
			}
			int result = results[i];
			ImageView light = lights[i];
			if(result == RESULT_CORRECT){
				light.setImageResource(R.drawable.eyes_light_green);
			}else if(result == RESULT_WRONG){
				light.setImageResource(R.drawable.eyes_light_red);
			}else{
				// Any other nonzero code, RESULT_PENDING included, shows yellow.
				light.setImageResource(R.drawable.eyes_light_yellow);
			}
		}
	}
}
