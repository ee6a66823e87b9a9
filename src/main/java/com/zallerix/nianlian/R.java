package com.zallerix.nianlian;

public final class R {

    public static final class anim {

        public static final int mo_zysmallvideo_anim_record_loading = 2130968576;

        public static final int mo_zysmallvideo_noanim_left_in = 2130968577;

        public static final int mo_zysmallvideo_noanim_left_out = 2130968578;
    }

    public static final class attr {

        public static final int duration_max = 2130771968;

        public static final int font = 2130771981;

        public static final int fontProviderAuthority = 2130771974;

        public static final int fontProviderCerts = 2130771977;

        public static final int fontProviderFetchStrategy = 2130771978;

        public static final int fontProviderFetchTimeout = 2130771979;

        public static final int fontProviderPackage = 2130771975;

        public static final int fontProviderQuery = 2130771976;

        public static final int fontStyle = 2130771980;

        public static final int fontWeight = 2130771982;

        public static final int freezesAnimation = 2130771985;

        public static final int gifSource = 2130771983;

        public static final int iconLeft = 2130771969;

        public static final int iconMargin = 2130771970;

        public static final int iconRight = 2130771971;

        public static final int iconSize = 2130771972;

        public static final int iconSrc = 2130771973;

        public static final int isOpaque = 2130771984;

        public static final int loopCount = 2130771986;

        public static final int orientation = 2130771987;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131165184;
    }

    public static final class color {

        public static final int colorAccent = 2131296257;

        public static final int colorPrimary = 2131296258;

        public static final int colorPrimaryDark = 2131296259;

        public static final int mis_actionbar_color = 2131296260;

        public static final int mis_default_text_color = 2131296272;

        public static final int mis_folder_text_color = 2131296273;

        public static final int notification_action_color_filter = 2131296256;

        public static final int notification_icon_bg_color = 2131296261;

        public static final int notification_material_background_media_default_color = 2131296262;

        public static final int primary_text_default_material_dark = 2131296263;

        public static final int ripple_material_light = 2131296264;

        public static final int secondary_text_default_material_dark = 2131296265;

        public static final int secondary_text_default_material_light = 2131296266;

        public static final int upsdk_black = 2131296267;

        public static final int upsdk_blue_text_007dff = 2131296268;

        public static final int upsdk_category_button_select_pressed = 2131296269;

        public static final int upsdk_category_button_select_stroke = 2131296270;

        public static final int upsdk_white = 2131296271;
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131230727;

        public static final int compat_button_inset_vertical_material = 2131230728;

        public static final int compat_button_padding_horizontal_material = 2131230729;

        public static final int compat_button_padding_vertical_material = 2131230730;

        public static final int compat_control_corner_material = 2131230731;

        public static final int mis_folder_cover_size = 2131230720;

        public static final int mis_image_size = 2131230721;

        public static final int mis_space_size = 2131230722;

        public static final int notification_action_icon_size = 2131230732;

        public static final int notification_action_text_size = 2131230733;

        public static final int notification_big_circle_margin = 2131230734;

        public static final int notification_content_margin_start = 2131230724;

        public static final int notification_large_icon_height = 2131230735;

        public static final int notification_large_icon_width = 2131230736;

        public static final int notification_main_column_padding_top = 2131230725;

        public static final int notification_media_narrow_margin = 2131230726;

        public static final int notification_right_icon_size = 2131230737;

        public static final int notification_right_side_padding_top = 2131230723;

        public static final int notification_small_icon_background_padding = 2131230738;

        public static final int notification_small_icon_size_as_large = 2131230739;

        public static final int notification_subtext_size = 2131230740;

        public static final int notification_top_pad = 2131230741;

        public static final int notification_top_pad_large_text = 2131230742;

        public static final int upsdk_dialog_content_size = 2131230743;

        public static final int upsdk_dialog_subtitle_size = 2131230744;

        public static final int x12 = 2131230745;

        public static final int x150 = 2131230746;
    }

    public static final class drawable {

        public static final int amap_bus = 2130837504;

        public static final int amap_car = 2130837505;

        public static final int amap_end = 2130837506;

        public static final int amap_man = 2130837507;

        public static final int amap_ride = 2130837508;

        public static final int amap_start = 2130837509;

        public static final int amap_through = 2130837510;

        public static final int dir1 = 2130837511;

        public static final int dir10 = 2130837512;

        public static final int dir11 = 2130837513;

        public static final int dir13 = 2130837514;

        public static final int dir2 = 2130837515;

        public static final int dir3 = 2130837516;

        public static final int dir4 = 2130837517;

