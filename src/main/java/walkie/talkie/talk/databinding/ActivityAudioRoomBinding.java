/*
 * Collects typed references to every view the audio room layout needs, so screen code reads fields
 * instead of searching the view tree each time. Control enters through either inflate overload,
 * which builds R.layout.activity_audio_room and passes its root to bind. bind resolves each
 * required child id in a fixed order and calls the constructor only when every lookup succeeds.
 * The first id that cannot be found ends the whole bind with a NullPointerException naming it, so
 * bind never produces an instance with a null field. All fields are final, so a binding keeps
 * pointing at the same views for its whole life.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import walkie.talkie.talk.MaxHeightRecyclerView;
import walkie.talkie.talk.views.EmotionView;

/**
 * Field order, constructor parameter order and the argument order in bind line up one to one;
 * adding or removing a view means changing all three together.
 */
public final class ActivityAudioRoomBinding implements ViewBinding {
    /**
     * The layout root itself; bind gets it by casting the view it receives rather than by an id
     * lookup, and getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound from R.id.top_container, the first id bind checks; if it is absent the error names it
     * even when later ids are missing too.
     */
    @NonNull
    public final FrameLayout topContainer;

    /**
     * Bound from R.id.bottom_container, the second lookup, so it is only checked once
     * top_container has been found.
     */
    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ImageView backButtonIcon;

    /**
     * An ImageView from R.id.mic_icon; a different view from micButton, which comes from
     * R.id.mic_button.
     */
    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView onlineCountText;

    /**
     * Declared as MaxHeightRecyclerView, so the view under R.id.message_list must be that class or
     * a subclass; any other class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView messageList;

    @NonNull
    public final ImageView emojiButton;

    /**
     * One of two EmotionView references: this one comes from R.id.emotion_panel, while emotionView
     * comes from R.id.emotion_view, and both must be present.
     */
    @NonNull
    public final EmotionView emotionPanel;

    /**
     * An ImageView from R.id.send_icon, separate from sendButton, which is an AppCompatButton from
     * R.id.send_button.
     */
    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final AppCompatButton sendButton;

    /**
     * One of three plain RecyclerView fields, with channelRecycler and liveCasterList; since they
     * share a type, swapping them in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final LinearLayout inputBar;

    @NonNull
    public final RelativeLayout micPanel;

    @NonNull
    public final ImageView micButton;

    /**
     * R.id.mute_icon is also looked up by the channel users binding; each binding resolves it
     * inside its own root view, so the two do not interfere.
     */
    @NonNull
    public final ImageView muteIcon;

    /**
     * ImageView from R.id.speaker_icon; speakerButton is a separate AppCompatButton from
     * R.id.speaker_button.
     */
    @NonNull
    public final ImageView speakerIcon;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final LinearLayout seatContainer;

    @NonNull
    public final RelativeLayout headerPanel;

    /**
     * ImageView from R.id.more_icon, distinct from moreButton, an AppCompatButton from
     * R.id.more_button.
     */
    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView badgeText;

    /**
     * One of two AppCompatEditText fields; this one is R.id.input_edit, the other, channelInput,
     * is R.id.channel_input.
     */
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final ImageView handIcon;

    /**
     * ImageView from R.id.share_icon, separate from shareButton, an AppCompatButton from
     * R.id.share_button.
     */
    @NonNull
    public final ImageView shareIcon;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final AppCompatButton talkButton;

  @NonNull
  public final AppCompatButton callButton;

  @NonNull
  public final AppCompatButton speakerButton;

  @NonNull
  public final AppCompatButton privateButton;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton moreButton;

  @NonNull
  public final AppCompatButton extraButton;

  @NonNull
  public final LinearLayout channelContainer;

  @NonNull
  public final RecyclerView channelRecycler;

  @NonNull
  public final AppCompatEditText channelInput;

  @NonNull
  public final TextView channelHintText;

  @NonNull
  public final TextView userCountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView talkingIndicator;

  @NonNull
  public final TextView globalLabel;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView profileTipText;

  @NonNull
  public final TextView profileHintText;

  /**
   * FrameLayout from R.id.banner_mopubview; the channel users and profile bindings look up the
   * same id, each inside its own layout.
   */
  @NonNull
  public final FrameLayout bannerMopubview;

