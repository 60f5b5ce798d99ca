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

  // extraText is looked up by inflate() but not kept
  public ItemUserInChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView avatarImage, @NonNull TextView extraText,
      @NonNull ImageView avatarMic, @NonNull TextView timeText, @NonNull TextView verb) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.avatarMic = avatarMic;
    this.timeText = timeText;
    this.verb = verb;
  }

  /**
   * Inflates the row and looks up each required child in a fixed order. The first lookup that
   * finds nothing stops the chain and leads to the throw below.
   */
  @NonNull
  public static ItemUserInChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false leaves the row detached. parent only supplies layout params, and the caller
    // adds the view itself.
    View root = inflater.inflate(R.layout.item_user_in_channel, parent, false);
    // missingId is set before each lookup. When a view is not found, it holds exactly that view's
    // ID for the error message.
    int missingId = 2131362187;
    TextView nameText = (TextView) ViewBindings.findChildViewById(root, 2131362187);
    if (nameText != null) {
      // This cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      RelativeLayout layout = (RelativeLayout) root;
      missingId = 2131363052;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, 2131363052);
      if (avatarImage != null) {
        missingId = 2131363207;
        TextView extraText = (TextView) ViewBindings.findChildViewById(root, 2131363207);
        if (extraText != null) {
          missingId = 2131363671;
          ImageView avatarMic = (ImageView) ViewBindings.findChildViewById(root, 2131363671);
          if (avatarMic != null) {
            missingId = 2131363672;
            TextView timeText = (TextView) ViewBindings.findChildViewById(root, 2131363672);
            if (timeText != null) {
              missingId = 2131363676;
              TextView verb = (TextView) ViewBindings.findChildViewById(root, 2131363676);
              if (verb != null) {
                return new ItemUserInChannelBinding(layout, nameText, avatarImage, extraText,
                    avatarMic, timeText, verb);
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null. The ID is turned into its resource name so the
    // exception says which view is missing.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