        public static final int dir5 = 2130837518;

        public static final int dir6 = 2130837519;

        public static final int dir7 = 2130837520;

        public static final int dir8 = 2130837521;

        public static final int dir9 = 2130837522;

        public static final int fnphotograph_cancel_bg = 2130837523;

        public static final int fnphotograph_cancel_bg_h = 2130837524;

        public static final int fnphotograph_cancel_btn_selector = 2130837525;

        public static final int fnphotograph_flashmode_auto = 2130837526;

        public static final int fnphotograph_flashmode_close = 2130837527;

        public static final int fnphotograph_flashmode_open = 2130837528;

        public static final int fnphotograph_ok = 2130837529;

        public static final int fnphotograph_ok_btn_selector = 2130837530;

        public static final int fnphotograph_ok_h = 2130837531;

        public static final int fnphotograph_rephotograph = 2130837532;

        public static final int fnphotograph_rephotograph_btn_selector = 2130837533;

        public static final int fnphotograph_rephotograph_h = 2130837534;

        public static final int fnphotograph_switchcamera = 2130837535;

        public static final int fnphotograph_switchcamera_btn_selector = 2130837536;

        public static final int fnphotograph_switchcamera_h = 2130837537;

        public static final int fnphotograph_takephoto_bg = 2130837538;

        public static final int fnphotograph_takephoto_bg_h = 2130837539;

        public static final int fnphotograph_takephoto_btn_selector = 2130837540;

        public static final int ic_launcher = 2130837541;

        public static final int item_arrow_indicator = 2130837542;

        public static final int markertest = 2130837543;

        public static final int mediascanner_item_select_icon = 2130837544;

        public static final int mis_action_btn = 2130837545;

        public static final int mis_asv = 2130837546;

        public static final int mis_asy = 2130837547;

        public static final int mis_btn_back = 2130837548;

        public static final int mis_btn_selected = 2130837549;

        public static final int mis_btn_unselected = 2130837550;

        public static final int mis_default_check = 2130837551;

        public static final int mis_default_check_s = 2130837552;

        public static final int mis_default_error = 2130837553;

        public static final int mis_group_camera_icon = 2130837554;

        public static final int mis_group_selected_icon = 2130837555;

        public static final int mis_ic_menu_back = 2130837556;

        public static final int mis_preview_image_selected = 2130837557;

        public static final int mis_preview_image_unselected = 2130837558;

        public static final int mis_selector_indicator = 2130837559;

        public static final int mis_text_indicator = 2130837560;

        public static final int mo_amap_custom_info_bubble = 2130837561;

        public static final int mo_amap_loc_icon = 2130837562;

        public static final int mo_amap_point1 = 2130837563;

        public static final int mo_amap_point2 = 2130837564;

        public static final int mo_amap_point3 = 2130837565;

        public static final int mo_amap_point4 = 2130837566;

        public static final int mo_amap_point5 = 2130837567;

        public static final int mo_amap_point6 = 2130837568;

        public static final int mo_back = 2130837569;

        public static final int mo_cus_refresh_default = 2130837570;

        public static final int mo_flash_off = 2130837571;

        public static final int mo_flash_on = 2130837572;

        public static final int mo_fnscanner_album = 2130837573;

        public static final int mo_fnscanner_arrow = 2130837574;

        public static final int mo_fnscanner_back_img = 2130837575;

        public static final int mo_fnscanner_bg = 2130837576;

        public static final int mo_fnscanner_heaer_bg = 2130837577;

        public static final int mo_fnscanner_light = 2130837578;

        public static final int mo_fnscanner_light_light = 2130837579;

        public static final int mo_inputfield_round_edit = 2130837580;

        public static final int mo_light = 2130837581;

        public static final int mo_light_light = 2130837582;

        public static final int mo_media_scanner_select = 2130837583;

        public static final int mo_scrollpicture_img_switcher_bg = 2130837584;

        public static final int mo_scrollpicture_img_switcher_bg0 = 2130837585;

        public static final int mo_scrollpicture_img_switcher_bg1 = 2130837586;

        public static final int mo_scrollpicture_img_switcher_bg2 = 2130837587;

        public static final int mo_scrollpicture_img_switcher_bg3 = 2130837588;

        public static final int mo_seleter_normal = 2130837589;

        public static final int mo_seleter_press = 2130837590;

        public static final int mo_uimediascanner_back = 2130837591;

        public static final int mo_video = 2130837592;

        public static final int mo_video_player_back = 2130837593;

        public static final int mo_video_player_light_big = 2130837594;

        public static final int mo_video_player_light_small = 2130837595;

