/*
 * Binds the item_channel layout: a RelativeLayout root and eight child views. inflate builds the
 * tree and passes it to bind, which looks up each child by id in declaration order. The binding is
 * constructed only when all eight are found; otherwise bind throws a NullPointerException naming
 * the first missing id.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * countText and userCount come from separate ids, count_text and user_count, as do nameText and
   * channelName; each pair is two distinct views.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView globalLabel;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView userCount;

  /**
   * Parameter order matches bind's lookup order. Six parameters share the TextView type, so a
   * swapped argument would compile and bind the wrong view.
   */
  public ItemChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countText, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull ImageView avatarImage, @NonNull ImageView lockIcon, @NonNull TextView globalLabel, @NonNull TextView channelName, @NonNull TextView userCount) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.lockIcon = lockIcon;
    this.globalLabel = globalLabel;
    this.channelName = channelName;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; only addView below attaches it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly that view. With
    // lock_icon missing, for example, the first four lookups succeed and the message names
    // lock_icon.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }
      id = R.id.global_label;
      TextView globalLabel = ViewBindings.findChildViewById(rootView, id);
      if (globalLabel == null) {
        break missingId;
      }
      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }
      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemChannelBinding((RelativeLayout) rootView, countText, descText, nameText, avatarImage, lockIcon, globalLabel, channelName, userCount);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
