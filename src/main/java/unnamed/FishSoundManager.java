/*
 * Plays the game's audio through one shared instance. A MediaPlayer handles one-shot spoken tips,
 * a looping MediaPlayer handles background music, and a SoundPool handles short effects. The tip
 * helpers pick a random clip from a fixed list, or a color clip by index, and pass it to play_tip,
 * which first cuts off any tip still playing.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.qualelio.meizhi.mobi.R;

import java.io.IOException;
import java.util.Random;

public class FishSoundManager {
	private static FishSoundManager instance;
	private static MediaPlayer tipPlayer;
	private static MediaPlayer backgroundPlayer;
	private static SoundPool soundPool;
	private Context context;
	
	private int[] timeoutSounds = new int[] {
			R.raw.timeout,
			R.raw.timeout2,
	};
	private int[] successSounds = new int[] {
			R.raw.congratulation,
			R.raw.clever,
			R.raw.right,
			R.raw.right2,
	};
	
	private int[] failSounds = new int[] {
			R.raw.wrong,
			R.raw.wrong2,
	};
	
	private int[] colorSounds = new int[] {
			R.raw.fish_red,
			R.raw.fish_blue,
			R.raw.fish_green,
			R.raw.fish_purple,
	};
	
	private Random random = new Random();
	private FishSoundManager(Context context) {
		this.context = context;
		// Up to five effects can sound at once on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(SoundPool arg0, int sampleId, int arg2) {
				// Each sample plays once its load finishes, at full volume, priority 1, no loop
				// and normal rate; this is how play_shortSound is heard.
				soundPool.play(sampleId, 1, 1, 1, 0, 1f);
			}
		});
	}
	
	public static synchronized FishSoundManager getInstance(Context context) {
		if (instance == null) {
			// The singleton keeps the application context rather than the caller's, and creates
			// both players only once.
			instance = new FishSoundManager(context.getApplicationContext());
			tipPlayer = new MediaPlayer();
			backgroundPlayer = new MediaPlayer();
		}
		return instance;
	}
	
	public void play_timeout() {
		int index = random.nextInt(timeoutSounds.length);
		play_tip(timeoutSounds[index]);
	}
	
	public void play_success() {
		int index = random.nextInt(successSounds.length);
		play_tip(successSounds[index]);
	}
	
	public void play_fail() {
		int index = random.nextInt(failSounds.length);
		play_tip(failSounds[index]);
	}
	
	/**
	 * index must be 0 to 3, matching the four entries of colorSounds.
	 */
	public void play_color(int index) {
		play_tip(colorSounds[index]);
	}
	
	public void play_tip(int resId) {
		try {
			stop_tip();
			// Resets even when nothing was playing, so the player can accept a new data source.
			tipPlayer.reset();
			AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
			if (afd != null) {
				// Raw resources sit inside the package file, so the offset and length pick out
				// this clip.
				tipPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				tipPlayer.setLooping(false);
				// prepare blocks until the clip is ready; an IOException is only printed and
				// leaves the tip silent.
				tipPlayer.prepare();
				tipPlayer.start();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void play_background(int resId) {
			try {
				stop_background();
				backgroundPlayer.reset();
				AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
				if (afd != null) {
					backgroundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					backgroundPlayer.setLooping(true);
					backgroundPlayer.prepare();
					backgroundPlayer.start();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	public void stop_background() {
		if (backgroundPlayer.isPlaying()) {
			backgroundPlayer.stop();
			backgroundPlayer.reset();
		}
	}


	public void stop_tip() {
		if (tipPlayer.isPlaying()) {
			tipPlayer.stop();
			tipPlayer.reset();
		}
	}
	
	public void play_shortSound(int resId) {
		// Loads the sample again on every call; playback starts from the load listener, not here.
		soundPool.load(context, resId, 1);
	}
	
}