        public static final int mo_video_player_next = 2130837596;

        public static final int mo_video_player_pause = 2130837597;

        public static final int mo_video_player_play = 2130837598;

        public static final int mo_video_player_set = 2130837599;

        public static final int mo_video_player_shape = 2130837600;

        public static final int mo_video_player_slider = 2130837601;

        public static final int mo_video_player_touch_backward = 2130837602;

        public static final int mo_video_player_touch_forward = 2130837603;

        public static final int mo_video_player_touch_light = 2130837604;

        public static final int mo_video_player_touch_volumn = 2130837605;

        public static final int mo_video_player_volumn_big = 2130837606;

        public static final int mo_video_player_volumn_small = 2130837607;

        public static final int mo_videoplayer_cancel_fullscreen = 2130837608;

        public static final int mo_videoplayer_fullscreen = 2130837609;

        public static final int mo_zysmallvideo_camera_reverse_selector = 2130837610;

        public static final int mo_zysmallvideo_chat_focusing = 2130837611;

        public static final int mo_zysmallvideo_chat_op_loading = 2130837612;

        public static final int mo_zysmallvideo_chat_play_big = 2130837613;

        public static final int mo_zysmallvideo_chat_play_middle = 2130837614;

        public static final int mo_zysmallvideo_photograph = 2130837615;

        public static final int mo_zysmallvideo_photograph_back = 2130837616;

        public static final int mo_zysmallvideo_photograph_confirm = 2130837617;

        public static final int mo_zysmallvideo_photograph_invert_camera = 2130837618;

        public static final int mo_zysmallvideo_photograph_return = 2130837619;

        public static final int mo_zysmallvideo_photograph_transcribe = 2130837620;

        public static final int module_arrow_back = 2130837621;

        public static final int no = 2130837622;

        public static final int notification_action_background = 2130837623;

        public static final int notification_bg = 2130837624;

        public static final int notification_bg_low = 2130837625;

        public static final int notification_bg_low_normal = 2130837626;

        public static final int notification_bg_low_pressed = 2130837627;

        public static final int notification_bg_normal = 2130837628;

        public static final int notification_bg_normal_pressed = 2130837629;

        public static final int notification_icon_background = 2130837630;

        public static final int notification_template_icon_bg = 2130837649;

        public static final int notification_template_icon_low_bg = 2130837650;

        public static final int notification_tile_bg = 2130837631;

        public static final int notify_panel_notification_icon_bg = 2130837632;

        public static final int ok = 2130837633;

        public static final int paopao = 2130837634;

        public static final int stat_sys_third_app_notify = 2130837635;

        public static final int tt = 2130837636;

        public static final int upsdk_btn_emphasis_normal_layer = 2130837637;

        public static final int upsdk_cancel_normal = 2130837638;

        public static final int upsdk_cancel_pressed = 2130837639;

        public static final int upsdk_third_download_bg = 2130837640;

        public static final int upsdk_update_all_button = 2130837641;

        public static final int uz_copyright = 2130837642;

        public static final int uz_icon = 2130837643;

        public static final int uz_media_scanner_back_icon = 2130837644;

        public static final int uz_media_scanner_imgbg = 2130837645;

        public static final int uz_media_scanner_ok_icon = 2130837646;

        public static final int uz_pull_down_refresh_arrow = 2130837647;

        public static final int uz_splash_bg = 2130837648;
    }

    public static final class id {

        public static final int action = 2131427534;

        public static final int action0 = 2131427504;

        public static final int action_container = 2131427501;

        public static final int action_divider = 2131427507;

        public static final int action_image = 2131427502;

        public static final int action_text = 2131427503;

        public static final int actions = 2131427516;

        public static final int amr_back_igview = 2131427491;

        public static final int amr_camera_igview = 2131427492;

        public static final int amr_focus_igview = 2131427494;

        public static final int amr_record_pbar = 2131427493;

        public static final int amr_recordview = 2131427488;

        public static final int amr_reverse_igview = 2131427490;

        public static final int amrp_confirm_igview = 2131427498;

        public static final int amrp_return_igview = 2131427497;

        public static final int amrp_surfaceview = 2131427495;

        public static final int amrp_takepic_igview = 2131427496;

        public static final int appsize_textview = 2131427545;

        public static final int async = 2131427341;

        public static final int back = 2131427401;

        public static final int backImg = 2131427433;

        public static final int big_pic = 2131427397;

        public static final int blocking = 2131427342;

        public static final int browserPager = 2131427403;

        public static final int btn = 2131427448;

        public static final int btn_back = 2131427416;

        public static final int btn_dialog_date_cancel = 2131427370;

