package com.dorrobex.zhaofei.nim;

public final class R {
  public static final class style {
    public static final int upsdkDlDialog=0x7f0a0014;
  }

  public static final class string {
    public static final int app_name=0x7f060048;
    public static final int connect_server_fail_prompt_toast=0x7f060001;
    public static final int getting_message_fail_prompt_toast=0x7f060002;
    public static final int hms_abort=0x7f060003;
    public static final int hms_abort_message=0x7f060004;
    public static final int hms_bindfaildlg_message=0x7f060005;
    public static final int hms_bindfaildlg_title=0x7f06004c;
    public static final int hms_cancel=0x7f060006;
    public static final int hms_check_failure=0x7f060007;
    public static final int hms_check_no_update=0x7f060008;
    public static final int hms_checking=0x7f060009;
    public static final int hms_confirm=0x7f06000a;
    public static final int hms_download_failure=0x7f06000b;
    public static final int hms_download_no_space=0x7f06000c;
    public static final int hms_download_retry=0x7f06000d;
    public static final int hms_downloading=0x7f06000e;
    public static final int hms_downloading_loading=0x7f06000f;
    public static final int hms_downloading_new=0x7f060010;
    public static final int hms_gamebox_name=0x7f060011;
    public static final int hms_install=0x7f060012;
    public static final int hms_install_message=0x7f060013;
    public static final int hms_push_channel=0x7f060014;
    public static final int hms_retry=0x7f060015;
    public static final int hms_update=0x7f060016;
    public static final int hms_update_message=0x7f060017;
    public static final int hms_update_message_new=0x7f060018;
    public static final int hms_update_title=0x7f060019;
    public static final int nim_status_bar_audio_message=0x7f06004d;
    public static final int nim_status_bar_custom_message=0x7f06004e;
    public static final int nim_status_bar_file_message=0x7f06004f;
    public static final int nim_status_bar_hidden_msg_content=0x7f060050;
    public static final int nim_status_bar_image_message=0x7f060051;
    public static final int nim_status_bar_location_message=0x7f060052;
    public static final int nim_status_bar_multi_messages_incoming=0x7f060053;
    public static final int nim_status_bar_notification_message=0x7f060054;
    public static final int nim_status_bar_ticker_text=0x7f060055;
    public static final int nim_status_bar_unsupported_message=0x7f060056;
    public static final int nim_status_bar_video_message=0x7f060057;
    public static final int no_available_network_prompt_toast=0x7f06001a;
    public static final int third_app_dl_cancel_download_prompt_ex=0x7f06001b;
    public static final int third_app_dl_install_failed=0x7f06001c;
    public static final int third_app_dl_sure_cancel_download=0x7f06001d;
    public static final int upsdk_app_dl_installing=0x7f06001e;
    public static final int upsdk_app_download_info_new=0x7f06001f;
    public static final int upsdk_app_size=0x7f060020;
    public static final int upsdk_app_version=0x7f060021;
    public static final int upsdk_cancel=0x7f060022;
    public static final int upsdk_checking_update_prompt=0x7f060023;
    public static final int upsdk_choice_update=0x7f060024;
    public static final int upsdk_detail=0x7f060025;
    public static final int upsdk_install=0x7f060026;
    public static final int upsdk_ota_app_name=0x7f060027;
    public static final int upsdk_ota_cancel=0x7f060028;
    public static final int upsdk_ota_force_cancel_new=0x7f060029;
    public static final int upsdk_ota_notify_updatebtn=0x7f06002a;
    public static final int upsdk_ota_title=0x7f06002b;
    public static final int upsdk_update_check_no_new_version=0x7f06002c;
    public static final int upsdk_updating=0x7f06002d;
  }

