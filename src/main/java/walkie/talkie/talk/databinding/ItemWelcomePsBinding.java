/*
 * Binds the item_welcome_ps layout: a FrameLayout root with a TextView, a FrameLayout and an
 * ImageView child. inflate builds the tree and calls bind, which finds titleView, top_cover and
 * imageView in that order and throws a NullPointerException naming the first missing one.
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

public final class ItemWelcomePsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout topCover;

  @NonNull
  public final ImageView imageView;

  private ItemWelcomePsBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView, @NonNull FrameLayout topCover, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.topCover = topCover;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomePsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomePsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_welcome_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomePsBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block are both called missingId; Java keeps
    // labels apart from variables, so they do not clash.
    missingId: {
      // The ids titleView and imageView are camelCase, unlike top_cover; each R.id name must match
      // the id in the layout exactly.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.top_cover;
      FrameLayout topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new ItemWelcomePsBinding((FrameLayout) rootView, titleView, topCover, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