        public static final int btn_dialog_date_confirm = 2131427366;

        public static final int button1 = 2131427550;

        public static final int button2 = 2131427566;

        public static final int button3 = 2131427562;

        public static final int cancelBtn = 2131427382;

        public static final int cancelText = 2131427407;

        public static final int cancel_action = 2131427505;

        public static final int cancel_imageview = 2131427537;

        public static final int capture_layout = 2131427362;

        public static final int category_btn = 2131427419;

        public static final int centerPlayBtn = 2131427486;

        public static final int center_process = 2131427478;

        public static final int checkBox1 = 2131427557;

        public static final int checkmark = 2131427430;

        public static final int chronometer = 2131427512;

        public static final int commit = 2131427409;

        public static final int confirm = 2131427402;

        public static final int content_layout = 2131427546;

        public static final int content_textview = 2131427547;

        public static final int control_hint = 2131427447;

        public static final int control_layout = 2131427446;

        public static final int cover = 2131427423;

        public static final int coverImage = 2131427421;

        public static final int coverImage1 = 2131427415;

        public static final int coverimagebg = 2131427414;

        public static final int customBtnLayout = 2131427485;

        public static final int divider = 2131427539;

        public static final int download_info_progress = 2131427390;

        public static final int drl_load_igview = 2131427499;

        public static final int edt_input = 2131427451;

        public static final int end_padder = 2131427518;

        public static final int filecount_textview = 2131427554;

        public static final int filename_textview = 2131427553;

        public static final int filephoto_imgview = 2131427552;

        public static final int flashAuto = 2131427378;

        public static final int flashClose = 2131427380;

        public static final int flashLightSetting = 2131427377;

        public static final int flashModeBtn = 2131427381;

        public static final int flashOpen = 2131427379;

        public static final int fn_auto_focus = 2131427328;

        public static final int fn_decode = 2131427329;

        public static final int fn_decode_failed = 2131427330;

        public static final int fn_decode_succeeded = 2131427331;

        public static final int fn_launch_product_query = 2131427332;

        public static final int fn_quit = 2131427333;

        public static final int fn_restart_preview = 2131427334;

        public static final int fn_return_scan_result = 2131427335;

        public static final int footer = 2131427418;

        public static final int forever = 2131427343;

        public static final int fouce_view = 2131427363;

        public static final int gif_image = 2131427519;

        public static final int grid = 2131427417;

        public static final int gridView1 = 2131427559;

        public static final int hms_message_text = 2131427387;

        public static final int hms_progress_bar = 2131427389;

        public static final int hms_progress_text = 2131427388;

        public static final int icon = 2131427355;

        public static final int icon_group = 2131427517;

        public static final int image = 2131427420;

        public static final int image1 = 2131427412;

        public static final int imageView1 = 2131427556;

        public static final int image_flash = 2131427360;

        public static final int image_grid = 2131427411;

        public static final int image_photo = 2131427359;

        public static final int image_switch = 2131427361;

        public static final int imgClipView = 2131427450;

        public static final int imgView = 2131427449;

        public static final int img_send = 2131427452;

        public static final int indicator = 2131427424;

        public static final int info = 2131427513;

        public static final int italic = 2131427344;

        public static final int item_layout = 2131427445;

        public static final int iv_back = 2131427438;

        public static final int iv_dialog_cancel = 2131427371;

        public static final int iv_dialog_confirm = 2131427367;

        public static final int iv_dialog_title = 2131427369;

        public static final int jcameraview = 2131427487;

        public static final int largeImage = 2131427436;

        public static final int layout_dialog_date_layout = 2131427364;

        public static final int layout_dialog_date_title = 2131427365;

        public static final int layout_picker = 2131427372;

        public static final int left_process = 2131427479;

        public static final int light_layout = 2131427472;

        public static final int light_seekBar = 2131427474;

        public static final int line1 = 2131427336;

        public static final int line3 = 2131427337;

        public static final int linear_buttons = 2131427396;

        public static final int linear_icons = 2131427395;

        public static final int listView1 = 2131427551;

        public static final int ll = 2131427356;

        public static final int ll_preview = 2131427431;

        public static final int loadProgress = 2131427400;

        public static final int map = 2131427353;

        public static final int mask = 2131427429;

        public static final int max_light = 2131427475;

        public static final int max_volume = 2131427471;

        public static final int media_actions = 2131427506;

        public static final int media_player = 2131427440;

        public static final int min_light = 2131427473;

        public static final int min_volume = 2131427469;

        public static final int mo_amap_bubble_webview = 2131427442;

        public static final int mo_amap_textlinearlayout = 2131427441;