  public static final class layout {
    public static final int hms_download_progress=0x7f03000b;
    public static final int hwpush_buttons_layout=0x7f03000c;
    public static final int hwpush_icons_layout=0x7f03000d;
    public static final int hwpush_layout2=0x7f03000e;
    public static final int hwpush_layout4=0x7f03000f;
    public static final int hwpush_layout7=0x7f030010;
    public static final int hwpush_layout8=0x7f030011;
    public static final int md_nim_call_view=0x7f030013;
    public static final int push_expandable_big_image_notification=0x7f030045;
    public static final int push_expandable_big_text_notification=0x7f030046;
    public static final int push_pure_pic_notification=0x7f030047;
    public static final int upsdk_app_dl_progress_dialog=0x7f030048;
    public static final int upsdk_ota_update_view=0x7f030049;
  }

  public static final class id {
    public static final int action=0x7f0b00ce;
    public static final int appsize_textview=0x7f0b00d9;
    public static final int big_pic=0x7f0b0045;
    public static final int cancel_imageview=0x7f0b00d1;
    public static final int content_layout=0x7f0b00da;
    public static final int content_textview=0x7f0b00db;
    public static final int divider=0x7f0b00d3;
    public static final int download_info_progress=0x7f0b003e;
    public static final int hms_message_text=0x7f0b003b;
    public static final int hms_progress_bar=0x7f0b003d;
    public static final int hms_progress_text=0x7f0b003c;
    public static final int icon=0x7f0b001b;
    public static final int line1=0x7f0b0008;
    public static final int line3=0x7f0b0009;
    public static final int linear_buttons=0x7f0b0044;
    public static final int linear_icons=0x7f0b0043;
    public static final int name=0x7f0b0061;
    public static final int name_layout=0x7f0b00d4;
    public static final int name_textview=0x7f0b00d5;
    public static final int push_big_bigtext_defaultView=0x7f0b00ca;
    public static final int push_big_bigview_defaultView=0x7f0b00cb;
    public static final int push_big_defaultView=0x7f0b00c2;
    public static final int push_big_notification=0x7f0b00c5;
    public static final int push_big_notification_content=0x7f0b00c8;
    public static final int push_big_notification_date=0x7f0b00c6;
    public static final int push_big_notification_icon=0x7f0b00c3;
    public static final int push_big_notification_icon2=0x7f0b00c4;
    public static final int push_big_notification_title=0x7f0b00c7;
    public static final int push_big_pic_default_Content=0x7f0b00c1;
    public static final int push_big_text_notification_area=0x7f0b00c9;
    public static final int push_pure_bigview_banner=0x7f0b00cd;
    public static final int push_pure_bigview_expanded=0x7f0b00cc;
    public static final int right_btn=0x7f0b0042;
    public static final int size=0x7f0b0063;
    public static final int size_layout=0x7f0b00d8;
    public static final int small_btn=0x7f0b003f;
    public static final int smallicon=0x7f0b0040;
    public static final int status_bar_latest_event_content=0x7f0b0041;
    public static final int surface=0x7f0b0046;
    public static final int text=0x7f0b000a;
    public static final int third_app_dl_progress_text=0x7f0b00cf;
    public static final int third_app_dl_progressbar=0x7f0b00d2;
    public static final int third_app_warn_text=0x7f0b00d0;
    public static final int title=0x7f0b000c;
    public static final int version=0x7f0b00dc;
    public static final int version_layout=0x7f0b00d6;
    public static final int version_textview=0x7f0b00d7;
  }

  public static final class drawable {
    public static final int stat_sys_third_app_notify=0x7f020083;
    public static final int upsdk_btn_emphasis_normal_layer=0x7f020085;
    public static final int upsdk_cancel_normal=0x7f020086;
    public static final int upsdk_cancel_pressed=0x7f020087;
    public static final int upsdk_third_download_bg=0x7f020088;
    public static final int upsdk_update_all_button=0x7f020089;
  }

  public static final class dimen {
    public static final int upsdk_dialog_content_size=0x7f080017;
    public static final int upsdk_dialog_subtitle_size=0x7f080018;
  }

  public static final class color {
    public static final int upsdk_black=0x7f09000b;
    public static final int upsdk_blue_text_007dff=0x7f09000c;
    public static final int upsdk_category_button_select_pressed=0x7f09000d;
    public static final int upsdk_category_button_select_stroke=0x7f09000e;
    public static final int upsdk_white=0x7f09000f;
  }
}
