package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the profile screen: the avatar, name, following and followers rows, the block row, bio and
 * toolbar.
 */
public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout followingRow;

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

    @NonNull
    public final TextView editText;

    /**
     * Five LinearLayouts and four TextViews come among the parameters, so their order must follow
     * the fields, or the views bind to the wrong names without any error.
     */
    public ActivityProfileBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout avatarFrame,
            @NonNull TextView nameText, @NonNull LinearLayout followingRow,
            @NonNull TextView followingText, @NonNull LinearLayout followersRow,
            @NonNull LinearLayout blockRow, @NonNull TextView bioText, @NonNull Toolbar toolbar,
            @NonNull ImageView avatarImage, @NonNull TextView editText) {
        // Plain assignments; no field is null-checked or copied.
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
    }

    /**
     * Returns the outer LinearLayout holding all of the profile rows.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
