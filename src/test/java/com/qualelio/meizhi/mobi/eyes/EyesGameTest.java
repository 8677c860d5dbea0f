/*
 * Plays the eyes game's start, question, judge, game-over and stat screens, and checks the
 * GameApplication fields eyesQuestion, eyesScore and eyesGame that they share. The clock moves in
 * large idle() steps, and runOut() steps the looper one task at a time until the time-out picture
 * shows. Judges are built from the question screen's started intent, and leave() hands their
 * result back by hand, so a question moves on only after leave(). Questions 1 and 2 show four
 * options and 3 to 5 show two, which assertQuestion tells apart by whether option_4 exists.
 */
package com.qualelio.meizhi.mobi.eyes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.GameTestBase;
import com.qualelio.meizhi.mobi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SoundManager2;

@RunWith(RobolectricTestRunner.class)
public class EyesGameTest extends GameTestBase {

	@Test
	public void startOpensQuestionOneAndQuitCloses() {
		// Start finishes itself and leaves question 1 with four options.
		EyesStartActivity start = launch(EyesStartActivity.class);
		start.findViewById(R.id.bt_eyes_game_start).performClick();
		assertTrue(start.isFinishing());
		EyesQuestionActivity q = next(start, EyesQuestionActivity.class);
		assertQuestion(q, R.drawable.eyes_q1, 4);
		assertEquals(1, app().eyesQuestion);

		// Quit on a second start screen finishes only that screen; the question screen opened
		// earlier stays.
		EyesStartActivity again = launch(EyesStartActivity.class);
		again.findViewById(R.id.bt_eyes_game_quit).performClick();
		assertTrue(again.isFinishing());
		assertFalse(q.isFinishing());
	}

	@Test
	public void answersAreJudgedAndTheRoundGoesOn() {
		EyesQuestionActivity q = round();
		// A judge closed with no result leaves the question as it was.
		EyesJudgeActivity judge = pick(q, R.id.option_2);
		judge.finish();
		leave(q, judge, -1);
		assertQuestion(q, R.drawable.eyes_q1, 4);

		judge = pick(q, R.id.option_1);
		// A right pick scores 20, shows the right mark and the picked option's picture, and the
		// judge's tens digit shows 2.
		assertJudge(judge, R.drawable.eyes_right, R.drawable.eyes_q1_value1, 20);
		assertEquals(R.drawable.eyes_n_2, image(judge, R.id.score_2));
		// Again resets the score to 0 and keeps question 1.
		leave(q, judge, R.id.judge_play_again);
		assertEquals(0, app().eyesScore);
		assertQuestion(q, R.drawable.eyes_q1, 4);

		judge = pick(q, R.id.option_2);
		// A wrong pick keeps 0 points, and next moves to question 2.
		assertJudge(judge, R.drawable.eyes_wrong, R.drawable.eyes_q1_value2, 0);
		leave(q, judge, R.id.judge_play_next);
		assertQuestion(q, R.drawable.eyes_q2, 4);

		// These arrays give the right options for questions 2 to 5, their picked pictures and the
		// pictures of questions 3 to 5. Since question 1 ended at 0, the score after each right
		// pick is 20, 40, 60 and 80.
		int[] right = {R.id.option_3, R.id.option_1, R.id.option_1, R.id.option_2};
		int[] picked = {R.drawable.eyes_q2_value3, R.drawable.eyes_q3_option1,
				R.drawable.eyes_q4_option1, R.drawable.eyes_q5_option2};
		int[] questions = {R.drawable.eyes_q3, R.drawable.eyes_q4, R.drawable.eyes_q5};
		for (int i = 0; i < 4; i++) {
			judge = pick(q, right[i]);
			assertJudge(judge, R.drawable.eyes_right, picked[i], 20 * (i + 1));
			// Questions 2 and 4 close on the judge's countdown, 3 on "next".
			leave(q, judge, i == 1 ? R.id.judge_play_next : 0);
			// The last pass, i = 3, is question 5, which has no following picture to check.
			if (i < 3) assertQuestion(q, questions[i], 2);
		}
		// The fifth judge hides next, so only its countdown ends it.
		assertEquals(View.GONE, judge.findViewById(R.id.judge_play_next).getVisibility());
	}

