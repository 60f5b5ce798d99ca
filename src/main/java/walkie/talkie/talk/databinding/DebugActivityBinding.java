/*
 * Gives typed, final references to the root and nine child views of the debug_activity layout.
 * Callers either inflate the layout through one of the two inflate methods, which end in bind, or
 * pass an already inflated root straight to bind. bind looks up each child by id in a fixed order.
 * It then either builds the binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class DebugActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootLayout is a child found through R.id.root_layout, so it is a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView fcmTokenTv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout notificationLayout;

  public DebugActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView statusText, @NonNull LinearLayout containerLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull LinearLayout rootLayout, @NonNull TextView fcmTokenTv, @NonNull TextView deviceIdTv, @NonNull LinearLayout notificationLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.statusText = statusText;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.fcmTokenTv = fcmTokenTv;
    this.deviceIdTv = deviceIdTv;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so
    // parent only lends layout parameters unless attachToParent is true. In that case parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id into id before searching, so a break leaves id holding the id that
    // failed. For example, with status_text absent the chain stops at the second lookup and the
    // exception names status_text, even if later views are missing too.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.fcm_token_tv;
      TextView fcmTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenTv == null) {
        break missingId;
      }
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }
      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view message.
      return new DebugActivityBinding((LinearLayout) rootView, bottomLayout, statusText, containerLayout, titleText, toolbar, rootLayout, fcmTokenTv, deviceIdTv, notificationLayout);
    }
    // getResourceName turns the numeric id into its package:type/name string so the message is
    // readable.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
