/*
 * Counts down on a TextView. start saves the current text and starts a CountDownTimer whose ticks
 * write the remaining seconds. When it finishes, the saved text is put back before the optional
 * listener is called.
 */
package com.zallavik.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：在TextView上显示剩余秒数，结束后恢复原文字并回调.
 */
public class CountDownHelper {
    private TextView view;
    private CharSequence originalText;
    private CountDownTimer timer;
    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public CountDownHelper(TextView view, int totalSeconds, int stepSeconds) {
        this.view = view;
        timer = new CountDownTimer(totalSeconds * 1000L, stepSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,001 ms left shows 60秒 and 1 ms shows 1秒. The first tick comes
                // at start with nearly the full time.
                CountDownHelper.this.view.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                CountDownHelper.this.view.setText(originalText);
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void start() {
        originalText = view.getText();
        timer.start();
    }

    public void cancel() {
        // cancel stops the ticks without calling onFinish, so the text stays at its last count.
        timer.cancel();
    }
}
