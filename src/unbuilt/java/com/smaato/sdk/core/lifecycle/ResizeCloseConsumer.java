/*
 * Gives five actions one Consumer shape chosen by kind, each combining the captured object with
 * the accepted one. Kinds 0, 1 and 3 forward to static routines, kind 2 fires a close click, and
 * the default attaches a VideoPlayerView to a captured z and syncs its mute icon.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.z;

import java.lang.ref.WeakReference;

public final class ResizeCloseConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public ResizeCloseConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ActivityLifecycle.c((ActivityLifecycle)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                MraidInteractor.i((Rect)this.captured, (MraidInteractor.Callback)object);
                return;
            }
            case 2: {
                // The listener gets the close button read through the manager's d field when
                // accept runs, not when the consumer was built.
                ResizeManager resizeManager = (ResizeManager)this.captured;
                ((ResizeManager.Listener)object).onCloseClicked(resizeManager.d.getCloseButton());
                return;
            }
            case 3: {
                VideoModuleInterface.a((VideoModuleInterface)this.captured, (DiRegistry)object);
                return;
            }
        }
        z presenter = (z)this.captured;
        VideoPlayerView videoPlayerView = (VideoPlayerView)object;
        // Held weakly, so this link alone does not keep the view from being garbage collected, and
        // the view is then pointed back at the presenter.
        presenter.i = new WeakReference<>(videoPlayerView);
        videoPlayerView.setVideoPlayerPresenter(presenter);
        // The icon shows muted only when the volume is exactly 0.0f, so a volume of 0.5f or even
        // 0.001f passes false.
        videoPlayerView.changeMuteIcon(presenter.a.getCurrentVolume() == 0.0f);
    }
}
