/*
 * Binds the item_user_block_in_channel layout: a RelativeLayout root and six children found by id.
 * bind looks them up in order and throws a NullPointerException naming the first missing id;
 * otherwise it builds the binding. inflate produces the tree and calls bind.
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

public final class ItemUserBlockInChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarMic;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Not looked up by id: the constructor sets it to rootView, so rootLayout and rootView are the
   * same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Has no rootLayout parameter; that field is filled from rootView.
   */
  public ItemUserBlockInChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView avatarImage, @NonNull ImageView avatarMic,
      @NonNull TextView statusText, @NonNull TextView labelText, @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.avatarMic = avatarMic;
    this.statusText = statusText;
    this.labelText = labelText;
    this.moreIcon = moreIcon;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBlockInChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBlockInChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_block_in_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBlockInChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. With more_icon missing, for example, the first five
    // lookups pass and the error names more_icon.
    missingId: {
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
      id = R.id.avatar_mic;
      ImageView avatarMic = ViewBindings.findChildViewById(rootView, id);
      if (avatarMic == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw ClassCastException.
      return new ItemUserBlockInChannelBinding((RelativeLayout) rootView, nameText, avatarImage, avatarMic, statusText, labelText, moreIcon);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
