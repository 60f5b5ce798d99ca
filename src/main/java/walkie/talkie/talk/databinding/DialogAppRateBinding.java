/*
 * Gives typed references to the root and fourteen child views of the dialog_app_rate layout.
 * inflate builds the view tree and passes its root to bind, which looks up each child by id in a
 * fixed order. The binding is created only if all fourteen are found; otherwise bind throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout for the
 * cast in bind to succeed.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import walkie.talkie.talk.views.CastBoxRatingBar;

public final class DialogAppRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * editText and etFeedback come from two separate ids, edit_text and et_feedback, so they are
   * distinct views and both must exist.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * ratingBar and rateBar are likewise separate CastBoxRatingBar views, found by rating_bar and
   * rate_bar.
   */
  @NonNull
  public final CastBoxRatingBar ratingBar;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CastBoxRatingBar rateBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow the order in which bind finds the views. Swapping two arguments of the same
   * type, such as the two rating bars, would compile but wire the fields to the wrong views.
   */
  public DialogAppRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText,
      @NonNull ImageView avatarImage, @NonNull ImageView backgroundImage,
      @NonNull CastBoxRatingBar ratingBar, @NonNull TextView rateButton,
      @NonNull TextView titleText, @NonNull TextView descText, @NonNull ImageView ivClose, @NonNull CastBoxRatingBar rateBar, @NonNull TextView tvSubmit, @NonNull AppCompatEditText etFeedback, @NonNull ImageView ivHeader, @NonNull TextView tvContent, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editText = editText;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.ratingBar = ratingBar;
    this.rateButton = rateButton;
    this.titleText = titleText;
    this.descText = descText;
    this.ivClose = ivClose;
    this.rateBar = rateBar;
    this.tvSubmit = tvSubmit;
    this.etFeedback = etFeedback;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the failed id. If avatar_image
    // is missing, for example, the second lookup breaks and the message names avatar_image.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      CastBoxRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.rate_button;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.rate_bar;
      CastBoxRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      id = R.id.et_feedback;
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogAppRateBinding((ConstraintLayout) rootView, editText, avatarImage, backgroundImage, ratingBar, rateButton, titleText, descText, ivClose, rateBar, tvSubmit, etFeedback, ivHeader, tvContent, tvTips);
    }
    // Reached only by a break out of the labelled block; the successful path returns before this
    // point.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
