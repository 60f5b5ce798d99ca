/*
 * Drawable resource identifiers, one int constant per drawable, for code that loads images by ID.
 * Every value is distinct. Fields are not in numeric order: the lowest is tp_adx_close_bg at
 * 2131231684 and the highest is tp_inner_video_skip at 2131231702.
 */
package com.tp.adx;

public final class R$drawable {
    public static final int tp_inner_ad_privacy = 2131231690;
    public static final int tp_inner_ad_tips = 2131231691;
    public static final int tp_inner_video_mute = 2131231700;
    public static final int tp_inner_video_no_mute = 2131231701;
    public static final int tp_adx_close_n = 2131231685;
    public static final int tp_adx_close_p = 2131231686;
    public static final int tp_inner_bg_bottom_clickbtn = 2131231692;
    public static final int tp_inner_bg_bottom_skip = 2131231693;
    public static final int tp_inner_bg_countdown = 2131231694;
    public static final int tp_inner_btn_bg_pressed = 2131231695;
    public static final int tp_inner_btn_close_pressed = 2131231696;
    public static final int tp_inner_btn_skip_pressed = 2131231697;
    public static final int tp_inner_ttd_black = 2131231698;
    public static final int tp_inner_ttd_gray = 2131231699;
    public static final int tp_inner_video_skip = 2131231702;
    public static final int tp_adx_close_bg = 2131231684;
}