  @NonNull
  public final RecyclerView liveCasterList;

  @NonNull
  public final LinearLayout channelUsersLayout;

  @NonNull
  public final AppCompatButton userCallButton;

  @NonNull
  public final TextView userCallText;

  /**
   * Typed as plain View, so any view class under R.id.follower_dot is accepted and no narrowing
   * cast can fail for it.
   */
  @NonNull
  public final View followerDot;

  /**
   * The second EmotionView, bound from R.id.emotion_view and checked last of all; a layout lacking
   * it fails only after every other lookup has passed.
   */
  @NonNull
  public final EmotionView emotionView;

    public ActivityAudioRoomBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout topContainer, @NonNull FrameLayout bottomContainer,
            @NonNull ImageView backButtonIcon, @NonNull ImageView micIcon,
            @NonNull TextView roomNameText, @NonNull TextView onlineCountText,
            @NonNull MaxHeightRecyclerView messageList, @NonNull ImageView emojiButton,
            @NonNull EmotionView emotionPanel, @NonNull ImageView sendIcon,
            @NonNull AppCompatButton sendButton, @NonNull RecyclerView userList,
            @NonNull LinearLayout inputBar, @NonNull RelativeLayout micPanel,
            @NonNull ImageView micButton, @NonNull ImageView muteIcon,
            @NonNull ImageView speakerIcon, @NonNull RelativeLayout bottomPanel,
            @NonNull ImageView giftIcon, @NonNull LinearLayout seatContainer,
            @NonNull RelativeLayout headerPanel, @NonNull ImageView moreIcon,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView badgeText, @NonNull AppCompatEditText inputEdit,
            @NonNull TextView hintText, @NonNull TextView countText,
            @NonNull TextView timerText, @NonNull ImageView handIcon,
            @NonNull ImageView shareIcon, @NonNull LinearLayout hintLayout, @NonNull AppCompatButton talkButton, @NonNull AppCompatButton callButton, @NonNull AppCompatButton speakerButton, @NonNull AppCompatButton privateButton, @NonNull AppCompatButton shareButton, @NonNull AppCompatButton moreButton, @NonNull AppCompatButton extraButton, @NonNull LinearLayout channelContainer, @NonNull RecyclerView channelRecycler, @NonNull AppCompatEditText channelInput, @NonNull TextView channelHintText, @NonNull TextView userCountText, @NonNull TextView statusText, @NonNull ImageView talkingIndicator, @NonNull TextView globalLabel, @NonNull ImageView lockIcon, @NonNull ImageView avatarImage, @NonNull TextView profileTipText, @NonNull TextView profileHintText, @NonNull FrameLayout bannerMopubview, @NonNull RecyclerView liveCasterList, @NonNull LinearLayout channelUsersLayout, @NonNull AppCompatButton userCallButton, @NonNull TextView userCallText, @NonNull View followerDot, @NonNull EmotionView emotionView) {
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.backButtonIcon = backButtonIcon;
        this.micIcon = micIcon;
        this.roomNameText = roomNameText;
        this.onlineCountText = onlineCountText;
        this.messageList = messageList;
        this.emojiButton = emojiButton;
        this.emotionPanel = emotionPanel;
        this.sendIcon = sendIcon;
        this.sendButton = sendButton;
        this.userList = userList;
        this.inputBar = inputBar;
        this.micPanel = micPanel;
        this.micButton = micButton;
        this.muteIcon = muteIcon;
        this.speakerIcon = speakerIcon;
        this.bottomPanel = bottomPanel;
        this.giftIcon = giftIcon;
        this.seatContainer = seatContainer;
        this.headerPanel = headerPanel;
        this.moreIcon = moreIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.countText = countText;
        this.timerText = timerText;
        this.handIcon = handIcon;
        this.shareIcon = shareIcon;
        this.hintLayout = hintLayout;
        this.talkButton = talkButton;
        this.callButton = callButton;
        this.speakerButton = speakerButton;
        this.privateButton = privateButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.extraButton = extraButton;
        this.channelContainer = channelContainer;
        this.channelRecycler = channelRecycler;
        this.channelInput = channelInput;
        this.channelHintText = channelHintText;
        this.userCountText = userCountText;
        this.statusText = statusText;
        this.talkingIndicator = talkingIndicator;
        this.globalLabel = globalLabel;
        this.lockIcon = lockIcon;
        this.avatarImage = avatarImage;
        this.profileTipText = profileTipText;
        this.profileHintText = profileHintText;
        this.bannerMopubview = bannerMopubview;
        this.liveCasterList = liveCasterList;
        this.channelUsersLayout = channelUsersLayout;
        this.userCallButton = userCallButton;
        this.userCallText = userCallText;
        this.followerDot = followerDot;
        this.emotionView = emotionView;
    }

    /**
     * Returns rootLayout, the exact view given to bind; on the inflate path that is the freshly
     * inflated layout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, so the caller must place
     * getRoot() into a container itself.
     */
    @NonNull
    public static ActivityAudioRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; the returned binding wraps the inflated root,
     * never parent.
     */
    @NonNull
    public static ActivityAudioRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the inflater uses parent only for layout
        // parameters and returns the layout's own root instead of parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_audio_room, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Resolves every required child and builds the binding; throws NullPointerException naming the
     * first missing id, and ClassCastException if the root or a found view has an unexpected
     * class.
     */
    @NonNull
    public static ActivityAudioRoomBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found, which the error message relies on.
        int id;
        // Labeled block: any failed lookup breaks out to the shared error path below, while full
        // success returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.top_container;
            // findChildViewById returns null when no view carries the id; its generic result is
            // assigned straight to the declared type, so a view of the wrong class fails with
            // ClassCastException instead.
            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            // Example: if top_container is found but bottom_container is not, id stays
            // R.id.bottom_container and the message ends with the bottom_container resource name;
            // no later ids are checked.
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.back_button_icon;
            ImageView backButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (backButtonIcon == null) {
                break missingId;
            }
            id = R.id.mic_icon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }
            id = R.id.room_name_text;
            TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameText == null) {
                break missingId;
            }
            id = R.id.online_count_text;
            TextView onlineCountText = ViewBindings.findChildViewById(rootView, id);
            if (onlineCountText == null) {
                break missingId;
            }
            id = R.id.message_list;
            // The generic lookup is assigned to MaxHeightRecyclerView here, which is where a plain
            // RecyclerView under this id would fail.
            MaxHeightRecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }
            id = R.id.emoji_button;
            ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
            if (emojiButton == null) {
                break missingId;
            }
            id = R.id.emotion_panel;
            EmotionView emotionPanel = ViewBindings.findChildViewById(rootView, id);
            if (emotionPanel == null) {
                break missingId;
            }
            id = R.id.send_icon;
            ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendIcon == null) {
                break missingId;
            }
            id = R.id.send_button;
            AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.user_list;
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }
            id = R.id.input_bar;
            LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
            if (inputBar == null) {
                break missingId;
            }
            id = R.id.mic_panel;
            RelativeLayout micPanel = ViewBindings.findChildViewById(rootView, id);
            if (micPanel == null) {
                break missingId;
            }
            id = R.id.mic_button;
            ImageView micButton = ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) {
                break missingId;
            }
            id = R.id.mute_icon;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }
            id = R.id.speaker_icon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = R.id.bottom_panel;
            RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }
            id = R.id.seat_container;
            LinearLayout seatContainer = ViewBindings.findChildViewById(rootView, id);
            if (seatContainer == null) {
                break missingId;
            }
            id = R.id.header_panel;
            RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            id = R.id.more_icon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.badge_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }
            id = R.id.input_edit;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.timer_text;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
            id = R.id.hand_icon;
            ImageView handIcon = ViewBindings.findChildViewById(rootView, id);
            if (handIcon == null) {
                break missingId;
            }
            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.hint_layout;
            LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }
            id = R.id.talk_button;
            AppCompatButton talkButton = ViewBindings.findChildViewById(rootView, id);
            if (talkButton == null) {
                break missingId;
            }
            id = R.id.call_button;
            AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.speaker_button;
            AppCompatButton speakerButton = ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) {
                break missingId;
            }
            id = R.id.private_button;
            AppCompatButton privateButton = ViewBindings.findChildViewById(rootView, id);
            if (privateButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.more_button;
            AppCompatButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.extra_button;
            AppCompatButton extraButton = ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) {
                break missingId;
            }
            id = R.id.channel_container;
            LinearLayout channelContainer = ViewBindings.findChildViewById(rootView, id);
            if (channelContainer == null) {
                break missingId;
            }
            id = R.id.channel_recycler;
            RecyclerView channelRecycler = ViewBindings.findChildViewById(rootView, id);
            if (channelRecycler == null) {
                break missingId;
            }
            id = R.id.channel_input;
            AppCompatEditText channelInput = ViewBindings.findChildViewById(rootView, id);
            if (channelInput == null) {
                break missingId;
            }
            id = R.id.channel_hint_text;
            TextView channelHintText = ViewBindings.findChildViewById(rootView, id);
            if (channelHintText == null) {
                break missingId;
            }
            id = R.id.user_count_text;
            TextView userCountText = ViewBindings.findChildViewById(rootView, id);
            if (userCountText == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.talking_indicator;
            ImageView talkingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (talkingIndicator == null) {
                break missingId;
            }
            id = R.id.global_label;
            TextView globalLabel = ViewBindings.findChildViewById(rootView, id);
            if (globalLabel == null) {
                break missingId;
            }
            id = R.id.lock_icon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.profile_tip_text;
            TextView profileTipText = ViewBindings.findChildViewById(rootView, id);
            if (profileTipText == null) {
                break missingId;
            }
            id = R.id.profile_hint_text;
            TextView profileHintText = ViewBindings.findChildViewById(rootView, id);
            if (profileHintText == null) {
                break missingId;
            }
            id = R.id.banner_mopubview;
            FrameLayout bannerMopubview = ViewBindings.findChildViewById(rootView, id);
            if (bannerMopubview == null) {
                break missingId;
            }
            id = R.id.live_caster_list;
            RecyclerView liveCasterList = ViewBindings.findChildViewById(rootView, id);
            if (liveCasterList == null) {
                break missingId;
            }
            id = R.id.channel_users_layout;
            LinearLayout channelUsersLayout = ViewBindings.findChildViewById(rootView, id);
            if (channelUsersLayout == null) {
                break missingId;
            }
            id = R.id.user_call_button;
            AppCompatButton userCallButton = ViewBindings.findChildViewById(rootView, id);
            if (userCallButton == null) {
                break missingId;
            }
            id = R.id.user_call_text;
            TextView userCallText = ViewBindings.findChildViewById(rootView, id);
            if (userCallText == null) {
                break missingId;
            }
            id = R.id.follower_dot;
            // Assigned to View, so this lookup can fail only by returning null, never by class
            // mismatch.
            View followerDot = ViewBindings.findChildViewById(rootView, id);
            if (followerDot == null) {
                break missingId;
            }
            id = R.id.emotion_view;
            EmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
            if (emotionView == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a RelativeLayout throws
            // ClassCastException only after every child lookup has succeeded. Argument order
            // mirrors the constructor's parameter list.
            return new ActivityAudioRoomBinding((RelativeLayout) rootView, topContainer, bottomContainer, backButtonIcon, micIcon, roomNameText, onlineCountText, messageList, emojiButton, emotionPanel, sendIcon, sendButton, userList, inputBar, micPanel, micButton, muteIcon, speakerIcon, bottomPanel, giftIcon, seatContainer, headerPanel, moreIcon, titleText, subtitleText, badgeText, inputEdit, hintText, countText, timerText, handIcon, shareIcon, hintLayout, talkButton, callButton, speakerButton, privateButton, shareButton, moreButton, extraButton, channelContainer, channelRecycler, channelInput, channelHintText, userCountText, statusText, talkingIndicator, globalLabel, lockIcon, avatarImage, profileTipText, profileHintText, bannerMopubview, liveCasterList, channelUsersLayout, userCallButton, userCallText, followerDot, emotionView);
        }
        // Reached only through a break; getResourceName turns the failed id into its full
        // package:type/entry name, and throws Resources.NotFoundException itself if the id has no
        // name.
        String missingName = rootView.getResources().getResourceName(id);
        // Reports a missing view with an unchecked exception, so callers of bind and inflate need
        // no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
