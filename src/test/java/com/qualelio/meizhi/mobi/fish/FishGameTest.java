/*
 * Plays the fish-counting game and checks the GameApplication fields it shares across screens:
 * fishQuestion, fishScore, fishAnswer, fishAnswerColor, fishGame and fishView. play() fills the
 * start, qc and q fields. choose() clicks a choice whose tag does or does not equal fishAnswer,
 * pauses the question screen and opens the judge. back() destroys the judge, hands its result to
 * the question screen, resumes it and idles 2 s. answer() joins the two, and assertExited checks
 * the finished screens, the cleared state and both static sound players.
 */
package com.qualelio.meizhi.mobi.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualelio.meizhi.mobi.GameApplication;
import com.qualelio.meizhi.mobi.GameTestBase;
import com.qualelio.meizhi.mobi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FishSoundManager;

/**
 * Plays the fish game's screens as the host joins them. Robolectric notes: the question screen is
 * paused while the judge or game-over screen covers it, and gets the judge's result before it
 * resumes, as on a device. Any idle also runs the screens' view animations to their end (the
 * pointer's 3-s turn included), so the first slide is over once setup() returns.
 * Activity.getCurrentFocus() is Robolectric's own field there, so focus is read from the views.
 */
@RunWith(RobolectricTestRunner.class)
public class FishGameTest extends GameTestBase {
	/**
	 * Each array holds view ids by question or choice number minus one; SCORES is indexed by score
	 * / 20.
	 */
	private static final int[] CHOICES = { R.id.fish_choice_1, R.id.fish_choice_2,
			R.id.fish_choice_3, R.id.fish_choice_4 };
	private static final int[] LIGHTS = { R.id.light_1, R.id.light_2, R.id.light_3,
			R.id.light_4, R.id.light_5 };
	private static final int[] FACES = { R.id.stat_a_1, R.id.stat_a_2, R.id.stat_a_3,
			R.id.stat_a_4, R.id.stat_a_5 };
	private static final int[] TABS = { R.id.stat_q_1, R.id.stat_q_2, R.id.stat_q_3,
			R.id.stat_q_4, R.id.stat_q_5 };
	private static final int[] SCORES = { R.drawable.scores0, R.drawable.scores1,
			R.drawable.scores2, R.drawable.scores3, R.drawable.scores4, R.drawable.scores5 };

	private GameApplication app;
	private FishStartActivity start;
	/**
	 * Set by play() and replaced on replay. choose() pauses qc and back() resumes it, so they must
	 * be called in pairs.
	 */
	private ActivityController<FishQuestionActivity> qc;
	private FishQuestionActivity q;

	@Test
	public void startOpensTheQuestionAndQuitExits() {
		play();
		// Start finishes itself, and question 1 begins with score 0.
		assertTrue(start.isFinishing());
		assertEquals(1, app.fishQuestion);
		assertEquals(0, app.fishScore);

		FishStartActivity again = launch(FishStartActivity.class);
		again.findViewById(R.id.bt_fish_game_quit).performClick();
		// Quit on a second start screen also finishes the question screen from play() and clears
		// fishGame and fishView.
		assertExited(again, q);
	}

