/*
 * Shows a CountdownTimer's remaining whole seconds as two digit images in the activity's timer_1
 * and timer_2 views. When it finishes, both images show 0 and an empty message with what 0 goes to
 * the given handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class DetectiveTimer extends CountdownTimer {
	private ImageView tensView;
	private ImageView onesView;
	
	private Activity activity;
	
	/**
	 * Indexed by the digit value, 0 to 9.
	 */
	private int[] digitImages={R.drawable.detective_n_0,R.drawable.detective_n_1,R.drawable.detective_n_2,
			R.drawable.detective_n_3,R.drawable.detective_n_4,R.drawable.detective_n_5,R.drawable.detective_n_6,
			R.drawable.detective_n_7,R.drawable.detective_n_8,R.drawable.detective_n_9};
	
	private Handler timeoutHandler;
	/** 计时器构造函数
	 * @param context	计时器倒计时所在的activity
	 * @param millisInFuture	倒计时总时长
	 * @param countDownInterval	计时器每次递减时长
	 * @param handler_timeout 	计时结束发送的timeout消息所在handler
	 */
	public DetectiveTimer(Activity context, long millisInFuture,long countDownInterval,Handler handler_timeout) {
		super(millisInFuture, countDownInterval);
		activity=context;
		timeoutHandler=handler_timeout;
		
		// Looked up once here, so the activity's layout must already hold these views.
		tensView=(ImageView) context.findViewById(R.id.timer_1);
		onesView=(ImageView) context.findViewById(R.id.timer_2);
	}

	/**
	 * 倒计时结束后的回调函数，更新界面显示，并推送倒计时结束消息
	 */
	@Override
	public void onFinish() {
		tensView.setImageResource(digitImages[0]);
		onesView.setImageResource(digitImages[0]);
		timeoutHandler.sendEmptyMessage(0);
	}

	/**
	 * 倒计时每次递减的回调函数，更新界面显示
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		// Seconds are floored: 29999 ms gives 29, so the tens image shows 2 and the ones image 9;
		// values above 99 leave both images as they were.
		int temp = (int)millisUntilFinished / 1000;
		if(temp<=99){
			if(temp>9){
				int index_1 = temp/10;
				int index_2 = temp%10;
				tensView.setImageResource(digitImages[index_1]);
				onesView.setImageResource(digitImages[index_2]);
			}else{
				tensView.setImageResource(digitImages[0]);
				onesView.setImageResource(digitImages[temp]);
			}
		}
	}
}