        public static final int mo_fnscanner_back = 2131427350;

        public static final int mo_fnscanner_light = 2131427352;

        public static final int mo_fnscanner_photo = 2131427351;

        public static final int mo_fnscanner_preview_view = 2131427347;

        public static final int mo_fnscanner_viewfinder_view = 2131427348;

        public static final int mo_video = 2131427413;

        public static final int mo_video_player_seekBar = 2131427465;

        public static final int name = 2131427425;

        public static final int name_layout = 2131427540;

        public static final int name_textview = 2131427541;

        public static final int navTitle = 2131427410;

        public static final int navi_title = 2131427565;

        public static final int nextStepText = 2131427408;

        public static final int normal = 2131427345;

        public static final int notification_background = 2131427514;

        public static final int notification_main_column = 2131427509;

        public static final int notification_main_column_container = 2131427508;

        public static final int okBtn = 2131427384;

        public static final int optLayout = 2131427383;

        public static final int pageIndicator = 2131427434;

        public static final int path = 2131427426;

        public static final int photoView = 2131427399;

        public static final int previewImage = 2131427386;

        public static final int previewPager = 2131427432;

        public static final int process_icon = 2131427477;

        public static final int prompt_message = 2131427489;

        public static final int push_big_bigtext_defaultView = 2131427530;

        public static final int push_big_bigview_defaultView = 2131427531;

        public static final int push_big_defaultView = 2131427522;

        public static final int push_big_notification = 2131427525;

        public static final int push_big_notification_content = 2131427528;

        public static final int push_big_notification_date = 2131427526;

        public static final int push_big_notification_icon = 2131427523;

        public static final int push_big_notification_icon2 = 2131427524;

        public static final int push_big_notification_title = 2131427527;

        public static final int push_big_pic_default_Content = 2131427521;

        public static final int push_big_text_notification_area = 2131427529;

        public static final int push_pure_bigview_banner = 2131427533;

        public static final int push_pure_bigview_expanded = 2131427532;

        public static final int relativeLayout1 = 2131427555;

        public static final int relativeLayout2 = 2131427560;

        public static final int repeatBtn = 2131427385;

        public static final int right_btn = 2131427394;

        public static final int right_icon = 2131427515;

        public static final int right_process = 2131427480;

        public static final int right_side = 2131427510;

        public static final int rl = 2131427354;

        public static final int rl_activity = 2131427404;

        public static final int rl_root = 2131427346;

        public static final int rl_title_layout = 2131427437;

        public static final int scrollview = 2131427561;

        public static final int selectIcon = 2131427558;

        public static final int selectedIndicatorImg = 2131427435;

        public static final int selected_image_layout = 2131427563;

        public static final int size = 2131427427;

        public static final int size_layout = 2131427544;

        public static final int small_btn = 2131427391;

        public static final int smallicon = 2131427392;

        public static final int statusBar = 2131427405;

        public static final int status_bar_latest_event_content = 2131427393;

        public static final int subTitle = 2131427357;

        public static final int surface = 2131427398;

        public static final int surface_view = 2131427500;

        public static final int switchCameraBtn = 2131427376;

        public static final int takePhoto = 2131427422;

        public static final int takePhotoBtn = 2131427375;

        public static final int text = 2131427338;

        public static final int text2 = 2131427339;

        public static final int textView1 = 2131427549;

        public static final int textview_dialog_date_title = 2131427368;

        public static final int third_app_dl_progress_text = 2131427535;

        public static final int third_app_dl_progressbar = 2131427538;

        public static final int third_app_warn_text = 2131427536;

        public static final int thumbnailImage = 2131427374;

        public static final int time = 2131427511;

        public static final int timeLabel = 2131427428;

        public static final int title = 2131427340;

        public static final int title_layout = 2131427564;

        public static final int toolbar = 2131427406;

        public static final int topbar = 2131427349;

        public static final int touch_light_seekBar = 2131427482;

        public static final int touch_volumn_seekBar = 2131427484;

        public static final int tv_bottom = 2131427373;

        public static final int tv_complie = 2131427439;

        public static final int version = 2131427548;

        public static final int version_layout = 2131427542;

        public static final int version_textview = 2131427543;

        public static final int video_player_back = 2131427457;

        public static final int video_player_currentTime = 2131427463;

        public static final int video_player_foot = 2131427460;

        public static final int video_player_fullscreen = 2131427466;

        public static final int video_player_head = 2131427456;

        public static final int video_player_img = 2131427454;

        public static final int video_player_light_layout = 2131427481;

        public static final int video_player_more = 2131427467;

