/*
 * Holds typed references to the three children of the item_welcome_ps_iap_new2 layout under its
 * ConstraintLayout root: an icon image and two text views, benefits_list and buy_panel. The
 * inflate overloads create the layout and delegate to bind. bind can also wrap an existing view.
 * It checks the three ids in order and throws, naming the id, as soon as one is not found.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;

public final class ItemWelcomePsIapNew2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView benefitsList;

  @NonNull
  public final TextView buyPanel;

  private ItemWelcomePsIapNew2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView benefitsList, @NonNull TextView buyPanel) {
    this.rootView = rootView;
    this.icon = icon;
    this.benefitsList = benefitsList;
    this.buyPanel = buyPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomePsIapNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomePsIapNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the view is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welcome_ps_iap_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomePsIapNew2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path can name it. Example: if icon and
    // benefits_list exist but buy_panel does not, the exception names buy_panel.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.benefits_list;
      TextView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }
      id = R.id.buy_panel;
      TextView buyPanel = ViewBindings.findChildViewById(rootView, id);
      if (buyPanel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ItemWelcomePsIapNew2Binding((ConstraintLayout) rootView, icon, benefitsList, buyPanel);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
