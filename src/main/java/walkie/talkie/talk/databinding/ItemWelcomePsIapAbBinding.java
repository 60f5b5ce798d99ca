/*
 * Binds item_welcome_ps_iap_ab: a FrameLayout root and six children, namely two LinearLayouts,
 * three TextViews and a SwitchCompat. inflate builds the tree and calls bind, which looks up the
 * six ids in a fixed order. It then either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;

public final class ItemWelcomePsIapAbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleViewIap;

  @NonNull
  public final LinearLayout iapItemsView;

  @NonNull
  public final LinearLayout tryFreeEnableLayout;

  @NonNull
  public final TextView tryFreeTip;

  @NonNull
  public final SwitchCompat tryFreeSwitch;

  @NonNull
  public final TextView tryItFreeDes;

  /**
   * Private, so only bind creates instances; its argument order matches bind's lookup order.
   */
  private ItemWelcomePsIapAbBinding(@NonNull FrameLayout rootView, @NonNull TextView titleViewIap, @NonNull LinearLayout iapItemsView, @NonNull LinearLayout tryFreeEnableLayout, @NonNull TextView tryFreeTip, @NonNull SwitchCompat tryFreeSwitch, @NonNull TextView tryItFreeDes) {
    this.rootView = rootView;
    this.titleViewIap = titleViewIap;
    this.iapItemsView = iapItemsView;
    this.tryFreeEnableLayout = tryFreeEnableLayout;
    this.tryFreeTip = tryFreeTip;
    this.tryFreeSwitch = tryFreeSwitch;
    this.tryItFreeDes = tryItFreeDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomePsIapAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomePsIapAbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. addView attaches the root only when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welcome_ps_iap_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomePsIapAbBinding bind(@NonNull View rootView) {
    int id;
    // With try_free_switch missing, for example, the first four lookups succeed, id holds
    // R.id.try_free_switch at the break, and the message names it.
    missingId: {
      id = R.id.titleView_iap;
      TextView titleViewIap = ViewBindings.findChildViewById(rootView, id);
      if (titleViewIap == null) {
        break missingId;
      }
      id = R.id.iap_items_view;
      LinearLayout iapItemsView = ViewBindings.findChildViewById(rootView, id);
      if (iapItemsView == null) {
        break missingId;
      }
      id = R.id.try_free_enable_layout;
      LinearLayout tryFreeEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeEnableLayout == null) {
        break missingId;
      }
      id = R.id.try_free_tip;
      TextView tryFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeTip == null) {
        break missingId;
      }
      id = R.id.try_free_switch;
      SwitchCompat tryFreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeSwitch == null) {
        break missingId;
      }
      id = R.id.try_it_free_des;
      TextView tryItFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tryItFreeDes == null) {
        break missingId;
      }
      return new ItemWelcomePsIapAbBinding((FrameLayout) rootView, titleViewIap, iapItemsView, tryFreeEnableLayout, tryFreeTip, tryFreeSwitch, tryItFreeDes);
    }
    // This local shares its name with the label above without conflict, since labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
