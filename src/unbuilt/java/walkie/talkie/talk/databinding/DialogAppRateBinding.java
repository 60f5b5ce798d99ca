package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import walkie.talkie.talk.views.CastBoxRatingBar;

/**
 * Views of the rating dialog layout, kept in final fields so the binding always refers to the same
 * inflated tree.
 */
public final class DialogAppRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CastBoxRatingBar ratingBar;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Several parameters share a type: three TextViews and two ImageViews. An argument passed in the
   * wrong slot still compiles, so keep the call order matching the fields.
   */
  public DialogAppRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText,
      @NonNull ImageView avatarImage, @NonNull ImageView backgroundImage,
      @NonNull CastBoxRatingBar ratingBar, @NonNull TextView rateButton,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.editText = editText;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.ratingBar = ratingBar;
    this.rateButton = rateButton;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
