/*
 * View binding for the user avatar item: bind finds the avatar image, live badge and mic icon
 * under the inflated FrameLayout root, or throws naming the first id it cannot find.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;

/**
 * Only bind creates instances, so all three view fields are non-null.
 */
public final class ItemUserAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final ImageView micIcon;

  private ItemUserAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar, @NonNull TextView liveBadge, @NonNull ImageView micIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.liveBadge = liveBadge;
    this.micIcon = micIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself, so bind receives the item's root; parent must
    // be non-null when attaching.
    View root = inflater.inflate(R.layout.item_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, live_badge, mic_icon; on a break, id still holds the id
    // that failed.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.live_badge;
      TextView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a FrameLayout.
      return new ItemUserAvatarBinding((FrameLayout) rootView, avatar, liveBadge, micIcon);
    }
    // getResourceName turns that id into package:type/entry form for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
