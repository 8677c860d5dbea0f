/*
 * Application object that holds shared state for three games: fish, eyes and detective. For each
 * game it keeps a view, a record object and score, question and round counters as public fields,
 * which activities read and change directly. Activities register with addActivity. The *_init
 * methods reset one game's counters before a run. exit stops the sounds, finishes every registered
 * activity and drops the game references.
 */
package com.qualelio.meizhi.mobi;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;

import com.qualelio.meizhi.mobi.detective.DetectiveRecords;
import com.qualelio.meizhi.mobi.eyes.AnswerRecord;
import com.qualelio.meizhi.mobi.fish.FishRecordBook;

import unnamed.FishSoundManager;
import unnamed.SoundManager;
import unnamed.SoundManager2;

public class GameApplication extends Application {
	public ImageView fishView;
	public FishRecordBook fishGame;
	public int fishScore;
	public int fishQuestion;
	public int fishAnswerColor;
	public int fishAnswer;
	public int fishSelected;

	public ImageView eyesView;
	public AnswerRecord eyesGame;
	public int eyesQuestion;
	public int eyesScore;
	public int eyesRound;

	public ImageView detectiveView;
	public DetectiveRecords detectiveGame;
	public int detectiveScore;
	public int detectiveLevel;
	public int detectiveRound;

	/**
	 * Filled only by addActivity and emptied only by exit, so it holds every registered activity
	 * still alive until exit runs.
	 */
	private List<Activity> activities = new LinkedList<Activity>();


	/**
	 * Resets only question and score. fishGame, fishAnswerColor, fishAnswer and fishSelected keep
	 * their previous values.
	 */
	public void fish_init() {
		fishQuestion = 0;
		fishScore = 0;
	}

	/**
	 * Unlike fish_init, this also replaces eyesGame with a new AnswerRecord, so earlier answers do
	 * not carry over.
	 */
	public void eyes_init() {
		eyesQuestion = 0;
		eyesRound = 0;
		eyesScore = 0;
		eyesGame = new AnswerRecord();
	}

	/**
	 * Creates a new DetectiveRecords. The detective screens call showRecords on detectiveGame, so
	 * this must run before they open.
	 */
	public void detective_init() {
		detectiveRound = 0;
		detectiveLevel = 0;
		detectiveScore = 0;
		detectiveGame = new DetectiveRecords();
	}

	public void addActivity(Activity ac) {
		activities.add(ac);
	}

	@Override
	public void onCreate() {
		Log.i("application", "onCreate");
		super.onCreate();
	}

	/**
	 * Stops the background and tip sounds of all three sound managers before finishing the
	 * registered activities. It then clears the list and nulls the views and records, so the
	 * Application no longer holds them.
	 */
	public void exit() {
		FishSoundManager.getInstance(this).stop_background();
		FishSoundManager.getInstance(this).stop_tip();
		SoundManager2.getInstance(this).stop_background();
		SoundManager2.getInstance(this).stop_tip();
		SoundManager.getInstance(this).stop_background();
		SoundManager.getInstance(this).stop_tip();
		for (Activity ac : activities) {
			ac.finish();
		}
		activities.clear();
		if (fishView != null)
			fishView = null;
		if (fishGame != null)
			fishGame = null;
		if (eyesView != null)
			eyesView = null;
		if (eyesGame != null)
			eyesGame = null;
		if (detectiveView != null)
			detectiveView = null;
		if (detectiveGame != null)
			detectiveGame = null;
	}

}