	@Test
	public void answersAreJudged() {
		play();
		checkQuestion();
		View first = q.findViewById(R.id.fish_choice_1);
		assertTrue("choice 1 has the focus", first.isFocused());
		// Choice 1's picture is built from its tag, e.g. tag 3 → fish_no_3_act, the focused form.
		assertEquals(drawable("fish_no_" + first.getTag() + "_act"), image(q, R.id.fish_choice_1));
		assertEquals(View.VISIBLE, q.findViewById(R.id.frame_pointer).getVisibility());

		// Right: +20 and a green light; "next" goes on, and the new fish slide in from the right.
		ActivityController<FishJudgeActivity> jc = choose(true);
		FishJudgeActivity judge = jc.get();
		assertEquals(20, app.fishScore);
		assertEquals(R.drawable.light_green, image(judge, R.id.light_1));
		assertEquals(R.drawable.face1, image(judge, R.id.face));
		assertEquals(View.VISIBLE, judge.findViewById(R.id.fram).getVisibility());
		List<Integer> xs = new ArrayList<>();
		// Records each new left edge of the fish layer, so the slide that follows next can be
		// checked.
		q.findViewById(R.id.layout_fishs).addOnLayoutChangeListener(
				(v, l, t, r, b, ol, ot, or, ob) -> xs.add(l));
		judge.findViewById(R.id.judge_play_next).performClick();
		back(jc);
		assertEquals(2, app.fishQuestion);
		// From the largest left edge seen, every later one must be smaller and the last 0, with
		// the slide starting past 1200 px.
		int from = xs.indexOf(Collections.max(xs));
		assertTrue("slid from " + xs, xs.get(from) > 1200 && xs.get(xs.size() - 1) == 0);
		for (int i = from + 1; i < xs.size(); i++)
			assertTrue("slid " + xs, xs.get(i) < xs.get(i - 1));
		checkQuestion();
		assertEquals(R.drawable.light_green, image(q, R.id.light_1));
		// Score 20 shows as the tens digit n_2.
		assertEquals(R.drawable.n_2, image(q, R.id.score_2));

		// Wrong: no points and a red light; the judge's 5-s countdown goes on too.
		jc = choose(false);
		judge = jc.get();
		// The score stays 20, and light 2 turns red with face3.
		assertEquals(20, app.fishScore);
		assertEquals(R.drawable.light_red, image(judge, R.id.light_2));
		assertEquals(R.drawable.face3, image(judge, R.id.face));
		assertFalse(judge.isFinishing());
		// The judge finishes by itself after 5 s.
		idle(5000);
		back(jc);
		assertEquals(3, app.fishQuestion);

		// "Again" returns to the same question and takes the 20 back.
		int round = app.fishAnswer;
		jc = choose(true);
		// A right pick raises the score to 40, and again drops it back to 20.
		assertEquals(40, app.fishScore);
		jc.get().findViewById(R.id.judge_play_again).performClick();
		back(jc);
		assertEquals(3, app.fishQuestion);
		assertEquals(round, app.fishAnswer);
		assertEquals(20, app.fishScore);
		assertTrue(q.findViewById(R.id.fish_choice_1).isFocused());

		// A judge closed with no result leaves the question as it was.
		jc = choose(false);
		jc.get().finish();
		back(jc);
		assertEquals(3, app.fishQuestion);
		assertEquals(round, app.fishAnswer);
	}

	@Test
	public void skipGoesOnWithARedLight() {
		play();
		// Within 2 s the skip moves on with light 1 red, light 2 yellow and no points.
		q.findViewById(R.id.fish_skip).performClick();
		idle(2000);
		assertEquals(2, app.fishQuestion);
		assertEquals(R.drawable.light_red, image(q, R.id.light_1));
		assertEquals(View.VISIBLE, q.findViewById(R.id.layout_light_2).getVisibility());
		assertEquals(R.drawable.light_yellow, image(q, R.id.light_2));
		assertEquals(0, app.fishScore);
	}

