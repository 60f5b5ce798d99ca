/*
 * View identifiers, one int constant per view, used to find views inside the SDK's layouts by ID.
 * Every value is distinct and the fields follow no numeric order.
 */
package com.tp.adx;

public final class R$id {
    /**
     * Unlike most IDs here this lacks the tp_ prefix, and its value lies outside the tp_ block,
     * which runs from 2131363251 to 2131363310.
     */
    public static final int native_outer_view = 2131362865;
    public static final int tp_innerad_choices_container = 2131363262;
    public static final int tp_innerlayout_render = 2131363264;
    public static final int tp_innernative_cta_btn = 2131363269;
    public static final int tp_innernative_main_image = 2131363271;
    public static final int tp_innernative_text = 2131363273;
    public static final int tp_innernative_title = 2131363274;
    public static final int tp_innerstar_container = 2131363275;
    /**
     * tv_desc and tv_title, at 2131363641 and 2131363651, also sit above the tp_ block, so the
     * prefix does not show where an ID falls.
     */
    public static final int tv_desc = 2131363641;
    public static final int tv_title = 2131363651;
    public static final int tp_innerll_ad_choices = 2131363266;
    /**
     * The name is spelled as it stands, and every reference uses that spelling, so renaming the
     * field means updating each lookup.
     */
    public static final int tp_layout_intersittial_webview = 2131363283;
    /**
     * The btn_ IDs, 2131362045, 2131362046 and 2131362051, sit below the tp_ block, near
     * native_outer_view.
     */
    public static final int btn_close_splash = 2131362045;
    public static final int tp_inner_skip = 2131363260;
    public static final int tp_inner_time = 2131363261;
    public static final int btn_closevideo = 2131362046;
    public static final int tp_img_mute = 2131363253;
    public static final int tp_inner_mediaview = 2131363258;
    public static final int tp_img_skip = 2131363254;
    public static final int tp_img_close = 2131363251;
    public static final int tp_layout_close = 2131363280;
    public static final int btn_keepplay = 2131362051;
    public static final int tp_img_endcard = 2131363252;
    public static final int tp_inner_activity_main = 2131363255;
    public static final int tp_tv_tips = 2131363310;
    public static final int tp_innernative_icon_image = 2131363270;
    public static final int tp_innernative_star = 2131363272;
    public static final int tp_inner_privacy_tips = 2131363259;
    public static final int tp_innertv_skip = 2131363278;
    public static final int tp_innertv_countdown = 2131363277;
    public static final int tp_inner_detail = 2131363257;
    public static final int tp_tv_countdown = 2131363308;
    public static final int tp_layout_ad = 2131363279;
    public static final int tp_layout_mute = 2131363284;
    public static final int tp_layout_countdown = 2131363281;
    public static final int tp_innernative_ad_choice = 2131363268;
    public static final int tp_tv_ad = 2131363307;
    public static final int tp_inner_activity_webview = 2131363256;
    public static final int tp_innerstar_score = 2131363276;
    public static final int tp_innerlayout_skip = 2131363265;
    public static final int tp_innerlayout_ad = 2131363263;
    public static final int tp_innerll_nativebanner = 2131363267;
}
