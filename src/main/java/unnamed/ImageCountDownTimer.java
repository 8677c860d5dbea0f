/*
 * Shows a countdown's remaining whole seconds as two digit images. On finish it shows 00 and sends
 * message 0 to the handler passed in.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class ImageCountDownTimer extends CountDownTimer {
	private Activity activity;
	private ImageView tensView, onesView;
	private int[] digitResIds = new int[] {
			R.drawable.n_0,
			R.drawable.n_1,
			R.drawable.n_2,
			R.drawable.n_3,
			R.drawable.n_4,
			R.drawable.n_5,
			R.drawable.n_6,
			R.drawable.n_7,
			R.drawable.n_8,
			R.drawable.n_9,
	};
	private Handler finishHandler;

	public ImageCountDownTimer(Activity context, long millisInFuture, long countDownInterval, Handler handler_timeout) {
		super(millisInFuture, countDownInterval);
		this.activity = context;
		this.finishHandler = handler_timeout;
		//找到对应的布局
		tensView = (ImageView) context.findViewById(R.id.timer_1);
		onesView = (ImageView) context.findViewById(R.id.timer_2);
	}

	@Override
	public void onFinish() {
		tensView.setImageResource(digitResIds[0]);
		onesView.setImageResource(digitResIds[0]);
		//发送超时消息
		finishHandler.sendEmptyMessage(0);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Rounds down to whole seconds: 15000 ms gives 15, shown as 1 and 5, and 7500 ms gives 7,
		// shown as 0 and 7.
		int temp = (int) millisUntilFinished / 1000;
		//最多支持两位数的倒数计时，太大了也不是回事。
		if (temp > 99) {
			return;
		} else {
			if (temp > 9) {
				int index_1 = temp / 10;
				int index_2 = temp % 10;
				tensView.setImageResource(digitResIds[index_1]);
				onesView.setImageResource(digitResIds[index_2]);
			} else {
				tensView.setImageResource(digitResIds[0]);
				onesView.setImageResource(digitResIds[temp]);
			}
		}
	}
}