        public static final int video_player_next = 2131427462;

        public static final int video_player_playOrPause = 2131427461;

        public static final int video_player_process_layout = 2131427476;

        public static final int video_player_progress = 2131427455;

        public static final int video_player_set = 2131427459;

        public static final int video_player_time = 2131427464;

        public static final int video_player_title = 2131427458;

        public static final int video_player_videoView = 2131427453;

        public static final int video_player_volumn_layout = 2131427483;

        public static final int video_preview = 2131427358;

        public static final int view_touch = 2131427520;

        public static final int volume_layout = 2131427468;

        public static final int volume_seekBar = 2131427470;

        public static final int webbubble = 2131427444;

        public static final int webroot = 2131427443;
    }

    public static final class integer {

        public static final int cancel_button_image_alpha = 2131492864;

        public static final int status_bar_notification_info_maxnum = 2131492865;
    }

    public static final class layout {

        public static final int activity_land_scanner = 2130903040;

        public static final int activity_open_land_scanner = 2130903041;

        public static final int activity_open_scanner = 2130903042;

        public static final int activity_scanner = 2130903043;

        public static final int basicmap = 2130903044;

        public static final int bubble_left = 2130903045;

        public static final int camera_view = 2130903046;

        public static final int dialog_date = 2130903047;

        public static final int fnphotograph_camera_footer_layout = 2130903048;

        public static final int fnphotograph_camera_header_layout = 2130903049;

        public static final int fnphotograph_imagepreview_layout = 2130903050;

        public static final int hms_download_progress = 2130903051;

        public static final int hwpush_buttons_layout = 2130903052;

        public static final int hwpush_icons_layout = 2130903053;

        public static final int hwpush_layout2 = 2130903054;

        public static final int hwpush_layout4 = 2130903055;

        public static final int hwpush_layout7 = 2130903056;

        public static final int hwpush_layout8 = 2130903057;

        public static final int item_overlay = 2130903058;

        public static final int md_nim_call_view = 2130903059;

        public static final int meidascanner_photo_browser_item_layout = 2130903060;

        public static final int meidascanner_photobrowser_main_layout = 2130903061;

        public static final int mis_activity_default = 2130903062;

        public static final int mis_album_image_layout = 2130903063;

        public static final int mis_cmp_customer_actionbar = 2130903064;

        public static final int mis_fragment_multi_image = 2130903065;

        public static final int mis_group_image_layout = 2130903066;

        public static final int mis_list_item_camera = 2130903067;

        public static final int mis_list_item_folder = 2130903068;

        public static final int mis_list_item_image = 2130903069;

        public static final int mis_preview_layout = 2130903070;

        public static final int mis_preview_pager_layout = 2130903071;

        public static final int mo_activity_video = 2130903072;

        public static final int mo_amap_bubble_left = 2130903073;

        public static final int mo_amap_bubble_left_new = 2130903074;

        public static final int mo_amap_bubble_right = 2130903075;

        public static final int mo_amap_bubble_right_new = 2130903076;

        public static final int mo_amap_bubble_webview = 2130903077;

        public static final int mo_amap_layout_webbubble = 2130903078;

        public static final int mo_arcmenu_arc_menu = 2130903079;

        public static final int mo_arcmenu_ray_menu = 2130903080;

        public static final int mo_demo_main_activity = 2130903081;

        public static final int mo_fnimgclip = 2130903082;

        public static final int mo_fnscanner_main = 2130903083;

        public static final int mo_inputfield = 2130903084;

        public static final int mo_video_player_layout = 2130903085;

        public static final int mo_video_player_layout_v1 = 2130903086;

        public static final int mo_zysmallvideo_activity_camera = 2130903087;

        public static final int mo_zysmallvideo_activity_media_record = 2130903088;

        public static final int mo_zysmallvideo_activity_media_result_pre = 2130903089;

        public static final int mo_zysmallvideo_dialog_record_load = 2130903090;

        public static final int mo_zysmallvideo_inflate_media_recorder = 2130903091;

        public static final int notification_action = 2130903092;

        public static final int notification_action_tombstone = 2130903093;

        public static final int notification_media_action = 2130903094;

        public static final int notification_media_cancel_action = 2130903095;

        public static final int notification_template_big_media = 2130903096;

        public static final int notification_template_big_media_custom = 2130903097;

        public static final int notification_template_big_media_narrow = 2130903098;

        public static final int notification_template_big_media_narrow_custom = 2130903099;

        public static final int notification_template_custom_big = 2130903100;

        public static final int notification_template_icon_group = 2130903101;

        public static final int notification_template_lines_media = 2130903102;

