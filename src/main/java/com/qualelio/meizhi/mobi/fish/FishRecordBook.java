/*
 * Keeps one record per question of a five-question fish round in a fixed array ordered by
 * question, and paints a row of status lights from those records. Callers add a record with a
 * 1-based question number, may later change its choice and status by 0-based index, and then pass
 * the light views to be coloured by each record's status.
 */
package com.qualelio.meizhi.mobi.fish;

import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class FishRecordBook {
	
	public static final int MAX_QUESTIONS = 5;
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_CORRECT = 2;
	public static final int STATUS_WRONG = 3;

	/**
	 * Slot i holds question i+1; slots never filled stay null.
	 */
	public AnswerRecord[] records = new AnswerRecord[MAX_QUESTIONS];

  /**
   * currentQue is 1-based and values outside 1 to 5 are ignored; a second call for the same number
   * replaces the earlier record, e.g. currentQue 3 fills records[2].
   */
  public void addRecord(int currentQue, int answerColorIndex, int answer, int selected, int status) {
    if (currentQue > MAX_QUESTIONS || currentQue < 1) return ;

    AnswerRecord record = new AnswerRecord(currentQue, answerColorIndex, answer, selected, status);
    records[currentQue-1] = record;
  }

	/**
	 * index is 0-based, unlike addRecord, and a record must already sit in that slot.
	 */
	public void updateRecord(int index, int selected, int status) {
		if (index < 0 || index >= MAX_QUESTIONS) return;
		records[index].selected = selected;
		records[index].status = status;
	}

  /**
   * lights needs an entry for each question; empty slots leave their light unchanged, and any
   * status other than correct or wrong shows yellow.
   */
  public void showRecords(ImageView[] lights) {
  	for (int i=0; i<MAX_QUESTIONS; i++) {
  		if (records[i] == null) continue;
  		AnswerRecord result = records[i];
  		ImageView light = lights[i];
  		if (result.status == STATUS_CORRECT) {
  			light.setImageResource(R.drawable.light_green);
  		} else if (result.status == STATUS_WRONG) {
  			light.setImageResource(R.drawable.light_red);	
  		} else {
    		light.setImageResource(R.drawable.light_yellow);
    	}
  	}
  }

  class AnswerRecord {
  	public int queIndex;
  	public int answerColor;
  	public int answer;
  	public int selected;
  	public int status;

  	public AnswerRecord(int queIndex,
  		int answerColor,
  		int answer,
  		int selected,
  		int status) {
  			this.queIndex = queIndex;
  			this.answerColor = answerColor;
  			this.answer = answer;
  			this.selected = selected;
  			this.status = status;
  	}
  }
}
