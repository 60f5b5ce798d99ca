/*
 * Binds the profile screen: inflate builds R.layout.activity_profile, and bind looks up thirteen
 * required children in order, storing them with the LinearLayout root. The constructor runs only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first id
 * that was not found.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * FrameLayout from R.id.avatar_frame; avatarImage is a separate ImageView from
     * R.id.avatar_image.
     */
    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final TextView nameText;

    /**
     * followingRow, followersRow and blockRow are all LinearLayout, so only argument order keeps
     * them apart in the constructor call.
     */
    @NonNull
    public final LinearLayout followingRow;

    /**
     * TextView from R.id.following_text; following is another TextView from R.id.following, bound
     * separately.
     */
    @NonNull
    public final TextView followingText;

    @NonNull
    public final LinearLayout followersRow;

    @NonNull
    public final LinearLayout blockRow;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView avatarImage;

    /**
     * TextView from R.id.edit_text; despite the id it is declared as TextView, so any TextView
     * subclass under it is accepted.
     */
    @NonNull
    public final TextView editText;

  @NonNull
  public final TextView following;

  /**
   * TextView from R.id.followers, a different view from the followersRow layout.
   */
  @NonNull
  public final TextView followers;

  /**
   * FrameLayout from R.id.banner_mopubview, checked last.
   */
  @NonNull
  public final FrameLayout bannerMopubview;

    /**
     * Copies each argument into its field without checks; only bind ensures they are non-null.
     */
    public ActivityProfileBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout avatarFrame,
            @NonNull TextView nameText, @NonNull LinearLayout followingRow,
            @NonNull TextView followingText, @NonNull LinearLayout followersRow,
            @NonNull LinearLayout blockRow, @NonNull TextView bioText, @NonNull Toolbar toolbar,
            @NonNull ImageView avatarImage, @NonNull TextView editText, @NonNull TextView following, @NonNull TextView followers, @NonNull FrameLayout bannerMopubview) {
        this.rootLayout = rootLayout;
        this.avatarFrame = avatarFrame;
        this.nameText = nameText;
        this.followingRow = followingRow;
        this.followingText = followingText;
        this.followersRow = followersRow;
        this.blockRow = blockRow;
        this.bioText = bioText;
        this.toolbar = toolbar;
        this.avatarImage = avatarImage;
        this.editText = editText;
        this.following = following;
        this.followers = followers;
        this.bannerMopubview = bannerMopubview;
    }

    /**
     * Returns the LinearLayout that bind was given.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always refused here so that the inflater returns the layout root; addView
        // below attaches when asked.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves this block by break; success returns from inside.
        missingId: {
            id = R.id.avatar_frame;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.following_row;
            LinearLayout followingRow = ViewBindings.findChildViewById(rootView, id);
            if (followingRow == null) {
                break missingId;
            }
            id = R.id.following_text;
            TextView followingText = ViewBindings.findChildViewById(rootView, id);
            if (followingText == null) {
                break missingId;
            }
            id = R.id.followers_row;
            LinearLayout followersRow = ViewBindings.findChildViewById(rootView, id);
            if (followersRow == null) {
                break missingId;
            }
            id = R.id.block_row;
            LinearLayout blockRow = ViewBindings.findChildViewById(rootView, id);
            if (blockRow == null) {
                break missingId;
            }
            id = R.id.bio_text;
            TextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.edit_text;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            // Example: if all ids up to edit_text are found but following is not, id stays
            // R.id.following and followers and banner_mopubview are never checked.
            id = R.id.following;
            TextView following = ViewBindings.findChildViewById(rootView, id);
            if (following == null) {
                break missingId;
            }
            id = R.id.followers;
            TextView followers = ViewBindings.findChildViewById(rootView, id);
            if (followers == null) {
                break missingId;
            }
            id = R.id.banner_mopubview;
            FrameLayout bannerMopubview = ViewBindings.findChildViewById(rootView, id);
            if (bannerMopubview == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityProfileBinding((LinearLayout) rootView, avatarFrame, nameText, followingRow, followingText, followersRow, blockRow, bioText, toolbar, avatarImage, editText, following, followers, bannerMopubview);
        }
        // Names the first missing id using its full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
