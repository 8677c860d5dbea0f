/*
 * Shows a TickCountdownTimer's remaining whole seconds as two eyes digit images in timer_1 and
 * timer_2. When it finishes, it shows 00 and sends an empty message with what 0 to the given
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class EyesTimer extends TickCountdownTimer {
	private ImageView tensView;
	private ImageView onesView;
	
	private Activity activity;
	/**
	 * Indexed by the digit value, 0 to 9.
	 */
	private int[] digitImages={R.drawable.eyes_n_0,R.drawable.eyes_n_1,R.drawable.eyes_n_2,
			R.drawable.eyes_n_3,R.drawable.eyes_n_4,R.drawable.eyes_n_5,R.drawable.eyes_n_6,
			R.drawable.eyes_n_7,R.drawable.eyes_n_8,R.drawable.eyes_n_9};
	private Handler timeoutHandler;
	
	public EyesTimer(Activity context, long millisInFuture,long countDownInterval,Handler handler_timeout) {
		super(millisInFuture, countDownInterval);
		activity=context;
		timeoutHandler=handler_timeout;
		
		tensView=(ImageView) context.findViewById(R.id.timer_1);
		onesView=(ImageView) context.findViewById(R.id.timer_2);
	}

	@Override
	public void onFinish() {
		tensView.setImageResource(digitImages[0]);
		onesView.setImageResource(digitImages[0]);
		timeoutHandler.sendEmptyMessage(0);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Seconds are floored, and below 10 the tens image stays 0, so 7000 ms shows 07.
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
