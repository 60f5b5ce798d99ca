// Stand-in for Snap Kit Creative Kit (not served here): makes stickers from files.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import java.io.File;

public class SnapMediaFactory {
    private static final long MAX_STICKER_BYTES = 1024 * 1024;

    public SnapSticker getSnapStickerFromFile(File file) throws SnapStickerSizeException {
        if (!file.isFile()) throw new SnapStickerSizeException("Sticker file not found: " + file);
        if (file.length() > MAX_STICKER_BYTES) throw new SnapStickerSizeException("Sticker file is over 1 MB: " + file);
        return new SnapSticker(file);
    }
}