        public static final int notification_template_media = 2130903103;

        public static final int notification_template_media_custom = 2130903104;

        public static final int notification_template_part_chronometer = 2130903105;

        public static final int notification_template_part_time = 2130903106;

        public static final int photo_browser_item_su_layout = 2130903107;

        public static final int photobrowser_main_su_layout = 2130903108;

        public static final int push_expandable_big_image_notification = 2130903109;

        public static final int push_expandable_big_text_notification = 2130903110;

        public static final int push_pure_pic_notification = 2130903111;

        public static final int upsdk_app_dl_progress_dialog = 2130903112;

        public static final int upsdk_ota_update_view = 2130903113;

        public static final int uz_media_scanner_activity_main = 2130903114;

        public static final int uz_media_scanner_imgfileadapter = 2130903115;

        public static final int uz_media_scanner_imgfilelist = 2130903116;

        public static final int uz_media_scanner_imgsitem = 2130903117;

        public static final int uz_media_scanner_photogrally = 2130903118;

        public static final int uz_media_scanner_title_layout = 2130903119;

        public static final int webview = 2130903120;
    }

    public static final class string {

        public static final int app_name = 2131099720;

        public static final int back = 2131099721;

        public static final int cancel = 2131099722;

        public static final int confirm = 2131099723;

        public static final int connect_server_fail_prompt_toast = 2131099649;

        public static final int datapicker_day = 2131099697;

        public static final int datapicker_hour = 2131099698;

        public static final int datapicker_minute = 2131099699;

        public static final int datapicker_month = 2131099700;

        public static final int datapicker_second = 2131099701;

        public static final int datapicker_today = 2131099702;

        public static final int datapicker_week = 2131099703;

        public static final int datapicker_year = 2131099704;

        public static final int fnscanner_album = 2131099694;

        public static final int fnscanner_flash_off = 2131099695;

        public static final int fnscanner_flash_on = 2131099696;

        public static final int getting_message_fail_prompt_toast = 2131099650;

        public static final int hms_abort = 2131099651;

        public static final int hms_abort_message = 2131099652;

        public static final int hms_bindfaildlg_message = 2131099653;

        public static final int hms_bindfaildlg_title = 2131099724;

        public static final int hms_cancel = 2131099654;

        public static final int hms_check_failure = 2131099655;

        public static final int hms_check_no_update = 2131099656;

        public static final int hms_checking = 2131099657;

        public static final int hms_confirm = 2131099658;

        public static final int hms_download_failure = 2131099659;

        public static final int hms_download_no_space = 2131099660;

        public static final int hms_download_retry = 2131099661;

        public static final int hms_downloading = 2131099662;

        public static final int hms_downloading_loading = 2131099663;

        public static final int hms_downloading_new = 2131099664;

        public static final int hms_gamebox_name = 2131099665;

        public static final int hms_install = 2131099666;

        public static final int hms_install_message = 2131099667;

        public static final int hms_push_channel = 2131099668;

        public static final int hms_retry = 2131099669;

        public static final int hms_update = 2131099670;

        public static final int hms_update_message = 2131099671;

        public static final int hms_update_message_new = 2131099672;

        public static final int hms_update_title = 2131099673;

        public static final int mis_action_button_string = 2131099705;

        public static final int mis_action_done = 2131099706;

        public static final int mis_error_image_not_exist = 2131099707;

        public static final int mis_error_no_permission = 2131099708;

        public static final int mis_folder_all = 2131099709;

        public static final int mis_msg_amount_limit = 2131099710;

        public static final int mis_msg_no_camera = 2131099711;

        public static final int mis_permission_dialog_cancel = 2131099712;

        public static final int mis_permission_dialog_ok = 2131099713;

        public static final int mis_permission_dialog_title = 2131099714;

        public static final int mis_permission_rationale = 2131099715;

        public static final int mis_permission_rationale_write_storage = 2131099716;

        public static final int mis_photo_unit = 2131099717;

        public static final int mis_preview = 2131099718;

        public static final int mis_tip_take_photo = 2131099719;

        public static final int nim_status_bar_audio_message = 2131099725;

        public static final int nim_status_bar_custom_message = 2131099726;

        public static final int nim_status_bar_file_message = 2131099727;

        public static final int nim_status_bar_hidden_msg_content = 2131099728;

        public static final int nim_status_bar_image_message = 2131099729;

        public static final int nim_status_bar_location_message = 2131099730;

        public static final int nim_status_bar_multi_messages_incoming = 2131099731;

        public static final int nim_status_bar_notification_message = 2131099732;

