/*
 * String resource identifiers, one int constant per string. Values are distinct and range from
 * 2131886173 for app_name to 2131886751 for tp_skip.
 */
package com.tp.adx;

public final class R$string {
    public static final int tp_keep_play = 2131886749;
    public static final int tp_skip = 2131886751;
    public static final int app_name = 2131886173;
    public static final int dummy_button = 2131886312;
    public static final int dummy_content = 2131886313;
    public static final int title_activity_inner_web_view = 2131886741;
    public static final int tp_close_video1 = 2131886748;
    public static final int tp_ad = 2131886746;
    public static final int tp_lost_reward = 2131886750;
    public static final int tp_close_video = 2131886747;
}