	@Test
	public void skipMarksTheQuestionRedAndGoesOn() {
		EyesQuestionActivity q = round();
		// Skip moves to question 2 at once, marks light 1 red and reveals the second light row.
		q.findViewById(R.id.bg_skip).performClick();
		assertQuestion(q, R.drawable.eyes_q2, 4);
		assertEquals(R.drawable.eyes_light_red, image(q, R.id.light_1));
		assertEquals(View.VISIBLE, q.findViewById(R.id.layout_light_2).getVisibility());
	}

	@Test
	public void timeOutShowsItsPictureMarksRedAndGoesOn() {
		// The time is taken before launch so the check covers the whole 20-s count.
		long began = SystemClock.uptimeMillis();
		EyesStartActivity start = launch(EyesStartActivity.class);
		start.findViewById(R.id.bt_eyes_game_start).performClick();
		ActivityController<EyesQuestionActivity> qc = open(start, EyesQuestionActivity.class);
		EyesQuestionActivity q = qc.get();
		runOut(q);
		assertTrue("the full 20 s", SystemClock.uptimeMillis() - began >= 20_000);
		// Both digits read 0 at time-out, while the question number is still 1.
		assertEquals(R.drawable.eyes_n_0, image(q, R.id.timer_1));
		assertEquals(R.drawable.eyes_n_0, image(q, R.id.timer_2));
		assertEquals(1, app().eyesQuestion);
		idle(3500); // it grows in (1 s) and stays 3 s
		assertEquals(R.drawable.eyes_time_out, image(q, R.id.question));
		// 3.5 + 0.6 = 4.1 s passes the 1-s grow-in plus the 3-s stay, so question 2 is in place.
		idle(600);
		assertQuestion(q, R.drawable.eyes_q2, 4);
		assertEquals(R.drawable.eyes_light_red, image(q, R.id.light_1));

		// Back 1.5 s into the wait holds it while the dialog is up.
		runOut(q);
		idle(2500);
		pressBack(q);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 25 s under the dialog moves nothing. After continue, 3.2 s is enough to reach question
		// 3, which shows two options.
		idle(25_000);
		assertEquals(2, app().eyesQuestion);
		dialog.findViewById(R.id.eyes_dialog_succeed).performClick();
		idle(3200);
		assertQuestion(q, R.drawable.eyes_q3, 2);
		assertEquals(R.drawable.eyes_light_red, image(q, R.id.light_2));

		// Home in the wait: nothing runs while the screen is away, and the wait goes on on return.
		runOut(q);
		idle(2500);
		// Pause and stop stand for Home, and the 28 s away leave the question at 3.
		qc.pause().stop();
		idle(28_000);
		assertEquals(3, app().eyesQuestion);
		qc.restart().resume();
		idle(3200);
		// 3.2 s after return reaches question 4, as it did after the dialog.
		assertEquals(4, app().eyesQuestion);
		assertEquals(R.drawable.eyes_light_red, image(q, R.id.light_3));

		// Skip in the wait takes no input: the wait alone moves on.
		runOut(q);
		idle(2500);
		// Skip during the wait leaves question 4 in place, and 1.7 s later the wait itself ends.
		q.findViewById(R.id.bg_skip).performClick();
		assertEquals(4, app().eyesQuestion);
		idle(1700);
		assertQuestion(q, R.drawable.eyes_q5, 2);
		assertEquals(R.drawable.eyes_light_yellow, image(q, R.id.light_5));
	}

