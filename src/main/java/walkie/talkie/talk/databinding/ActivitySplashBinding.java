/*
 * Binds the splash layout, exposing its FrameLayout root, a logo ImageView and an ad container
 * FrameLayout; bind requires both children and throws a NullPointerException naming the first one
 * missing.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * A FrameLayout from R.id.ad_container, distinct from the root FrameLayout even though both
     * share a type.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Stores its arguments unchecked; only bind guarantees non-null values.
     */
    public ActivitySplashBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView logoImage,
            @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the layout root is returned and attaching is left to addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out; success returns from inside this block.
        missingId: {
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            // Example: a layout with logo_image but no ad_container leaves id = R.id.ad_container,
            // so the message names ad_container.
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; any other root class throws ClassCastException.
            return new ActivitySplashBinding((FrameLayout) rootView, logoImage, adContainer);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
