/*
 * Holds a flat table of named int constants and nothing else: there are no methods besides an
 * empty constructor and no mutable state, so nothing needs to be called in any order. Each field
 * is public static final and set from an int literal, which makes it a constant variable under
 * Java rules. Any class that reads one gets the number copied into its own compiled code. A
 * changed value here only reaches those readers once they are recompiled as well. The values are
 * positive, from 2131296256 (action_bar_activity_content) up to 2131296725 (menu_action_add), well
 * inside the int range.
 */
package com.dalrerix.yoclubs;

/**
 * Marked final so it cannot be subclassed; fields are read as R$id.<name>. They are listed in name
 * order by character code, so uppercase letters sort before the underscore and the underscore
 * before lowercase: clubBadge and clubName come before club_application_accept_button. The numbers
 * do not follow that order. action_bar is 2131296307, yet the next name,
 * action_bar_activity_content, is 2131296256. Code must therefore not assume that neighbouring
 * names carry neighbouring numbers.
 */
public final class R$id {
    public static final int accept_button = 2131296474;
    public static final int action = 2131296496;
    public static final int action_bar = 2131296307;
    /**
     * Smallest value in the table. The last field listed, wrap_content at 2131296287, shows again
     * that list position and size of value are unrelated.
     */
    public static final int action_bar_activity_content = 2131296256;
    public static final int action_bar_container = 2131296306;
    public static final int action_bar_root = 2131296302;
    public static final int action_bar_spinner = 2131296257;
    public static final int action_bar_subtitle = 2131296289;
    public static final int action_bar_title = 2131296288;
    public static final int action_context_bar = 2131296308;
    public static final int action_menu_divider = 2131296258;
    public static final int action_menu_presenter = 2131296259;
    public static final int action_mode_bar = 2131296304;
    public static final int action_mode_bar_stub = 2131296303;
    public static final int action_mode_close_button = 2131296290;
    /**
     * At 2131296718 this value sits inside the 2131296716 to 2131296725 run held by
     * menu_game_show_actions and the menu_action_ fields, not beside the other action_ names.
     */
    public static final int action_settings = 2131296718;
    public static final int activity_chooser_view_content = 2131296291;
    public static final int activity_list = 2131296322;
    public static final int address = 2131296388;
    public static final int address_layout = 2131296387;
    public static final int age = 2131296548;
    public static final int agreement_button = 2131296431;
    /**
     * always (2131296280), collapseActionView (281), ifRoom (282), never (283) and withText (284)
     * happen to be consecutive and in name order. The same holds for the runs
     * listMode/normal/tabMode (265 to 267) and beginning/end/middle (277 to 279).
     */
    public static final int always = 2131296280;
    public static final int approve = 2131296498;
    public static final int approve_plan = 2131296562;
    public static final int approve_score = 2131296564;
    public static final int apps_button = 2131296413;
    public static final int badge = 2131296378;
    public static final int badge_layout = 2131296377;
    public static final int beginning = 2131296277;
    public static final int btnGalleryOk = 2131296440;
    public static final int button = 2131296713;
    public static final int buttons = 2131296328;
    public static final int cancelBtn = 2131296573;
    public static final int cards = 2131296714;
    public static final int cdate = 2131296551;
    public static final int cdate_control = 2131296550;
    public static final int challenge_button = 2131296412;
    public static final int checkbox = 2131296299;
    public static final int city = 2131296347;
    public static final int click_title = 2131296489;
    /**
     * clubBadge (2131296357) and club_badge (2131296511) are separate constants whose names differ
     * only in case and underscore. Writing one for the other still compiles but yields a different
     * number, and the same trap exists for clubName and club_name.
     */
    public static final int clubBadge = 2131296357;
    public static final int clubName = 2131296359;
    /**
     * The club_application_ values lie between 2131296349 and 2131296356. user_photo (350) and
     * user_nick (351) fall inside that span even though their names sort far away, near the end of
     * the table.
     */
    public static final int club_application_accept_button = 2131296355;
    public static final int club_application_reject_button = 2131296356;
    public static final int club_application_stat_textview = 2131296354;
    public static final int club_application_time_textview = 2131296352;
    public static final int club_application_user_info = 2131296349;
    public static final int club_application_word_textview = 2131296353;
    public static final int club_badge = 2131296511;
    public static final int club_layout = 2131296520;
    public static final int club_list = 2131296414;
    public static final int club_name = 2131296393;
    public static final int club_ref = 2131296429;
    public static final int club_title = 2131296504;
    public static final int clubapplicationsfragment = 2131296326;
    /**
     * Each clubinfo_ control is one less than its matching view. Examples are
     * clubinfo_address_control 2131296373 with clubinfo_address_textview 374, and
     * clubinfo_logo_control 360 with clubinfo_logo_imageview 361. clubinfo_sport_textview (364)
     * has no control partner, and clubinfo_members_label (375) pairs with clubinfo_members (376).
     */
    public static final int clubinfo_address_control = 2131296373;
    public static final int clubinfo_address_textview = 2131296374;
    public static final int clubinfo_cdate_control = 2131296367;
    public static final int clubinfo_cdate_textview = 2131296368;
    public static final int clubinfo_creator_control = 2131296365;
    public static final int clubinfo_creator_textview = 2131296366;
    public static final int clubinfo_intro_control = 2131296371;
    public static final int clubinfo_intro_textview = 2131296372;
    public static final int clubinfo_logo_control = 2131296360;
    public static final int clubinfo_logo_imageview = 2131296361;
    public static final int clubinfo_members = 2131296376;
    public static final int clubinfo_members_label = 2131296375;
    public static final int clubinfo_name_control = 2131296362;
    public static final int clubinfo_name_textview = 2131296363;
    public static final int clubinfo_spirit_control = 2131296369;
    public static final int clubinfo_spirit_textview = 2131296370;
    public static final int clubinfo_sport_textview = 2131296364;
    public static final int clubinfofragment = 2131296327;
    public static final int code = 2131296433;
    public static final int collapseActionView = 2131296281;
    public static final int com_facebook_login_activity_progress_bar = 2131296648;
    public static final int comment_button = 2131296460;
    public static final int comment_edit = 2131296459;
    public static final int comment_list = 2131296461;
    public static final int comment_send_button = 2131296423;
    public static final int comments = 2131296509;
    public static final int content = 2131296506;
    public static final int contentBtnLayout = 2131296572;
    public static final int contentEdit = 2131296580;
    public static final int contentLayout = 2131296571;
    public static final int content_list = 2131296407;
    public static final int context = 2131296518;
    public static final int created_at = 2131296488;
    public static final int created_at_layout = 2131296487;
    public static final int creator_layout = 2131296382;
    public static final int creator_nick = 2131296384;
    public static final int creator_photo = 2131296383;
    public static final int date_name = 2131296395;
    public static final int date_picker = 2131296396;
    public static final int decor_content_parent = 2131296305;
    public static final int default_activity_button = 2131296294;
    public static final int descr = 2131296494;
    public static final int detail_layout = 2131296495;
    public static final int dialog = 2131296285;
    public static final int disableHome = 2131296268;
    public static final int dismiss = 2131296391;
    public static final int distance = 2131296522;
    public static final int dropdown = 2131296286;
    public static final int edit = 2131296348;
    public static final int edit_query = 2131296309;
    public static final int email = 2131296538;
    public static final int email_edit = 2131296329;
    public static final int end = 2131296278;
    public static final int event_join_quit_button = 2131296403;
    public static final int eventinfo_createtime_textview = 2131296402;
    public static final int eventinfo_desc_textview = 2131296401;
    public static final int expand_activities_button = 2131296292;
    public static final int expanded_menu = 2131296298;
    public static final int feedback_button = 2131296405;
    public static final int feedback_control = 2131296528;
    public static final int feedback_edit = 2131296404;
    public static final int fill = 2131296275;
    public static final int forgot_button = 2131296335;
    public static final int forgot_code_edit = 2131296331;
    public static final int fragmentContainer = 2131296342;
    public static final int frmQueue = 2131296441;
    public static final int game_address = 2131296453;
    /**
     * The text views use the prefix game_info_ while their controls use gameinfo_, so a search by
     * one prefix misses the other. Each control is one below its view: time 468/469, address
     * 470/471, score 472/473.
     */
    public static final int game_info_address_textview = 2131296471;
    public static final int game_info_score_textview = 2131296473;
    public static final int game_info_time_textview = 2131296469;
    public static final int game_list = 2131296416;
    public static final int game_ref = 2131296428;
    public static final int game_time = 2131296452;
    public static final int game_title = 2131296505;
    public static final int gameinfo_address_control = 2131296470;
    public static final int gameinfo_score_control = 2131296472;
    public static final int gameinfo_time_control = 2131296468;
    public static final int gender = 2131296526;
    public static final int getupdate_control = 2131296529;
    public static final int grid = 2131296519;
    public static final int gridGallery = 2131296437;
    /**
     * Guest and host fields come in parallel sets. Here they are host_layout 444, host_badge 445,
     * host_name 446 against guest_layout 448, guest_badge 449, guest_name 450. Further pairs are
     * host_score 457/guest_score 458 and host_player_list 478/guest_player_list 479.
     */
    public static final int guest_badge = 2131296449;
    public static final int guest_layout = 2131296448;
    public static final int guest_name = 2131296450;
    public static final int guest_player_list = 2131296479;
    public static final int guest_score = 2131296458;
    public static final int half_textview = 2131296570;
    public static final int header = 2131296647;
    public static final int height = 2131296544;
    public static final int hint = 2131296715;
    public static final int home = 2131296260;
    public static final int homeAsUp = 2131296269;
    public static final int horizontal_list = 2131296501;
    public static final int host_badge = 2131296445;
    public static final int host_layout = 2131296444;
    public static final int host_name = 2131296446;
    public static final int host_player_list = 2131296478;
    public static final int host_score = 2131296457;
    public static final int icon = 2131296296;
    /**
     * iconHost 2131296462, nameHost 463 and starHost 464 are followed directly by iconGuest 465,
     * nameGuest 466 and starGuest 467. That makes six consecutive numbers, although their names
     * are scattered through the list.
     */
    public static final int iconGuest = 2131296465;
    public static final int iconHost = 2131296462;
    public static final int ifRoom = 2131296282;
    public static final int image = 2131296293;
    public static final int imgNoMedia = 2131296438;
    public static final int imgQueue = 2131296442;
    public static final int imgQueueMultiSelected = 2131296443;
    public static final int intro = 2131296390;
    public static final int intro_layout = 2131296389;
    public static final int join_button = 2131296408;
    public static final int join_quit_button = 2131296476;
    public static final int layout = 2131296427;
    public static final int likes = 2131296508;
    public static final int listMode = 2131296265;
    public static final int listView = 2131296615;
    public static final int list_item = 2131296295;
    public static final int llBottomContainer = 2131296439;
    public static final int login_button = 2131296336;
    public static final int login_password_input = 2131296340;
    public static final int logout = 2131296531;
    public static final int logout_button = 2131296566;
    public static final int manager = 2131296502;
    public static final int members = 2131296491;
    public static final int members_container = 2131296486;
    public static final int members_info = 2131296523;
    public static final int members_layout = 2131296484;
    public static final int members_now = 2131296485;
    /**
     * The menu_action_ fields take the highest numbers in the table, 2131296717 to 2131296725. The
     * order by value is not alphabetical: menu_action_register is 717 and menu_action_add 725.
     */
    public static final int menu_action_add = 2131296725;
    public static final int menu_action_allnotification = 2131296721;
    public static final int menu_action_createclub = 2131296720;
    public static final int menu_action_edit = 2131296719;
    public static final int menu_action_name_search = 2131296724;
    public static final int menu_action_register = 2131296717;
    public static final int menu_action_save = 2131296722;
    public static final int menu_action_send = 2131296723;
    public static final int menu_game_show_actions = 2131296716;
    public static final int message = 2131296497;
    public static final int message_edit = 2131296400;
    public static final int middle = 2131296279;
    public static final int my_clubs = 2131296418;
    public static final int my_games = 2131296420;
    public static final int my_notifcations = 2131296417;
    public static final int my_trainings = 2131296419;
    /**
     * Some myinfo_ controls sit one below a plain-named field, such as myinfo_age_control
     * 2131296547 and age 548, or myinfo_height_control 543 and height 544. This is not a rule:
     * myinfo_address_control is 549 while address is 2131296388.
     */
    public static final int myinfo_address_control = 2131296549;
    public static final int myinfo_age_control = 2131296547;
    public static final int myinfo_control = 2131296524;
    public static final int myinfo_descr_control = 2131296541;
    public static final int myinfo_email_control = 2131296537;
    public static final int myinfo_gender_control = 2131296542;
    public static final int myinfo_height_control = 2131296543;
    public static final int myinfo_icon_control = 2131296534;
    public static final int myinfo_name_control = 2131296535;
    public static final int myinfo_nick_control = 2131296539;
    public static final int myinfo_phone_control = 2131296536;
    public static final int myinfo_weight_control = 2131296545;
    public static final int myinfo_word_control = 2131296540;
    public static final int myname = 2131296525;
    public static final int name = 2131296380;
    public static final int nameGuest = 2131296466;
    public static final int nameHost = 2131296463;
    public static final int name_layout = 2131296379;
    public static final int never = 2131296283;
    public static final int new_comment_edit = 2131296422;
    public static final int newactivity_button = 2131296325;
    /**
     * The newchallenge_ fields fill the run 2131296552 to 2131296558, with
     * newchallenge_button_create at the top.
     */
    public static final int newchallenge_button_create = 2131296558;
    public static final int newchallenge_edit_address = 2131296556;
    public static final int newchallenge_edit_datetime = 2131296555;
    public static final int newchallenge_edit_word = 2131296557;
    public static final int newchallenge_guest_textview = 2131296552;
    public static final int newchallenge_myclublist = 2131296554;
    public static final int newchallenge_sport_textview = 2131296553;
    public static final int newevent_edit_word = 2131296324;
    public static final int newevent_typelist = 2131296323;
    public static final int nick = 2131296532;
    public static final int none = 2131296270;
    public static final int noresult_tip = 2131296483;
    public static final int normal = 2131296266;
    public static final int notifcations = 2131296510;
    public static final int notify_game = 2131296477;
    public static final int optionmenu_add = 2131296559;
    public static final int optionmenu_more = 2131296560;
    public static final int pager = 2131296321;
    public static final int password_edit = 2131296332;
    public static final int phone = 2131296432;
    public static final int phone_input = 2131296415;
    public static final int photo = 2131296480;
    public static final int pic = 2131296481;
    public static final int pick_address_layout = 2131296394;
    public static final int pick_sport_layout = 2131296392;
    public static final int pics = 2131296426;
    public static final int plan = 2131296561;
    /**
     * For these five names the value equals 2131296573 + N, where N is the trailing digit:
     * platform_btn3 is 2131296573 + 3 = 2131296576. The formula does not extend further, since
     * 2131296573 is cancelBtn and 2131296579 is sendBtn.
     */
    public static final int platform_btn1 = 2131296574;
    public static final int platform_btn2 = 2131296575;
    public static final int platform_btn3 = 2131296576;
    public static final int platform_btn4 = 2131296577;
    public static final int platform_btn5 = 2131296578;
    public static final int player_count = 2131296512;
    public static final int player_list = 2131296455;
    public static final int post = 2131296421;
    public static final int progress_bar_parent = 2131296659;
    public static final int progress_circular = 2131296261;
    public static final int progress_horizontal = 2131296262;
    public static final int province = 2131296346;
    /**
     * Value order differs from name order here: pull_to_refresh_image is 2131296684, but
     * pull_to_refresh_progress, listed after it, is 2131296683. The text and updated_at fields
     * follow at 685 and 686.
     */
    public static final int pull_to_refresh_image = 2131296684;
    public static final int pull_to_refresh_progress = 2131296683;
    public static final int pull_to_refresh_text = 2131296685;
    public static final int pull_to_refresh_updated_at = 2131296686;
    public static final int qq = 2131296338;
    public static final int quit_button = 2131296409;
    public static final int radio = 2131296301;
    public static final int records = 2131296517;
    public static final int reject = 2131296565;
    public static final int reject_button = 2131296475;
    public static final int resend_code_button = 2131296434;
    public static final int reset_password_button = 2131296333;
    public static final int score = 2131296563;
    public static final int score_layout = 2131296456;
    public static final int screen_snapshot_imageview = 2131296567;
    public static final int scrshot_previewImg = 2131296568;
    public static final int search_badge = 2131296311;
    public static final int search_bar = 2131296310;
    public static final int search_button = 2131296312;
    public static final int search_close_btn = 2131296317;
    public static final int search_edit_frame = 2131296313;
    public static final int search_go_btn = 2131296319;
    public static final int search_list = 2131296482;
    public static final int search_mag_icon = 2131296314;
    public static final int search_plate = 2131296315;
    public static final int search_src_text = 2131296316;
    public static final int search_text = 2131296614;
    public static final int search_view = 2131296424;
    public static final int search_voice_btn = 2131296320;
    public static final int section = 2131296612;
    public static final int sendBtn = 2131296579;
    public static final int send_button = 2131296341;
    public static final int send_mail_button = 2131296330;
    public static final int send_voice_button = 2131296435;
    public static final int setting_control = 2131296530;
    public static final int shortcut = 2131296300;
    public static final int showCustom = 2131296271;
    public static final int showHome = 2131296272;
    public static final int showTitle = 2131296273;
    public static final int slideBar = 2131296616;
    public static final int splash = 2131296343;
    public static final int split_action_bar = 2131296263;
    public static final int sport = 2131296358;
    public static final int sport_image = 2131296513;
    public static final int sport_layout = 2131296381;
    public static final int sport_name = 2131296514;
    public static final int starGuest = 2131296467;
    public static final int starHost = 2131296464;
    public static final int started_at = 2131296386;
    public static final int started_at_layout = 2131296385;
    public static final int stat = 2131296447;
    public static final int stat_layout = 2131296521;
    public static final int status_button = 2131296411;
    public static final int statuses = 2131296516;
    public static final int stroke = 2131296276;
    public static final int submit_area = 2131296318;
    public static final int swipe_refresh = 2131296406;
    public static final int switch_container = 2131296515;
    public static final int tabMode = 2131296267;
    public static final int tailProgressBar = 2131296492;
    public static final int tailTextView = 2131296493;
    public static final int text = 2131296425;
    public static final int time = 2131296454;
    public static final int time_layout = 2131296451;
    public static final int time_name = 2131296397;
    public static final int time_picker = 2131296398;
    public static final int title = 2131296297;
    public static final int title_text = 2131296399;
    public static final int toolbar = 2131296507;
    public static final int toolbar_layout = 2131296569;
    public static final int training_button = 2131296410;
    public static final int training_list = 2131296436;
    public static final int training_ref = 2131296430;
    /**
     * The umeng_socialize_ values span 2131296581 (umeng_socialize_switcher) to 2131296712
     * (umeng_socialize_divider). Names outside that prefix fall inside the span, for example
     * section 612, search_text 614, listView 615, header 647 and webView 658. A range check on the
     * number cannot tell which prefix a value belongs to.
     */
    public static final int umeng_socialize_action_comment_im = 2131296597;
    public static final int umeng_socialize_action_comment_tv = 2131296598;
    public static final int umeng_socialize_action_like_tv = 2131296602;
    public static final int umeng_socialize_action_pv_im = 2131296610;
    public static final int umeng_socialize_action_pv_tv = 2131296611;
    public static final int umeng_socialize_action_share_im = 2131296605;
    public static final int umeng_socialize_action_share_tv = 2131296606;
    public static final int umeng_socialize_action_user_center_im = 2131296608;
    public static final int umeng_socialize_action_user_center_tv = 2131296609;
    public static final int umeng_socialize_alert_body = 2131296619;
    public static final int umeng_socialize_alert_button = 2131296621;
    public static final int umeng_socialize_alert_footer = 2131296620;
    public static final int umeng_socialize_avatar_imv = 2131296586;
    public static final int umeng_socialize_bind_cancel = 2131296628;
    public static final int umeng_socialize_bind_douban = 2131296626;
    public static final int umeng_socialize_bind_no_tip = 2131296627;
    public static final int umeng_socialize_bind_qzone = 2131296622;
    public static final int umeng_socialize_bind_renren = 2131296625;
    public static final int umeng_socialize_bind_sina = 2131296624;
    public static final int umeng_socialize_bind_tel = 2131296623;
    public static final int umeng_socialize_comment_avatar = 2131296631;
    public static final int umeng_socialize_comment_bt = 2131296596;
    public static final int umeng_socialize_comment_item = 2131296629;
    public static final int umeng_socialize_comment_item_content = 2131296633;
    public static final int umeng_socialize_comment_item_has_location = 2131296635;
    public static final int umeng_socialize_comment_item_name = 2131296632;
    public static final int umeng_socialize_comment_item_profile_gp = 2131296630;
    public static final int umeng_socialize_comment_item_time = 2131296634;
    public static final int umeng_socialize_comment_list = 2131296645;
    public static final int umeng_socialize_comment_list_progress = 2131296646;
    public static final int umeng_socialize_comment_more_root = 2131296639;
    public static final int umeng_socialize_comment_write = 2131296644;
    public static final int umeng_socialize_content = 2131296640;
    public static final int umeng_socialize_divider = 2131296712;
    public static final int umeng_socialize_first_area = 2131296651;
    public static final int umeng_socialize_first_area_title = 2131296650;
    public static final int umeng_socialize_follow = 2131296656;
    public static final int umeng_socialize_follow_check = 2131296657;
    public static final int umeng_socialize_follow_layout = 2131296674;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131296654;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131296588;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131296590;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131296589;
    public static final int umeng_socialize_funcation_area = 2131296595;
    public static final int umeng_socialize_ic = 2131296700;
    public static final int umeng_socialize_icon = 2131296709;
    public static final int umeng_socialize_info = 2131296638;
    public static final int umeng_socialize_like_bt = 2131296599;
    public static final int umeng_socialize_like_bt_progress = 2131296603;
    public static final int umeng_socialize_like_bt_show = 2131296600;
    public static final int umeng_socialize_like_icon = 2131296601;
    public static final int umeng_socialize_line_edit = 2131296643;
    public static final int umeng_socialize_line_serach = 2131296613;
    public static final int umeng_socialize_list_fds = 2131296583;
    public static final int umeng_socialize_list_fds_root = 2131296585;
    public static final int umeng_socialize_list_progress = 2131296584;
    public static final int umeng_socialize_list_recently_fds_root = 2131296582;
    public static final int umeng_socialize_load_error = 2131296698;
    public static final int umeng_socialize_location_ic = 2131296664;
    public static final int umeng_socialize_location_progressbar = 2131296665;
    public static final int umeng_socialize_loginAddr = 2131296705;
    public static final int umeng_socialize_loginButton = 2131296704;
    public static final int umeng_socialize_loginNm = 2131296702;
    public static final int umeng_socialize_login_switch = 2131296703;
    public static final int umeng_socialize_map = 2131296636;
    public static final int umeng_socialize_map_invisable = 2131296637;
    public static final int umeng_socialize_msg = 2131296710;
    public static final int umeng_socialize_pb = 2131296642;
    public static final int umeng_socialize_platforms_lv = 2131296593;
    public static final int umeng_socialize_platforms_lv_second = 2131296594;
    public static final int umeng_socialize_post_comment_bottom_area = 2131296661;
    public static final int umeng_socialize_post_comment_edittext = 2131296667;
    public static final int umeng_socialize_post_comment_fetch_img = 2131296668;
    public static final int umeng_socialize_post_comment_location = 2131296662;
    public static final int umeng_socialize_post_comment_previewImg = 2131296663;
    public static final int umeng_socialize_post_comment_titlebar = 2131296660;
    public static final int umeng_socialize_post_cws_ic = 2131296669;
    public static final int umeng_socialize_post_cws_selected = 2131296670;
    public static final int umeng_socialize_post_fetch_image = 2131296682;
    public static final int umeng_socialize_post_ws_area = 2131296666;
    public static final int umeng_socialize_progress = 2131296617;
    public static final int umeng_socialize_second_area = 2131296653;
    public static final int umeng_socialize_second_area_title = 2131296652;
    public static final int umeng_socialize_share_area = 2131296706;
    public static final int umeng_socialize_share_at = 2131296676;
    public static final int umeng_socialize_share_bottom_area = 2131296673;
    public static final int umeng_socialize_share_bt = 2131296604;
    public static final int umeng_socialize_share_config_area = 2131296708;
    public static final int umeng_socialize_share_edittext = 2131296680;
    public static final int umeng_socialize_share_info = 2131296592;
    public static final int umeng_socialize_share_location = 2131296675;
    public static final int umeng_socialize_share_previewImg = 2131296677;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131296679;
    public static final int umeng_socialize_share_previewImg_remove = 2131296678;
    public static final int umeng_socialize_share_root = 2131296671;
    public static final int umeng_socialize_share_titlebar = 2131296672;
    public static final int umeng_socialize_share_tv = 2131296707;
    public static final int umeng_socialize_share_word_num = 2131296681;
    public static final int umeng_socialize_shareboard_image = 2131296687;
    public static final int umeng_socialize_shareboard_pltform_name = 2131296688;
    public static final int umeng_socialize_spinner_img = 2131296689;
    public static final int umeng_socialize_spinner_txt = 2131296690;
    public static final int umeng_socialize_switcher = 2131296581;
    public static final int umeng_socialize_text = 2131296641;
    public static final int umeng_socialize_text_view = 2131296587;
    public static final int umeng_socialize_tipinfo = 2131296618;
    public static final int umeng_socialize_title = 2131296591;
    public static final int umeng_socialize_title_bar_leftBt = 2131296691;
    public static final int umeng_socialize_title_bar_middleTv = 2131296692;
    public static final int umeng_socialize_title_bar_middle_tab = 2131296693;
    public static final int umeng_socialize_title_bar_rightBt = 2131296696;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131296697;
    public static final int umeng_socialize_title_middle_left = 2131296694;
    public static final int umeng_socialize_title_middle_right = 2131296695;
    public static final int umeng_socialize_title_tv = 2131296701;
    public static final int umeng_socialize_titlebar = 2131296655;
    public static final int umeng_socialize_toggle = 2131296711;
    public static final int umeng_socialize_ucenter_info = 2131296699;
    public static final int umeng_socialize_user_center_bt = 2131296607;
    /**
     * Shares the umeng_ start with the block above but sorts after it, because x follows s. Its
     * value 2131296649 lies inside that block's span.
     */
    public static final int umeng_xp_ScrollView = 2131296649;
    public static final int up = 2131296264;
    public static final int useLogo = 2131296274;
    public static final int user_name = 2131296490;
    public static final int user_nick = 2131296351;
    public static final int user_photo = 2131296350;
    public static final int user_title = 2131296503;
    public static final int useragreenent_control = 2131296527;
    public static final int username_edit = 2131296334;
    public static final int view_pager = 2131296344;
    public static final int viewflow = 2131296499;
    public static final int viewflowindic = 2131296500;
    /**
     * webView (2131296658) and webview (2131296345) are distinct fields, since Java identifiers
     * are case-sensitive. A wrong capital letter selects the other number without any compile
     * error.
     */
    public static final int webView = 2131296658;
    public static final int webview = 2131296345;
    public static final int weibo = 2131296337;
    public static final int weight = 2131296546;
    public static final int weixin = 2131296339;
    public static final int withText = 2131296284;
    public static final int word = 2131296533;
    public static final int wrap_content = 2131296287;

    /**
     * Has an empty body. Because every field is static, an instance holds no data. Reaching a
     * constant through an instance gives the same number as R$id.<name>.
     */
    public R$id() {
    }
}
