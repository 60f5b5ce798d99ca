/*
 * A popup extending base class e that supplies its own tip layout, caps its height at 0.85 of the
 * value d.f returns for its context, and wires click listeners in p. The hadShow flag links r and
 * q: r logs the iap_tip_imp event only while the flag is false and then sets it, and q clears it,
 * so repeated r calls log once until the next q.
 */
package walkie.talkie.talk.user;

import android.util.Log;
import android.view.View;

import com.smaato.sdk.nativead.R;

import org.jetbrains.annotations.NotNull;

import walkie.talkie.talk.EventTracker;
import walkie.talkie.talk.MainActivity;

public final class IapTipPopup extends com.lxj.xpopup.core.e {
    public static final String TAG = IapTipPopup.class.getSimpleName();
    public boolean hadShow;

    public IapTipPopup(@NotNull MainActivity context) {
        super(context);
    }

    public final boolean getHadShow() {
        return this.hadShow;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_iap_tip;
    }

    @Override
    public final void p() {
        Log.e(TAG, "onCreate");
        // The null checks let the layout lack either view; a missing view just gets no listener.
        View main = findViewById(R.id.main);
        if (main != null) {
            main.setOnClickListener(new com.smaato.sdk.core.ui.b(this, 1));
        }

        View close = findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new CloseClickListener(this));
        }

    }

    @Override
    public final void q() {
        Log.e(TAG, "onDismiss");
        // Clearing the flag lets the next r log the event again.
        this.hadShow = false;
        super.q();
    }

    @Override
    public final void r() {
        Log.e(TAG, "onShow");
        // With r, r, q, r in that order, the event is logged twice.
        if (!this.hadShow) {
            EventTracker.logEvent("iap_tip_imp", null, null, null, null, 30);
            this.hadShow = true;
        }
    }

    /**
     * Setting the flag to true from outside suppresses the event on the next r.
     */
    public final void setHadShow(boolean hadShow) {
        this.hadShow = hadShow;
    }

    @Override
    public int getMaxHeight() {
        // The int cast truncates toward zero: a value of 1000 gives 850.
        return (int) ((float) com.lxj.xpopup.util.d.f(this.getContext()) * 0.85F);
    }
}
