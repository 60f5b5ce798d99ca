package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * countText, descText and nameText are all TextViews. A swapped argument compiles silently and
   * binds text to the wrong view.
   */
  public ItemChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countText, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
