package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the premium screen. It holds a nested ItemWelcomePsIapNew2Binding for an included layout,
 * not a bare view.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final LinearLayout benefitsList;

    @NonNull
    public final RelativeLayout buyPanel;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final ImageView checkIcon;

    /**
     * A nested binding, not a View; reach its views through this object's own fields.
     */
    @NonNull
    public final ItemWelcomePsIapNew2Binding itemBinding;

    @NonNull
    public final TextView restoreText;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * priceText, originalPriceText and restoreText are all TextViews, so swapping them compiles
     * silently. Keep the order matched to the fields.
     */
    public ActivityPremiumBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView bannerImage, @NonNull LinearLayout benefitsList,
            @NonNull RelativeLayout buyPanel, @NonNull TextView priceText,
            @NonNull TextView originalPriceText, @NonNull ImageView checkIcon,
            @NonNull ItemWelcomePsIapNew2Binding itemBinding, @NonNull TextView restoreText,
            @NonNull FrameLayout footerFrame) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.benefitsList = benefitsList;
        this.buyPanel = buyPanel;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.checkIcon = checkIcon;
        this.itemBinding = itemBinding;
        this.restoreText = restoreText;
        this.footerFrame = footerFrame;
    }

    /**
     * Returns rootLayout; the nested itemBinding's root lies inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
