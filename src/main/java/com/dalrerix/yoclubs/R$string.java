/*
 * Maps each named piece of user-facing text to a fixed int that code passes around in place of the
 * text itself, for example to Android calls such as Context.getString(int) or
 * TextView.setText(int). Every member is a public static final int with a literal initializer, so
 * it is a constant variable. Java copies its value into each class that reads it, and it can serve
 * as a switch case label or be compared with ==. The class holds no state and has no methods, so
 * no call order matters. What is shared is the set of numbers themselves, which must stay in step
 * with the resource table that the lookups consult.
 */
package com.dalrerix.yoclubs;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance of it carries nothing, and the fields are always read through the class name. Reading
 * one of these constants does not trigger class initialization, because constant variables are
 * resolved when the reading code is compiled. Editing a number here therefore leaves any class
 * that was compiled earlier still holding the old value until that class is rebuilt.
 */
public final class R$string {
	/**
	 * Source order and numeric order differ, and nothing in Java depends on the order in which
	 * these fields are declared. Within a name prefix the numbers rise with the alphabetical order
	 * of the names: com_facebook_logo_content_description is 2131427400 and com_facebook_nearby,
	 * which sorts just after it, is 2131427401. Keep this pairing in mind when checking that a
	 * value belongs to the right name.
	 */
	public static final int com_facebook_nearby = 2131427401;
	public static final int com_facebook_logo_content_description = 2131427400;
	/**
	 * The pair info_edit 2131427469 and info_save 2131427470 shows neighbours in name order
	 * getting neighbouring numbers, with nothing between them. If a lookup receives a number that
	 * the resource table does not hold, Android's Resources.getString(int) throws
	 * Resources.NotFoundException instead of returning empty text. A wrong value here therefore
	 * fails at run time, not at compile time.
	 */
	public static final int info_edit = 2131427469;
	public static final int info_save = 2131427470;
	/**
	 * Tracing the createclub_label group through the name ordering gives address 2131427416,
	 * create 2131427417, intro 2131427418, name 2131427419, spirit 2131427420 and sporttypelist
	 * 2131427421. The numbers are consecutive even though the declarations above list name first.
	 * Any table or array in calling code that depends on this group's order should follow the
	 * numbers, not these source lines.
	 */
	public static final int createclub_label_name = 2131427419;
	public static final int createclub_label_address = 2131427416;
	public static final int createclub_label_intro = 2131427418;
	public static final int createclub_label_sporttypelist = 2131427421;
	public static final int createclub_label_spirit = 2131427420;
	public static final int createclub_label_create = 2131427417;
	/**
	 * The createplayer_label group runs the same way from age 2131427422 up to weight 2131427429.
	 * The create, descr, gender, height and name labels fall in between in alphabetical order.
	 * Because the values are plain ints, the type system does not stop code from passing one of
	 * them where a different kind of resource number is expected.
	 */
	public static final int createplayer_label_name = 2131427427;
	public static final int createplayer_label_age = 2131427422;
	public static final int createplayer_label_height = 2131427426;
	public static final int createplayer_label_weight = 2131427429;
	public static final int createplayer_label_sporttypelist = 2131427428;
	public static final int createplayer_label_descr = 2131427424;
	public static final int createplayer_label_gender = 2131427425;
	public static final int createplayer_label_create = 2131427423;
	/**
	 * The myinfo fields span 2131427517 (address) to 2131427528 (word). The three gender values
	 * declared in the middle of this group sit elsewhere: gender_f 2131427465, gender_m
	 * 2131427466, gender_n 2131427467. Grouping in the source is therefore no guide to numeric
	 * closeness.
	 */
	public static final int myinfo_nick = 2131427524;
	public static final int myinfo_age = 2131427518;
	public static final int myinfo_cdate = 2131427519;
	public static final int myinfo_gender = 2131427522;
	public static final int gender_m = 2131427466;
	public static final int gender_f = 2131427465;
	public static final int gender_n = 2131427467;
	public static final int myinfo_descr = 2131427520;
	public static final int myinfo_username = 2131427526;
	public static final int myinfo_email = 2131427521;
	public static final int myinfo_phone = 2131427525;
	public static final int myinfo_address = 2131427517;
	public static final int myinfo_word = 2131427528;
	public static final int myinfo_height = 2131427523;
	public static final int myinfo_weight = 2131427527;
	/**
	 * The login fields span 2131427495 (login_label_email) to 2131427502 (login_username_hint).
	 * The label entries sort before the hint entries because "label" precedes "password" and
	 * "username" alphabetically.
	 */
	public static final int login_username_hint = 2131427502;
	public static final int login_password_hint = 2131427501;
	public static final int login_label_signin = 2131427498;
	public static final int login_label_signup = 2131427499;
	public static final int login_label_username = 2131427500;
	public static final int login_label_email = 2131427495;
	public static final int login_label_password = 2131427497;
	public static final int login_label_newpassword = 2131427496;
	public static final int signup_phone_hint = 2131427583;
	public static final int signup_code_hint = 2131427581;
	public static final int signup_void_code_hint = 2131427584;
	public static final int signup_agree_and_send = 2131427580;
	public static final int signup_password_hint = 2131427582;
	public static final int forgot_phone_hint = 2131427442;
	public static final int forgot_phone_send = 2131427443;
	public static final int forgot_label_title = 2131427441;
	public static final int forgot_label_reset = 2131427440;
	public static final int forgot_code_label = 2131427439;
	public static final int hello = 2131427468;
	public static final int app_name = 2131427354;
	public static final int tabname_me = 2131427587;
	public static final int action_settings = 2131427348;
	public static final int clubinfo = 2131427373;
	public static final int club_join_label = 2131427370;
	public static final int club_quit_label = 2131427372;
	public static final int clubinfo_logo = 2131427382;
	public static final int clubinfo_name = 2131427385;
	public static final int clubinfo_sport = 2131427387;
	public static final int label_club_creator = 2131427475;
	public static final int label_club_members = 2131427479;
	public static final int label_club_started = 2131427481;
	public static final int label_club_loc = 2131427477;
	public static final int label_club_intro = 2131427476;
	public static final int my_clubs = 2131427514;
	public static final int my_games = 2131427515;
	public static final int searching_near_clubs = 2131427577;
	public static final int searching_name_clubs = 2131427576;
	public static final int search_by_name = 2131427573;
	public static final int search_club_hint = 2131427574;
	public static final int game_info = 2131427451;
	public static final int game_info_host_badge = 2131427453;
	public static final int game_info_guest_badge = 2131427452;
	public static final int club_application_list = 2131427361;
	public static final int label_club_register = 2131427480;
	public static final int game_action_plan = 2131427446;
	public static final int game_action_score = 2131427449;
	public static final int game_action_post = 2131427447;
	public static final int game_info_label_like = 2131427458;
	public static final int label_likes = 2131427483;
	public static final int label_comments = 2131427482;
	public static final int game_info_label_quit = 2131427459;
	public static final int game_info_label_join = 2131427457;
	public static final int game_info_label_reject = 2131427460;
	public static final int game_info_label_accept = 2131427455;
	public static final int club_application_reject_label = 2131427362;
	public static final int club_application_approve_label = 2131427360;
	public static final int club_application_user_label = 2131427365;
	public static final int club_application_time_label = 2131427363;
	public static final int club_application_word_label = 2131427366;
	public static final int newevent_label_word = 2131427541;
	public static final int newevent_label_type = 2131427540;
	public static final int newchallenge_label_myclub = 2131427536;
	public static final int newchallenge_label_sport = 2131427537;
	public static final int newchallenge_label_address = 2131427529;
	public static final int newchallenge_label_datetime = 2131427532;
	public static final int newchallenge_label_timehint = 2131427538;
	public static final int newchallenge_label_datehint = 2131427531;
	public static final int newchallenge_label_create = 2131427530;
	public static final int newchallenge_label_datetimetitle = 2131427533;
	public static final int newchallenge_label_host = 2131427535;
	public static final int newchallenge_label_guest = 2131427534;
	public static final int newchallenge_label_word = 2131427539;
	public static final int event_join_label = 2131427431;
	public static final int event_quit_label = 2131427432;
	public static final int ok = 2131427548;
	public static final int on_loading = 2131427549;
	/**
	 * The time_ values run from time_days_ago 2131427588 through half_hour, hours_ago, jus_now,
	 * minute_ago and recently to time_senconds_ago 2131427594, following name order rather than
	 * any order of elapsed time. Code that picks one of these by a duration must branch
	 * explicitly. Doing arithmetic on the numbers to step from one duration to the next would not
	 * give the right text.
	 */
	public static final int time_recently = 2131427593;
	public static final int time_jus_now = 2131427591;
	public static final int time_senconds_ago = 2131427594;
	public static final int time_minute_ago = 2131427592;
	public static final int time_hours_ago = 2131427590;
	public static final int time_half_hour = 2131427589;
	public static final int time_days_ago = 2131427588;
	public static final int club_application_title_label = 2131427364;
	public static final int send_mail_label = 2131427579;
	public static final int optionmenu_label_setting = 2131427551;
	public static final int optionmenu_label_add = 2131427550;
	public static final int action_create = 2131427345;
	public static final int action_signup = 2131427349;
	public static final int user_agreement_check = 2131427663;
	public static final int tumblr_showword = 2131427604;
	public static final int tumblr_no_content = 2131427603;
	public static final int tumblr_no_client = 2131427602;
	public static final int tumblr_content = 2131427601;
	public static final int club_createevent_label = 2131427369;
	public static final int lable_post_status = 2131427487;
	public static final int post_status_label = 2131427563;
	public static final int post_status_ref = 2131427564;
	public static final int post_status_hint = 2131427562;
	public static final int post_comment_hint = 2131427561;
	public static final int game_comment_label_post = 2131427450;
	public static final int label_statuses = 2131427486;
	public static final int label_records = 2131427485;
	public static final int label_player_list = 2131427484;
	public static final int search = 2131427572;
	public static final int status_detail = 2131427586;
	public static final int playerinfo_label_icon = 2131427554;
	public static final int playerinfo_label_nick = 2131427556;
	public static final int playerinfo_label_info = 2131427555;
	public static final int playerinfo_label_status = 2131427557;
	public static final int no_more_statuses = 2131427545;
	public static final int no_any_statuses = 2131427543;
	/**
	 * The four pull_to_refresh labels map as pull 2131427565, refreshing 2131427566, release
	 * 2131427567 and tap 2131427568. Their declaration order here, tap first, does not match their
	 * numbers.
	 */
	public static final int pull_to_refresh_tap_label = 2131427568;
	public static final int pull_to_refresh_pull_label = 2131427565;
	public static final int pull_to_refresh_release_label = 2131427567;
	public static final int pull_to_refresh_refreshing_label = 2131427566;
	public static final int clubinfo_applications = 2131427376;
	public static final int whatsapp_showword = 2131427667;
	public static final int whatsapp_no_content = 2131427666;
	public static final int whatsapp_no_client = 2131427665;
	public static final int whatsapp_content = 2131427664;
	/**
	 * The umeng_socialize entries range across 2131427606 (umeng_socialize_back) to 2131427662.
	 * Within this group umeng_socialize_text_authorize is 2131427626 while
	 * umeng_socialize_text_unauthorize is 2131427645, since the extra "un" moves that name far
	 * down the alphabetical sequence. Related meanings can therefore sit many numbers apart.
	 */
	public static final int umeng_socialize_text_unauthorize = 2131427645;
	public static final int umeng_socialize_text_authorize = 2131427626;
	public static final int umeng_socialize_text_weixin_circle_key = 2131427657;
	public static final int umeng_socialize_text_weixin_key = 2131427658;
	public static final int umeng_socialize_laiwang_default_content = 2131427613;
	public static final int umeng_socialize_text_ucenter = 2131427644;
	public static final int sport_picker = 2131427585;
	public static final int club_picker = 2131427371;
	public static final int umeng_example_home_btn_plus = 2131427605;
	public static final int notify_game_label = 2131427547;
	public static final int umeng_socialize_share_content = 2131427624;
	public static final int umeng_socialize_send_btn_str = 2131427622;
	public static final int umeng_socialize_network_break_alert = 2131427620;
	public static final int umeng_socialize_cancel_btn_str = 2131427607;
	public static final int umeng_socialize_text_friend_list = 2131427630;
	public static final int umeng_socialize_share = 2131427623;
	public static final int umeng_socialize_send = 2131427621;
	public static final int umeng_socialize_back = 2131427606;
	public static final int umeng_socialize_img_des = 2131427612;
	public static final int umeng_socialize_login_qq = 2131427615;
	public static final int umeng_socialize_tip_blacklist = 2131427659;
	public static final int umeng_socialize_text_waitting_yixin = 2131427655;
	public static final int umeng_socialize_text_waitting_weixin = 2131427653;
	public static final int umeng_socialize_text_waitting_weixin_circle = 2131427654;
	public static final int umeng_socialize_text_waitting_yixin_circle = 2131427656;
	public static final int umeng_socialize_text_waitting_qzone = 2131427650;
	public static final int umeng_socialize_text_waitting_qq = 2131427649;
	public static final int umeng_socialize_text_waitting_share = 2131427652;
	public static final int umeng_socialize_text_waitting_message = 2131427648;
	public static final int umeng_socialize_text_renren_key = 2131427637;
	public static final int umeng_socialize_text_douban_key = 2131427629;
	public static final int umeng_socialize_text_qq_zone_key = 2131427636;
	public static final int umeng_socialize_text_qq_key = 2131427635;
	public static final int umeng_socialize_text_sina_key = 2131427638;
	public static final int luminous_pick_tile = 2131427507;
	public static final int training_detail = 2131427598;
	public static final int clubinfo_stars = 2131427388;
	public static final int create_training = 2131427415;
	public static final int training = 2131427595;
	public static final int training_join = 2131427599;
	public static final int training_quit = 2131427600;
	public static final int game_info_join_as = 2131427454;
	public static final int club_challenge_label = 2131427368;
	public static final int manager = 2131427508;
	public static final int me_feedback = 2131427510;
	public static final int game_action_approve_plan = 2131427444;
	public static final int notifications = 2131427546;
	public static final int me_getupdate = 2131427511;
	public static final int me_useragreement = 2131427512;
	public static final int game_action_approve_score = 2131427445;
	/**
	 * The com_facebook fields start at com_facebook_choose_friends 2131427389 and end at the three
	 * usersettingsfragment entries, 2131427411 to 2131427413. The loginview entries fill
	 * 2131427394 to 2131427399 and the requesterror entries fill 2131427406 to 2131427410.
	 */
	public static final int com_facebook_dialogloginactivity_ok_button = 2131427390;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131427412;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131427413;
	public static final int com_facebook_usersettingsfragment_log_in_button = 2131427411;
	public static final int com_facebook_loginview_log_in_button = 2131427395;
	public static final int com_facebook_loginview_logged_in_as = 2131427398;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131427399;
	public static final int com_facebook_loginview_log_out_button = 2131427397;
	public static final int com_facebook_loginview_log_out_action = 2131427396;
	public static final int com_facebook_choose_friends = 2131427389;
	public static final int com_facebook_loading = 2131427393;
	public static final int com_facebook_internet_permission_error_title = 2131427392;
	public static final int com_facebook_internet_permission_error_message = 2131427391;
	public static final int com_facebook_loginview_cancel_action = 2131427394;
	public static final int com_facebook_requesterror_permissions = 2131427407;
	public static final int com_facebook_requesterror_password_changed = 2131427406;
	public static final int com_facebook_requesterror_relogin = 2131427409;
	public static final int com_facebook_requesterror_web_login = 2131427410;
	public static final int com_facebook_requesterror_reconnect = 2131427408;
	public static final int club_all_notification = 2131427359;
	public static final int clubinfo_hates = 2131427379;
	public static final int clubinfo_likes = 2131427381;
	public static final int clubinfo_spirit = 2131427386;
	public static final int more = 2131427513;
	public static final int alert_dialog_ok = 2131427353;
	public static final int alert_dialog_cancel = 2131427352;
	/**
	 * The numeric suffixes map in step: register_alert_dialog_error_1 is 2131427569, _2 is
	 * 2131427570 and _3 is 2131427571.
	 */
	public static final int register_alert_dialog_error_1 = 2131427569;
	public static final int register_alert_dialog_error_2 = 2131427570;
	public static final int register_alert_dialog_error_3 = 2131427571;
	public static final int dismiss_club = 2131427430;
	public static final int luminous_app_name = 2131427504;
	public static final int luminous_action_settings = 2131427503;
	public static final int luminous_button_cancel = 2131427505;
	public static final int luminous_button_ok = 2131427506;

