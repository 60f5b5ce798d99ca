/*
 * Converts each frame's percent value into the CountDownAnimiView's angle and redraws it. Through
 * the CountDownView callback it reports each change in the remaining count and flags when the
 * count reaches the threshold.
 */
package com.tp.adx.sdk.ui.views;

import android.animation.ValueAnimator;

public final class CountDownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CountDownAnimiView view;

    public CountDownUpdateListener(CountDownAnimiView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Parsing the string form turns any boxed numeric value into a float.
        float value = Float.valueOf(String.valueOf(valueAnimator.getAnimatedValue()));
        view.currentAngle = (int) (value / 100f * 360f);
        // 更新倒计时
        if (view.callback != null) {
            // With totalCount 5 and angle 144, 144 / 360 * 5 truncates to 2, so countDown is 3;
            // onCountDown fires only when this differs from lastCount.
            int countDown = view.totalCount - (int) (view.currentAngle / 360f * view.totalCount);
            CountDownViewCallback countDownViewCallback = (CountDownViewCallback) view.callback;
            if (countDown != countDownViewCallback.countDownView.lastCount) {
                countDownViewCallback.countDownView.lastCount = countDown;
                if (null != countDownViewCallback.countDownView.adListener) {
                    countDownViewCallback.countDownView.adListener.onCountDown(countDown);
                }
            }
            // thresholdReached is set once countDown is at or below totalSeconds minus
            // elapsedSeconds, and is never cleared here.
            if (countDownViewCallback.countDownView.totalSeconds - countDownViewCallback.countDownView.elapsedSeconds >= countDown
                    && !countDownViewCallback.countDownView.thresholdReached) {
                countDownViewCallback.countDownView.thresholdReached = true;
            }
        }
        view.invalidate();
    }
}
