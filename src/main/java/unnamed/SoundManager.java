/*
 * Plays the game's audio through one process-wide instance: a non-looping tip player, a looping
 * background player and a SoundPool for short effects. Each MediaPlayer play call stops and resets
 * its player, loads a raw resource by file descriptor, prepares it and starts it, so a new clip
 * cuts off the one before. The random helpers pick one clip from a fixed list. Short sounds play
 * from the pool's load-complete callback, so every play_shortSound call loads its resource again
 * before it is heard.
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

public class SoundManager {

    private static SoundManager instance = null;
    /**
     * Static like the pool, and created only together with the first instance in getInstance.
     */
    private static MediaPlayer tipPlayer;
    private static MediaPlayer backgroundPlayer;
    private static SoundPool soundPool;
    private Context context;
    private int[] timeoutSounds={R.raw.timeout,R.raw.timeout2};
    private int[] successSounds={R.raw.congratulation,R.raw.clever,R.raw.right,R.raw.right2};
    private int[] failSounds={R.raw.wrong,R.raw.wrong2,};
    private Random random=new Random();

    private SoundManager(Context context) {
        this.context = context;
        // Up to five streams at once on the music stream; the last argument is source quality 0.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Each finished load plays at once at full volume, priority 1, with no loop and at
                // normal rate.
                SoundManager.soundPool.play(sampleId, 1, 1, 1, 0, 1.0f);
            }
        });
    }

    // 由于单例类需要支持多线程访问，因此getInstance方法需要进行同步
    public static synchronized SoundManager getInstance(Context context) {

        if (instance == null) {
            // Only the first caller's application context is kept; later contexts are ignored.
            instance = new SoundManager(context.getApplicationContext());
            tipPlayer = new MediaPlayer();
            backgroundPlayer = new MediaPlayer();
        }

        return instance;
    }
    
    public void play_timeout(){
    	// nextInt(length) gives 0 to length-1, e.g. 0 to 3 for the four success clips.
    	int index=random.nextInt(timeoutSounds.length);
    	play_tip(timeoutSounds[index]);
    }
    public void play_success(){
    	int index=random.nextInt(successSounds.length);
    	play_tip(successSounds[index]);
    }
    public void play_fail(){
    	int index=random.nextInt(failSounds.length);
    	play_tip(failSounds[index]);
    }

    public void play_tip(int resId) {
        try {
        	// 初始化音频资源并开始播放音乐
            stop_tip();
            // Reset also covers a player that is prepared but not playing, which stop_tip skips;
            // setDataSource needs the idle state.
            tipPlayer.reset();
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(
                    resId);
            if (afd != null) {
                tipPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                // setDataSource has taken the descriptor, so it is closed here.
                afd.close();
                tipPlayer.setLooping(false);
                // prepare blocks the calling thread until the clip is ready.
                tipPlayer.prepare();

                tipPlayer.start();
            }
        } catch (IOException e) {
            // An IOException is only printed, so a clip that fails to load is simply not heard.
            e.printStackTrace();
        }
    }

    public void play_background(int resId) {
        try {
        	// 初始化音频资源并开始播放音乐
            stop_background();
            backgroundPlayer.reset();
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(
                    resId);
            if (afd != null) {
            	backgroundPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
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
        // Only a playing player is stopped and reset here; play_background resets it anyway.
        if (backgroundPlayer.isPlaying()) {
        	backgroundPlayer.stop();
        	backgroundPlayer.reset();
        }
    }
    
    public void stop_tip(){
    	if(tipPlayer.isPlaying()){
    		tipPlayer.stop();
    		tipPlayer.reset();
    	}
    }

    public void play_shortSound(int resId) {
        // The sample id returned by load isn't kept; playback happens in the constructor's
        // load-complete listener.
        soundPool.load(context, resId, 1);
    }
}
