package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import walkie.talkie.talk.views.gradient.GradientFrameLayout;
import walkie.talkie.talk.views.gradient.GradientImageView;

/**
 * Binds the purchase welcome screen: gradient views, a banner, a dots row, a pager, price and
 * close controls.
 */
public final class ActivityIapWelcomePsNewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GradientFrameLayout gradientFrame;

    @NonNull
    public final GradientImageView gradientImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final FrameLayout buyFrame;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager pager;

    /**
     * Eleven parameters with several repeated types (FrameLayout, ImageView, TextView). A
     * mismatched order still compiles, so keep it matched to the field list.
     */
    public ActivityIapWelcomePsNewBinding(@NonNull FrameLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull GradientFrameLayout gradientFrame,
            @NonNull GradientImageView gradientImage, @NonNull ImageView bannerImage,
            @NonNull LinearLayout dotsContainer, @NonNull FrameLayout buyFrame,
            @NonNull TextView priceText, @NonNull ImageView closeIcon, @NonNull TextView titleText,
            @NonNull ViewPager pager) {
        // Stored without copying; rootLayout and buyFrame are both FrameLayouts, so their order
        // here matters.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.gradientFrame = gradientFrame;
        this.gradientImage = gradientImage;
        this.bannerImage = bannerImage;
        this.dotsContainer = dotsContainer;
        this.buyFrame = buyFrame;
        this.priceText = priceText;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.pager = pager;
    }

    /**
     * Returns the outer FrameLayout, the parent of contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
