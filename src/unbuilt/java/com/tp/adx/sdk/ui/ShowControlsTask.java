/*
 * Shows the close view and bottom bar only when both the close view and the countdown text are
 * GONE, so nothing changes while the countdown is visible.
 */
package com.tp.adx.sdk.ui;

import android.view.View;

public final class ShowControlsTask implements Runnable {
    public final InnerActivity activity;

    public ShowControlsTask(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.closeView.getVisibility() == View.GONE && activity.countDownText.getVisibility() == View.GONE) {
            activity.closeView.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
