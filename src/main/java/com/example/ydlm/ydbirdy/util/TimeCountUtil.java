package com.example.ydlm.ydbirdy.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button in seconds, keeping it disabled, then gives it back.
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView mButton;

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setEnabled(true);
    }
}
