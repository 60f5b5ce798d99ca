package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the splash screen: a logo and a frame container for an ad.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * rootLayout and adContainer share a type; keep their order as declared.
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

}
