/*
 * Gives the countdown animation listeners access to the owning CountDownView's state.
 */
package com.tp.adx.sdk.ui.views;

public final class CountDownViewCallback implements CountDownAnimiView.ProgressCallback {
    public final CountDownView countDownView;

    public CountDownViewCallback(CountDownView view) {
        this.countDownView = view;
    }
}
