/*
 * Binds the settings_activity layout: a RelativeLayout root and sixteen child views of mixed
 * types. inflate builds the tree and calls bind, which looks up all sixteen ids in a fixed order.
 * The binding exists only if every one is found; otherwise bind throws a NullPointerException
 * naming the first id that was missing. Fields are final, so a binding keeps pointing at the views
 * it was built from.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * echo and echoTitle, version and versionText, and setting each come from their own ids; similar
   * names do not mean shared views.
   */
  @NonNull
  public final TextView echo;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView echoTitle;

  @NonNull
  public final TextView setting;

  /**
   * recyclerView and themeList are two distinct RecyclerViews, found by recycler_view and
   * theme_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final LinearLayout lanSettingsItem;

  @NonNull
  public final LinearLayout optionItem;

  @NonNull
  public final LinearLayout pushSettingsItem;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView versionText;

  /**
   * Typed as plain View, so the view with id background_view may be of any View subclass.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView premiumButton;

  /**
   * Seventeen parameters in lookup order. Many share the TextView, LinearLayout or RecyclerView
   * types, so a swapped argument would compile and attach a field to the wrong view.
   */
  public SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView echo,
      @NonNull RelativeLayout contentLayout, @NonNull TextView echoTitle,
      @NonNull TextView setting, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView version,
      @NonNull TextView titleText, @NonNull RecyclerView themeList, @NonNull LinearLayout lanSettingsItem, @NonNull LinearLayout optionItem, @NonNull LinearLayout pushSettingsItem, @NonNull TextView languageText, @NonNull TextView versionText, @NonNull View backgroundView, @NonNull TextView premiumButton) {
    this.rootView = rootView;
    this.echo = echo;
    this.contentLayout = contentLayout;
    this.echoTitle = echoTitle;
    this.setting = setting;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.version = version;
    this.titleText = titleText;
    this.themeList = themeList;
    this.lanSettingsItem = lanSettingsItem;
    this.optionItem = optionItem;
    this.pushSettingsItem = pushSettingsItem;
    this.languageText = languageText;
    this.versionText = versionText;
    this.backgroundView = backgroundView;
    this.premiumButton = premiumButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first miss. If theme_list is absent, the
    // first eight lookups succeed and the exception names theme_list, whatever follows it.
    missingId: {
      id = R.id.echo;
      TextView echo = ViewBindings.findChildViewById(rootView, id);
      if (echo == null) {
        break missingId;
      }
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.echo_title;
      TextView echoTitle = ViewBindings.findChildViewById(rootView, id);
      if (echoTitle == null) {
        break missingId;
      }
      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.theme_list;
      RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }
      id = R.id.lan_settings_item;
      LinearLayout lanSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (lanSettingsItem == null) {
        break missingId;
      }
      id = R.id.option_item;
      LinearLayout optionItem = ViewBindings.findChildViewById(rootView, id);
      if (optionItem == null) {
        break missingId;
      }
      id = R.id.push_settings_item;
      LinearLayout pushSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsItem == null) {
        break missingId;
      }
      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.premium_button;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type ends in ClassCastException instead of the
      // missing-view message.
      return new SettingsActivityBinding((RelativeLayout) rootView, echo, contentLayout, echoTitle, setting, recyclerView, toolbar, version, titleText, themeList, lanSettingsItem, optionItem, pushSettingsItem, languageText, versionText, backgroundView, premiumButton);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
