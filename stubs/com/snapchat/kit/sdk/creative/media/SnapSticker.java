// Stand-in for Snap Kit Creative Kit (not served here): a sticker, its size (px), position (0..1) and rotation.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapSticker {
    private final File file;
    private float width;
    private float height;
    private float posX = 0.5f;
    private float posY = 0.5f;
    private float rotationDegreesClockwise;

    SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public float getRotationDegreesClockwise() {
        return rotationDegreesClockwise;
    }

    public void setRotationDegreesClockwise(float degrees) {
        this.rotationDegreesClockwise = degrees;
    }
}
