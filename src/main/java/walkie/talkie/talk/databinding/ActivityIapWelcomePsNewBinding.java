/*
 * Binds R.layout.activity_iap_welcome_ps_new, exposing its FrameLayout root and ten required
 * children. Either inflate overload builds the tree and passes the root to bind, which resolves
 * each child id in order and hands the results to the constructor only if all are found. The first
 * missing id makes bind throw a NullPointerException naming it, so a bound instance holds no null
 * fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import walkie.talkie.talk.views.gradient.GradientFrameLayout;
import walkie.talkie.talk.views.gradient.GradientImageView;

public final class ActivityIapWelcomePsNewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * ConstraintLayout from R.id.content_layout, the first id bind checks.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * GradientFrameLayout and the GradientImageView in gradientImage come from separate ids and
     * must both exist.
     */
    @NonNull
    public final GradientFrameLayout gradientFrame;

    @NonNull
    public final GradientImageView gradientImage;

    /**
     * ImageView from R.id.banner_image; closeIcon is another ImageView from its own id, so their
     * order in the constructor call matters.
     */
    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final LinearLayout dotsContainer;

    /**
     * FrameLayout from R.id.buy_frame, looked up just before priceText.
     */
    @NonNull
    public final FrameLayout buyFrame;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    /**
     * ViewPager from R.id.pager, the last lookup.
     */
    @NonNull
    public final ViewPager pager;

    /**
     * Public, so it can be called directly, but it stores its arguments without checks; only bind
     * guarantees non-null values.
     */
    public ActivityIapWelcomePsNewBinding(@NonNull FrameLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull GradientFrameLayout gradientFrame,
            @NonNull GradientImageView gradientImage, @NonNull ImageView bannerImage,
            @NonNull LinearLayout dotsContainer, @NonNull FrameLayout buyFrame,
            @NonNull TextView priceText, @NonNull ImageView closeIcon, @NonNull TextView titleText,
            @NonNull ViewPager pager) {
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
     * Returns the root FrameLayout received by bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityIapWelcomePsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIapWelcomePsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the result is the layout root; attaching is done by
        // addView below.
        View root = inflater.inflate(R.layout.activity_iap_welcome_ps_new, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it.
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already attached.
        return bind(root);
    }

    @NonNull
    public static ActivityIapWelcomePsNewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block; success returns from inside it.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.gradient_frame;
            // Assigned to GradientFrameLayout; a view of another class under this id throws
            // ClassCastException.
            GradientFrameLayout gradientFrame = ViewBindings.findChildViewById(rootView, id);
            if (gradientFrame == null) {
                break missingId;
            }
            id = R.id.gradient_image;
            GradientImageView gradientImage = ViewBindings.findChildViewById(rootView, id);
            if (gradientImage == null) {
                break missingId;
            }
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.dots_container;
            LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
            if (dotsContainer == null) {
                break missingId;
            }
            id = R.id.buy_frame;
            FrameLayout buyFrame = ViewBindings.findChildViewById(rootView, id);
            if (buyFrame == null) {
                break missingId;
            }
            // Example: with content_layout through buy_frame present but price_text missing, the
            // break leaves id = R.id.price_text and close_icon onward are never checked.
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a different root class throws ClassCastException once
            // all lookups pass.
            return new ActivityIapWelcomePsNewBinding((FrameLayout) rootView, contentLayout, gradientFrame, gradientImage, bannerImage, dotsContainer, buyFrame, priceText, closeIcon, titleText, pager);
        }
        // Reached only via a break; converts the failed id to its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
