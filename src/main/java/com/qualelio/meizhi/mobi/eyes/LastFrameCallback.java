/*
 * Wraps a Drawable.Callback to learn when an AnimationDrawable reaches its last frame. Invalidate,
 * schedule and unschedule calls are passed on to the wrapped callback when it is not null.
 * invalidateDrawable also compares the drawable's current frame with the last frame and calls
 * onAnimationComplete.
 */
package com.qualelio.meizhi.mobi.eyes;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

/**
 *页面客户可以通过该抽象类，获知动画播放完毕的时机，接口调用转发出去。
 *
 */
public abstract class LastFrameCallback implements Drawable.Callback {

	/**
	 * Set when the last frame is first seen, so onAnimationComplete fires at most once per
	 * instance, even if a looping animation shows that frame again.
	 */
	private boolean animationFinished = false;
	
	/** 知晓最后一幕是什么样子 */
	private Drawable lastFrame;
	
	
	/**被转发的接口*/
	private Drawable.Callback callback;
	
	public LastFrameCallback(AnimationDrawable animationDrawable, Drawable.Callback callback){
		/** 序号从0开始 */
		lastFrame = animationDrawable.getFrame(animationDrawable.getNumberOfFrames()-1);
		this.callback = callback;
	}
	
	
	@Override
	public void invalidateDrawable(Drawable who) {
		if(callback!=null){
			callback.invalidateDrawable(who);
		}
		
		if(!animationFinished){
            /** 动画结束时，drawable的当前帧就是动画最后一帧 */
            if (lastFrame!=null && lastFrame.equals(who.getCurrent())) {
            	animationFinished = true;
                onAnimationComplete();
            }
        }
		
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		if(callback!=null){
			callback.scheduleDrawable(who, what, when);
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		if(callback!=null){
			callback.unscheduleDrawable(who, what);
		}
	}
	
	public abstract void onAnimationComplete();

}
