/*
 * Holds a target and an int that both callbacks use. invoke passes them as an event time and a
 * value to a.S. onTracksSelected passes them as a player and an int, with the selection flag and
 * map, to TrackSelectionDialogBuilder.a.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.Map;

public final class l0 implements com.applovin.exoplayer2.l.p.a, TrackSelectionDialogBuilder.DialogCallback {
    public final Object d;
    public final int c;

    public l0(Object target, int kind) {
        this.d = target;
        this.c = kind;
    }

    @Override
    public final void invoke(Object dispatchee) {
        a.S((b.a) this.d, this.c, (b) dispatchee);
    }

    @Override
    public final void onTracksSelected(boolean z, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.d, this.c, z, map);
    }
}
