/*
 * Holds integer identifiers for drawable resources, one public static final int per name, read by
 * referring to the field by name. The 312 fields cover every value from 2130837504 through
 * 2130837815 exactly once, split into two runs: a main run from 2130837504 to 2130837782 whose
 * values rise by one down the file, and a second run from 2130837783 to 2130837815 whose fields
 * are placed at their name's position among the main run. Because the two runs are interleaved,
 * file order is not value order. None of these values falls in the range used by R$dimen.
 */
package com.dalrerix.yoclubs;

/**
 * Every field is a compile-time constant, so a reference such as R$drawable.add compiles straight
 * to the literal 2130837567 and does not trigger initialization of this class; changing a value
 * means recompiling every class that uses it.
 */
public final class R$drawable {
	/**
	 * First value of the main run; each following main-run field is one higher, so
	 * abc_btn_check_material is 2130837505 and abc_btn_check_to_on_mtrl_000 is 2130837506.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
	public static final int abc_btn_check_material = 2130837505;
	public static final int abc_btn_check_to_on_mtrl_000 = 2130837506;
	public static final int abc_btn_check_to_on_mtrl_015 = 2130837507;
	public static final int abc_btn_default_mtrl_shape = 2130837508;
	public static final int abc_btn_radio_material = 2130837509;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2130837510;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2130837511;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837512;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837513;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837514;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837515;
	public static final int abc_cab_background_internal_bg = 2130837516;
	public static final int abc_cab_background_top_material = 2130837517;
	public static final int abc_cab_background_top_mtrl_alpha = 2130837518;
	public static final int abc_edit_text_material = 2130837519;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837520;
	public static final int abc_ic_clear_mtrl_alpha = 2130837521;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837522;
	public static final int abc_ic_go_search_api_mtrl_alpha = 2130837523;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837524;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2130837525;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837526;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837527;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837528;
	public static final int abc_ic_menu_share_mtrl_alpha = 2130837529;
	public static final int abc_ic_search_api_mtrl_alpha = 2130837530;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837531;
	public static final int abc_item_background_holo_dark = 2130837532;
	public static final int abc_item_background_holo_light = 2130837533;
	public static final int abc_list_divider_mtrl_alpha = 2130837534;
	public static final int abc_list_focused_holo = 2130837535;
	public static final int abc_list_longpressed_holo = 2130837536;
	public static final int abc_list_pressed_holo_dark = 2130837537;
	public static final int abc_list_pressed_holo_light = 2130837538;
	public static final int abc_list_selector_background_transition_holo_dark = 2130837539;
	public static final int abc_list_selector_background_transition_holo_light = 2130837540;
	public static final int abc_list_selector_disabled_holo_dark = 2130837541;
	public static final int abc_list_selector_disabled_holo_light = 2130837542;
	public static final int abc_list_selector_holo_dark = 2130837543;
	public static final int abc_list_selector_holo_light = 2130837544;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837545;
	public static final int abc_popup_background_mtrl_mult = 2130837546;
	public static final int abc_ratingbar_full_material = 2130837547;
	public static final int abc_spinner_mtrl_am_alpha = 2130837548;
	public static final int abc_spinner_textfield_background_material = 2130837549;
	public static final int abc_switch_thumb_material = 2130837550;
	public static final int abc_switch_track_mtrl_alpha = 2130837551;
	public static final int abc_tab_indicator_material = 2130837552;
	public static final int abc_tab_indicator_mtrl_alpha = 2130837553;
	public static final int abc_textfield_activated_mtrl_alpha = 2130837554;
	public static final int abc_textfield_default_mtrl_alpha = 2130837555;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2130837556;
	public static final int abc_textfield_search_default_mtrl_alpha = 2130837557;
	public static final int abc_textfield_search_material = 2130837558;
	/**
	 * The actionsheet_ entries come in _normal/_pressed pairs at adjacent identifiers, e.g.
	 * actionsheet_bottom_normal is 2130837559 and actionsheet_bottom_pressed is 2130837560; each
	 * is a separate identifier, so using one name in place of its partner selects a different
	 * resource.
	 */
	public static final int actionsheet_bottom_normal = 2130837559;
	public static final int actionsheet_bottom_pressed = 2130837560;
	public static final int actionsheet_middle_normal = 2130837561;
	public static final int actionsheet_middle_pressed = 2130837562;
	public static final int actionsheet_single_normal = 2130837563;
	public static final int actionsheet_single_pressed = 2130837564;
	public static final int actionsheet_top_normal = 2130837565;
	public static final int actionsheet_top_pressed = 2130837566;
	/**
	 * Short names such as add, join, like, other and quit are ordinary constants like the rest,
	 * and as constant expressions they can serve as case labels in a switch statement.
	 */
	public static final int add = 2130837567;
	public static final int alert_dialog_icon = 2130837568;
	public static final int as_bg_ios6 = 2130837569;
	public static final int as_cancel_bt_bg = 2130837570;
	public static final int as_other_bt_bg = 2130837571;
	public static final int badminton = 2130837572;
	public static final int basketball = 2130837573;
	public static final int bg_border = 2130837574;
	/**
	 * First field of the second run: 2130837783 is one past yoclubs (2130837782), the last
	 * main-run value, although it is listed between bg_border (2130837574) and billiard
	 * (2130837575).
	 */
	public static final int bg_jj_pressed = 2130837783;
	public static final int bg_pressed = 2130837784;
	/**
	 * billiard continues the main run directly after bg_border, so the second-run fields placed
	 * between them take no main-run values.
	 */
	public static final int billiard = 2130837575;
	/**
	 * black through black04 take 2130837785 to 2130837789, and blue01 and blue02 take 2130837790
	 * and 2130837791; in this class any value above 2130837782 belongs to a second-run field.
	 */
	public static final int black = 2130837785;
	public static final int black01 = 2130837786;
	public static final int black02 = 2130837787;
	public static final int black03 = 2130837788;
	public static final int black04 = 2130837789;
	public static final int blue01 = 2130837790;
	public static final int blue02 = 2130837791;
	/**
	 * btn resumes the main run at 2130837576; because the listing mixes both runs, values down the
	 * file go up and down, so finding a name from a value takes a full scan rather than a search
	 * that assumes sorted order.
	 */
	public static final int btn = 2130837576;
	public static final int btn_hover = 2130837577;
	public static final int btn_liked_small = 2130837578;
	public static final int btn_sel = 2130837579;
	public static final int btnabout = 2130837580;
	public static final int btnfeedback = 2130837581;
	public static final int btnupdate = 2130837582;
	public static final int camera = 2130837583;
	public static final int checkbox_selected = 2130837584;
	public static final int checkbox_up = 2130837585;
	public static final int comment = 2130837586;
	/**
	 * dagerous_button_view must be written exactly as spelled; no other field in this class
	 * carries the same identifier under another name.
	 */
	public static final int dagerous_button_view = 2130837587;
	public static final int disable = 2130837588;
	/**
	 * divider_line (2130837792) and divider_thin (2130837589) are listed next to each other but
	 * come from different runs, so their values differ by 203.
	 */
	public static final int divider_line = 2130837792;
	public static final int divider_thin = 2130837589;
	/**
	 * enavinum takes 2130837793 in the second run, while the fields around it, divider_thin and
	 * female, hold consecutive main-run values 2130837589 and 2130837590.
	 */
	public static final int enavinum = 2130837793;
	public static final int female = 2130837590;
	public static final int flat_button_normal = 2130837591;
	public static final int football = 2130837592;
	/**
	 * gray and gray2 through gray5 take 2130837794 to 2130837798, and green takes 2130837799;
	 * there is no field named gray1, so the series starts at the bare name.
	 */
	public static final int gray = 2130837794;
	public static final int gray2 = 2130837795;
	public static final int gray3 = 2130837796;
	public static final int gray4 = 2130837797;
	public static final int gray5 = 2130837798;
	public static final int green = 2130837799;
	/**
	 * The three ic_touxian/ic_touxiang names differ by only a letter or a suffix yet hold distinct
	 * values 2130837596, 2130837597 and 2130837598, so each must be referenced exactly.
	 */
	public static final int ic_contact_picture = 2130837593;
	public static final int ic_launcher_android = 2130837594;
	public static final int ic_menu_allfriends = 2130837595;
	public static final int ic_touxian_none_120 = 2130837596;
	public static final int ic_touxiang_nan_120 = 2130837597;
	public static final int ic_touxiang_nv_120 = 2130837598;
	public static final int icon = 2130837599;
	public static final int icon_qq = 2130837600;
	public static final int icon_wechat = 2130837601;
	public static final int icon_weibo = 2130837602;
	public static final int image_shoucang_null = 2130837603;
	public static final int join = 2130837604;
	public static final int lbs_postion = 2130837605;
	/**
	 * light_black_ has a trailing underscore and holds 2130837815, the highest value in the class;
	 * it is the only second-run field whose value does not follow its listing position, since
	 * mapcolor just below it takes 2130837800.
	 */
	public static final int light_black_ = 2130837815;
	public static final int like = 2130837606;
	public static final int logo_yuanjiao = 2130837607;
	public static final int male = 2130837608;
	/**
	 * mapcolor and mianzebgcolor take 2130837800 and 2130837801, picking up the second run where
	 * green (2130837799) left off.
	 */
	public static final int mapcolor = 2130837800;
	public static final int mianzebgcolor = 2130837801;
	public static final int my_button_view = 2130837609;
	public static final int no_media = 2130837610;
	public static final int on_focus_checkbox = 2130837611;
	public static final int other = 2130837612;
	public static final int pingpong = 2130837613;
	public static final int players = 2130837614;
	public static final int quit = 2130837615;
	public static final int radius_gray_shape = 2130837616;
	public static final int radius_green_shape = 2130837617;
	public static final int radius_light_green_shape = 2130837618;
	public static final int radius_light_red_shape = 2130837619;
	public static final int radius_red_shape = 2130837620;
	/**
	 * regcolor, registcolor and result_color take 2130837802, 2130837803 and 2130837804; regcolor
	 * and registcolor are distinct fields with distinct identifiers despite their similar names.
	 */
	public static final int regcolor = 2130837802;
	public static final int registcolor = 2130837803;
	public static final int result_color = 2130837804;
	public static final int round_notification_textview = 2130837621;
	public static final int search_input_framebg = 2130837622;
	/**
	 * The shake_umeng_socialize_ fields, at 2130837623 through 2130837630, carry a different
	 * prefix from the umeng_socialize_ fields further down, so names that share the
	 * umeng_socialize part cannot be swapped for one another.
	 */
	public static final int shake_umeng_socialize_close = 2130837623;
	public static final int shake_umeng_socialize_close_button_style = 2130837624;
	public static final int shake_umeng_socialize_close_pressed = 2130837625;
	public static final int shake_umeng_socialize_edittext_corner = 2130837626;
	public static final int shake_umeng_socialize_imgview_border = 2130837627;
	public static final int shake_umeng_socialize_preview_edit_corners_style = 2130837628;
	public static final int shake_umeng_socialize_shake_layout_corner = 2130837629;
	public static final int shake_umeng_socialize_share_btn_style = 2130837630;
	/**
	 * The slt_as_ios7_ entries occupy five consecutive main-run values, 2130837631 through
	 * 2130837635, with the cancel entry first and the other_bt entries after it in name order.
	 */
	public static final int slt_as_ios7_cancel_bt = 2130837631;
	public static final int slt_as_ios7_other_bt_bottom = 2130837632;
	public static final int slt_as_ios7_other_bt_middle = 2130837633;
	public static final int slt_as_ios7_other_bt_single = 2130837634;
	public static final int slt_as_ios7_other_bt_top = 2130837635;
	/**
	 * statellite_divider_line, subwayend and subwaystart take 2130837805 to 2130837807 in the
	 * second run and must be referenced exactly as spelled.
	 */
	public static final int statellite_divider_line = 2130837805;
	public static final int subwayend = 2130837806;
	public static final int subwaystart = 2130837807;
	public static final int tennis = 2130837636;
	public static final int toolbox_color = 2130837808;
	public static final int toolbox_color_selector = 2130837809;
	/**
	 * top_bar holds main-run value 2130837637, while toolbox_color (2130837808) and
	 * toolbox_color_selector (2130837809) just above it belong to the second run.
	 */
	public static final int top_bar = 2130837637;
	/**
	 * transparent and transparent_background take 2130837810 and 2130837811.
	 */
	public static final int transparent = 2130837810;
	public static final int transparent_background = 2130837811;
	public static final int ui_map_bubble2 = 2130837638;
	public static final int ui_map_bubble2_n = 2130837639;
	public static final int ui_map_bubble2_p = 2130837640;
	/**
	 * The umeng_socialize_ block runs without a break from 2130837641 to 2130837778, because no
	 * second-run field is listed inside it; three-way groups such as action_back,
	 * action_back_normal and action_back_selected take three consecutive values, here 2130837641
	 * to 2130837643.
	 */
	public static final int umeng_socialize_action_back = 2130837641;
	public static final int umeng_socialize_action_back_normal = 2130837642;
	public static final int umeng_socialize_action_back_selected = 2130837643;
	public static final int umeng_socialize_action_like = 2130837644;
	public static final int umeng_socialize_action_personal_icon = 2130837645;
	public static final int umeng_socialize_action_personal_normal = 2130837646;
	public static final int umeng_socialize_action_personal_selected = 2130837647;
	public static final int umeng_socialize_action_share_icon = 2130837648;
	public static final int umeng_socialize_action_share_normal = 2130837649;
	public static final int umeng_socialize_action_share_selected = 2130837650;
	public static final int umeng_socialize_action_unlike = 2130837651;
	public static final int umeng_socialize_actionbar_bg = 2130837652;
	public static final int umeng_socialize_at_button = 2130837653;
	public static final int umeng_socialize_at_normal = 2130837654;
	public static final int umeng_socialize_at_selected = 2130837655;
	public static final int umeng_socialize_bind_bg = 2130837656;
	public static final int umeng_socialize_button_blue = 2130837657;
	public static final int umeng_socialize_button_grey = 2130837658;
	public static final int umeng_socialize_button_grey_blue = 2130837659;
	public static final int umeng_socialize_button_login = 2130837660;
	public static final int umeng_socialize_button_login_normal = 2130837661;
	public static final int umeng_socialize_button_login_pressed = 2130837662;
	public static final int umeng_socialize_button_red = 2130837663;
	public static final int umeng_socialize_button_red_blue = 2130837664;
	public static final int umeng_socialize_button_white = 2130837665;
	public static final int umeng_socialize_button_white_blue = 2130837666;
	public static final int umeng_socialize_checked = 2130837667;
	public static final int umeng_socialize_comment_bg = 2130837668;
	public static final int umeng_socialize_comment_icon = 2130837669;
	public static final int umeng_socialize_comment_item_bg_shape = 2130837670;
	public static final int umeng_socialize_comment_normal = 2130837671;
	public static final int umeng_socialize_comment_selected = 2130837672;
	/**
	 * umeng_socialize_commnet_header_bg must be written as spelled; umeng_socialize_comment_bg and
	 * the other comment_ fields above it are different identifiers.
	 */
	public static final int umeng_socialize_commnet_header_bg = 2130837673;
	public static final int umeng_socialize_default_avatar = 2130837674;
	public static final int umeng_socialize_divider_line = 2130837675;
	/**
	 * In every _off/_on pair in this block the _off value is one below the _on value, e.g.
	 * douban_off is 2130837676 and douban_on is 2130837677, and in each _gray pair the plain name
	 * is one below its _gray partner, e.g. evernote 2130837678 and evernote_gray 2130837679.
	 */
	public static final int umeng_socialize_douban_off = 2130837676;
	public static final int umeng_socialize_douban_on = 2130837677;
	public static final int umeng_socialize_evernote = 2130837678;
	public static final int umeng_socialize_evernote_gray = 2130837679;
	public static final int umeng_socialize_facebook = 2130837680;
	public static final int umeng_socialize_facebook_close = 2130837681;
	public static final int umeng_socialize_facebook_off = 2130837682;
	public static final int umeng_socialize_fetch_image = 2130837683;
	public static final int umeng_socialize_fetch_location_disabled = 2130837684;
	public static final int umeng_socialize_flickr = 2130837685;
	public static final int umeng_socialize_flickr_gray = 2130837686;
	public static final int umeng_socialize_follow_check = 2130837687;
	public static final int umeng_socialize_follow_off = 2130837688;
	public static final int umeng_socialize_follow_on = 2130837689;
	public static final int umeng_socialize_gmail_off = 2130837690;
	public static final int umeng_socialize_gmail_on = 2130837691;
	public static final int umeng_socialize_google = 2130837692;
	public static final int umeng_socialize_instagram_off = 2130837693;
	public static final int umeng_socialize_instagram_on = 2130837694;
	public static final int umeng_socialize_kakao = 2130837695;
	public static final int umeng_socialize_kakao_gray = 2130837696;
	public static final int umeng_socialize_laiwang = 2130837697;
	public static final int umeng_socialize_laiwang_dynamic = 2130837698;
	public static final int umeng_socialize_laiwang_dynamic_gray = 2130837699;
	public static final int umeng_socialize_laiwang_gray = 2130837700;
	/**
	 * The _pad variants sit one above their base names: light_bar_bg is 2130837701 and
	 * light_bar_bg_pad is 2130837702, and nav_bar_bg and nav_bar_bg_pad are 2130837712 and
	 * 2130837713.
	 */
	public static final int umeng_socialize_light_bar_bg = 2130837701;
	public static final int umeng_socialize_light_bar_bg_pad = 2130837702;
	public static final int umeng_socialize_line = 2130837703;
	public static final int umeng_socialize_line_gray = 2130837704;
	public static final int umeng_socialize_linkedin = 2130837705;
	public static final int umeng_socialize_linkedin_gray = 2130837706;
	public static final int umeng_socialize_location_grey = 2130837707;
	public static final int umeng_socialize_location_ic = 2130837708;
	public static final int umeng_socialize_location_mark = 2130837709;
	public static final int umeng_socialize_location_off = 2130837710;
	public static final int umeng_socialize_location_on = 2130837711;
	public static final int umeng_socialize_nav_bar_bg = 2130837712;
	public static final int umeng_socialize_nav_bar_bg_pad = 2130837713;
	public static final int umeng_socialize_oauth_check = 2130837714;
	public static final int umeng_socialize_oauth_check_off = 2130837715;
	public static final int umeng_socialize_oauth_check_on = 2130837716;
	public static final int umeng_socialize_pinterest = 2130837717;
	public static final int umeng_socialize_pinterest_gray = 2130837718;
	public static final int umeng_socialize_pocket = 2130837719;
	public static final int umeng_socialize_pocket_gray = 2130837720;
	public static final int umeng_socialize_pulltorefresh_arrow = 2130837721;
	public static final int umeng_socialize_pv = 2130837722;
	public static final int umeng_socialize_qq_off = 2130837723;
	public static final int umeng_socialize_qq_on = 2130837724;
	public static final int umeng_socialize_qzone_off = 2130837725;
	public static final int umeng_socialize_qzone_on = 2130837726;
	/**
	 * umeng_socialize_refersh must be referenced as spelled; no other field in this class carries
	 * a similar name.
	 */
	public static final int umeng_socialize_refersh = 2130837727;
	public static final int umeng_socialize_renren_off = 2130837728;
	public static final int umeng_socialize_renren_on = 2130837729;
	public static final int umeng_socialize_search_icon = 2130837730;
	public static final int umeng_socialize_shape_solid_black = 2130837731;
	public static final int umeng_socialize_shape_solid_grey = 2130837732;
	public static final int umeng_socialize_share_music = 2130837733;
	public static final int umeng_socialize_share_pic = 2130837734;
	public static final int umeng_socialize_share_to_button = 2130837735;
	public static final int umeng_socialize_share_transparent_corner = 2130837736;
	public static final int umeng_socialize_share_video = 2130837737;
	public static final int umeng_socialize_shareboard_item_background = 2130837738;
	public static final int umeng_socialize_sidebar_normal = 2130837739;
	public static final int umeng_socialize_sidebar_selected = 2130837740;
	public static final int umeng_socialize_sidebar_selector = 2130837741;
	public static final int umeng_socialize_sina_off = 2130837742;
	public static final int umeng_socialize_sina_on = 2130837743;
	public static final int umeng_socialize_sms_off = 2130837744;
	public static final int umeng_socialize_sms_on = 2130837745;
	public static final int umeng_socialize_switchimage_choose = 2130837746;
	public static final int umeng_socialize_switchimage_unchoose = 2130837747;
	public static final int umeng_socialize_title_back_bt = 2130837748;
	public static final int umeng_socialize_title_back_bt_normal = 2130837749;
	public static final int umeng_socialize_title_back_bt_selected = 2130837750;
	public static final int umeng_socialize_title_right_bt = 2130837751;
	public static final int umeng_socialize_title_right_bt_normal = 2130837752;
	public static final int umeng_socialize_title_right_bt_selected = 2130837753;
	public static final int umeng_socialize_title_tab_button_left = 2130837754;
	public static final int umeng_socialize_title_tab_button_right = 2130837755;
	public static final int umeng_socialize_title_tab_left_normal = 2130837756;
	public static final int umeng_socialize_title_tab_left_pressed = 2130837757;
	public static final int umeng_socialize_title_tab_right_normal = 2130837758;
	public static final int umeng_socialize_title_tab_right_pressed = 2130837759;
	public static final int umeng_socialize_tumblr = 2130837760;
	public static final int umeng_socialize_tumblr_gray = 2130837761;
	public static final int umeng_socialize_twitter = 2130837762;
	public static final int umeng_socialize_tx_off = 2130837763;
	public static final int umeng_socialize_tx_on = 2130837764;
	public static final int umeng_socialize_wechat = 2130837765;
	public static final int umeng_socialize_wechat_gray = 2130837766;
	public static final int umeng_socialize_whatsapp = 2130837767;
	public static final int umeng_socialize_whatsapp_gray = 2130837768;
	public static final int umeng_socialize_window_shadow_pad = 2130837769;
	public static final int umeng_socialize_wxcircle = 2130837770;
	public static final int umeng_socialize_wxcircle_gray = 2130837771;
	public static final int umeng_socialize_x_button = 2130837772;
	public static final int umeng_socialize_yixin = 2130837773;
	public static final int umeng_socialize_yixin_circle = 2130837774;
	public static final int umeng_socialize_yixin_circle_gray = 2130837775;
	public static final int umeng_socialize_yixin_gray = 2130837776;
	public static final int umeng_socialize_ynote = 2130837777;
	public static final int umeng_socialize_ynote_gray = 2130837778;
	/**
	 * volleyball, wheel_bg, wheel_val and yoclubs take 2130837779 through 2130837782 and close the
	 * main run.
	 */
	public static final int volleyball = 2130837779;
	public static final int wheel_bg = 2130837780;
	public static final int wheel_val = 2130837781;
	/**
	 * white, white1 and white2 take 2130837812 to 2130837814, the last second-run values in
	 * listing order; only light_black_ holds a higher value.
	 */
	public static final int white = 2130837812;
	public static final int white1 = 2130837813;
	public static final int white2 = 2130837814;
	/**
	 * Highest main-run value; since every value from 2130837504 through 2130837815 is already
	 * used, a new field given any value in that range would share its identifier with an existing
	 * name.
	 */
	public static final int yoclubs = 2130837782;
}
