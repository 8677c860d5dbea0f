/*
 * Checks the launcher menu. Each of its three buttons starts one game's start screen, and the
 * focused button turns blue while the rest go white. Back finishes the menu along with an open
 * fish screen, stops the fish background track and clears the eyes and detective game state.
 */
package com.qualelio.meizhi.mobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.qualelio.meizhi.mobi.detective.DetectiveStartActivity;
import com.qualelio.meizhi.mobi.eyes.EyesStartActivity;
import com.qualelio.meizhi.mobi.fish.FishStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FishSoundManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameTestBase {

	@Test
	public void eachButtonOpensItsGame() {
		MainActivity menu = launch(MainActivity.class);
		// The back test below casts to GameApplication, so the menu's application must be that
		// class.
		assertTrue(menu.getApplication() instanceof GameApplication);
		// next() takes a started intent off the shared queue and checks its class, so each click
		// is checked before the next click to keep buttons and intents paired.
		menu.findViewById(R.id.bt_fish).performClick();
		next(menu, FishStartActivity.class);
		menu.findViewById(R.id.bt_eyes).performClick();
		next(menu, EyesStartActivity.class);
		menu.findViewById(R.id.bt_zhentan).performClick();
		next(menu, DetectiveStartActivity.class);
	}

	@Test
	public void focusedButtonTurnsBlue() {
		MainActivity menu = launch(MainActivity.class);
		View fish = menu.findViewById(R.id.bt_fish);
		View eyes = menu.findViewById(R.id.bt_eyes);
		View detective = menu.findViewById(R.id.bt_zhentan);
		fish.requestFocus();
		// After each focus move, only the newly focused button is blue and the one that lost focus
		// is white again.
		assertEquals(Color.BLUE, color(fish));
		detective.requestFocus();
		assertEquals(Color.BLUE, color(detective));
		assertEquals(Color.WHITE, color(fish));
		eyes.requestFocus();
		assertEquals(Color.BLUE, color(eyes));
		assertEquals(Color.WHITE, color(detective));
	}

	@Test
	public void backExitsTheApp() {
		MainActivity menu = launch(MainActivity.class);
		menu.findViewById(R.id.bt_fish).performClick();
		FishStartActivity fish = next(menu, FishStartActivity.class);
		GameApplication app = (GameApplication) menu.getApplication();
		// State for the other two games is created first so that back can be seen to clear it.
		app.eyes_init();
		app.detective_init();
		assertTrue(playing(FishSoundManager.class, "backgroundPlayer"));

		// Back on the menu is expected to finish the fish screen too, although that screen was
		// built by its own controller.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		assertTrue(fish.isFinishing());
		assertFalse(playing(FishSoundManager.class, "backgroundPlayer"));
		assertNull(app.eyesGame);
		assertNull(app.detectiveGame);
	}

	/**
	 * The cast expects each button's background to be a plain ColorDrawable.
	 */
	private static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}
}
