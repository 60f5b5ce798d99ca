package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binds the channel users screen, with three separate lists and five spinner views.
 */
public final class ActivityChannelUsersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final SpinKitView spinnerTop;

    @NonNull
    public final SpinKitView spinnerBottom;

    @NonNull
    public final SpinKitView spinnerLeft;

    @NonNull
    public final SpinKitView spinnerRight;

    @NonNull
    public final SpinKitView spinnerCenter;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView adminList;

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final RecyclerView guestList;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final ImageView kickIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final FrameLayout actionFrame;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final FrameLayout inviteFrame;

    @NonNull
    public final ImageView inviteIcon;

    @NonNull
    public final FrameLayout blockFrame;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptyText;

    /**
     * Five SpinKitView and three RecyclerView parameters come in a row. A change in their order
     * still compiles but binds each field to the wrong view, so keep the order matched to the
     * fields.
     */
    public ActivityChannelUsersBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout headerFrame, @NonNull SpinKitView spinnerTop,
            @NonNull SpinKitView spinnerBottom, @NonNull SpinKitView spinnerLeft,
            @NonNull SpinKitView spinnerRight, @NonNull SpinKitView spinnerCenter,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView adminList,
            @NonNull RecyclerView memberList, @NonNull RecyclerView guestList,
            @NonNull ImageView avatarIcon, @NonNull FrameLayout avatarFrame,
            @NonNull ImageView kickIcon, @NonNull ImageView muteIcon,
            @NonNull FrameLayout actionFrame, @NonNull ImageView actionIcon,
            @NonNull FrameLayout inviteFrame, @NonNull ImageView inviteIcon,
            @NonNull FrameLayout blockFrame, @NonNull Toolbar toolbar,
            @NonNull TextView emptyText) {
        // Plain assignments with no null check; each field keeps the exact object passed in.
        this.rootLayout = rootLayout;
        this.headerFrame = headerFrame;
        this.spinnerTop = spinnerTop;
        this.spinnerBottom = spinnerBottom;
        this.spinnerLeft = spinnerLeft;
        this.spinnerRight = spinnerRight;
        this.spinnerCenter = spinnerCenter;
        this.listContainer = listContainer;
        this.adminList = adminList;
        this.memberList = memberList;
        this.guestList = guestList;
        this.avatarIcon = avatarIcon;
        this.avatarFrame = avatarFrame;
        this.kickIcon = kickIcon;
        this.muteIcon = muteIcon;
        this.actionFrame = actionFrame;
        this.actionIcon = actionIcon;
        this.inviteFrame = inviteFrame;
        this.inviteIcon = inviteIcon;
        this.blockFrame = blockFrame;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    /**
     * rootLayout is a LinearLayout but is returned as a plain View, so callers must cast it to use
     * layout-specific methods.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