        public static final int nim_status_bar_ticker_text = 2131099733;

        public static final int nim_status_bar_unsupported_message = 2131099734;

        public static final int nim_status_bar_video_message = 2131099735;

        public static final int no_available_network_prompt_toast = 2131099674;

        public static final int prompt = 2131099736;

        public static final int status_bar_notification_info_overflow = 2131099648;

        public static final int third_app_dl_cancel_download_prompt_ex = 2131099675;

        public static final int third_app_dl_install_failed = 2131099676;

        public static final int third_app_dl_sure_cancel_download = 2131099677;

        public static final int upsdk_app_dl_installing = 2131099678;

        public static final int upsdk_app_download_info_new = 2131099679;

        public static final int upsdk_app_size = 2131099680;

        public static final int upsdk_app_version = 2131099681;

        public static final int upsdk_cancel = 2131099682;

        public static final int upsdk_checking_update_prompt = 2131099683;

        public static final int upsdk_choice_update = 2131099684;

        public static final int upsdk_detail = 2131099685;

        public static final int upsdk_install = 2131099686;

        public static final int upsdk_ota_app_name = 2131099687;

        public static final int upsdk_ota_cancel = 2131099688;

        public static final int upsdk_ota_force_cancel_new = 2131099689;

        public static final int upsdk_ota_notify_updatebtn = 2131099690;

        public static final int upsdk_ota_title = 2131099691;

        public static final int upsdk_update_check_no_new_version = 2131099692;

        public static final int upsdk_updating = 2131099693;
    }

    public static final class style {

        public static final int AppTheme = 2131361803;

        public static final int BaseDialog = 2131361804;

        public static final int Dialog_Fullscreen = 2131361802;

        public static final int MultiImageSelectorActivityTheme = 2131361805;

        public static final int TextAppearance_Compat_Notification = 2131361792;

        public static final int TextAppearance_Compat_Notification_Info = 2131361793;

        public static final int TextAppearance_Compat_Notification_Info_Media = 2131361794;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131361806;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131361807;

        public static final int TextAppearance_Compat_Notification_Media = 2131361795;

        public static final int TextAppearance_Compat_Notification_Time = 2131361796;

        public static final int TextAppearance_Compat_Notification_Time_Media = 2131361797;

        public static final int TextAppearance_Compat_Notification_Title = 2131361798;

        public static final int TextAppearance_Compat_Notification_Title_Media = 2131361799;

        public static final int Theme_Light_FullScreenDialogAct = 2131361808;

        public static final int Theme_Light_FullScreenDialogOperate = 2131361809;

        public static final int Widget_Compat_NotificationActionContainer = 2131361800;

        public static final int Widget_Compat_NotificationActionText = 2131361801;

        public static final int cameraViewTheme = 2131361810;

        public static final int noAnimation = 2131361811;

        public static final int upsdkDlDialog = 2131361812;
    }

    public static final class styleable {

        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout};

        public static final int[] FontFamilyFont = {R.attr.fontStyle, R.attr.font, R.attr.fontWeight};

        public static final int FontFamilyFont_font = 1;

        public static final int FontFamilyFont_fontStyle = 0;

        public static final int FontFamilyFont_fontWeight = 2;

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 3;

        public static final int FontFamily_fontProviderFetchStrategy = 4;

        public static final int FontFamily_fontProviderFetchTimeout = 5;

        public static final int FontFamily_fontProviderPackage = 1;

        public static final int FontFamily_fontProviderQuery = 2;

        public static final int[] GifTextureView = {R.attr.gifSource, R.attr.isOpaque};

        public static final int GifTextureView_gifSource = 0;

        public static final int GifTextureView_isOpaque = 1;

        public static final int[] GifView = {R.attr.freezesAnimation, R.attr.loopCount};

        public static final int GifView_freezesAnimation = 0;

        public static final int GifView_loopCount = 1;

        public static final int[] JCameraView = {R.attr.duration_max, R.attr.iconLeft, R.attr.iconMargin, R.attr.iconRight, R.attr.iconSize, R.attr.iconSrc};

        public static final int JCameraView_duration_max = 0;

        public static final int JCameraView_iconLeft = 1;

        public static final int JCameraView_iconMargin = 2;

        public static final int JCameraView_iconRight = 3;

        public static final int JCameraView_iconSize = 4;

        public static final int JCameraView_iconSrc = 5;

        public static final int[] ViewfinderView = {R.attr.orientation};

        public static final int ViewfinderView_orientation = 0;
    }

    public static final class xml {

        public static final int file_paths_private = 2131034112;

        public static final int file_paths_public = 2131034113;
    }
}
