// Stand-in for Agora RTC SDK 3.x (not served here): no voice, no servers. It keeps the engine's
// channel, role and connection state and reports them to the handler given to create(), as the SDK
// does: callbacks arrive later, posted to the main looper (in call order), never inside the call.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private volatile int connectionState = Constants.CONNECTION_STATE_DISCONNECTED;
    private String channel;
    private int uid;
    private long joinedAt;
    /** Bumped by every join and leave, so a join still pending when the channel is left is dropped. */
    private int session;
    private String logFile;
    private boolean inEarMonitoring;
    private boolean speakerphone;
    private int recordingVolume = 100;
    private int audioMixingVolume = 100;
    private String audioMixingFile;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(context, appId, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.session++;
            instance = null;
        }
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    /** Reports onClientRoleChanged when the role changes while in a channel, as the SDK does. */
    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (old != role && connectionState == Constants.CONNECTION_STATE_CONNECTED) {
            post(() -> handler.onClientRoleChanged(old, role));
        }
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    /** uid 0 lets the engine pick one. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (connectionState != Constants.CONNECTION_STATE_DISCONNECTED) return -17;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        connectionState = Constants.CONNECTION_STATE_CONNECTING;
        int mySession = ++session;
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING));
        post(() -> {
            if (session != mySession) return;
            connectionState = Constants.CONNECTION_STATE_CONNECTED;
            joinedAt = SystemClock.elapsedRealtime();
            // The SDK passes the milliseconds from the joinChannel call to this callback as
            // elapsed; this stub always passes 0.
            handler.onJoinChannelSuccess(channelName, uid, 0);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
        });
        return 0;
    }

    /** Reports onLeaveChannel and DISCONNECTED; does nothing when not in a channel. */
    public int leaveChannel() {
        if (connectionState == Constants.CONNECTION_STATE_DISCONNECTED) return 0;
        session++;
        boolean joined = connectionState == Constants.CONNECTION_STATE_CONNECTED;
        connectionState = Constants.CONNECTION_STATE_DISCONNECTED;
        channel = null;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = joined ? (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000) : 0;
        // This is always 1 here, while in the SDK it counts the users in the channel.
        stats.users = 1;
        post(() -> {
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }

    /** Leaves the current channel and joins the given one (onLeaveChannel, then onJoinChannelSuccess). */
    public int switchChannel(String token, String channelName) {
        // The SDK accepts this only from an audience member in a live broadcasting channel, but
        // this stub lets any role switch.
        if (connectionState != Constants.CONNECTION_STATE_CONNECTED) return -7;
        if (channelName == null || channelName.isEmpty()) return -2;
        int keptUid = uid;
        leaveChannel();
        return joinChannel(token, channelName, null, keptUid);
    }

    public int getConnectionState() {
        return connectionState;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -2;
        recordingVolume = volume;
        return 0;
    }

    /** No audio is sent or measured, so no indications are reported. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    /** Nothing is played. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (filePath == null || filePath.isEmpty()) return -2;
        audioMixingFile = filePath;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -2;
        audioMixingVolume = volume;
        return 0;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        if (volume < 0 || volume > 100) return -2;
        return 0;
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
