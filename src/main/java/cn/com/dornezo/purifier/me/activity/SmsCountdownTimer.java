package cn.com.dornezo.purifier.me.activity;

import android.os.CountDownTimer;

import cn.com.dornezo.purifier.R;

/**
 * Updates the SMS button on the verify screen as the countdown runs. It only changes the button's
 * text and look.
 */
class SmsCountdownTimer extends CountDownTimer {

    final VerifyCodeActivity activity;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    SmsCountdownTimer(VerifyCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Re-enables the button so a new code can be requested.
        activity.smsTextView.setEnabled(true);
        activity.smsTextView.setText(R.string.get_sms);
        activity.smsTextView.setBackgroundResource(R.drawable.common_button_normal);
        activity.smsTextView.setTextColor(activity.getResources().getColor(R.color.white));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59999 ms left shows as 59.
        activity.smsTextView.setText(String.format(activity.getString(R.string.seconds_remain),
                millisUntilFinished / 1000));
    }
}
