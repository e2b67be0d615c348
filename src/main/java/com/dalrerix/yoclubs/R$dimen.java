/*
 * Holds integer identifiers for dimension resources, one public static final int per named size,
 * margin or padding, read by referring to the field by name. The 58 fields take every value from
 * 2131230720 through 2131230777 exactly once, so no two names share an identifier. None of these
 * values falls in the range used by R$drawable, so a dimension identifier never equals a drawable
 * one.
 */
package com.dalrerix.yoclubs;

/**
 * Only static constants live here, so nothing needs an instance; since no constructor is declared,
 * Java still supplies a public no-argument one.
 */
public final class R$dimen {
	/**
	 * Each initializer is a constant expression, so javac copies the literal into every class that
	 * reads the field; if a value here changes, every class that uses it must be recompiled or it
	 * keeps the old number.
	 */
	public static final int abc_action_bar_default_height_material = 2131230720;
	public static final int abc_action_bar_default_padding_material = 2131230721;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131230722;
	public static final int abc_action_bar_progress_bar_size = 2131230723;
	public static final int abc_action_bar_stacked_max_height = 2131230724;
	public static final int abc_action_bar_stacked_tab_max_width = 2131230725;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230726;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131230727;
	public static final int abc_action_button_min_height_material = 2131230728;
	public static final int abc_action_button_min_width_material = 2131230729;
	public static final int abc_action_button_min_width_overflow_material = 2131230730;
	public static final int abc_button_inset_horizontal_material = 2131230731;
	public static final int abc_button_inset_vertical_material = 2131230732;
	public static final int abc_button_padding_horizontal_material = 2131230733;
	public static final int abc_button_padding_vertical_material = 2131230734;
	/**
	 * The values rise by one per line in file order, e.g. abc_config_prefDialogWidth is 2131230735
	 * and abc_control_corner_material is 2131230736, so the position of a field gives its offset
	 * from 2131230720.
	 */
	public static final int abc_config_prefDialogWidth = 2131230735;
	public static final int abc_control_corner_material = 2131230736;
	public static final int abc_control_inset_material = 2131230737;
	public static final int abc_control_padding_material = 2131230738;
	public static final int abc_dropdownitem_icon_width = 2131230739;
	public static final int abc_dropdownitem_text_padding_left = 2131230740;
	public static final int abc_dropdownitem_text_padding_right = 2131230741;
	public static final int abc_panel_menu_list_width = 2131230742;
	public static final int abc_search_view_preferred_width = 2131230743;
	public static final int abc_search_view_text_min_width = 2131230744;
	public static final int abc_text_size_body_1_material = 2131230745;
	public static final int abc_text_size_body_2_material = 2131230746;
	public static final int abc_text_size_button_material = 2131230747;
	public static final int abc_text_size_caption_material = 2131230748;
	public static final int abc_text_size_display_1_material = 2131230749;
	public static final int abc_text_size_display_2_material = 2131230750;
	public static final int abc_text_size_display_3_material = 2131230751;
	public static final int abc_text_size_display_4_material = 2131230752;
	public static final int abc_text_size_headline_material = 2131230753;
	public static final int abc_text_size_large_material = 2131230754;
	public static final int abc_text_size_medium_material = 2131230755;
	public static final int abc_text_size_menu_material = 2131230756;
	public static final int abc_text_size_small_material = 2131230757;
	public static final int abc_text_size_subhead_material = 2131230758;
	public static final int abc_text_size_subtitle_material_toolbar = 2131230759;
	public static final int abc_text_size_title_material = 2131230760;
	public static final int abc_text_size_title_material_toolbar = 2131230761;
	public static final int activity_horizontal_margin = 2131230762;
	public static final int activity_vertical_margin = 2131230763;
	public static final int alphabet_size = 2131230764;
	public static final int cardview_compat_inset_shadow = 2131230765;
	public static final int cardview_default_elevation = 2131230766;
	public static final int cardview_default_radius = 2131230767;
	public static final int dialog_fixed_height_major = 2131230768;
	public static final int dialog_fixed_height_minor = 2131230769;
	public static final int dialog_fixed_width_major = 2131230770;
	public static final int dialog_fixed_width_minor = 2131230771;
	public static final int disabled_alpha_material_dark = 2131230772;
	public static final int disabled_alpha_material_light = 2131230773;
	/**
	 * These two take 2131230774 and 2131230775; a new field must not reuse any value in 2131230720
	 * through 2131230777, because every one of them is already taken.
	 */
	public static final int umeng_socialize_pad_window_height = 2131230774;
	public static final int umeng_socialize_pad_window_width = 2131230775;
	/**
	 * photo_height and photo_width come after the umeng_socialize_ entries both in file order and
	 * in value (2131230776, 2131230777), even though their names sort earlier, so the listing
	 * follows value rather than name at the end.
	 */
	public static final int photo_height = 2131230776;
	public static final int photo_width = 2131230777;
}
