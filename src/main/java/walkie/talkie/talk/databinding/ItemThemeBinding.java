/*
 * Binds the item_theme layout: a FrameLayout root and four ImageView children. bind finds avatar,
 * select_frame, color_image and check_image in that order and throws a NullPointerException naming
 * the first one it cannot find. inflate creates the tree and hands it to bind.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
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

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final ImageView checkImage;

  /**
   * All four children are ImageViews, so argument order is the only thing tying each field to its
   * id.
   */
  public ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView selectFrame, @NonNull ImageView colorImage, @NonNull ImageView checkImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.selectFrame = selectFrame;
    this.colorImage = colorImage;
    this.checkImage = checkImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false; addView below attaches the root only on request, and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // If, say, color_image is absent, id still holds R.id.color_image when the break fires, and
    // that name appears in the exception.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.select_frame;
      ImageView selectFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectFrame == null) {
        break missingId;
      }
      id = R.id.color_image;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemThemeBinding((FrameLayout) rootView, avatar, selectFrame, colorImage, checkImage);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
