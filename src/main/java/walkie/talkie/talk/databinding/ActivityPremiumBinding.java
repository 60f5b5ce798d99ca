/*
 * Binds the premium screen: inflate builds R.layout.activity_premium, and bind looks up its
 * required children, including one view that is itself bound through ItemWelcomePsIapNew2Binding.
 * Lookups run in declaration order and the constructor is called only when all succeed; the first
 * missing id makes bind throw a NullPointerException naming it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView bannerImage;

    /**
     * LinearLayout from R.id.benefits_list.
     */
    @NonNull
    public final LinearLayout benefitsList;

    @NonNull
    public final RelativeLayout buyPanel;

    /**
     * priceText and originalPriceText are both TextView from separate ids, so a swap in the
     * constructor call would compile.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final ImageView checkIcon;

    /**
     * A nested binding rather than a view: bind finds the view under R.id.item_binding and passes
     * it to ItemWelcomePsIapNew2Binding.bind.
     */
    @NonNull
    public final ItemWelcomePsIapNew2Binding itemBinding;

    @NonNull
    public final TextView restoreText;

    @NonNull
    public final FrameLayout footerFrame;

  @NonNull
  public final TextView termsText;

  /**
   * ImageView from R.id.icon, the last lookup.
   */
  @NonNull
  public final ImageView icon;

    /**
     * Stores every argument unchecked, including the nested binding; bind is the path that
     * guarantees non-null values.
     */
    public ActivityPremiumBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView bannerImage, @NonNull LinearLayout benefitsList,
            @NonNull RelativeLayout buyPanel, @NonNull TextView priceText,
            @NonNull TextView originalPriceText, @NonNull ImageView checkIcon,
            @NonNull ItemWelcomePsIapNew2Binding itemBinding, @NonNull TextView restoreText,
            @NonNull FrameLayout footerFrame, @NonNull TextView termsText, @NonNull ImageView icon) {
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
        this.termsText = termsText;
        this.icon = icon;
    }

    /**
     * Returns the RelativeLayout root given to bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        // Lookups that fail break out of this block to the shared error path.
        missingId: {
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.benefits_list;
            LinearLayout benefitsList = ViewBindings.findChildViewById(rootView, id);
            if (benefitsList == null) {
                break missingId;
            }
            id = R.id.buy_panel;
            RelativeLayout buyPanel = ViewBindings.findChildViewById(rootView, id);
            if (buyPanel == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.original_price_text;
            TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }
            id = R.id.check_icon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }
            id = R.id.item_binding;
            // Taken as a plain View, since its children are resolved by the nested binding, not
            // here.
            View itemBindingView = ViewBindings.findChildViewById(rootView, id);
            if (itemBindingView == null) {
                break missingId;
            }
            // Runs before restore_text is checked, so anything the nested bind throws propagates
            // directly instead of through the missing-id message below.
            ItemWelcomePsIapNew2Binding itemBinding = ItemWelcomePsIapNew2Binding.bind(itemBindingView);
            id = R.id.restore_text;
            TextView restoreText = ViewBindings.findChildViewById(rootView, id);
            if (restoreText == null) {
                break missingId;
            }
            id = R.id.footer_frame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }
            // Example: if every earlier id is found but terms_text is missing, id stays
            // R.id.terms_text and icon is never looked up.
            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a root of another class throws ClassCastException.
            return new ActivityPremiumBinding((RelativeLayout) rootView, bannerImage, benefitsList, buyPanel, priceText, originalPriceText, checkIcon, itemBinding, restoreText, footerFrame, termsText, icon);
        }
        // Only reached through a break; names the id that failed.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
