// Stand-in for Snap Kit Creative Kit (not served here): a sticker file that can't be used.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
