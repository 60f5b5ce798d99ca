package walkie.talkie.talk.databinding;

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
 * Holds one final reference per view of the audio room screen. Each is assigned once in the
 * constructor and never reassigned, so a reference stays tied to the view it was built with.
 */
public final class ActivityAudioRoomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ImageView backButtonIcon;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView onlineCountText;

    @NonNull
    public final MaxHeightRecyclerView messageList;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final EmotionView emotionPanel;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final AppCompatButton sendButton;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final LinearLayout inputBar;

    @NonNull
    public final RelativeLayout micPanel;

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final ImageView muteIcon;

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

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView badgeText;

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

    @NonNull
    public final ImageView shareIcon;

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
            @NonNull ImageView shareIcon) {
        // Each parameter is stored as is, with no copy or check, so the fields point at the same
        // view objects the caller passed in.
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
    }

    /**
     * Returns rootLayout, the outermost view. It is the one to attach to a window; the other
     * fields are views inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