	/**
	 * The clubinfo fields follow the same ordering: bare clubinfo is 2131427373, then activitys
	 * 2131427374, address 2131427375 and so on up to stars 2131427388. A name that is a prefix of
	 * another sorts first, so clubinfo comes before every clubinfo_ name.
	 */
	public static final int clubinfo_cdate = 2131427377;

	public static final int clubinfo_creator = 2131427378;

	public static final int clubinfo_address = 2131427375;

	public static final int clubinfo_intro = 2131427380;

	public static final int clubinfo_mem_max = 2131427383;

	public static final int clubinfo_members = 2131427384;

	public static final int map_label = 2131427509;

	/**
	 * abc_action_bar_home_description holds 2131427328, the lowest value among these fields. At
	 * the other end, ynote_showword at the bottom holds 2131427671.
	 */
	public static final int abc_action_bar_home_description = 2131427328;

	public static final int abc_action_bar_up_description = 2131427331;

	public static final int abc_action_menu_overflow_description = 2131427332;

	public static final int abc_action_mode_done = 2131427333;

	public static final int abc_activity_chooser_view_see_all = 2131427334;

	public static final int abc_activitychooserview_choose_application = 2131427335;

	public static final int abc_searchview_description_search = 2131427338;

	public static final int abc_searchview_description_query = 2131427337;

