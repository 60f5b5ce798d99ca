package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView selectFrame;

  /**
   * avatar and selectFrame are both ImageViews. Passing them in the wrong order compiles but binds
   * the wrong view.
   */
  public ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView selectFrame) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.selectFrame = selectFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