	@Test
	public void timeOutMarksTheQuestionRed() {
		long began = SystemClock.uptimeMillis();
		play();
		// runOut() stops when both digits show 0, at least 20 s after the start.
		runOut();
		assertTrue("the full 20 s", SystemClock.uptimeMillis() - began >= 20_000);
		assertEquals(1, app.fishQuestion);
		idle(2800); // the next question comes 3 s later
		assertEquals(1, app.fishQuestion);
		// 2.8 s after time-out is still question 1, and 3.2 s reaches question 2.
		idle(400);
		assertEquals(2, app.fishQuestion);
		// The record book's first entry is STATUS_WRONG after the time-out.
		assertEquals(FishRecordBook.STATUS_WRONG, app.fishGame.records[0].status);
		assertEquals(R.drawable.light_red, image(q, R.id.light_1));

		// 1.5 s into the wait the right pick takes no answer, and back holds the wait.
		runOut();
		idle(1500);
		// Clicks the choice whose tag equals fishAnswer. During the wait no judge starts, so no
		// intent is queued.
		for (int id : CHOICES)
			if ((Integer) q.findViewById(id).getTag() == app.fishAnswer)
				q.findViewById(id).performClick();
		assertNull(shadowOf(q).getNextStartedActivity());
		pressBack(q);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 25 s under the dialog keeps question 2. After succeed, 2.8 s is short and 3.2 s reaches
		// question 3.
		idle(25000);
		assertEquals(2, app.fishQuestion);
		dialog.findViewById(R.id.fish_dialog_succeed).performClick();
		idle(2800);
		assertEquals(2, app.fishQuestion);
		idle(400);
		assertEquals(3, app.fishQuestion);
		assertEquals(R.drawable.light_red, image(q, R.id.light_2));

		// Home in the wait: nothing runs while the screen is away, and the wait goes on on return.
		runOut();
		idle(1500);
		// Pause and stop stand for Home for 28 s, and on return 3.2 s reaches question 4.
		qc.pause().stop();
		idle(28000);
		assertEquals(3, app.fishQuestion);
		qc.restart().resume();
		idle(3200);
		assertEquals(4, app.fishQuestion);
		assertEquals(R.drawable.light_red, image(q, R.id.light_3));

		// Skip in the wait takes no input: the wait alone moves on, and game over opens once.
		runOut();
		idle(1500);
		// Skip in the wait is ignored; 1.7 s later question 5 arrives with a yellow fifth light.
		q.findViewById(R.id.fish_skip).performClick();
		assertEquals(4, app.fishQuestion);
		idle(1700);
		assertEquals(5, app.fishQuestion);
		assertEquals(R.drawable.light_yellow, image(q, R.id.light_5));
		// A time-out on question 5 plus a skip in its wait starts game over only once, so no
		// second intent is queued.
		runOut();
		idle(1500);
		q.findViewById(R.id.fish_skip).performClick();
		idle(1700);
		next(q, FishGameOverActivity.class);
		assertNull(shadowOf(q).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeLeaving() {
		play();
		// 2 s in, so the count has already moved before back.
		idle(2000);
		pressBack(q);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Both digits are kept so they can be checked after 25 s under the dialog.
		int[] shown = { image(q, R.id.timer_1), image(q, R.id.timer_2) };
		idle(25000);
		assertEquals(1, app.fishQuestion);
		assertEquals(shown[0], image(q, R.id.timer_1));
		assertEquals(shown[1], image(q, R.id.timer_2));

		dialog.findViewById(R.id.fish_dialog_succeed).performClick();
		assertFalse(dialog.isShowing());
		idle(900); // the paused second is not taken at once
		assertEquals(shown[1], image(q, R.id.timer_2));
		// The digit changes between 0.9 and 1.1 s after succeed.
		idle(200);
		assertNotEquals(shown[1], image(q, R.id.timer_2));

		// Back on the dialog goes on as the succeed button does.
		pressBack(q);
		shown[1] = image(q, R.id.timer_2);
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		idle(1100);
		assertNotEquals(shown[1], image(q, R.id.timer_2));

		// pressBack shows the same dialog object again.
		pressBack(q);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.fish_dialog_logout).performClick();
		assertExited(q);
	}

	@Test
	public void fifthQuestionEndsTheGame() {
		play();
		// Right, wrong, skip, right, right gives a score of 60. The first three judges leave by
		// next and the last by its countdown.
		answer(true, "next");
		answer(false, "next");
		q.findViewById(R.id.fish_skip).performClick();
		idle(2000);
		answer(true, "next");
		answer(true, "countdown");
		// The question screen is paused before game over opens over it.
		qc.pause();
		ActivityController<FishGameOverActivity> oc = open(q, FishGameOverActivity.class);
		FishGameOverActivity over = oc.get();
		assertEquals(View.GONE, over.findViewById(R.id.score_1).getVisibility());
		// 60 shows as a hidden hundreds digit, n_6 and n_0.
		assertEquals(R.drawable.n_6, image(over, R.id.score_2));
		assertEquals(R.drawable.n_0, image(over, R.id.score_3));
		int[] lights = { R.drawable.light_green, R.drawable.light_red, R.drawable.light_red,
				R.drawable.light_green, R.drawable.light_green };
		for (int i = 0; i < 5; i++) {
			// Each light's row is its parent view and must be visible.
			assertEquals(View.VISIBLE, ((View) over.findViewById(LIGHTS[i]).getParent()).getVisibility());
			assertEquals(lights[i], image(over, LIGHTS[i]));
		}
		// After 4 s game over has finished and started the stat screen.
		idle(4000);
		assertTrue(over.isFinishing());
		next(over, FishStatActivity.class);
	}

	@Test
	public void statsShowEachRoundAndReplay() {
		play();
		FishStatActivity stat = null;
		// Six rounds with 0 to 5 right answers. Questions before index rights are answered right
		// and the rest wrong, the first four left by next and the fifth by countdown.
		for (int rights = 0; rights <= 5; rights++) {
			if (stat != null) {
				stat.findViewById(R.id.bt_stat_replay).performClick();
				assertTrue(stat.isFinishing());
				qc = open(stat, FishQuestionActivity.class);
				q = qc.get();
				assertEquals(1, app.fishQuestion);
				assertEquals(0, app.fishScore);
			}
			int[] colour = new int[5], count = new int[5];
			for (int i = 0; i < 5; i++) {
				// Each question's colour and count are kept before it is answered, for the stat
				// tabs.
				colour[i] = app.fishAnswerColor;
				count[i] = app.fishAnswer;
				answer(i < rights, i < 4 ? "next" : "countdown");
			}
			qc.pause();
			ActivityController<FishGameOverActivity> oc = open(q, FishGameOverActivity.class);
			idle(4000);
			// Game over is driven through to destroy before the stat screen is built from its
			// started intent.
			oc.pause().stop().destroy();
			stat = next(oc.get(), FishStatActivity.class);

			// SCORES[rights] is used, e.g. 3 right = 60 points → scores3.
			assertEquals(SCORES[rights], image(stat, R.id.stat_score));
			for (int i = 0; i < 5; i++)
				assertEquals(i < rights ? R.drawable.face2 : R.drawable.face3, image(stat, FACES[i]));
			// Each tab shows the result layout and hides its face. It draws count[i] fish in
			// colour[i] and the count's number picture, e.g. count 4 → fish_no_4.
			for (int i = 0; i < 5; i++) {
				stat.findViewById(TABS[i]).requestFocus();
				assertEquals(View.VISIBLE, stat.findViewById(R.id.layout_fish_result).getVisibility());
				assertEquals(View.GONE, stat.findViewById(FACES[i]).getVisibility());
				ViewGroup picture = (ViewGroup) ((ViewGroup) stat.findViewById(R.id.fish_result)).getChildAt(0);
				assertEquals(count[i], picture.getChildCount());
				for (int k = 0; k < count[i]; k++)
					assertEquals(FishImageView.ANIMATION_IDS[colour[i]],
							drawn(((ImageView) picture.getChildAt(k)).getDrawable()));
				assertEquals(drawable("fish_no_" + count[i]), image(stat, R.id.fish_result_num));
			}
		}
		// Quit on the last stat screen also finishes the current question screen.
		stat.findViewById(R.id.bt_stat_quit).performClick();
		assertExited(stat, q);
	}

	@Test
	public void recordBookKeepsFiveQuestionsAndColoursTheirLights() {
		FishRecordBook book = new FishRecordBook();
		// Questions 0 and 6 and updates to indices 5 and -1 are ignored, so all five records stay
		// null.
		book.addRecord(0, 1, 3, 0, FishRecordBook.STATUS_PENDING);
		book.addRecord(6, 1, 3, 0, FishRecordBook.STATUS_PENDING);
		book.updateRecord(5, 3, FishRecordBook.STATUS_CORRECT);
		book.updateRecord(-1, 3, FishRecordBook.STATUS_CORRECT);
		for (int i = 0; i < 5; i++)
			assertNull(book.records[i]);

		book.addRecord(1, 2, 4, 0, FishRecordBook.STATUS_PENDING);
		book.addRecord(2, 0, 5, 0, FishRecordBook.STATUS_PENDING);
		// updateRecord takes a 0-based index: 0 turns question 1 green and 1 turns question 2 red.
		// Status 7 on question 3 shows yellow like pending, and question 4 has no record and keeps
		// n_0.
		book.addRecord(3, 1, 6, 0, 7);
		book.addRecord(5, 3, 9, 0, FishRecordBook.STATUS_PENDING);
		book.updateRecord(0, 4, FishRecordBook.STATUS_CORRECT);
		book.updateRecord(1, 2, FishRecordBook.STATUS_WRONG);
		ImageView[] lights = new ImageView[5];
		for (int i = 0; i < 5; i++) {
			lights[i] = new ImageView(RuntimeEnvironment.getApplication());
			lights[i].setImageResource(R.drawable.n_0);
		}
		book.showRecords(lights);
		int[] want = { R.drawable.light_green, R.drawable.light_red, R.drawable.light_yellow,
				R.drawable.n_0, R.drawable.light_yellow };
		for (int i = 0; i < 5; i++)
			assertEquals("light " + (i + 1), want[i], drawn(lights[i].getDrawable()));
	}

	@Test
	public void scoreIsClampedToZeroTo100() {
		GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		// fishGame is set first because the game-over screen reads it.
		app.fishGame = new FishRecordBook();
		// -20 shows as a lone 0 with the tens digit hidden.
		app.fishScore = -20;
		FishGameOverActivity over = launch(FishGameOverActivity.class);
		assertEquals(View.GONE, over.findViewById(R.id.score_2).getVisibility());
		assertEquals(R.drawable.n_0, image(over, R.id.score_3));

		// 130 shows as 100.
		app.fishScore = 130;
		over = launch(FishGameOverActivity.class);
		assertEquals(R.drawable.n_1, image(over, R.id.score_1));
		assertEquals(R.drawable.n_0, image(over, R.id.score_2));
		assertEquals(R.drawable.n_0, image(over, R.id.score_3));
	}

	/** From the fish start screen to the first question, with its fish in place. */
	private void play() {
		start = launch(FishStartActivity.class);
		app = (GameApplication) start.getApplication();
		start.findViewById(R.id.bt_fish_game_start).performClick();
		qc = open(start, FishQuestionActivity.class);
		q = qc.get();
	}

	/** Lets the question's clock run until its count shows 00. */
	private void runOut() {
		// At most 300 steps of 100 ms, 30 s in all, before the caller's checks fail.
		for (int i = 0; i < 300 && (image(q, R.id.timer_1) != R.drawable.n_0
				|| image(q, R.id.timer_2) != R.drawable.n_0); i++)
			idle(100);
	}

	/** Picks a right or a wrong count; the judge covers the question screen. */
	private ActivityController<FishJudgeActivity> choose(boolean right) {
		for (int id : CHOICES) {
			View choice = q.findViewById(id);
			// A tag equal to fishAnswer marks the right count; the first choice whose rightness
			// matches is clicked.
			if (((Integer) choice.getTag() == app.fishAnswer) == right) {
				choice.performClick();
				// The question screen is paused as the judge covers it, before the judge is
				// opened.
				qc.pause();
				return open(q, FishJudgeActivity.class);
			}
		}
		throw new AssertionError("no " + (right ? "right" : "wrong") + " choice");
	}

	/** Once the judge has finished, hands its result back as the host does. */
	private void back(ActivityController<FishJudgeActivity> jc) {
		FishJudgeActivity judge = jc.get();
		assertTrue(judge.isFinishing());
		// The judge is destroyed, then its result handed back, then the question resumed, so the
		// result arrives before onResume.
		jc.pause().stop().destroy();
		shadowOf(q).receiveResult(jc.getIntent(), shadowOf(judge).getResultCode(),
				shadowOf(judge).getResultIntent());
		qc.resume();
		// 2 s lets the next question's fish finish sliding in.
		idle(2000);
	}

	private void answer(boolean right, String how) {
		ActivityController<FishJudgeActivity> jc = choose(right);
		if (how.equals("next"))
			jc.get().findViewById(R.id.judge_play_next).performClick();
		else {
			// The countdown path expects next to be hidden, so callers use it only for the fifth
			// question.
			assertEquals(View.GONE, jc.get().findViewById(R.id.judge_play_next).getVisibility());
			idle(5000);
		}
		back(jc);
	}

	/** 11 to 14 fish of all four colours, in place; the choices are the four colour counts. */
	private void checkQuestion() {
		RelativeLayout fishes = q.findViewById(R.id.layout_fishs);
		assertEquals(0, ((RelativeLayout.LayoutParams) fishes.getLayoutParams()).leftMargin);
		int n = fishes.getChildCount();
		// 11 to 14 fish, each drawn with one of the four colour animations.
		assertTrue(n + " fish", n >= 11 && n <= 14);
		int[] perColour = new int[4];
		for (int i = 0; i < n; i++) {
			int anim = drawn(((ImageView) fishes.getChildAt(i)).getDrawable());
			int c = 0;
			while (c < 4 && FishImageView.ANIMATION_IDS[c] != anim)
				c++;
			assertTrue("fish colour", c < 4);
			perColour[c]++;
		}
		Set<Integer> counts = new HashSet<>(), tags = new HashSet<>();
		for (int c : perColour)
			counts.add(c);
		for (int id : CHOICES) {
			int tag = (Integer) q.findViewById(id).getTag();
			tags.add(tag);
			int image = image(q, id);
			assertTrue(image == drawable("fish_no_" + tag) || image == drawable("fish_no_" + tag + "_act"));
		}
		assertEquals(4, tags.size());
		// The four choice tags are distinct and equal the set of per-colour counts, so the four
		// counts all differ.
		assertEquals(counts, tags);
		// fishAnswer is the count of the asked colour, whose tip picture is numbered colour + 1.
		assertEquals(perColour[app.fishAnswerColor], app.fishAnswer);
		assertEquals(drawable("fish_que_tip_" + (app.fishAnswerColor + 1)),
				image(q, R.id.fish_que_tip));
		// The light of the question in play is yellow.
		assertEquals(R.drawable.light_yellow, image(q, LIGHTS[app.fishQuestion - 1]));
	}

	private void assertExited(Activity... screens) {
		for (Activity screen : screens)
			assertTrue(screen.getClass().getSimpleName() + " finished", screen.isFinishing());
		assertNull(app.fishGame);
		assertNull(app.fishView);
		assertFalse(playing(FishSoundManager.class, "backgroundPlayer"));
		assertFalse(playing(FishSoundManager.class, "tipPlayer"));
	}

	private static int drawable(String name) {
		try {
			// Looks up a drawable id by its name, e.g. fish_no_3, and fails the test if no such
			// field exists.
			return R.drawable.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
