// Stand-in for Snap Kit Creative Kit (not served here): content opening Snapchat's live camera.
package com.snapchat.kit.sdk.creative.models;

public class SnapLiveCameraContent extends SnapContent {
}
