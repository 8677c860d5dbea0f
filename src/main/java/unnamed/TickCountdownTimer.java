/*
 * Counts down on a Handler in the same way as CountdownTimer. start reports the remainder and
 * queues a tick, and each tick subtracts the interval and reports the result, until the remainder
 * is zero or less and onFinish runs. pause, cancel, resume and restart control the queued ticks,
 * and seek sets the remainder.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public abstract class TickCountdownTimer {
	/**
	 * Can end below zero, because the last tick subtracts a full interval after a shorter wait.
	 */
	private long millisRemaining;
	private long totalMillis;
	
	private final long tickInterval;
	
	private static final int MSG_TICK=1;
	private static final int MSG_PAUSE=2;
	
	/**
	 * Uses the looper of the thread that builds the timer, so the callbacks run on that thread.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			synchronized (TickCountdownTimer.this) {
				if(msg.what==MSG_TICK){
					// With 2500 ms and a 1000 ms interval, the first tick leaves 1500 and onTick
					// gets 1500.
					millisRemaining-=tickInterval;
					if(millisRemaining<=0){
						onFinish();	//时间到，回调倒计时结束函数
					}else if(millisRemaining<tickInterval){	//剩余时间小于每次递减的时长，则延时剩余时长返回时间到
						// Here 500 left with a 1000 interval waits 500 ms, and the next tick ends
						// the countdown without an onTick.
						sendMessageDelayed(obtainMessage(MSG_TICK), millisRemaining);
					}else{	//未到计时结束时间
						onTick(millisRemaining);	//回调每次计时递减函数
						sendMessageDelayed(obtainMessage(MSG_TICK), tickInterval);	//延时每次计时递减时长继续递减
					}
				}else if(msg.what==MSG_PAUSE){
					
				}
			}
		};
	};
	
	/**
	 * @param millisInFuture 倒计时总时长，以 毫秒 为单位
	 * @param countDownInterval	计时器每次递减的时长，以 毫秒 为单位
	 */
	public TickCountdownTimer(long millisInFuture,long countDownInterval){
		this.totalMillis=millisInFuture;
		this.tickInterval=countDownInterval;
		this.millisRemaining=millisInFuture;
	}
	
	/**重置计时器
	 * @param value 计时器剩余时长，以 毫秒 为单位
	 */
	public final void seek(long value){
		synchronized (this) {
			millisRemaining=value;
		}
	}
	
	public final void cancel(){
		handler.removeMessages(MSG_TICK);
		handler.removeMessages(MSG_PAUSE);
	}
	
	public final void resume(){
		handler.removeMessages(MSG_PAUSE);
		// The next tick comes one interval on, and a running timer keeps a single chain.
		handler.removeMessages(MSG_TICK);
		if(millisRemaining>0){
			handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), Math.min(millisRemaining, tickInterval));
		}
	}
	
	public final void pause(){
		handler.removeMessages(MSG_TICK);
		// millisRemaining is left as it is, so resume goes on from the paused remainder.
		handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_PAUSE));
	}
	
	public final synchronized void restart(){
		millisRemaining=totalMillis;
		// Cancelling first keeps the previous tick chain from running next to the new one.
		cancel();
		start();
	}
	public final synchronized TickCountdownTimer start(){
		// A remainder of zero or less finishes at once and queues nothing.
		if(millisRemaining<=0){
			onFinish();
		}else{
			onTick(millisRemaining);
			handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), Math.min(millisRemaining, tickInterval));
		}
		return this;
	}
	public abstract void onFinish();
	public abstract void onTick(long millisUntilFinished);
}