	public static final int abc_searchview_description_clear = 2131427336;

	public static final int abc_searchview_description_submit = 2131427339;

	public static final int abc_searchview_description_voice = 2131427340;

	public static final int abc_shareactionprovider_share_with_application = 2131427342;

	public static final int abc_shareactionprovider_share_with = 2131427341;

	/**
	 * Although it is declared far below its neighbours, abc_action_bar_home_description_format is
	 * 2131427329, between home_description 2131427328 and home_subtitle_description_format
	 * 2131427330. Underscore sorts before lowercase letters, which is why
	 * abc_activity_chooser_view_see_all is 2131427334 and
	 * abc_activitychooserview_choose_application is 2131427335.
	 */
	public static final int abc_action_bar_home_description_format = 2131427329;
	public static final int abc_action_bar_home_subtitle_description_format = 2131427330;
	public static final int abc_toolbar_collapse_description = 2131427343;
	public static final int action_bar_search = 2131427344;
	public static final int action_qq_login = 2131427346;
	public static final int action_register = 2131427347;
	public static final int action_weibo_login = 2131427350;
	public static final int action_weixin_login = 2131427351;
	public static final int beedback_button_text = 2131427355;
	public static final int buttons_text_createclub = 2131427356;
	public static final int buttons_text_createplayer = 2131427357;
	public static final int buttons_text_logout = 2131427358;
	public static final int club_applications_label = 2131427367;
	public static final int clubinfo_activitys = 2131427374;
	public static final int com_facebook_picker_done_button_text = 2131427402;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131427403;
	public static final int com_facebook_placepicker_subtitle_format = 2131427404;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131427405;
	public static final int come_from = 2131427414;
	public static final int eventinfo_label_createtime = 2131427433;
	public static final int eventinfo_label_title = 2131427434;
	public static final int flickr_content = 2131427435;
	public static final int flickr_no_client = 2131427436;
	public static final int flickr_no_content = 2131427437;
	public static final int flickr_showword = 2131427438;
	public static final int game_action_reject = 2131427448;
	public static final int game_info_label_address = 2131427456;
	public static final int game_info_label_score = 2131427461;
	public static final int game_info_label_time = 2131427462;
	public static final int game_info_sport_image = 2131427463;
	public static final int game_show_manage_actions = 2131427464;
	public static final int kakao_content = 2131427471;
	public static final int kakao_no_client = 2131427472;
	public static final int kakao_no_content = 2131427473;
	public static final int kakao_showword = 2131427474;
	public static final int label_club_member_list = 2131427478;
	public static final int line_content = 2131427488;
	public static final int line_no_client = 2131427489;
	public static final int line_no_content = 2131427490;
	public static final int line_showword = 2131427491;
	public static final int linkedin_content = 2131427492;
	public static final int linkedin_no_client = 2131427493;
	public static final int linkedin_showword = 2131427494;
	public static final int my_trainings = 2131427516;
	public static final int no_any_comments = 2131427542;
	public static final int no_more_comments = 2131427544;
	public static final int playerinfo_label_descr = 2131427552;
	public static final int playerinfo_label_history = 2131427553;
	public static final int pocket_content = 2131427558;
	public static final int pocket_no_client = 2131427559;
	public static final int pocket_showword = 2131427560;
	public static final int search_hint = 2131427575;
	/**
	 * send is 2131427578, and send_mail_label, declared much earlier, is 2131427579, one above it
	 * in name order.
	 */
	public static final int send = 2131427578;
	public static final int training_action_plan = 2131427596;
	public static final int training_cancel = 2131427597;
	public static final int umeng_socialize_comment = 2131427608;
	public static final int umeng_socialize_comment_detail = 2131427609;
	public static final int umeng_socialize_content_hint = 2131427610;
	public static final int umeng_socialize_friends = 2131427611;
	public static final int umeng_socialize_login = 2131427614;
	public static final int umeng_socialize_msg_hor = 2131427616;
	public static final int umeng_socialize_msg_min = 2131427617;
	public static final int umeng_socialize_msg_sec = 2131427618;
	public static final int umeng_socialize_near_At = 2131427619;
	public static final int umeng_socialize_text_add_custom_platform = 2131427625;
	public static final int umeng_socialize_text_choose_account = 2131427627;
	public static final int umeng_socialize_text_comment_hint = 2131427628;
	public static final int umeng_socialize_text_laiwang_dynamic_key = 2131427631;
	public static final int umeng_socialize_text_laiwang_key = 2131427632;
	public static final int umeng_socialize_text_loading_message = 2131427633;
	public static final int umeng_socialize_text_login_fail = 2131427634;
	public static final int umeng_socialize_text_tencent_key = 2131427639;
	public static final int umeng_socialize_text_tencent_no_connection = 2131427640;
	public static final int umeng_socialize_text_tencent_no_install = 2131427641;
	public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131427642;
	public static final int umeng_socialize_text_tencent_version_no_match = 2131427643;
	public static final int umeng_socialize_text_visitor = 2131427646;
	public static final int umeng_socialize_text_waitting = 2131427647;
	public static final int umeng_socialize_text_waitting_redirect = 2131427651;
	public static final int umeng_socialize_tip_loginfailed = 2131427660;
	public static final int umeng_socialize_ucenter_login_title_guide = 2131427661;
	public static final int umeng_socialize_ucenter_login_title_platform = 2131427662;
	/**
	 * The ynote block, 2131427668 to 2131427671, closes the range. whatsapp_content through
	 * whatsapp_showword, 2131427664 to 2131427667, sit just below it.
	 */
	public static final int ynote_content = 2131427668;
	public static final int ynote_no_client = 2131427669;
	public static final int ynote_no_content = 2131427670;
	public static final int ynote_showword = 2131427671;

}
