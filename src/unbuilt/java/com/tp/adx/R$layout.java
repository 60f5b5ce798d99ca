/*
 * Layout resource identifiers, one int constant per layout. The ten values fill 2131558821 through
 * 2131558830 with no gaps, though the fields are listed out of order.
 */
package com.tp.adx;

public final class R$layout {
    public static final int tp_innerlayout_native_countdown = 2131558828;
    public static final int tp_inner_layout_mediavideo_detail = 2131558824;
    public static final int tp_innerlayout_native_banner_90_ad = 2131558826;
    public static final int tp_inner_dialog_skip = 2131558823;
    public static final int tp_innerlayout_native_splash_landscape_ad = 2131558830;
    public static final int tp_activity_inner_web_view = 2131558821;
    public static final int tp_innerlayout_native_banner_250_ad = 2131558825;
    public static final int tp_innerlayout_native_splash_ad = 2131558829;
    public static final int tp_activity_layout_inner_fullscreen = 2131558822;
    public static final int tp_innerlayout_native_banner_ad = 2131558827;
}
