/*
 * Keeps a reference to an InnerActivity while acting as its ViewActionListener.
 */
package com.tp.adx.sdk.ui;

import com.tp.adx.sdk.ui.views.ActionView.ViewActionListener;

/**
 * 事件回调
 */
public final class ActivityCallback implements ViewActionListener {
    public final InnerActivity activity;

    public ActivityCallback(InnerActivity activity) {
        this.activity = activity;
    }
}
