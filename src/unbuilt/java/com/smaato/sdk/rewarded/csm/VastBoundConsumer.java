/*
 * Binds a target and an index so one call can be passed as a Consumer, and accept casts target and
 * argument to the types the case expects. Index 0 reports a started rewarded ad, 1 sends an app
 * orientation to an MRAID callback, 2 sets a beacon id, and 3 reports video start. Any other index
 * passes a VAST element exception to its presenter.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VastPlayerEvents;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class VastBoundConsumer implements Consumer {

    public final Object target;

    public final int index;

    public VastBoundConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                RewardedCsmAdPresenterImpl.notifyAdStarted((RewardedCsmAdPresenterImpl) this.target, (RewardedCsmAdPresenter.Listener) o);
                return;
            }
            case 1: {
                MraidInteractor.dispatchAppOrientation((MraidAppOrientation) this.target, (MraidInteractor.Callback) o);
                return;
            }
            case 2: {
                ((VastBeacon.Builder) this.target).setId((String) o);
                return;
            }
            case 3: {
                final VideoPlayer videoPlayer = (VideoPlayer) this.target;
                ((VastPlayerEvents.VastPlayerListener) o).onVideoStarted(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                return;
            }
            default: {
                ((VastElementPresenterImpl) this.target).onError((VastElementException) o);
                return;
            }
        }
    }
}
