/*
 * Maps layout names to fixed int identifiers as static final constants, with no methods or
 * instance state. Callers read the fields directly. Each value is a compile-time constant, so the
 * Java compiler copies it into any class that references it, and a changed value only takes effect
 * there after that class is recompiled.
 */
package com.yandex.div.data;

public final class R$layout {
	/**
	 * Throws a NullPointerException on every call, so no instance can ever be created; the class
	 * only holds its static fields.
	 */
	public R$layout() { throw null; }
	/**
	 * Values from here rise by one per field through abc_tooltip, so the names in this block are
	 * listed in the same order as their numbers.
	 */
	public static final int abc_action_bar_title_item = 0x7f0d000d;
	public static final int abc_action_bar_up_container = 0x7f0d000e;
	public static final int abc_action_menu_item_layout = 0x7f0d000f;
	public static final int abc_action_menu_layout = 0x7f0d0010;
	public static final int abc_action_mode_bar = 0x7f0d0011;
	public static final int abc_action_mode_close_item_material = 0x7f0d0012;
	public static final int abc_activity_chooser_view = 0x7f0d0013;
	public static final int abc_activity_chooser_view_list_item = 0x7f0d0014;
	public static final int abc_alert_dialog_button_bar_material = 0x7f0d0015;
	public static final int abc_alert_dialog_material = 0x7f0d0016;
	public static final int abc_alert_dialog_title_material = 0x7f0d0017;
	public static final int abc_cascading_menu_item_layout = 0x7f0d0018;
	public static final int abc_dialog_title_material = 0x7f0d0019;
	public static final int abc_expanded_menu_layout = 0x7f0d001a;
	public static final int abc_list_menu_item_checkbox = 0x7f0d001b;
	public static final int abc_list_menu_item_icon = 0x7f0d001c;
	public static final int abc_list_menu_item_layout = 0x7f0d001d;
	public static final int abc_list_menu_item_radio = 0x7f0d001e;
	public static final int abc_popup_menu_header_item_layout = 0x7f0d001f;
	public static final int abc_popup_menu_item_layout = 0x7f0d0020;
	public static final int abc_screen_content_include = 0x7f0d0021;
	public static final int abc_screen_simple = 0x7f0d0022;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0023;
	public static final int abc_screen_toolbar = 0x7f0d0024;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0025;
	public static final int abc_search_view = 0x7f0d0026;
	public static final int abc_select_dialog_material = 0x7f0d0027;
	public static final int abc_tooltip = 0x7f0d0028;
	/**
	 * From here the values skip ahead with gaps between fields, for example 0x7f0d0162 to
	 * 0x7f0d0169, so the listed names are not a contiguous range and no identifier should be
	 * computed from another.
	 */
	public static final int custom_dialog = 0x7f0d0089;
	public static final int notification_action = 0x7f0d0161;
	public static final int notification_action_tombstone = 0x7f0d0162;
	public static final int notification_template_custom_big = 0x7f0d0169;
	public static final int notification_template_icon_group = 0x7f0d016a;
	public static final int notification_template_part_chronometer = 0x7f0d016e;
	public static final int notification_template_part_time = 0x7f0d016f;
	public static final int select_dialog_item_material = 0x7f0d0186;
	public static final int select_dialog_multichoice_material = 0x7f0d0187;
	public static final int select_dialog_singlechoice_material = 0x7f0d0188;
	public static final int support_simple_spinner_dropdown_item = 0x7f0d0194;
	}
