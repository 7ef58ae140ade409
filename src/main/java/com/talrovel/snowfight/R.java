package com.talrovel.snowfight;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int animation=0x7f010014;
        public static final int banner_type=0x7f010013;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int canShowMR=0x7f010016;
        public static final int mapType=0x7f010003;
        public static final int placementType=0x7f010015;
        public static final int refresh_time=0x7f010011;
        public static final int test_mode=0x7f010012;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000a;
        public static final int common_signin_btn_text_light=0x7f05000b;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrow2=0x7f020001;
        public static final int b1=0x7f020002;
        public static final int b1_1=0x7f020003;
        public static final int b1_2=0x7f020004;
        public static final int b2=0x7f020005;
        public static final int back1=0x7f020006;
        public static final int bricks=0x7f020007;
        public static final int button_bg=0x7f020008;
        public static final int common_signin_btn_icon_dark=0x7f020009;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000a;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000d;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000e;
        public static final int common_signin_btn_icon_focus_light=0x7f02000f;
        public static final int common_signin_btn_icon_light=0x7f020010;
        public static final int common_signin_btn_icon_normal_dark=0x7f020011;
        public static final int common_signin_btn_icon_normal_light=0x7f020012;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020013;
        public static final int common_signin_btn_icon_pressed_light=0x7f020014;
        public static final int common_signin_btn_text_dark=0x7f020015;
        public static final int common_signin_btn_text_disabled_dark=0x7f020016;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020017;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020018;
        public static final int common_signin_btn_text_disabled_light=0x7f020019;
        public static final int common_signin_btn_text_focus_dark=0x7f02001a;
        public static final int common_signin_btn_text_focus_light=0x7f02001b;
        public static final int common_signin_btn_text_light=0x7f02001c;
        public static final int common_signin_btn_text_normal_dark=0x7f02001d;
        public static final int common_signin_btn_text_normal_light=0x7f02001e;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001f;
        public static final int common_signin_btn_text_pressed_light=0x7f020020;
        public static final int die_heart=0x7f020021;
        public static final int fire1=0x7f020022;
        public static final int fire2=0x7f020023;
        public static final int fire3=0x7f020024;
        public static final int fire4=0x7f020025;
        public static final int fire5=0x7f020026;
        public static final int hit_maid=0x7f020027;
        public static final int ic_plusone_medium_off_client=0x7f020028;
        public static final int ic_plusone_small_off_client=0x7f020029;
        public static final int ic_plusone_standard_off_client=0x7f02002a;
        public static final int ic_plusone_tall_off_client=0x7f02002b;
        public static final int icon=0x7f02002c;
        public static final int leadbolt_button=0x7f02002d;
        public static final int live_heart=0x7f02002e;
        public static final int maid1=0x7f02002f;
        public static final int mute=0x7f020030;
        public static final int opening_back=0x7f020031;
        public static final int p1_hit=0x7f020032;
        public static final int p1_move=0x7f020033;
        public static final int p1_throw=0x7f020034;
        public static final int p2_hit=0x7f020035;
        public static final int p2_move=0x7f020036;
        public static final int p2_throw=0x7f020037;
        public static final int p3_hit=0x7f020038;
        public static final int p3_move=0x7f020039;
        public static final int p3_throw=0x7f02003a;
        public static final int pause_bt=0x7f02003b;
        public static final int play_bt=0x7f02003c;
        public static final int shield=0x7f02003d;
        public static final int shield_icon=0x7f02003e;
        public static final int soundon=0x7f02003f;
    }
    public static final class id {
        public static final int ad_layout=0x7f060014;
        public static final int arPanelLL=0x7f060005;
        public static final int closingPanelLL=0x7f060013;
        public static final int final_result_tv=0x7f060015;
        public static final int heart1=0x7f060008;
        public static final int heart2=0x7f060009;
        public static final int heart3=0x7f06000a;
        public static final int heart_ll=0x7f060007;
        public static final int hybrid=0x7f060004;
        public static final int in_pause_bt=0x7f06000b;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int openingPanelLL=0x7f06000f;
        public static final int opening_desc_tv=0x7f060010;
        public static final int restartButton=0x7f060016;
        public static final int resumeButton=0x7f060012;
        public static final int satellite=0x7f060002;
        public static final int scorePanelLL=0x7f060006;
        public static final int shield_bt=0x7f06000e;
        public static final int sound_bt=0x7f06000c;
        public static final int startButton=0x7f060011;
        public static final int terrain=0x7f060003;
        public static final int user_message_tv=0x7f06000d;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int explosion1=0x7f040000;
        public static final int explosion2=0x7f040001;
        public static final int explosion3=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f07001a;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int awesome=0x7f070023;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int game_over=0x7f070025;
        public static final int great=0x7f070022;
        public static final int next_stage=0x7f07001c;
        public static final int out_of_snow_balls=0x7f070021;
        public static final int paused=0x7f07001d;
        public static final int perfect=0x7f070024;
        public static final int resume=0x7f07001f;
        public static final int retry=0x7f070020;
        public static final int stage=0x7f07001e;
        public static final int start=0x7f07001b;
    }
    public static final class styleable {
        public static final int[] AdView={0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016};
        public static final int AdView_animation=3;
        public static final int AdView_banner_type=2;
        public static final int AdView_canShowMR=5;
        public static final int AdView_placementType=4;
        public static final int AdView_refresh_time=0;
        public static final int AdView_test_mode=1;
        public static final int[] AdsAttrs={0x7f010000, 0x7f010001, 0x7f010002};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] Gallery={0x0101004c};
        public static final int Gallery_android_galleryItemBackground=0;
        public static final int[] MapAttrs={0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010};
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
