package walkie.talkie.talk.databinding;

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

  /**
   * nameText and statusText share a type, as do avatarImage and avatarMic. The compiler cannot
   * catch a swapped pair, so follow the declared order.
   */
  public ItemUserBlockInChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView avatarImage, @NonNull ImageView avatarMic,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.avatarMic = avatarMic;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
