// Stand-in for Snap Kit Creative Kit (not served here): a share hand-off. send() starts the Snapchat camera with the
// content (attachment URL, sticker file and placement); when Snapchat is not installed it only logs.
package com.snapchat.kit.sdk.creative.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapContent;

public class SnapCreativeKitApi {
    static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(SNAPCHAT_PACKAGE).setType("text/plain");
        if (content.getAttachmentUrl() != null) intent.putExtra(Intent.EXTRA_TEXT, content.getAttachmentUrl());
        SnapSticker sticker = content.getSnapSticker();
        if (sticker != null) {
            intent.putExtra("snap.sticker.path", sticker.getFile().getAbsolutePath())
                    .putExtra("snap.sticker.size", new float[] {sticker.getWidth(), sticker.getHeight()})
                    .putExtra("snap.sticker.position", new float[] {sticker.getPosX(), sticker.getPosY()})
                    .putExtra("snap.sticker.rotation", sticker.getRotationDegreesClockwise());
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.w("SnapCreativeKitApi", "Snapchat is not installed: nothing sent");
            return;
        }
        context.startActivity(intent);
    }
}
