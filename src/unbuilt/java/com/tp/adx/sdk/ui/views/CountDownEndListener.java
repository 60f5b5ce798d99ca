/*
 * When the countdown animation ends, either records a close and notifies the ad listener, or, if
 * showCloseOnEnd is set, shows the close view in place of the countdown text.
 */
package com.tp.adx.sdk.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CountDownEndListener extends AnimatorListenerAdapter {
    public final CountDownAnimiView view;

    public CountDownEndListener(CountDownAnimiView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.callback != null) {
            // The callback is cast to CountDownViewCallback, so any other ProgressCallback type
            // here throws ClassCastException.
            CountDownViewCallback countDownViewCallback = (CountDownViewCallback) view.callback;
            if (!countDownViewCallback.countDownView.showCloseOnEnd) {
                countDownViewCallback.countDownView.tracker.sendCloseAd(0, 0);
                if (countDownViewCallback.countDownView.adListener != null) {
                    countDownViewCallback.countDownView.adListener.onAdClosed();
                }
            } else {
                countDownViewCallback.countDownView.closeView.setVisibility(View.VISIBLE);
                countDownViewCallback.countDownView.countDownText.setVisibility(View.GONE);
            }
        }
        // The view becomes clickable at the end whether or not a callback is set.
        view.setClickable(true);
    }
}
