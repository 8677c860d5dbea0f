package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Countdown driven by Handler messages, with pause, resume and seek.
 */
public abstract class CountDownTimer {
	private static final int tickMessage = 1;
	private static final int pauseMessage = 2;

    private long millisInFuture;
    private final long countDownInterval;
    private long millisRemaining;
    /**
     * This handler binds to the Looper of the thread that builds the timer, and all callbacks run
     * on that thread.
     */
    private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			synchronized (CountDownTimer.this) {
                if (msg.what == tickMessage) {
                    // Time is counted per message, not by clock, and start's first message arrives
                    // one interval on: 10000 ms with a 1000 ms interval ticks 9000 after a second.
                    millisRemaining -= countDownInterval; // decrement based on countDownInterval
                    
                    if (millisRemaining <= 0) {
                        onFinish();
                    }
                    //如果剩余时长小于间距，直接延迟剩余时长的消息。
                    else if (millisRemaining < countDownInterval) {
                        // no tick, just delay until done
                        sendMessageDelayed(obtainMessage(tickMessage), millisRemaining);
                    }
                    else {
                        // Ticks only pass onTick values of at least one interval; a shorter
                        // remainder is waited out silently.
                        onTick(millisRemaining);
                        sendMessageDelayed(obtainMessage(tickMessage), countDownInterval);
                    }
                }
                else if (msg.what == pauseMessage) {
                	
                }
            }
		}
    };
    
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisRemaining = millisInFuture;
    }
    
    /**
     * 设置剩余时间
     * @param value
     */
    public final void seek(long value) {
    	synchronized(this) {
    		// The pending tick still subtracts a full interval from the new value.
    		millisRemaining = value;
    	}
    }

    /**
     * 取消计时器
     */
    public final void cancel() {
        // millisRemaining is kept, so a later start continues from where it stopped.
        handler.removeMessages(tickMessage);
        handler.removeMessages(pauseMessage);
    }
    
    public final void resume() {
    	handler.removeMessages(pauseMessage);
    	// The next tick comes one interval on, and a running timer keeps a single chain.
    	handler.removeMessages(tickMessage);
    	if (millisRemaining > 0) {
    		handler.sendMessageDelayed(handler.obtainMessage(tickMessage), Math.min(millisRemaining, countDownInterval));
    	}
    }
    
    public final void pause() {
    	handler.removeMessages(tickMessage);
    	// The pause message does nothing; removing pending ticks is what halts the countdown.
    	handler.sendMessageAtFrontOfQueue(handler.obtainMessage(pauseMessage));
    }
    
    public final synchronized void restart() {
    	// Reset before start, so start sees the full time rather than calling onFinish.
    	millisRemaining = millisInFuture;
    	cancel();
    	start();
    }
    
    /**
     * 开始计时器.
     */
    public synchronized final CountDownTimer start() {
        // A non-positive time finishes at once on the caller's thread.
        if (millisRemaining <= 0) {
            onFinish();
        } else {
            onTick(millisRemaining);
            handler.sendMessageDelayed(handler.obtainMessage(tickMessage), Math.min(millisRemaining, countDownInterval));
        }
        return this;
    }
    

    /**
     * 剩余时间callback（以毫秒为单位）。
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束后的callback
     */
    public abstract void onFinish();
}
