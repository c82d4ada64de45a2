package com.fenvadex.callingscreen.yp;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int blink=0x7f01000c;
        public static final int bottom_down=0x7f01000d;
        public static final int bottom_up=0x7f01000e;
        public static final int drag_left_right=0x7f01001f;
        public static final int drag_up_down=0x7f010020;
        public static final int milkshake=0x7f010022;
        public static final int rotate=0x7f010026;
        public static final int viewpush=0x7f010027;
        public static final int zoom_out=0x7f010028;
    }

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs=0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev=0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod=0x7f030002;
        public static final int preloaded_fonts=0x7f030003;
    }

    public static final class attr {
        private attr() {}

        public static final int border_radius=0x7f040067;
        public static final int border_width=0x7f040068;
        public static final int completed_text=0x7f040108;
        public static final int completed_text_color=0x7f040109;
        public static final int completed_text_font=0x7f04010a;
        public static final int completed_text_size=0x7f04010b;
        public static final int cropAspectRatioX=0x7f040137;
        public static final int cropAspectRatioY=0x7f040138;
        public static final int cropAutoZoomEnabled=0x7f040139;
        public static final int cropBackgroundColor=0x7f04013a;
        public static final int cropBorderCornerColor=0x7f04013b;
        public static final int cropBorderCornerLength=0x7f04013c;
        public static final int cropBorderCornerOffset=0x7f04013d;
        public static final int cropBorderCornerThickness=0x7f04013e;
        public static final int cropBorderLineColor=0x7f04013f;
        public static final int cropBorderLineThickness=0x7f040140;
        public static final int cropFixAspectRatio=0x7f040141;
        public static final int cropFlipHorizontally=0x7f040142;
        public static final int cropFlipVertically=0x7f040143;
        public static final int cropGuidelines=0x7f040144;
        public static final int cropGuidelinesColor=0x7f040145;
        public static final int cropGuidelinesThickness=0x7f040146;
        public static final int cropInitialCropWindowPaddingRatio=0x7f040147;
        public static final int cropMaxCropResultHeightPX=0x7f040148;
        public static final int cropMaxCropResultWidthPX=0x7f040149;
        public static final int cropMaxZoom=0x7f04014a;
        public static final int cropMinCropResultHeightPX=0x7f04014b;
        public static final int cropMinCropResultWidthPX=0x7f04014c;
        public static final int cropMinCropWindowHeight=0x7f04014d;
        public static final int cropMinCropWindowWidth=0x7f04014e;
        public static final int cropMultiTouchEnabled=0x7f04014f;
        public static final int cropSaveBitmapToInstanceState=0x7f040150;
        public static final int cropScaleType=0x7f040151;
        public static final int cropShape=0x7f040152;
        public static final int cropShowCropOverlay=0x7f040153;
        public static final int cropShowProgressBar=0x7f040154;
        public static final int cropSnapRadius=0x7f040155;
        public static final int cropTouchRadius=0x7f040156;
        public static final int engage_text=0x7f04019f;
        public static final int engage_text_color=0x7f0401a0;
        public static final int engage_text_size=0x7f0401a1;
        public static final int engaged_text_font=0x7f0401a2;
        public static final int slider_background_color=0x7f040399;
        public static final int slider_color=0x7f04039a;
        public static final int slider_image=0x7f04039b;
        public static final int slider_lottie=0x7f04039c;
        public static final int slider_reset_duration=0x7f04039d;
        public static final int slider_threshold=0x7f04039e;
        public static final int slider_vibration_duration=0x7f04039f;
        public static final int slider_width=0x7f0403a0;
    }

    public static final class color {
        private color() {}

        public static final int black=0x7f060021;
        public static final int colorAccent=0x7f060033;
        public static final int colorPrimary=0x7f060034;
        public static final int colorPrimaryDark=0x7f060035;
        public static final int dialog_bg_color=0x7f060067;
        public static final int dialog_button_normal_color=0x7f060068;
        public static final int dialog_button_press_color=0x7f060069;
        public static final int dialog_button_text_color=0x7f06006a;
        public static final int dialog_button_text_select_color=0x7f06006b;
        public static final int dialog_header_color=0x7f06006c;
        public static final int dialog_message_color=0x7f06006d;
        public static final int eu_consent__button_stroke_color=0x7f060074;
        public static final int eu_consent_black=0x7f060075;
        public static final int eu_consent_button_normal_color=0x7f060076;
        public static final int eu_consent_button_press_color=0x7f060077;
        public static final int eu_consent_dialog_bg_color=0x7f060078;
        public static final int eu_consent_dialog_button_normal_color=0x7f060079;
        public static final int eu_consent_dialog_button_press_color=0x7f06007a;
        public static final int eu_consent_dialog_button_text_color=0x7f06007b;
        public static final int eu_consent_dialog_button_text_select_color=0x7f06007c;
        public static final int eu_consent_dialog_header_color=0x7f06007d;
        public static final int eu_consent_dialog_message_color=0x7f06007e;
        public static final int eu_consent_material_blue=0x7f06007f;
        public static final int eu_consent_material_green=0x7f060080;
        public static final int eu_consent_material_red=0x7f060081;
        public static final int eu_consent_mywork_bg_normal=0x7f060082;
        public static final int eu_consent_mywork_bg_pressed=0x7f060083;
        public static final int eu_consent_native_ad_text_bg=0x7f060084;
        public static final int eu_consent_native_ad_txt_border_color=0x7f060085;
        public static final int eu_consent_native_border_color=0x7f060086;
        public static final int eu_consent_native_install_btn_color=0x7f060087;
        public static final int eu_consent_native_install_btn_press_color=0x7f060088;
        public static final int eu_consent_native_off_white_color=0x7f060089;
        public static final int eu_consent_native_text_color_summery=0x7f06008a;
        public static final int eu_consent_native_text_color_title=0x7f06008b;
        public static final int eu_consent_rel_press_color=0x7f06008c;
        public static final int eu_consent_setting_rel_press_color=0x7f06008d;
        public static final int eu_consent_setting_text_color_summery=0x7f06008e;
        public static final int eu_consent_setting_text_color_title=0x7f06008f;
        public static final int eu_consent_setting_view_color=0x7f060090;
        public static final int eu_consent_start_bg_normal=0x7f060091;
        public static final int eu_consent_start_bg_pressed=0x7f060092;
        public static final int eu_consent_text_color=0x7f060093;
        public static final int eu_consent_text_color_summery=0x7f060094;
        public static final int eu_consent_text_color_title=0x7f060095;
        public static final int eu_consent_text_hint_color=0x7f060096;
        public static final int eu_consent_transparent=0x7f060097;
        public static final int eu_consent_view_color=0x7f060098;
        public static final int eu_consent_white=0x7f060099;
        public static final int exit_dialog_bg_color=0x7f06009a;
        public static final int exit_dialog_cancel_button_color=0x7f06009b;
        public static final int exit_dialog_cancel_button_press_color=0x7f06009c;
        public static final int exit_dialog_cancel_button_text_color=0x7f06009d;
        public static final int exit_dialog_continue_button_color=0x7f06009e;
        public static final int exit_dialog_continue_button_press_color=0x7f06009f;
        public static final int exit_dialog_continue_button_stroke_color=0x7f0600a0;
        public static final int exit_dialog_continue_button_text_color=0x7f0600a1;
        public static final int exit_dialog_header_bg_color=0x7f0600a2;
        public static final int exit_dialog_header_text_color=0x7f0600a3;
        public static final int exit_dialog_message_text_color=0x7f0600a4;
        public static final int exit_header_text_color=0x7f0600a5;
        public static final int exit_white_press=0x7f0600a6;
        public static final int exit_white_transparent=0x7f0600a7;
        public static final int green=0x7f0600aa;
        public static final int line_clr=0x7f0600ad;
        public static final int native_ad_text_bg=0x7f060280;
        public static final int native_ad_text_bg_color=0x7f060281;
        public static final int native_ad_txt_border_color=0x7f060282;
        public static final int native_bg_color=0x7f060283;
        public static final int native_border_color=0x7f060284;
        public static final int native_install_btn_color=0x7f060285;
        public static final int native_install_btn_press_color=0x7f060286;
        public static final int native_off_white_color=0x7f060287;
        public static final int native_rating_empty_color=0x7f060288;
        public static final int native_rating_fill_color=0x7f060289;
        public static final int native_text_color_summery=0x7f06028a;
        public static final int native_text_color_title=0x7f06028b;
        public static final int pact_purple=0x7f06028f;
        public static final int purple_200=0x7f060298;
        public static final int purple_500=0x7f060299;
        public static final int purple_700=0x7f06029a;
        public static final int rate_dialog_bg_color=0x7f06029c;
        public static final int rate_dialog_cancel_button_normal_color=0x7f06029d;
        public static final int rate_dialog_cancel_button_press_color=0x7f06029e;
        public static final int rate_dialog_cancel_button_text_color=0x7f06029f;
        public static final int rate_dialog_continue_button_normal_color=0x7f0602a0;
        public static final int rate_dialog_continue_button_press_color=0x7f0602a1;
        public static final int rate_dialog_continue_button_text_color=0x7f0602a2;
        public static final int rate_dialog_header_bg_color=0x7f0602a3;
        public static final int rate_dialog_header_text_color=0x7f0602a4;
        public static final int rate_dialog_message_text_color=0x7f0602a5;
        public static final int spl_st_clr=0x7f0602ac;
        public static final int teal_200=0x7f0602b3;
        public static final int teal_700=0x7f0602b4;
        public static final int transparent=0x7f0602ba;
        public static final int transprent=0x7f0602bb;
        public static final int white=0x7f0602bc;
    }

    public static final class dimen {
        private dimen() {}

        public static final int about_page_padding=0x7f070349;
        public static final int action_bar_size=0x7f07034a;
        public static final int ad_banner_height=0x7f07034b;
        public static final int ad_bottom_margin=0x7f07034c;
        public static final int ad_choices_icon_height=0x7f07034d;
        public static final int ad_choices_icon_width=0x7f07034e;
        public static final int ad_margin_below=0x7f07034f;
        public static final int ad_native_banner_height=0x7f070350;
        public static final int ad_native_height=0x7f070351;
        public static final int ad_rectangle_height=0x7f070352;
        public static final int ad_side_margin=0x7f070353;
        public static final int box_inset_layout_padding=0x7f070355;
        public static final int bubble_corner_radius=0x7f070358;
        public static final int bubble_horizontal_padding=0x7f070359;
        public static final int bubble_tab_height=0x7f07035a;
        public static final int bubble_vertical_padding=0x7f07035b;
        public static final int caller_image_size=0x7f07035c;
        public static final int caller_name_size=0x7f07035d;
        public static final int default_edge_padding=0x7f07036b;
        public static final int default_padding=0x7f07036c;
        public static final int default_spacing_padding=0x7f07036d;
        public static final int dialog_button_height=0x7f07039e;
        public static final int dialog_button_rel_height=0x7f07039f;
        public static final int dialog_button_text_size=0x7f0703a0;
        public static final int dialog_button_width=0x7f0703a1;
        public static final int dialog_header_text_size=0x7f0703a2;
        public static final int dialog_message_text_size=0x7f0703a3;
        public static final int dialpad_key_height=0x7f0703a4;
        public static final int dialpad_key_letters_text_size=0x7f0703a5;
        public static final int dialpad_key_number_text_size=0x7f0703a6;
        public static final int eu_consent_dialog_margin_left=0x7f0703a9;
        public static final int eu_consent_dialog_margin_right=0x7f0703aa;
        public static final int eu_consent_effect_thumb_padding=0x7f0703ab;
        public static final int eu_consent_effect_thumb_paddingleft=0x7f0703ac;
        public static final int eu_consent_setting_card_height=0x7f0703ad;
        public static final int eu_consent_setting_rel_height=0x7f0703ae;
        public static final int eu_consent_setting_text_size_summary=0x7f0703af;
        public static final int eu_consent_setting_text_size_title=0x7f0703b0;
        public static final int eu_consent_setting_view_height=0x7f0703b1;
        public static final int eu_dialog_margin_left=0x7f0703b2;
        public static final int eu_dialog_margin_right=0x7f0703b3;
        public static final int exit_screen_button_height=0x7f0703b4;
        public static final int exit_screen_button_rel_height=0x7f0703b5;
        public static final int exit_screen_button_text_size=0x7f0703b6;
        public static final int exit_screen_button_width=0x7f0703b7;
        public static final int exit_screen_header_text_size=0x7f0703b8;
        public static final int exit_screen_message_text_size=0x7f0703b9;
        public static final int fab_and_bottom_padding=0x7f0703ba;
        public static final int fast_scroller_bottom_left_corner_radius=0x7f0703bb;
        public static final int fast_scroller_bottom_right_corner_radius=0x7f0703bc;
        public static final int fast_scroller_container_corner_radius=0x7f0703bd;
        public static final int fast_scroller_container_size=0x7f0703be;
        public static final int fast_scroller_touch_target_width=0x7f0703bf;
        public static final int fb_ad_left_margin=0x7f0703c3;
        public static final int fb_ad_right_margin=0x7f0703c4;
        public static final int fb_ad_top_margin=0x7f0703c5;
        public static final int fb_ads_below_margin=0x7f0703c6;
        public static final int fb_ads_side_margin=0x7f0703c7;
        public static final int fb_native_stroke_size=0x7f0703c8;
        public static final int flat_button_padding=0x7f0703c9;
        public static final int flat_button_size=0x7f0703ca;
        public static final int header_width=0x7f0703cb;
        public static final int inner_frame_layout_padding=0x7f0703d3;
        public static final int item_contact_padding=0x7f0703d4;
        public static final int item_contact_topbot_padding=0x7f0703d5;
        public static final int item_height=0x7f0703d6;
        public static final int item_two_line_height=0x7f0703da;
        public static final int normalPadding=0x7f07055f;
        public static final int phone_number_input_height=0x7f07056f;
        public static final int setting_rel_height=0x7f070570;
        public static final int setting_text_margin_left=0x7f070571;
        public static final int setting_text_size_summary=0x7f070572;
        public static final int setting_text_size_title=0x7f070573;
        public static final int setting_view_height=0x7f070574;
        public static final int shadow_length=0x7f070575;
        public static final int top_dialpad_side_padding=0x7f070596;
    }

    public static final class drawable {
        private drawable() {}

        public static final int abst_theme=0x7f080056;
        public static final int abstarct_bg1=0x7f080057;
        public static final int abstarct_bg10=0x7f080058;
        public static final int abstarct_bg2=0x7f080059;
        public static final int abstarct_bg3=0x7f08005a;
        public static final int abstarct_bg4=0x7f08005b;
        public static final int abstarct_bg5=0x7f08005c;
        public static final int abstarct_bg6=0x7f08005d;
        public static final int abstarct_bg7=0x7f08005e;
        public static final int abstarct_bg8=0x7f08005f;
        public static final int abstarct_bg9=0x7f080060;
        public static final int ads=0x7f080064;
        public static final int answer_0=0x7f080065;
        public static final int answer_1=0x7f080066;
        public static final int answer_2=0x7f080067;
        public static final int answer_3=0x7f080068;
        public static final int answer_4=0x7f080069;
        public static final int answer_5=0x7f08006a;
        public static final int answer_6=0x7f08006b;
        public static final int answer_7=0x7f08006c;
        public static final int answer_8=0x7f08006d;
        public static final int answer_9=0x7f08006e;
        public static final int apply_done=0x7f08006f;
        public static final int apply_theme=0x7f080070;
        public static final int arrow=0x7f080071;
        public static final int back=0x7f080074;
        public static final int back_1=0x7f080075;
        public static final int back_2=0x7f080076;
        public static final int bg=0x7f080077;
        public static final int btn_round_corner=0x7f080080;
        public static final int button_anim=0x7f080081;
        public static final int button_blue=0x7f080082;
        public static final int button_theme=0x7f080083;
        public static final int calling_scn=0x7f080084;
        public static final int cat=0x7f080085;
        public static final int check=0x7f080086;
        public static final int checkbox_icon=0x7f080087;
        public static final int contact_list=0x7f08009d;
        public static final int crop_image_menu_flip=0x7f08009e;
        public static final int crop_image_menu_rotate_left=0x7f08009f;
        public static final int crop_image_menu_rotate_right=0x7f0800a0;
        public static final int custom_theme=0x7f0800a1;
        public static final int custom_thumb=0x7f0800a2;
        public static final int custom_track=0x7f0800a3;
        public static final int dialog_background=0x7f0800a9;
        public static final int dialog_background_dark=0x7f0800aa;
        public static final int dialog_button_normal=0x7f0800ab;
        public static final int dialog_button_press=0x7f0800ac;
        public static final int dialog_button_selector=0x7f0800ad;
        public static final int dialog_button_text_selector=0x7f0800ae;
        public static final int dialog_layout_corner=0x7f0800af;
        public static final int eu_consent_button_normal=0x7f0800b0;
        public static final int eu_consent_button_press=0x7f0800b1;
        public static final int eu_consent_button_selector=0x7f0800b2;
        public static final int eu_consent_dialog_background=0x7f0800b3;
        public static final int eu_consent_dialog_background_dark=0x7f0800b4;
        public static final int eu_consent_dialog_button_normal=0x7f0800b5;
        public static final int eu_consent_dialog_button_press=0x7f0800b6;
        public static final int eu_consent_dialog_button_selector=0x7f0800b7;
        public static final int eu_consent_dialog_button_text_selector=0x7f0800b8;
        public static final int eu_consent_ic_stat_notify=0x7f0800b9;
        public static final int eu_consent_round_loading=0x7f0800ba;
        public static final int eu_consent_round_progress=0x7f0800bb;
        public static final int eu_consent_setting_rel_selector=0x7f0800bc;
        public static final int eu_consent_splash_skip_button_normal=0x7f0800bd;
        public static final int eu_consent_splash_skip_button_press=0x7f0800be;
        public static final int eu_consent_splash_skip_button_selector=0x7f0800bf;
        public static final int exit_bg=0x7f0800c0;
        public static final int exit_screen_button_no_normal=0x7f0800c1;
        public static final int exit_screen_button_no_press=0x7f0800c2;
        public static final int exit_screen_button_no_selector=0x7f0800c3;
        public static final int exit_screen_button_normal=0x7f0800c4;
        public static final int exit_screen_button_press=0x7f0800c5;
        public static final int exit_screen_button_selector=0x7f0800c6;
        public static final int exit_screen_white_rounded_bg=0x7f0800c7;
        public static final int fpage_bg=0x7f0800c8;
        public static final int fpage_bg2=0x7f0800c9;
        public static final int fpage_bg3=0x7f0800ca;
        public static final int fpage_icn=0x7f0800cb;
        public static final int green_circle=0x7f0800ce;
        public static final int green_circle_pressed=0x7f0800cf;
        public static final int hold=0x7f0800d0;
        public static final int ic_answer_button_background=0x7f0800d1;
        public static final int ic_arrow_forward_black_60dp=0x7f0800d2;
        public static final int ic_backspace_black_24dp=0x7f0800d3;
        public static final int ic_call=0x7f0800d4;
        public static final int ic_call_ans=0x7f0800d5;
        public static final int ic_call_black_24dp=0x7f0800d6;
        public static final int ic_call_end=0x7f0800d7;
        public static final int ic_call_end_black_24dp=0x7f0800d8;
        public static final int ic_dialpad_black_24dp=0x7f0800db;
        public static final int ic_exit_logo=0x7f0800dc;
        public static final int ic_hangup_button_background=0x7f0800dd;
        public static final int ic_launcher_background=0x7f0800df;
        public static final int ic_launcher_foreground=0x7f0800e0;
        public static final int ic_mic_black_24dp=0x7f0800e4;
        public static final int ic_mic_off_black_24dp=0x7f0800e5;
        public static final int ic_pause_black_24dp=0x7f0800ea;
        public static final int ic_voicemail_black_24dp=0x7f0800ed;
        public static final int ic_volume_up_black_24dp=0x7f0800ee;
        public static final int icon_full_144=0x7f0800f0;
        public static final int imageon=0x7f0800f1;
        public static final int info=0x7f0800f2;
        public static final int keypad=0x7f0800f3;
        public static final int mic_off=0x7f080106;
        public static final int mic_on=0x7f080107;
        public static final int native_ad_background=0x7f080112;
        public static final int native_ad_text_bg=0x7f080113;
        public static final int native_ad_text_border=0x7f080114;
        public static final int native_install_btn_normal=0x7f080115;
        public static final int native_install_btn_press=0x7f080116;
        public static final int native_install_btn_selector=0x7f080117;
        public static final int ovl_bg=0x7f080127;
        public static final int preview_theme=0x7f080128;
        public static final int rate_dialog_cancel_button_normal=0x7f080129;
        public static final int rate_dialog_cancel_button_press=0x7f08012a;
        public static final int rate_dialog_cancel_button_selector=0x7f08012b;
        public static final int rate_dialog_continue_button_normal=0x7f08012c;
        public static final int rate_dialog_continue_button_press=0x7f08012d;
        public static final int rate_dialog_continue_button_selector=0x7f08012e;
        public static final int red_circle=0x7f08012f;
        public static final int red_circle_pressed=0x7f080130;
        public static final int reject_0=0x7f080131;
        public static final int reject_1=0x7f080132;
        public static final int reject_2=0x7f080133;
        public static final int reject_3=0x7f080134;
        public static final int reject_4=0x7f080135;
        public static final int reject_5=0x7f080136;
        public static final int reject_6=0x7f080137;
        public static final int reject_7=0x7f080138;
        public static final int reject_8=0x7f080139;
        public static final int reject_9=0x7f08013a;
        public static final int rel_bg=0x7f08013b;
        public static final int round_bg=0x7f08013c;
        public static final int round_loading=0x7f08013d;
        public static final int round_progress=0x7f08013e;
        public static final int select_image=0x7f08013f;
        public static final int select_video=0x7f080140;
        public static final int setting=0x7f080141;
        public static final int setting_rel_selector=0x7f080142;
        public static final int shadow_fade_up=0x7f080143;
        public static final int speaker_off=0x7f080144;
        public static final int speaker_on=0x7f080145;
        public static final int splash_icon=0x7f080146;
        public static final int stc_bg=0x7f080147;
        public static final int uncheck=0x7f08014c;
        public static final int user=0x7f08014d;
        public static final int video_theme=0x7f08014e;
        public static final int videoon=0x7f08014f;
    }

    public static final class font {
        private font() {}

        public static final int mon_bold=0x7f090000;
        public static final int mon_reg=0x7f090001;
        public static final int montserrat_alternates=0x7f090002;
        public static final int montserrat_alternates_light=0x7f090003;
        public static final int mulish_bold=0x7f090004;
        public static final int mulish_medium=0x7f090005;
        public static final int roboto_bold=0x7f090006;
        public static final int roboto_medium=0x7f090007;
        public static final int roboto_regular=0x7f090008;
    }

    public static final class id {
        private id() {}

        public static final int CropOverlayView=0x7f0a0004;
        public static final int CropProgressBar=0x7f0a0005;
        public static final int ImageView_image=0x7f0a0007;
        public static final int Image_view=0x7f0a0008;
        public static final int ad_advertiser=0x7f0a004b;
        public static final int ad_app_icon=0x7f0a004c;
        public static final int ad_body=0x7f0a004d;
        public static final int ad_call_to_action=0x7f0a004e;
        public static final int ad_headline=0x7f0a004f;
        public static final int ad_layout=0x7f0a0050;
        public static final int ad_media=0x7f0a0051;
        public static final int ad_price=0x7f0a0052;
        public static final int ad_stars=0x7f0a0053;
        public static final int ad_store=0x7f0a0054;
        public static final int ad_view_container=0x7f0a0055;
        public static final int app_exit_btn_no=0x7f0a0062;
        public static final int app_exit_btn_yes=0x7f0a0063;
        public static final int app_exit_lbl_header_exit=0x7f0a0064;
        public static final int app_exit_lbl_no=0x7f0a0065;
        public static final int app_exit_lbl_yes=0x7f0a0066;
        public static final int app_exit_rel_header=0x7f0a0067;
        public static final int app_exit_rel_message=0x7f0a0068;
        public static final int app_exit_rel_top=0x7f0a0069;
        public static final int btn_abstractTheme=0x7f0a0082;
        public static final int btn_animation=0x7f0a0083;
        public static final int btn_applyThe=0x7f0a0084;
        public static final int btn_applyTheme=0x7f0a0085;
        public static final int btn_applythemeList=0x7f0a0086;
        public static final int btn_buttonTheme=0x7f0a0087;
        public static final int btn_callingTheme=0x7f0a0088;
        public static final int btn_customTheme=0x7f0a0089;
        public static final int btn_deactivate=0x7f0a008a;
        public static final int btn_img=0x7f0a008b;
        public static final int btn_previewTheme=0x7f0a008c;
        public static final int btn_selectImage=0x7f0a008d;
        public static final int btn_selectvideo=0x7f0a008e;
        public static final int btn_setting=0x7f0a008f;
        public static final int btn_video=0x7f0a0090;
        public static final int btn_videoTheme=0x7f0a0091;
        public static final int buttonAnswer=0x7f0a0092;
        public static final int buttonHangup=0x7f0a0093;
        public static final int buttonHangup2=0x7f0a0094;
        public static final int button_call=0x7f0a0096;
        public static final int button_delete=0x7f0a0097;
        public static final int button_hold=0x7f0a0098;
        public static final int button_hold_disable=0x7f0a0099;
        public static final int button_keypad=0x7f0a009a;
        public static final int button_keypad_disable=0x7f0a009b;
        public static final int button_mute=0x7f0a009c;
        public static final int button_mute_disable=0x7f0a009d;
        public static final int button_speaker=0x7f0a009e;
        public static final int center=0x7f0a00a4;
        public static final int centerCrop=0x7f0a00a5;
        public static final int centerInside=0x7f0a00a6;
        public static final int cropImageView=0x7f0a00c6;
        public static final int crop_image_menu_crop=0x7f0a00c7;
        public static final int crop_image_menu_flip=0x7f0a00c8;
        public static final int crop_image_menu_flip_horizontally=0x7f0a00c9;
        public static final int crop_image_menu_flip_vertically=0x7f0a00ca;
        public static final int crop_image_menu_rotate_left=0x7f0a00cb;
        public static final int crop_image_menu_rotate_right=0x7f0a00cc;
        public static final int dialog_conform_btn_no=0x7f0a00df;
        public static final int dialog_conform_btn_yes=0x7f0a00e0;
        public static final int dialog_conform_button_layout=0x7f0a00e1;
        public static final int dialog_conform_header_layout=0x7f0a00e2;
        public static final int dialog_conform_main_layout=0x7f0a00e3;
        public static final int dialog_conform_message_layout=0x7f0a00e4;
        public static final int dialog_conform_txt_header=0x7f0a00e5;
        public static final int dialog_conform_txt_message=0x7f0a00e6;
        public static final int dialog_loading_message_layout=0x7f0a00e7;
        public static final int dialog_loading_rel_main=0x7f0a00e8;
        public static final int dialog_loading_txt_message=0x7f0a00e9;
        public static final int dialog_rate_animation_view=0x7f0a00ea;
        public static final int dialog_rate_btn_cancel=0x7f0a00eb;
        public static final int dialog_rate_btn_continue=0x7f0a00ec;
        public static final int dialog_rate_rel_buttons=0x7f0a00ed;
        public static final int dialog_rate_rel_header=0x7f0a00ee;
        public static final int dialog_rate_rel_message=0x7f0a00ef;
        public static final int dialog_rate_txt_header=0x7f0a00f0;
        public static final int dialog_rate_txt_message=0x7f0a00f1;
        public static final int dialpad=0x7f0a00f2;
        public static final int dialpad_key_letters=0x7f0a00f3;
        public static final int dialpad_key_number=0x7f0a00f4;
        public static final int dialpad_key_voicemail=0x7f0a00f5;
        public static final int dialpad_view=0x7f0a00f6;
        public static final int digits_edit_text=0x7f0a00f7;
        public static final int exit_img_logo=0x7f0a0114;
        public static final int fitCenter=0x7f0a011c;
        public static final int imageBackground=0x7f0a0140;
        public static final int info_lbl_header=0x7f0a0144;
        public static final int info_rel_header=0x7f0a0145;
        public static final int iv_abstract=0x7f0a014a;
        public static final int iv_ads=0x7f0a014b;
        public static final int iv_ans=0x7f0a014c;
        public static final int iv_answer=0x7f0a014d;
        public static final int iv_apply_list=0x7f0a014e;
        public static final int iv_appy=0x7f0a014f;
        public static final int iv_back=0x7f0a0150;
        public static final int iv_check=0x7f0a0151;
        public static final int iv_hold=0x7f0a0152;
        public static final int iv_icon=0x7f0a0153;
        public static final int iv_image=0x7f0a0154;
        public static final int iv_imagePrev=0x7f0a0155;
        public static final int iv_info=0x7f0a0156;
        public static final int iv_keypad=0x7f0a0157;
        public static final int iv_mute=0x7f0a0158;
        public static final int iv_reject=0x7f0a0159;
        public static final int iv_seaker=0x7f0a015a;
        public static final int iv_test=0x7f0a015b;
        public static final int iv_videoThumb=0x7f0a015c;
        public static final int key_0=0x7f0a015f;
        public static final int key_1=0x7f0a0160;
        public static final int key_2=0x7f0a0161;
        public static final int key_3=0x7f0a0162;
        public static final int key_4=0x7f0a0163;
        public static final int key_5=0x7f0a0164;
        public static final int key_6=0x7f0a0165;
        public static final int key_7=0x7f0a0166;
        public static final int key_8=0x7f0a0167;
        public static final int key_9=0x7f0a0168;
        public static final int key_hex=0x7f0a0169;
        public static final int key_star=0x7f0a016a;
        public static final int license_rel_header=0x7f0a0170;
        public static final int license_web_view=0x7f0a0171;
        public static final int lin_main_data=0x7f0a0173;
        public static final int ll_1=0x7f0a0179;
        public static final int ll_cat=0x7f0a017a;
        public static final int ll_name=0x7f0a017b;
        public static final int main=0x7f0a017d;
        public static final int native_ad_layout=0x7f0a01b7;
        public static final int off=0x7f0a01ca;
        public static final int on=0x7f0a01ce;
        public static final int onTouch=0x7f0a01d0;
        public static final int oval=0x7f0a01d3;
        public static final int privacy_web_view=0x7f0a01e3;
        public static final int rectangle=0x7f0a01e8;
        public static final int rel_banner=0x7f0a01ea;
        public static final int rel_cancel=0x7f0a01eb;
        public static final int rel_main=0x7f0a01ec;
        public static final int rel_okay=0x7f0a01ed;
        public static final int rel_rect_banner=0x7f0a01ee;
        public static final int rl_act=0x7f0a01f6;
        public static final int rl_ans=0x7f0a01f7;
        public static final int rl_calling_btn=0x7f0a01f8;
        public static final int rl_compo=0x7f0a01f9;
        public static final int rl_end=0x7f0a01fa;
        public static final int rl_image=0x7f0a01fb;
        public static final int rl_incoming_call=0x7f0a01fc;
        public static final int rl_keypad=0x7f0a01fd;
        public static final int rl_main=0x7f0a01fe;
        public static final int rl_main_notifi=0x7f0a01ff;
        public static final int rl_prev=0x7f0a0200;
        public static final int rl_receive_call=0x7f0a0201;
        public static final int rl_receive_dial=0x7f0a0202;
        public static final int rl_speaker=0x7f0a0203;
        public static final int rl_video=0x7f0a0204;
        public static final int round_progress=0x7f0a0205;
        public static final int rv_abstractList=0x7f0a0208;
        public static final int rv_appylist=0x7f0a0209;
        public static final int rv_calling_button=0x7f0a020a;
        public static final int rv_videoList=0x7f0a020b;
        public static final int setting_lbl_ad_free=0x7f0a0223;
        public static final int setting_lbl_license=0x7f0a0224;
        public static final int setting_lbl_privacy=0x7f0a0225;
        public static final int setting_lbl_rate_us=0x7f0a0226;
        public static final int setting_lbl_share_app=0x7f0a0227;
        public static final int setting_lbl_user_consent=0x7f0a0228;
        public static final int setting_lbl_version=0x7f0a0229;
        public static final int setting_main_layout=0x7f0a022a;
        public static final int setting_other_layout=0x7f0a022b;
        public static final int setting_rel_ad_free=0x7f0a022c;
        public static final int setting_rel_license=0x7f0a022d;
        public static final int setting_rel_privacy=0x7f0a022e;
        public static final int setting_rel_rate_us=0x7f0a022f;
        public static final int setting_rel_share_app=0x7f0a0230;
        public static final int setting_rel_user_consent=0x7f0a0231;
        public static final int setting_rel_version=0x7f0a0232;
        public static final int setting_txt_version=0x7f0a0233;
        public static final int setting_view_1=0x7f0a0234;
        public static final int setting_view_2=0x7f0a0235;
        public static final int setting_view_3=0x7f0a0236;
        public static final int setting_view_4=0x7f0a0237;
        public static final int setting_view_5=0x7f0a0238;
        public static final int setting_view_6=0x7f0a0239;
        public static final int sv_random_img=0x7f0a0263;
        public static final int sv_random_vd=0x7f0a0264;
        public static final int text1=0x7f0a0278;
        public static final int text2=0x7f0a0279;
        public static final int textDisplayName=0x7f0a027a;
        public static final int textDisplayNumber=0x7f0a027b;
        public static final int textDuration=0x7f0a027c;
        public static final int textStatus=0x7f0a0281;
        public static final int tv_datanot_found=0x7f0a029c;
        public static final int tv_duration=0x7f0a029d;
        public static final int tv_hold=0x7f0a029e;
        public static final int tv_incoming=0x7f0a029f;
        public static final int tv_name=0x7f0a02a0;
        public static final int tv_name1=0x7f0a02a1;
        public static final int tv_previewTitle=0x7f0a02a2;
        public static final int tv_title=0x7f0a02a3;
        public static final int txtDelete=0x7f0a02a4;
        public static final int txt_data=0x7f0a02a5;
        public static final int txt_data1=0x7f0a02a6;
        public static final int txt_data2=0x7f0a02a7;
        public static final int txt_header=0x7f0a02a8;
        public static final int video_view=0x7f0a02af;
    }

    public static final class layout {
        private layout() {}

        public static final int abstract_item=0x7f0d001c;
        public static final int activity_abstract=0x7f0d001d;
        public static final int activity_apply_list=0x7f0d001e;
        public static final int activity_call=0x7f0d001f;
        public static final int activity_calling_anim_button=0x7f0d0020;
        public static final int activity_calling_button=0x7f0d0021;
        public static final int activity_consent=0x7f0d0022;
        public static final int activity_custom_theme=0x7f0d0023;
        public static final int activity_exit=0x7f0d0024;
        public static final int activity_home=0x7f0d0025;
        public static final int activity_info=0x7f0d0026;
        public static final int activity_license=0x7f0d0027;
        public static final int activity_main=0x7f0d0028;
        public static final int activity_preview=0x7f0d0029;
        public static final int activity_privacy_policy=0x7f0d002a;
        public static final int activity_settings=0x7f0d002b;
        public static final int activity_test=0x7f0d002c;
        public static final int activity_video_list=0x7f0d002d;
        public static final int ad_unified=0x7f0d002e;
        public static final int applyimage_item=0x7f0d0030;
        public static final int applyvideo_item=0x7f0d0031;
        public static final int button_anim_item=0x7f0d0034;
        public static final int button_item=0x7f0d0035;
        public static final int crop_image_activity=0x7f0d0036;
        public static final int crop_image_view=0x7f0d0037;
        public static final int custom_dialogbox_data=0x7f0d0039;
        public static final int dialog_loading=0x7f0d0049;
        public static final int dialog_rate=0x7f0d004a;
        public static final int dialog_rate_us=0x7f0d004b;
        public static final int dialpad=0x7f0d004c;
        public static final int dialpad_fragment=0x7f0d004d;
        public static final int dialpad_key=0x7f0d004e;
        public static final int fullscreen_permission=0x7f0d0050;
        public static final int layout_banner_ad=0x7f0d0051;
        public static final int layout_info_ad=0x7f0d0052;
        public static final int layout_native_ad=0x7f0d0053;
        public static final int layout_native_advance=0x7f0d0054;
        public static final int layout_rect_ad_handle=0x7f0d0055;
        public static final int notification_expanded=0x7f0d0086;
        public static final int splash_activity=0x7f0d009a;
        public static final int videolist_item=0x7f0d00ad;
    }

    public static final class menu {
        private menu() {}

        public static final int crop_image_menu=0x7f0e0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher=0x7f0f0000;
        public static final int non_select=0x7f0f0001;
        public static final int seelct=0x7f0f0002;
    }

    public static final class raw {
        private raw() {}

        public static final int notices=0x7f110020;
        public static final int rate_us_animation=0x7f110021;
        public static final int video1=0x7f110024;
        public static final int video10=0x7f110025;
        public static final int video2=0x7f110026;
        public static final int video3=0x7f110027;
        public static final int video4=0x7f110028;
        public static final int video5=0x7f110029;
        public static final int video6=0x7f11002a;
        public static final int video7=0x7f11002b;
        public static final int video8=0x7f11002c;
        public static final int video9=0x7f11002d;
    }

    public static final class string {
        private string() {}

        public static final int DialerActivityLabel=0x7f120000;
        public static final int action_answer=0x7f12001c;
        public static final int action_hangup=0x7f12001d;
        public static final int action_remove_ads=0x7f12001e;
        public static final int active_call_notification_text=0x7f12001f;
        public static final int ad_attribution=0x7f120020;
        public static final int ad_free=0x7f120021;
        public static final int admob_app_id=0x7f120022;
        public static final int admob_consent=0x7f120023;
        public static final int app_name=0x7f120025;
        public static final int channel_description=0x7f120035;
        public static final int channel_name=0x7f120036;
        public static final int crop_image_activity_no_permissions=0x7f12004f;
        public static final int crop_image_activity_title=0x7f120050;
        public static final int crop_image_menu_crop=0x7f120051;
        public static final int crop_image_menu_flip=0x7f120052;
        public static final int crop_image_menu_flip_horizontally=0x7f120053;
        public static final int crop_image_menu_flip_vertically=0x7f120054;
        public static final int crop_image_menu_rotate_left=0x7f120055;
        public static final int crop_image_menu_rotate_right=0x7f120056;
        public static final int dialpad_0_letters=0x7f120058;
        public static final int dialpad_0_number=0x7f120059;
        public static final int dialpad_1_letters=0x7f12005a;
        public static final int dialpad_1_number=0x7f12005b;
        public static final int dialpad_2_letters=0x7f12005c;
        public static final int dialpad_2_number=0x7f12005d;
        public static final int dialpad_3_letters=0x7f12005e;
        public static final int dialpad_3_number=0x7f12005f;
        public static final int dialpad_4_letters=0x7f120060;
        public static final int dialpad_4_number=0x7f120061;
        public static final int dialpad_5_letters=0x7f120062;
        public static final int dialpad_5_number=0x7f120063;
        public static final int dialpad_6_letters=0x7f120064;
        public static final int dialpad_6_number=0x7f120065;
        public static final int dialpad_7_letters=0x7f120066;
        public static final int dialpad_7_number=0x7f120067;
        public static final int dialpad_8_letters=0x7f120068;
        public static final int dialpad_8_number=0x7f120069;
        public static final int dialpad_9_letters=0x7f12006a;
        public static final int dialpad_9_number=0x7f12006b;
        public static final int dialpad_pound_letters=0x7f12006c;
        public static final int dialpad_pound_number=0x7f12006d;
        public static final int dialpad_star_letters=0x7f12006e;
        public static final int dialpad_star_number=0x7f12006f;
        public static final int error_column_index=0x7f120070;
        public static final int error_name=0x7f120072;
        public static final int eu_consent_change_setting=0x7f120073;
        public static final int eu_consent_no=0x7f120074;
        public static final int eu_consent_question=0x7f120075;
        public static final int eu_consent_text=0x7f120076;
        public static final int eu_consent_title=0x7f120077;
        public static final int eu_consent_yes=0x7f120078;
        public static final int exit_message=0x7f120079;
        public static final int fb_icon_desc=0x7f120080;
        public static final int fb_image_desc=0x7f120081;
        public static final int fb_sponsored=0x7f120082;
        public static final int google_partners=0x7f120083;
        public static final int lbl_header_settings=0x7f120087;
        public static final int learn_more=0x7f120088;
        public static final int license=0x7f120091;
        public static final int ovarlay_permission_description=0x7f1200f4;
        public static final int ovarlay_permission_title=0x7f1200f5;
        public static final int pick_image_intent_chooser_title=0x7f1200fb;
        public static final int please_enter_a_number=0x7f1200fc;
        public static final int privacy=0x7f1200fd;
        public static final int rate_us=0x7f1200fe;
        public static final int rationale_message=0x7f1200ff;
        public static final int rationale_title=0x7f120100;
        public static final int share_app=0x7f120109;
        public static final int thank_you=0x7f12010b;
        public static final int user_consent=0x7f12010c;
        public static final int version_code=0x7f12010d;
        public static final int version_name=0x7f12010e;
    }

    public static final class style {
        private style() {}

        public static final int AppNativeAdAttribution=0x7f130008;
        public static final int DialpadKey=0x7f13011d;
        public static final int DialpadKeyInnerLayout=0x7f13011e;
        public static final int DialpadKeyLetters=0x7f13011f;
        public static final int DialpadKeyNumber=0x7f130120;
        public static final int NativeAdRatingBar=0x7f130135;
        public static final int SplashScreenTheme=0x7f130175;
        public static final int SplashTheme=0x7f130176;
        public static final int Theme_CallerThemeScn=0x7f130203;
        public static final int Theme_CallerThemeScn_AdAttribution=0x7f130204;
        public static final int Theme_MyApp_NoActionBar=0x7f130255;
        public static final int TransparentBackground=0x7f1302bb;
        public static final int TransparentDialog=0x7f1302bc;
    }

    public static final class styleable {
        private styleable() {}

        public static final int CropImageView_cropAspectRatioX=0;
        public static final int CropImageView_cropAspectRatioY=1;
        public static final int CropImageView_cropAutoZoomEnabled=2;
        public static final int CropImageView_cropBackgroundColor=3;
        public static final int CropImageView_cropBorderCornerColor=4;
        public static final int CropImageView_cropBorderCornerLength=5;
        public static final int CropImageView_cropBorderCornerOffset=6;
        public static final int CropImageView_cropBorderCornerThickness=7;
        public static final int CropImageView_cropBorderLineColor=8;
        public static final int CropImageView_cropBorderLineThickness=9;
        public static final int CropImageView_cropFixAspectRatio=10;
        public static final int CropImageView_cropFlipHorizontally=11;
        public static final int CropImageView_cropFlipVertically=12;
        public static final int CropImageView_cropGuidelines=13;
        public static final int CropImageView_cropGuidelinesColor=14;
        public static final int CropImageView_cropGuidelinesThickness=15;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio=16;
        public static final int CropImageView_cropMaxCropResultHeightPX=17;
        public static final int CropImageView_cropMaxCropResultWidthPX=18;
        public static final int CropImageView_cropMaxZoom=19;
        public static final int CropImageView_cropMinCropResultHeightPX=20;
        public static final int CropImageView_cropMinCropResultWidthPX=21;
        public static final int CropImageView_cropMinCropWindowHeight=22;
        public static final int CropImageView_cropMinCropWindowWidth=23;
        public static final int CropImageView_cropMultiTouchEnabled=24;
        public static final int CropImageView_cropSaveBitmapToInstanceState=25;
        public static final int CropImageView_cropScaleType=26;
        public static final int CropImageView_cropShape=27;
        public static final int CropImageView_cropShowCropOverlay=28;
        public static final int CropImageView_cropShowProgressBar=29;
        public static final int CropImageView_cropSnapRadius=30;
        public static final int CropImageView_cropTouchRadius=31;
        public static final int SlideToConfirm_border_radius=0;
        public static final int SlideToConfirm_border_width=1;
        public static final int SlideToConfirm_completed_text=2;
        public static final int SlideToConfirm_completed_text_color=3;
        public static final int SlideToConfirm_completed_text_font=4;
        public static final int SlideToConfirm_completed_text_size=5;
        public static final int SlideToConfirm_engage_text=6;
        public static final int SlideToConfirm_engage_text_color=7;
        public static final int SlideToConfirm_engage_text_size=8;
        public static final int SlideToConfirm_engaged_text_font=9;
        public static final int SlideToConfirm_slider_background_color=10;
        public static final int SlideToConfirm_slider_color=11;
        public static final int SlideToConfirm_slider_image=12;
        public static final int SlideToConfirm_slider_lottie=13;
        public static final int SlideToConfirm_slider_reset_duration=14;
        public static final int SlideToConfirm_slider_threshold=15;
        public static final int SlideToConfirm_slider_vibration_duration=16;
        public static final int SlideToConfirm_slider_width=17;
        public static final int[] CropImageView = {
            0x7f040137, 0x7f040138, 0x7f040139, 0x7f04013a,
            0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e,
            0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142,
            0x7f040143, 0x7f040144, 0x7f040145, 0x7f040146,
            0x7f040147, 0x7f040148, 0x7f040149, 0x7f04014a,
            0x7f04014b, 0x7f04014c, 0x7f04014d, 0x7f04014e,
            0x7f04014f, 0x7f040150, 0x7f040151, 0x7f040152,
            0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156
        };
        public static final int[] SlideToConfirm = {
            0x7f040067, 0x7f040068, 0x7f040108, 0x7f040109,
            0x7f04010a, 0x7f04010b, 0x7f04019f, 0x7f0401a0,
            0x7f0401a1, 0x7f0401a2, 0x7f040399, 0x7f04039a,
            0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e,
            0x7f04039f, 0x7f0403a0
        };
    }
}
