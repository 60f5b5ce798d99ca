/*
 * Binds the item_user_in_channel layout: a RelativeLayout root and the child views it needs. There
 * are two routes to a binding. The inflate overloads go through the two-argument inflate, which
 * runs its own nested lookups, while bind checks every required id with a labelled block. Both
 * routes pass extra_text to the constructor and set rootLayout to the root itself.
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

public final class ItemUserInChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarMic;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView verb;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Same object as rootView; the constructor assigns rootView to it rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  // extraText is looked up by inflate() but not kept
  public ItemUserInChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView avatarImage, @NonNull TextView extraText,
      @NonNull ImageView avatarMic, @NonNull TextView timeText, @NonNull TextView verb, @NonNull TextView labelText, @NonNull TextView statusText, @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.avatarMic = avatarMic;
    this.timeText = timeText;
    this.verb = verb;
    this.labelText = labelText;
    this.statusText = statusText;
    this.moreIcon = moreIcon;
    this.rootLayout = rootView;
  }

  /**
   * Inflates unattached and builds the binding directly instead of calling bind. Only the first
   * six ids are checked; label_text, status_text and more_icon are passed to the constructor as
   * findViewById returns them.
   */
  @NonNull
  public static ItemUserInChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_user_in_channel, parent, false);
    // missingId is set ahead of each lookup, so if name_text is the first to fail the exception
    // names name_text; a failure at verb names verb.
    int missingId = R.id.name_text;
    TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.name_text);
    if (nameText != null) {
      // The cast is reached only once name_text is found, so a root of the wrong type surfaces as
      // ClassCastException only in that case.
      RelativeLayout layout = (RelativeLayout) root;
      missingId = R.id.avatar_image;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar_image);
      if (avatarImage != null) {
        missingId = R.id.extra_text;
        TextView extraText = (TextView) ViewBindings.findChildViewById(root, R.id.extra_text);
        if (extraText != null) {
          missingId = R.id.avatar_mic;
          ImageView avatarMic = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar_mic);
          if (avatarMic != null) {
            missingId = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(root, R.id.time_text);
            if (timeText != null) {
              missingId = R.id.verb;
              TextView verb = (TextView) ViewBindings.findChildViewById(root, R.id.verb);
              if (verb != null) {
                return new ItemUserInChannelBinding(layout, nameText, avatarImage, extraText,
                    avatarMic, timeText, verb, root.findViewById(R.id.label_text),
                    root.findViewById(R.id.status_text), root.findViewById(R.id.more_icon));
              }
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemUserInChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Goes through the two-argument inflate, so this path has the checks described there, not
    // bind's.
    ItemUserInChannelBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
  @NonNull
  public static ItemUserInChannelBinding bind(@NonNull View rootView) {
    int id;
    // Unlike inflate, bind requires all nine ids, including label_text, status_text and more_icon,
    // and reports the first missing one.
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
      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }
      id = R.id.avatar_mic;
      ImageView avatarMic = ViewBindings.findChildViewById(rootView, id);
      if (avatarMic == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.verb;
      TextView verb = ViewBindings.findChildViewById(rootView, id);
      if (verb == null) {
        break missingId;
      }
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      return new ItemUserInChannelBinding((RelativeLayout) rootView, nameText, avatarImage, extraText, avatarMic, timeText, verb, labelText, statusText, moreIcon);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
