/*
 * Plays the detective game through its start, question, judge, game-over and stat screens, and
 * checks the GameApplication fields detectiveRound, detectiveScore and detectiveGame that those
 * screens share. Frames are held so view animations only move as run() steps the clock 15 ms at a
 * time. play() must come first in each flow test: it sets start, qc, question and app, which
 * answer(), leave() and gameOver() all use. A judge's result reaches the question screen only
 * through leave(), which hands it back by hand.
 */
package com.qualelio.meizhi.mobi.detective;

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
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.GameTestBase;
import com.qualelio.meizhi.mobi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class DetectiveGameTest extends GameTestBase {
	private static final int GREEN = R.drawable.detective_light_green;
	private static final int RED = R.drawable.detective_light_red;
	/**
	 * LIGHTS holds question n's light view at index n - 1.
	 */
	private static final int[] LIGHTS = { R.id.light_1, R.id.light_2, R.id.light_3,
			R.id.light_4, R.id.light_5 };

	private DetectiveStartActivity start;
	/**
	 * The controller is kept so that time-out tests can pause, stop and restart the question
	 * screen.
	 */
	private ActivityController<DetectiveQuestionActivity> qc;
	private DetectiveQuestionActivity question;
	private GameApplication app;

	/** Frames, and so view animations, wait for the clock instead of pushing it on. */
	@Before
	public void framesFollowTheClock() {
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void startOpensQuestionOneAndQuitCloses() {
		play();
		assertTrue(start.isFinishing());
		// Starting sets round 1 and finishes the start screen, so the question screen is left
		// alone.
		assertEquals(1, app.detectiveRound);
		assertEquals(R.drawable.detective_que_1, image(question, R.id.question));

		// A second start screen is launched on its own, with no question screen started from it,
		// to test quit.
		DetectiveStartActivity other = launch(DetectiveStartActivity.class);
		click(other, R.id.bt_detective_game_quit);
		assertTrue(other.isFinishing());
	}

	@Test
	public void answersAreJudgedAndAgainRetakesTheQuestion() {
		// per question: right and wrong choice, the judge view and its success and fail images
		int[][] rounds = {
				{ R.id.question_1_banana, R.id.question_1_grape, R.id.judge_left,
						R.anim.detective_success_1, R.id.judge_left, R.anim.detective_fail_1 },
				{ R.id.question_2_apple, R.id.question_2_cherry, R.id.judge_left,
						R.anim.detective_success_2, R.id.judge_left, R.anim.detective_fail_2 },
				{ R.id.question_3_grape, R.id.question_3_apple, R.id.judge_left,
						R.anim.detective_success_3, R.id.judge_left, R.anim.detective_fail_3 },
				{ R.id.que_4_d, R.id.que_4_a, R.id.judge_4_5_right,
						R.drawable.detective_right_4, R.id.judge_4_5_wrong, R.drawable.detective_wrong_4 },
				{ R.id.que_5_b, R.id.que_5_c, R.id.judge_4_5_right,
						R.drawable.detective_right_5, R.id.judge_4_5_wrong, R.drawable.detective_wrong_5 } };
		play();
		// a judge closed with no result leaves the question as it was
		DetectiveJudgeActivity closed = answer(rounds[0][1]);
		// Closing with finish() sets no result, and leave(-1) hands that unset result back
		// unchanged.
		closed.finish();
		leave(closed, -1);
		assertEquals(1, app.detectiveRound);
		assertEquals(R.drawable.detective_que_1, image(question, R.id.question));
		// Each question is answered twice. The right pick raises the score from 0 to 20 and
		// "again" resets it to 0 without moving the round. The wrong pick keeps 0, and its exit
		// advances the round.
		for (int n = 1; n <= 5; n++) {
			int[] r = rounds[n - 1];
			DetectiveJudgeActivity judge = answer(r[0]);
			assertEquals(20, app.detectiveScore);
			assertJudged(judge, n, GREEN, r[2], r[3]);
			leave(judge, R.id.judge_play_again);
			assertEquals(0, app.detectiveScore);
			assertEquals(n, app.detectiveRound);

			judge = answer(r[1]);
			assertEquals(0, app.detectiveScore);
			assertJudged(judge, n, RED, r[4], r[5]);
			// the last judge has no "next": its 5-s countdown goes on
			leave(judge, n == 5 ? 0 : R.id.judge_play_next);
			// After question 5 the round reads 6.
			assertEquals(n + 1, app.detectiveRound);
		}
	}

	@Test
	public void skipMarksTheQuestionRedAndGoesOn() {
		play();
		// A skip moves to round 2 at once, marks light 1 red and reveals the second light row.
		click(question, R.id.bg_skip);
		assertEquals(2, app.detectiveRound);
		assertEquals(RED, image(question, R.id.light_1));
		assertEquals(View.VISIBLE, question.findViewById(R.id.layout_light_2).getVisibility());
		assertEquals(R.drawable.detective_que_2, image(question, R.id.question));

		// the fifth skip opens game over and sets up no question after it
		for (int n = 2; n <= 4; n++) {
			// Each 1.1-s step waits out the choices' 1-s grow-in before the next skip, as play()
			// does.
			run(1100);
			click(question, R.id.bg_skip);
		}
		run(1100);
		// The fifth question's grow-in animation is kept so the last skip can be shown to set up
		// no new one.
		View choice = question.findViewById(R.id.que_5_a);
		Animation grown = choice.getAnimation();
		click(question, R.id.bg_skip);
		// The same animation object means no sixth question replaced the fifth.
		assertSame(grown, choice.getAnimation());
		next(question, DetectiveGameOverActivity.class);
	}

	@Test
	public void timeOutMarksTheQuestionRedAndGoesOn() {
		play();
		// play() already ran 1.1 s, so 1100 + 18500 = 19600 ms is still under 20 s, and the next
		// 500 ms crosses it.
		run(18500); // the 20 s count from the start
		assertEquals(R.drawable.detective_que_1, image(question, R.id.question));
		run(500);
		assertEquals(R.drawable.detective_time_out, image(question, R.id.question));
		// the time-out picture grows in (1 s) and stays 3 s, then question 2 comes
		run(3500);
		assertEquals(1, app.detectiveRound);
		run(700);
		assertEquals(2, app.detectiveRound);
		assertEquals(RED, image(question, R.id.light_1));
		assertEquals(R.drawable.detective_que_2, image(question, R.id.question));

		// back 1.5 s into the wait holds it while the dialog is up
		run(22500);
		pressBack(question);
		// Five seconds under the dialog move nothing. After succeed, 2.9 s still leaves round 2
		// and 3.1 s reaches round 3, so the held wait resumes with about 3 s left.
		run(5000);
		assertEquals(2, app.detectiveRound);
		ShadowDialog.getLatestDialog().findViewById(R.id.detective_dialog_succeed).performClick();
		run(2900);
		assertEquals(2, app.detectiveRound);
		run(200);
		assertEquals(3, app.detectiveRound);
		assertEquals(RED, image(question, R.id.light_2));

		// Home in the wait: nothing runs while the screen is away, and the wait goes on on return
		run(22500);
		// Pausing and stopping the controller stands for Home. The 28 s away would otherwise cover
		// both the wait and a whole next question.
		qc.pause().stop();
		run(28000);
		assertEquals(3, app.detectiveRound);
		// The same 2.9 s / 3.1 s split as after the dialog shows the wait picks up where stop left
		// it.
		qc.restart().resume();
		run(2900);
		assertEquals(3, app.detectiveRound);
		run(200);
		assertEquals(4, app.detectiveRound);
		assertEquals(RED, image(question, R.id.light_3));

		// skip in the wait takes no input: the wait alone moves on
		run(22500);
		// This skip lands in the wait, so the round stays 4 until the wait itself ends 1.7 s
		// later.
		click(question, R.id.bg_skip);
		assertEquals(4, app.detectiveRound);
		run(1700);
		assertEquals(5, app.detectiveRound);
		// The fifth light is yellow while its question is in play.
		assertEquals(R.drawable.detective_light_yellow, image(question, R.id.light_5));

		// leaving the game while the time-out picture stays ends it there
		run(21500);
		// Back and logout while the time-out picture shows. After 3 s the screen is finishing and
		// detectiveGame is null.
		question.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.detective_dialog_logout).performClick();
		run(3000);
		assertTrue(question.isFinishing());
		assertNull(app.detectiveGame);
	}

	@Test
	public void backPausesForTheExitDialog() {
		play();
		question.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The seconds digit is read before 3 s pass under the dialog, to show the count stands
		// still.
		int shown = image(question, R.id.timer_2);
		run(3000);
		assertEquals(shown, image(question, R.id.timer_2));

		dialog.findViewById(R.id.detective_dialog_succeed).performClick();
		assertFalse(dialog.isShowing());
		run(900); // the paused second is not taken at once
		assertEquals(shown, image(question, R.id.timer_2));
		// The count resumes with a whole second: 900 ms leaves the digit and 1100 ms in total
		// changes it.
		run(200);
		assertNotEquals(shown, image(question, R.id.timer_2));

		// back on the dialog goes on as the succeed button does
		question.onBackPressed();
		shown = image(question, R.id.timer_2);
		// Back on the dialog dismisses it like succeed, and the count moves again within 1.1 s.
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		run(1100);
		assertNotEquals(shown, image(question, R.id.timer_2));

		// The dialog kept from the first back is clicked again, so the screen is expected to reuse
		// one Dialog. Logout finishes the screen, clears detectiveGame and stops the background
		// track.
		question.onBackPressed();
		dialog.findViewById(R.id.detective_dialog_logout).performClick();
		assertTrue(question.isFinishing());
		assertNull(app.detectiveGame);
		assertFalse(playing(SoundManager.class, "backgroundPlayer"));
	}

	@Test
	public void gameOverShowsScoreAndLightsThenStats() {
		// gameOver() earns 20 points from question 5 alone, shown as a hidden hundreds digit, then
		// 2 and 0.
		DetectiveGameOverActivity over = gameOver();
		assertEquals(View.GONE, over.findViewById(R.id.score_1).getVisibility());
		assertEquals(R.drawable.detective_n_2, image(over, R.id.score_2));
		assertEquals(R.drawable.detective_n_0, image(over, R.id.score_3));
		// The skipped questions 1 to 4 are red, and the answered fifth is green.
		for (int n = 1; n <= 5; n++) {
			assertEquals(n == 5 ? GREEN : RED, image(over, LIGHTS[n - 1]));
			assertTrue(over.findViewById(LIGHTS[n - 1]).isShown());
		}
		// Game over finishes itself and starts the stat screen within 4 s.
		run(4000);
		assertTrue(over.isFinishing());
		next(over, DetectiveStatActivity.class);
	}

	@Test
	public void statsShowFacesScoreAndTabsThenReplayOrQuit() {
		DetectiveGameOverActivity over = gameOver();
		run(4000);
		DetectiveStatActivity stat = next(over, DetectiveStatActivity.class);
		run(100); // its first frame leaves touch mode
		int[] faces = { R.id.stat_a_1, R.id.stat_a_2, R.id.stat_a_3, R.id.stat_a_4, R.id.stat_a_5 };
		// face2 marks the right fifth answer, and face3 marks the four skipped questions.
		for (int n = 1; n <= 5; n++) {
			assertEquals(n == 5 ? R.drawable.face2 : R.drawable.face3, image(stat, faces[n - 1]));
		}
		int[] scores = { R.drawable.detective_scores0, R.drawable.detective_scores1,
				R.drawable.detective_scores2, R.drawable.detective_scores3,
				R.drawable.detective_scores4, R.drawable.detective_scores5 };
		// scores[1] because 20 / 20 = 1.
		assertEquals(scores[1], image(stat, R.id.stat_score));
		DetectiveStatActivity other = null;
		// A fresh stat screen is built for each score 0, 20, …, 100 and shows image s / 20, e.g.
		// 60 → scores3. The last one built is kept as other for the quit check.
		for (int s = 0; s <= 100; s += 20) {
			app.detectiveScore = s;
			other = Robolectric.buildActivity(DetectiveStatActivity.class, stat.getIntent())
					.setup().get();
			assertEquals(scores[s / 20], image(other, R.id.stat_score));
		}

		// Focusing a tab swaps the answer strip's background to that tab's selected image. A
		// single-question tab hides the faces, and the all tab shows them again.
		View strip = stat.findViewById(R.id.stat_answer);
		stat.findViewById(R.id.stat_q_1).requestFocus();
		assertEquals(R.drawable.detective_tab1_sel, drawn(strip.getBackground()));
		stat.findViewById(R.id.stat_q_5).requestFocus();
		assertEquals(R.drawable.detective_tab5_sel, drawn(strip.getBackground()));
		assertEquals(View.GONE, stat.findViewById(R.id.stat_a_1).getVisibility());
		stat.findViewById(R.id.stat_all).requestFocus();
		assertEquals(R.drawable.detective_tab0_sel, drawn(strip.getBackground()));
		assertEquals(View.VISIBLE, stat.findViewById(R.id.stat_a_1).getVisibility());

		// Replay finishes the stats and opens question 1 directly, with round 1 and score 0 again.
		click(stat, R.id.bt_stat_replay);
		assertTrue(stat.isFinishing());
		DetectiveQuestionActivity again = next(stat, DetectiveQuestionActivity.class);
		assertEquals(1, app.detectiveRound);
		assertEquals(0, app.detectiveScore);

		// Quit on the other stat screen also finishes the replayed question screen and clears
		// detectiveGame.
		click(other, R.id.bt_stat_quit);
		assertTrue(other.isFinishing());
		assertTrue(again.isFinishing());
		assertNull(app.detectiveGame);
	}

	@Test
	public void recordsIgnoreQuestionsOutsideOneToFiveAndColourTheirLights() {
		DetectiveRecords records = new DetectiveRecords();
		// Questions 0 and 6 fall outside 1 to 5 and change nothing. Question n sits at index n -
		// 1, so questions 1 and 5 set indices 0 and 4 to RESULT_GREEN, which is 2.
		records.addRecord(0, DetectiveRecords.RESULT_RED);
		records.addRecord(6, DetectiveRecords.RESULT_RED);
		records.addRecord(5, DetectiveRecords.RESULT_GREEN);
		records.addRecord(1, DetectiveRecords.RESULT_GREEN);
		assertArrayEquals(new int[] { 2, 0, 0, 0, 2 }, records.results);

		records.addRecord(2, DetectiveRecords.RESULT_RED);
		records.addRecord(3, DetectiveRecords.RESULT_YELLOW);
		ImageView[] lights = new ImageView[5];
		for (int i = 0; i < 5; i++) {
			lights[i] = new ImageView(RuntimeEnvironment.getApplication());
			// Each light starts on face1, so a light that showRecords leaves alone stays face1:
			// question 4 has no result.
			lights[i].setImageResource(R.drawable.face1);
		}
		records.showRecords(lights);
		int[] shown = new int[5];
		for (int i = 0; i < 5; i++) {
			shown[i] = drawn(lights[i].getDrawable());
		}
		assertArrayEquals(new int[] { GREEN, RED, R.drawable.detective_light_yellow,
				R.drawable.face1, GREEN }, shown);
	}

	/** Opens the question screen from the start screen and lets the choices grow in (1 s). */
	private void play() {
		start = launch(DetectiveStartActivity.class);
		click(start, R.id.bt_detective_game_start);
		// open() keeps the controller so the time-out test can pause and restart the screen.
		qc = open(start, DetectiveQuestionActivity.class);
		question = qc.get();
		app = (GameApplication) question.getApplication();
		// 1.1 s covers the choices' 1-s grow-in before any click.
		run(1100);
	}

	private DetectiveJudgeActivity answer(int choice) {
		click(question, choice);
		return next(question, DetectiveJudgeActivity.class);
	}

	/**
	 * Leaves the judge by a button (0: its countdown; -1: already closed) and hands its result
	 * back as the host does.
	 */
	private void leave(DetectiveJudgeActivity judge, int button) {
		// In the countdown case the judge is still open at 4.9 s and has finished by 5 s.
		if (button == 0) {
			run(4900);
			assertFalse(judge.isFinishing());
			run(100);
		} else if (button > 0) {
			click(judge, button);
		}
		assertTrue(judge.isFinishing());
		// The judge was built on its own, so its result reaches the question screen only by this
		// call, with the judge's intent, result code and data.
		shadowOf(question).receiveResult(judge.getIntent(), shadowOf(judge).getResultCode(),
				shadowOf(judge).getResultIntent());
		// Lets the next question's choices grow in before the caller clicks again.
		run(1100);
	}

	private static void assertJudged(DetectiveJudgeActivity judge, int n, int light, int view,
			int picture) {
		assertEquals(light, image(judge, LIGHTS[n - 1]));
		assertTrue(judge.findViewById(LIGHTS[n - 1]).isShown());
		assertEquals(picture, image(judge, view));
		// Questions 1 to 3 judge with an animation list that must be running, while 4 and 5 show
		// still pictures.
		if (n <= 3) {
			assertTrue(((AnimationDrawable) ((ImageView) judge.findViewById(view)).getDrawable())
					.isRunning());
		}
	}

	/** Skips questions 1 to 4, answers 5 right and lets the judge's countdown end. */
	private DetectiveGameOverActivity gameOver() {
		// Four skips, each followed by 1.1 s for the grow-in, then a right answer to question 5
		// worth 20, left by countdown.
		play();
		for (int n = 1; n <= 4; n++) {
			click(question, R.id.bg_skip);
			run(1100);
		}
		leave(answer(R.id.que_5_b), 0);
		return next(question, DetectiveGameOverActivity.class);
	}

	/** Steps the clock a frame at a time, so that frames and animations keep pace with it. */
	private static void run(long millis) {
		// The clock moves in whole 15-ms steps, so a call can overrun by up to 14 ms: run(1100)
		// takes 74 steps, which is 1110 ms.
		for (long t = 0; t < millis; t += 15) {
			idle(15);
		}
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}
}
