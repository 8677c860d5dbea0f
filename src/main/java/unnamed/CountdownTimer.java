/*
 * Counts down on an Android Handler. start reports the full remainder through onTick and queues a
 * tick message. Each tick subtracts the interval, reports the new remainder and queues the next
 * tick, until the remainder reaches zero or less and onFinish runs. pause and cancel drop queued
 * ticks, resume queues one again, and seek only sets the remainder used by later ticks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public abstract class CountdownTimer {
	/**
	 * Can end below zero: the last tick subtracts a full interval even when it waited less.
	 */
	private long millisRemaining;
	/**
	 * Kept only so restart can copy it back into millisRemaining.
	 */
	private long totalMillis;
	
	private final long tickInterval;
	
	private static final int MSG_TICK=1;
	private static final int MSG_PAUSE=2;
	
	/**
	 * Uses the looper of the thread that builds the timer, so onTick and onFinish run on that
	 * thread.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			synchronized (CountdownTimer.this) {
				if(msg.what==MSG_TICK){
					// Each tick comes one interval after the last, so 30000 and 1000 give 29000
					// after the first second.
					millisRemaining-=tickInterval;
					if(millisRemaining<=0){
						onFinish();	//时间到，回调倒计时结束函数
					}else if(millisRemaining<tickInterval){	//剩余时间小于每次递减的时长，则延时剩余时长返回时间到
						// With 2500 and 1000 the ticks leave 1500, then 500; the last wait is only
						// 500 ms and gives no onTick.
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
	
	/**计时器构造函数
	 * @param millisInFuture 	倒计时总时长，以 毫秒 为单位
	 * @param countDownInterval	计时器每次递减的时长，以 毫秒 为单位
	 */
	public CountdownTimer(long millisInFuture,long countDownInterval){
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
	
	/**取消计时器
	 * 
	 */
	public final void cancel(){
		handler.removeMessages(MSG_TICK);
		handler.removeMessages(MSG_PAUSE);
	}
	
	/**继续计时器，并推送计时消息
	 * 
	 */
	public final void resume(){
		handler.removeMessages(MSG_PAUSE);
		handler.removeMessages(MSG_TICK);
		if(millisRemaining>0){
			// Waits the shorter of remainder and interval, e.g. 400 left with a 1000 interval
			// waits 400.
			handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), Math.min(millisRemaining, tickInterval));
		}
	}
	
	/**暂停计时器，并推送计时暂停消息
	 * 
	 */
	public final void pause(){
		handler.removeMessages(MSG_TICK);
		// millisRemaining keeps its value, so resume goes on from where the pause happened.
		handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_PAUSE));
	}
	
	/**重新开始计时器
	 * 
	 */
	public final synchronized void restart(){
		millisRemaining=totalMillis;
		// Cancelling first keeps the old tick chain from running next to the new one.
		cancel();
		start();
	}
	
	/**开始计时，推送开始消息
	 * @return 当前计时器
	 */
	public final synchronized CountdownTimer start(){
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