	/** Runs the clock a task at a time until the question times out. */
	private static void runOut(EyesQuestionActivity q) {
		// The loop is capped at 100000 tasks, so a screen that never times out fails on the assert
		// below instead of looping.
		for (int i = 0; i < 100_000 && image(q, R.id.question) != R.drawable.eyes_time_out; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(R.drawable.eyes_time_out, image(q, R.id.question));
	}

	@Test
	public void backOpensTheExitDialog() {
		ShadowChoreographer.setPaused(true); // the pointer's turn waits for the clock
		EyesQuestionActivity q = round();
		q.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		int seconds = image(q, R.id.timer_2);
		// 30 s under the dialog is longer than a whole 20-s question, yet the seconds digit and
		// the question picture stay.
		idle(30_000);
		assertEquals(seconds, image(q, R.id.timer_2));
		assertEquals(R.drawable.eyes_q1, image(q, R.id.question));

		dialog.findViewById(R.id.eyes_dialog_succeed).performClick();
		assertFalse(dialog.isShowing());
		idle(900); // the paused second is not taken at once
		assertEquals(seconds, image(q, R.id.timer_2));
		// The paused part-second is kept: the digit changes between 900 and 1100 ms after
		// continue.
		idle(200);
		assertNotEquals(seconds, image(q, R.id.timer_2));

		// Back on the dialog goes on as "continue" does.
		q.onBackPressed();
		seconds = image(q, R.id.timer_2);
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		idle(1100);
		assertNotEquals(seconds, image(q, R.id.timer_2));

		q.onBackPressed();
		// Back again shows the same dialog object rather than a new one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		dialog.findViewById(R.id.eyes_dialog_logout).performClick();
		assertExited(q);
	}

	@Test
	public void fifthQuestionLeadsToGameOverThenStats() {
		// The 60 points show as a hidden hundreds digit, then 6 and 0. The lights read green, red,
		// red, green, green, and every row is visible.
		EyesGameOverActivity over = playRound();
		assertEquals(View.GONE, over.findViewById(R.id.score_1).getVisibility());
		assertEquals(R.drawable.eyes_n_6, image(over, R.id.score_2));
		assertEquals(R.drawable.eyes_n_0, image(over, R.id.score_3));
		int[] lights = {R.drawable.eyes_light_green, R.drawable.eyes_light_red,
				R.drawable.eyes_light_red, R.drawable.eyes_light_green, R.drawable.eyes_light_green};
		int[] ids = {R.id.light_1, R.id.light_2, R.id.light_3, R.id.light_4, R.id.light_5};
		int[] rows = {R.id.layout_light_1, R.id.layout_light_2, R.id.layout_light_3,
				R.id.layout_light_4, R.id.layout_light_5};
		for (int i = 0; i < 5; i++) {
			assertEquals(View.VISIBLE, over.findViewById(rows[i]).getVisibility());
			assertEquals(lights[i], image(over, ids[i]));
		}
		// Game over starts the stat screen by itself after 4 s and finishes.
		idle(4000);
		next(over, EyesStatActivity.class);
		assertTrue(over.isFinishing());
	}

	@Test
	public void statsShowFacesTabsReplayAndQuit() {
		EyesGameOverActivity over = playRound();
		idle(4000);
		EyesStatActivity stat = next(over, EyesStatActivity.class);
		int[] faces = {R.drawable.face2, R.drawable.face3, R.drawable.face3, R.drawable.face2,
				R.drawable.face2};
		// face2 marks the right questions 1, 4 and 5, and face3 the wrong 2 and skipped 3. 60 / 20
		// = 3 picks eyes_scores3.
		for (int i = 0; i < 5; i++) assertEquals(faces[i], image(stat, FACES[i]));
		assertEquals(R.drawable.eyes_scores3, image(stat, R.id.stat_score));

		View strip = stat.findViewById(R.id.stat_answer);
		// A question tab sets the strip to its selected image and hides every face; the all tab
		// shows them again.
		stat.findViewById(R.id.stat_q_2).requestFocus();
		assertEquals(R.drawable.eyes_tab2_sel, drawn(strip.getBackground()));
		assertFaces(stat, View.GONE);
		stat.findViewById(R.id.stat_all).requestFocus();
		assertEquals(R.drawable.eyes_tab0_sel, drawn(strip.getBackground()));
		assertFaces(stat, View.VISIBLE);

		// Replay finishes the stats and opens question 1 with score 0 and a fresh record: question
		// 1 pending, the rest 0.
		stat.findViewById(R.id.bt_stat_replay).performClick();
		assertTrue(stat.isFinishing());
		EyesQuestionActivity q = next(stat, EyesQuestionActivity.class);
		assertQuestion(q, R.drawable.eyes_q1, 4);
		assertEquals(0, app().eyesScore);
		assertArrayEquals(new int[] {AnswerRecord.RESULT_PENDING, 0, 0, 0, 0}, app().eyesGame.results);

		// Quit is clicked on the already finishing stat screen. It still finishes the replayed
		// question screen, clears eyesGame and stops the track.
		stat.findViewById(R.id.bt_stat_quit).performClick();
		assertExited(q);
	}

	@Test
	public void statScoreImageForEveryTwentyPoints() {
		int[] images = {R.drawable.eyes_scores0, R.drawable.eyes_scores1, R.drawable.eyes_scores2,
				R.drawable.eyes_scores3, R.drawable.eyes_scores4, R.drawable.eyes_scores5};
		for (int i = 0; i < images.length; i++) {
			// eyes_init() runs before each stat screen is built, and score 20 * i picks image i,
			// e.g. 80 → eyes_scores4.
			app().eyes_init();
			app().eyesScore = 20 * i;
			assertEquals(images[i], image(launch(EyesStatActivity.class), R.id.stat_score));
		}
	}

	@Test
	public void answerRecordIgnoresQuestionsOutOfRangeAndColoursLights() {
		AnswerRecord record = new AnswerRecord();
		// Questions 0 and 6 are out of range and leave all five results 0.
		record.addRecord(0, AnswerRecord.RESULT_CORRECT);
		record.addRecord(6, AnswerRecord.RESULT_CORRECT);
		assertArrayEquals(new int[5], record.results);

		record.addRecord(1, AnswerRecord.RESULT_CORRECT);
		record.addRecord(2, AnswerRecord.RESULT_WRONG);
		// Question 4 gets no record, so its fresh ImageView is expected to keep no drawable at
		// all.
		record.addRecord(3, AnswerRecord.RESULT_PENDING);
		record.addRecord(5, AnswerRecord.RESULT_CORRECT);
		ImageView[] lights = new ImageView[5];
		for (int i = 0; i < 5; i++) lights[i] = new ImageView(app());
		record.showRecords(lights);
		assertEquals(R.drawable.eyes_light_green, drawn(lights[0].getDrawable()));
		assertEquals(R.drawable.eyes_light_red, drawn(lights[1].getDrawable()));
		assertEquals(R.drawable.eyes_light_yellow, drawn(lights[2].getDrawable()));
		assertNull(lights[3].getDrawable());
		assertEquals(R.drawable.eyes_light_green, drawn(lights[4].getDrawable()));
	}

	private static final int[] FACES = {R.id.stat_a_1, R.id.stat_a_2, R.id.stat_a_3, R.id.stat_a_4,
			R.id.stat_a_5};

	private static GameApplication app() {
		return (GameApplication) RuntimeEnvironment.getApplication();
	}

	private static EyesQuestionActivity round() {
		EyesStartActivity start = launch(EyesStartActivity.class);
		start.findViewById(R.id.bt_eyes_game_start).performClick();
		return next(start, EyesQuestionActivity.class);
	}

	private static EyesJudgeActivity pick(EyesQuestionActivity q, int option) {
		q.findViewById(option).performClick();
		return next(q, EyesJudgeActivity.class);
	}

	/**
	 * Closes the judge with a button (0: its countdown; -1: already closed) and hands its
	 * result back as the host does.
	 */
	private static void leave(EyesQuestionActivity q, EyesJudgeActivity judge, int button) {
		// The countdown case waits 5 s in one step, enough for the judge to finish itself.
		if (button == 0) idle(5000);
		else if (button > 0) judge.findViewById(button).performClick();
		assertTrue(judge.isFinishing());
		// The judge was built separately, so this call is the only way its result reaches the
		// question screen.
		shadowOf(q).receiveResult(judge.getIntent(), shadowOf(judge).getResultCode(),
				shadowOf(judge).getResultIntent());
	}

	/** Right, wrong, skipped, right, right: 60 points. */
	private static EyesGameOverActivity playRound() {
		EyesQuestionActivity q = round();
		leave(q, pick(q, R.id.option_1), R.id.judge_play_next);
		leave(q, pick(q, R.id.option_1), R.id.judge_play_next);
		q.findViewById(R.id.bg_skip).performClick();
		leave(q, pick(q, R.id.option_1), R.id.judge_play_next);
		// Question 5 is left by countdown, after which the question screen starts game over.
		leave(q, pick(q, R.id.option_2), 0);
		return next(q, EyesGameOverActivity.class);
	}

	private static void assertQuestion(EyesQuestionActivity q, int picture, int options) {
		assertEquals(picture, image(q, R.id.question));
		// Two-option questions have no option_4 view at all, so a null lookup tells them apart.
		assertEquals(options == 4, q.findViewById(R.id.option_4) != null);
	}

	private static void assertJudge(EyesJudgeActivity judge, int mark, int picked, int score) {
		assertEquals(mark, image(judge, R.id.rightORwrong));
		assertEquals(picked, image(judge, R.id.selected));
		assertEquals(score, app().eyesScore);
	}

	private static void assertFaces(EyesStatActivity stat, int visibility) {
		for (int id : FACES) assertEquals(visibility, stat.findViewById(id).getVisibility());
	}

	private static void assertExited(Activity screen) {
		assertTrue(screen.isFinishing());
		assertNull(app().eyesGame);
		// Exit also stops the eyes background track, read by reflection from SoundManager2's
		// static player.
		assertFalse(playing(SoundManager2.class, "backgroundPlayer"));
	}
}
