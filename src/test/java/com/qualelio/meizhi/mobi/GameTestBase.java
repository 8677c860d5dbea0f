package com.qualelio.meizhi.mobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the screens as the host joins them: each started screen is launched from its intent. */
public abstract class GameTestBase {

	@Before
	public void mediaInfo() {
		// Robolectric's MediaPlayer plays any data source it is told about; a long one keeps the
		// looping background track from spinning the looper.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
	}

	protected static <T extends Activity> T launch(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Launches the screen started last (the queue is the whole app's), checking its class. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		return open(from, type).get();
	}

	/** Like next(), but keeps the controller so the screen can be paused and resumed. */
	protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Whether a sound manager's static player ("backgroundPlayer" or "tipPlayer") plays. */
	protected static boolean playing(Class<?> soundManager, String player) {
		try {
			Field f = soundManager.getDeclaredField(player);
			f.setAccessible(true);
			return ((MediaPlayer) f.get(null)).isPlaying();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The resource a view's image was made from; 0 for none. */
	protected static int image(Activity screen, int id) {
		return drawn(((ImageView) screen.findViewById(id)).getDrawable());
	}

	protected static int drawn(Drawable drawable) {
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void pressBack(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
