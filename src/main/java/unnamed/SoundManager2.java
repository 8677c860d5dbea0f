/*
 * Plays game audio through one shared instance. A MediaPlayer handles one-shot tips, a looping
 * MediaPlayer handles background music, and a SoundPool handles short effects. The timeout,
 * success and fail helpers each pick one clip at random from their list and pass it to play_tip,
 * which first stops any tip still playing.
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

public class SoundManager2 {
	private static SoundManager2 instance;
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

	private Random random = new Random();

	private SoundManager2(Context context) {
		this.context = context;
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(SoundPool arg0, int sampleId, int arg2) {
				// Plays each sample once its load finishes, at full volume, priority 1, no loop
				// and normal rate.
				soundPool.play(sampleId, 1, 1, 1, 0, 1f);
			}
		});
	}

	public static synchronized SoundManager2 getInstance(Context context) {
		if (instance == null) {
			// Both players are static and are created only with the first instance, so every
			// caller shares them.
			instance = new SoundManager2(context.getApplicationContext());
			tipPlayer = new MediaPlayer();
			backgroundPlayer = new MediaPlayer();
		}
		return instance;
	}

	public void play_timeout() {
		// nextInt returns 0 up to length minus one, so either timeout clip can be chosen.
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

	public void play_tip(int resId) {
			try {
				stop_tip();
				tipPlayer.reset();
				AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
				if (afd != null) {
					// The offset and length select this clip within the package file that holds
					// the raw resources.
					tipPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					tipPlayer.setLooping(false);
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
					// Background music repeats until stop_background or another play_background
					// call.
					backgroundPlayer.setLooping(true);
					backgroundPlayer.prepare();
					backgroundPlayer.start();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	public void stop_background() {
		// Only a playing player is stopped here; play_background resets it again before reuse in
		// any case.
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
		// Each call loads the sample anew; the load listener is what plays it.
		soundPool.load(context, resId, 1);
	}

}
