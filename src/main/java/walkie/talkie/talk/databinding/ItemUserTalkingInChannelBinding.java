/*
 * Holds typed references to the seven views of the item_user_talking_in_channel row: a
 * RelativeLayout root with label, avatar, name and status views, plus more_icon and icon_view.
 * Unlike the follow rows it has no check view. Inflating goes through bind, which finds each child
 * by id and constructs the holder. A missing child ends in an exception naming that child, so
 * callers never get a partly filled instance.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;

public final class ItemUserTalkingInChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView iconView;

  private ItemUserTalkingInChannelBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView labelText, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView statusText, @NonNull ImageView moreIcon, @NonNull ImageView iconView) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.moreIcon = moreIcon;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent and no attaching; the returned root carries no container-derived layout params.
   */
  @NonNull
  public static ItemUserTalkingInChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTalkingInChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params, and attaching is done manually afterwards.
    // attachToParent true therefore requires a parent.
    View root = inflater.inflate(R.layout.item_user_talking_in_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTalkingInChannelBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of the labeled block by break skips the return and lands on the error path with
    // id still set. Example: if icon_view alone is missing, the five lookups before it pass and
    // the message names icon_view.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Assumes the root view is a RelativeLayout; anything else fails the cast with
      // ClassCastException.
      return new ItemUserTalkingInChannelBinding((RelativeLayout) rootView, labelText, avatarImage, nameText, statusText, moreIcon, iconView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
