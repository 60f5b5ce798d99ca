/*
 * Gives the channel users screen typed references to its root LinearLayout and twenty-four
 * required children. Either inflate overload builds R.layout.activity_channel_users and hands the
 * root to bind, which looks up each child id in declaration order and passes the results
 * positionally to the constructor. The first id that is not found makes bind throw a
 * NullPointerException naming that id, so bind never returns a partly filled binding. Fields are
 * final, so each keeps the view it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Fields, constructor parameters and the constructor call in bind follow the same order; a change
 * to the view list must be made in all three.
 */
public final class ActivityChannelUsersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from R.id.header_frame, the first lookup, so its absence is reported before any later
     * id is tried.
     */
    @NonNull
    public final FrameLayout headerFrame;

    /**
     * First of five SpinKitView fields, each bound from its own spinner_ id; all five must exist
     * for bind to succeed.
     */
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

    /**
     * adminList, memberList and guestList are all plain RecyclerView, so a swap between them in
     * the constructor call would compile unnoticed.
     */
    @NonNull
    public final RecyclerView adminList;

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final RecyclerView guestList;

    /**
     * ImageView from R.id.avatar_icon; avatarFrame is a separate FrameLayout from
     * R.id.avatar_frame.
     */
    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final ImageView kickIcon;

    /**
     * R.id.mute_icon is also bound by the audio room binding; each binding resolves it inside its
     * own root.
     */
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

    /**
     * R.id.toolbar is looked up by several bindings; each lookup is confined to the root passed to
     * that binding's bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptyText;

  /**
   * ImageView bound from R.id.invite_tiktok, checked after emptyText and before blockIcon.
   */
  @NonNull
  public final ImageView inviteTiktok;

  @NonNull
  public final ImageView blockIcon;

  /**
   * Bound from R.id.banner_mopubview, the last lookup; a layout missing only this id fails after
   * all others have passed.
   */
  @NonNull
  public final FrameLayout bannerMopubview;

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
            @NonNull TextView emptyText, @NonNull ImageView inviteTiktok, @NonNull ImageView blockIcon, @NonNull FrameLayout bannerMopubview) {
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
        this.inviteTiktok = inviteTiktok;
        this.blockIcon = blockIcon;
        this.bannerMopubview = bannerMopubview;
    }

    /**
     * Returns the LinearLayout that bind received, not a view found by id.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityChannelUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChannelUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself; parent
        // only supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_channel_users, parent, false);
        // With attachToParent true, parent must be non-null since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChannelUsersBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the error path can name the one that failed.
        int id;
        // Every failed lookup breaks out of this labeled block; success returns from inside it.
        missingId: {
            id = R.id.header_frame;
            FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }
            id = R.id.spinner_top;
            // Example: a layout with spinner_top but no spinner_bottom stops here with id =
            // R.id.spinner_bottom, and spinner_left and later ids are never checked.
            SpinKitView spinnerTop = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTop == null) {
                break missingId;
            }
            id = R.id.spinner_bottom;
            SpinKitView spinnerBottom = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBottom == null) {
                break missingId;
            }
            id = R.id.spinner_left;
            SpinKitView spinnerLeft = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLeft == null) {
                break missingId;
            }
            id = R.id.spinner_right;
            SpinKitView spinnerRight = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRight == null) {
                break missingId;
            }
            id = R.id.spinner_center;
            SpinKitView spinnerCenter = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCenter == null) {
                break missingId;
            }
            id = R.id.list_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.admin_list;
            RecyclerView adminList = ViewBindings.findChildViewById(rootView, id);
            if (adminList == null) {
                break missingId;
            }
            id = R.id.member_list;
            RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
            if (memberList == null) {
                break missingId;
            }
            id = R.id.guest_list;
            RecyclerView guestList = ViewBindings.findChildViewById(rootView, id);
            if (guestList == null) {
                break missingId;
            }
            id = R.id.avatar_icon;
            ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }
            id = R.id.avatar_frame;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }
            id = R.id.kick_icon;
            ImageView kickIcon = ViewBindings.findChildViewById(rootView, id);
            if (kickIcon == null) {
                break missingId;
            }
            // The generic lookup is assigned to ImageView; a view of another class under this id
            // throws ClassCastException instead of breaking out.
            id = R.id.mute_icon;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }
            id = R.id.action_frame;
            FrameLayout actionFrame = ViewBindings.findChildViewById(rootView, id);
            if (actionFrame == null) {
                break missingId;
            }
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.invite_frame;
            FrameLayout inviteFrame = ViewBindings.findChildViewById(rootView, id);
            if (inviteFrame == null) {
                break missingId;
            }
            id = R.id.invite_icon;
            ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
            if (inviteIcon == null) {
                break missingId;
            }
            id = R.id.block_frame;
            FrameLayout blockFrame = ViewBindings.findChildViewById(rootView, id);
            if (blockFrame == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.invite_tiktok;
            ImageView inviteTiktok = ViewBindings.findChildViewById(rootView, id);
            if (inviteTiktok == null) {
                break missingId;
            }
            id = R.id.block_icon;
            ImageView blockIcon = ViewBindings.findChildViewById(rootView, id);
            if (blockIcon == null) {
                break missingId;
            }
            id = R.id.banner_mopubview;
            FrameLayout bannerMopubview = ViewBindings.findChildViewById(rootView, id);
            if (bannerMopubview == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root class throws ClassCastException
            // after all child lookups succeed.
            return new ActivityChannelUsersBinding((LinearLayout) rootView, headerFrame, spinnerTop, spinnerBottom, spinnerLeft, spinnerRight, spinnerCenter, listContainer, adminList, memberList, guestList, avatarIcon, avatarFrame, kickIcon, muteIcon, actionFrame, actionIcon, inviteFrame, inviteIcon, blockFrame, toolbar, emptyText, inviteTiktok, blockIcon, bannerMopubview);
        }
        // Runs only after a break; getResourceName yields the full package:type/entry name of the
        // missing id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
