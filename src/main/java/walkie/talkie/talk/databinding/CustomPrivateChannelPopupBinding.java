/*
 * Wraps the FrameLayout root of R.layout.custom_private_channel_popup in a binding that holds only
 * that root, because bind looks up no child views.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomPrivateChannelPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Private constructor; only bind creates instances.
     */
    private CustomPrivateChannelPopupBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPrivateChannelPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPrivateChannelPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; addView below attaches it
        // when requested.
        View root = inflater.inflate(R.layout.custom_private_channel_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPrivateChannelPopupBinding bind(@NonNull View rootView) {
        // Only a cast, so missing children cannot make this fail; a root that is not a FrameLayout
        // throws ClassCastException.
        return new CustomPrivateChannelPopupBinding((FrameLayout) rootView);
    }
}
