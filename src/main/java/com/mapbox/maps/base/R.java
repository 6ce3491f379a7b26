package com.mapbox.maps.base;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968640;

    public static int buttonSize = 2130968765;

    public static int circleCrop = 2130968835;

    public static int colorScheme = 2130968923;

    public static int coordinatorLayoutStyle = 2130968998;

    public static int font = 2130969293;

    public static int fontProviderAuthority = 2130969295;

    public static int fontProviderCerts = 2130969296;

    public static int fontProviderFetchStrategy = 2130969298;

    public static int fontProviderFetchTimeout = 2130969299;

    public static int fontProviderPackage = 2130969300;

    public static int fontProviderQuery = 2130969301;

    public static int fontProviderSystemFontFamily = 2130969302;

    public static int fontStyle = 2130969303;

    public static int fontVariationSettings = 2130969304;

    public static int fontWeight = 2130969305;

    public static int imageAspectRatio = 2130969397;

    public static int imageAspectRatioAdjust = 2130969398;

    public static int keylines = 2130969461;

    public static int layout_anchor = 2130969478;

    public static int layout_anchorGravity = 2130969479;

    public static int layout_behavior = 2130969480;

    public static int layout_dodgeInsetEdges = 2130969529;

    public static int layout_insetEdge = 2130969542;

    public static int layout_keyline = 2130969543;

    public static int nestedScrollViewStyle = 2130969930;

    public static int queryPatterns = 2130970024;

    public static int scopeUris = 2130970075;

    public static int shortcutMatchRequired = 2130970125;

    public static int statusBarBackground = 2130970202;

    public static int ttcIndex = 2130970459;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 2131099683;

    public static int androidx_core_secondary_text_default_material_light = 2131099684;

    public static int common_google_signin_btn_text_dark = 2131099738;

    public static int common_google_signin_btn_text_dark_default = 2131099739;

    public static int common_google_signin_btn_text_dark_disabled = 2131099740;

    public static int common_google_signin_btn_text_dark_focused = 2131099741;

    public static int common_google_signin_btn_text_dark_pressed = 2131099742;

    public static int common_google_signin_btn_text_light = 2131099743;

    public static int common_google_signin_btn_text_light_default = 2131099744;

    public static int common_google_signin_btn_text_light_disabled = 2131099745;

    public static int common_google_signin_btn_text_light_focused = 2131099746;

    public static int common_google_signin_btn_text_light_pressed = 2131099747;

    public static int common_google_signin_btn_tint = 2131099748;

    public static int notification_action_color_filter = 2131100719;

    public static int notification_icon_bg_color = 2131100720;

    public static int ripple_material_light = 2131100742;

    public static int secondary_text_default_material_light = 2131100770;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165301;

    public static int compat_button_inset_vertical_material = 2131165302;

    public static int compat_button_padding_horizontal_material = 2131165303;

    public static int compat_button_padding_vertical_material = 2131165304;

    public static int compat_control_corner_material = 2131165305;

    public static int compat_notification_large_icon_max_height = 2131165306;

    public static int compat_notification_large_icon_max_width = 2131165307;

    public static int mapbox_defaultMultiTapMovementThreshold = 2131166043;

    public static int mapbox_defaultScaleSpanSinceStartThreshold = 2131166044;

    public static int mapbox_defaultShovePixelThreshold = 2131166045;

    public static int mapbox_internalMinSpan23 = 2131166047;

    public static int mapbox_internalMinSpan24 = 2131166048;

    public static int notification_action_icon_size = 2131166294;

    public static int notification_action_text_size = 2131166295;

    public static int notification_big_circle_margin = 2131166296;

    public static int notification_content_margin_start = 2131166297;

    public static int notification_large_icon_height = 2131166298;

    public static int notification_large_icon_width = 2131166299;

    public static int notification_main_column_padding_top = 2131166300;

    public static int notification_media_narrow_margin = 2131166301;

    public static int notification_right_icon_size = 2131166302;

    public static int notification_right_side_padding_top = 2131166303;

    public static int notification_small_icon_background_padding = 2131166304;

    public static int notification_small_icon_size_as_large = 2131166305;

    public static int notification_subtext_size = 2131166306;

    public static int notification_top_pad = 2131166307;

    public static int notification_top_pad_large_text = 2131166308;

    private dimen() {}
  }

  public static final class drawable {
    public static int common_full_open_on_phone = 2131231010;

    public static int common_google_signin_btn_icon_dark = 2131231011;

    public static int common_google_signin_btn_icon_dark_focused = 2131231012;

    public static int common_google_signin_btn_icon_dark_normal = 2131231013;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131231014;

    public static int common_google_signin_btn_icon_disabled = 2131231015;

    public static int common_google_signin_btn_icon_light = 2131231016;

    public static int common_google_signin_btn_icon_light_focused = 2131231017;

    public static int common_google_signin_btn_icon_light_normal = 2131231018;

    public static int common_google_signin_btn_icon_light_normal_background = 2131231019;

    public static int common_google_signin_btn_text_dark = 2131231020;

    public static int common_google_signin_btn_text_dark_focused = 2131231021;

    public static int common_google_signin_btn_text_dark_normal = 2131231022;

    public static int common_google_signin_btn_text_dark_normal_background = 2131231023;

    public static int common_google_signin_btn_text_disabled = 2131231024;

    public static int common_google_signin_btn_text_light = 2131231025;

    public static int common_google_signin_btn_text_light_focused = 2131231026;

    public static int common_google_signin_btn_text_light_normal = 2131231027;

    public static int common_google_signin_btn_text_light_normal_background = 2131231028;

    public static int googleg_disabled_color_18 = 2131231083;

    public static int googleg_standard_color_18 = 2131231084;

    public static int notification_action_background = 2131231599;

    public static int notification_bg = 2131231600;

    public static int notification_bg_low = 2131231601;

    public static int notification_bg_low_normal = 2131231602;

    public static int notification_bg_low_pressed = 2131231603;

    public static int notification_bg_normal = 2131231604;

    public static int notification_bg_normal_pressed = 2131231605;

    public static int notification_icon_background = 2131231606;

    public static int notification_template_icon_bg = 2131231609;

    public static int notification_template_icon_low_bg = 2131231610;

    public static int notification_tile_bg = 2131231611;

    public static int notify_panel_notification_icon_bg = 2131231612;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131296290;

    public static int accessibility_custom_action_0 = 2131296291;

    public static int accessibility_custom_action_1 = 2131296292;

    public static int accessibility_custom_action_10 = 2131296293;

    public static int accessibility_custom_action_11 = 2131296294;

    public static int accessibility_custom_action_12 = 2131296295;

    public static int accessibility_custom_action_13 = 2131296296;

    public static int accessibility_custom_action_14 = 2131296297;

    public static int accessibility_custom_action_15 = 2131296298;

    public static int accessibility_custom_action_16 = 2131296299;

    public static int accessibility_custom_action_17 = 2131296300;

    public static int accessibility_custom_action_18 = 2131296301;

    public static int accessibility_custom_action_19 = 2131296302;

    public static int accessibility_custom_action_2 = 2131296303;

    public static int accessibility_custom_action_20 = 2131296304;

    public static int accessibility_custom_action_21 = 2131296305;

    public static int accessibility_custom_action_22 = 2131296306;

    public static int accessibility_custom_action_23 = 2131296307;

    public static int accessibility_custom_action_24 = 2131296308;

    public static int accessibility_custom_action_25 = 2131296309;

    public static int accessibility_custom_action_26 = 2131296310;

    public static int accessibility_custom_action_27 = 2131296311;

    public static int accessibility_custom_action_28 = 2131296312;

    public static int accessibility_custom_action_29 = 2131296313;

    public static int accessibility_custom_action_3 = 2131296314;

    public static int accessibility_custom_action_30 = 2131296315;

    public static int accessibility_custom_action_31 = 2131296316;

    public static int accessibility_custom_action_4 = 2131296317;

    public static int accessibility_custom_action_5 = 2131296318;

    public static int accessibility_custom_action_6 = 2131296319;

    public static int accessibility_custom_action_7 = 2131296320;

    public static int accessibility_custom_action_8 = 2131296321;

    public static int accessibility_custom_action_9 = 2131296322;

    public static int action_container = 2131296343;

    public static int action_divider = 2131296346;

    public static int action_image = 2131296387;

    public static int action_text = 2131296438;

    public static int actions = 2131296442;

    public static int adjust_height = 2131296484;

    public static int adjust_width = 2131296485;

    public static int async = 2131296522;

    public static int auto = 2131296528;

    public static int blocking = 2131296557;

    public static int bottom = 2131296558;

    public static int chronometer = 2131296631;

    public static int dark = 2131296714;

    public static int dialog_button = 2131296746;

    public static int end = 2131296846;

    public static int forever = 2131296917;

    public static int icon = 2131296981;

    public static int icon_group = 2131296987;

    public static int icon_only = 2131296989;

    public static int info = 2131297014;

    public static int italic = 2131297029;

    public static int left = 2131297061;

    public static int light = 2131297085;

    public static int line1 = 2131297086;

    public static int line3 = 2131297088;

    public static int none = 2131297361;

    public static int normal = 2131297362;

    public static int notification_background = 2131297374;

    public static int notification_main_column = 2131297375;

    public static int notification_main_column_container = 2131297376;

    public static int right = 2131297660;

    public static int right_icon = 2131297665;

    public static int right_side = 2131297669;

    public static int standard = 2131297812;

    public static int start = 2131297813;

    public static int tag_accessibility_actions = 2131297871;

    public static int tag_accessibility_clickable_spans = 2131297872;

    public static int tag_accessibility_heading = 2131297873;

    public static int tag_accessibility_pane_title = 2131297874;

    public static int tag_on_apply_window_listener = 2131297876;

    public static int tag_on_receive_content_listener = 2131297877;

    public static int tag_on_receive_content_mime_types = 2131297878;

    public static int tag_screen_reader_focusable = 2131297879;

    public static int tag_state_description = 2131297880;

    public static int tag_transition_group = 2131297882;

    public static int tag_unhandled_key_event_manager = 2131297883;

    public static int tag_unhandled_key_listeners = 2131297884;

    public static int tag_window_insets_animation_callback = 2131297885;

    public static int text = 2131297896;

    public static int text2 = 2131297897;

    public static int time = 2131297935;

    public static int title = 2131297940;

    public static int top = 2131297954;

    public static int wide = 2131298088;

    private id() {}
  }

  public static final class integer {
    public static int google_play_services_version = 2131361810;

    public static int status_bar_notification_info_maxnum = 2131361876;

    private integer() {}
  }

  public static final class layout {
    public static int activity_dummy = 2131492895;

    public static int custom_dialog = 2131492928;

    public static int notification_action = 2131493146;

    public static int notification_action_tombstone = 2131493147;

    public static int notification_template_custom_big = 2131493155;

    public static int notification_template_icon_group = 2131493156;

    public static int notification_template_part_chronometer = 2131493160;

    public static int notification_template_part_time = 2131493161;

    private layout() {}
  }

  public static final class string {
    public static int androidx_startup = 2131951739;

    public static int common_google_play_services_enable_button = 2131951840;

    public static int common_google_play_services_enable_text = 2131951841;

    public static int common_google_play_services_enable_title = 2131951842;

    public static int common_google_play_services_install_button = 2131951843;

    public static int common_google_play_services_install_text = 2131951844;

    public static int common_google_play_services_install_title = 2131951845;

    public static int common_google_play_services_notification_channel_name = 2131951846;

    public static int common_google_play_services_notification_ticker = 2131951847;

    public static int common_google_play_services_unknown_issue = 2131951848;

    public static int common_google_play_services_unsupported_text = 2131951849;

    public static int common_google_play_services_update_button = 2131951850;

    public static int common_google_play_services_update_text = 2131951851;

    public static int common_google_play_services_update_title = 2131951852;

    public static int common_google_play_services_updating_text = 2131951853;

    public static int common_google_play_services_wear_update_text = 2131951854;

    public static int common_open_on_phone = 2131951855;

    public static int common_signin_button_text = 2131951856;

    public static int common_signin_button_text_long = 2131951857;

    public static int status_bar_notification_info_overflow = 2131953293;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132017725;

    public static int TextAppearance_Compat_Notification_Info = 2132017726;

    public static int TextAppearance_Compat_Notification_Line2 = 2132017728;

    public static int TextAppearance_Compat_Notification_Time = 2132017731;

    public static int TextAppearance_Compat_Notification_Title = 2132017733;

    public static int Widget_Compat_NotificationActionContainer = 2132018161;

    public static int Widget_Compat_NotificationActionText = 2132018162;

    public static int Widget_Support_CoordinatorLayout = 2132018505;

    private style() {}
  }

  public static final class styleable {
    public static int[] Capability = {2130970024, 2130970125};

    public static int Capability_queryPatterns;

    public static int Capability_shortcutMatchRequired = 1;

    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968640, 2130969462};

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] CoordinatorLayout = {2130969461, 2130970202};

    public static int[] CoordinatorLayout_Layout = {16842931, 2130969478, 2130969479, 2130969480,
        2130969529, 2130969542, 2130969543};

    public static int CoordinatorLayout_Layout_android_layout_gravity;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int FontFamilyFont_android_font;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int[] FontFamily = {2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
        2130969300, 2130969301, 2130969302};

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144,
        2130969293, 2130969303, 2130969304, 2130969305, 2130970459};

    public static int GradientColorItem_android_color;

    public static int GradientColorItem_android_offset = 1;

    public static int[] GradientColorItem = {16843173, 16844052};

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static int GradientColor_android_type = 2;

    public static int LoadingImageView_circleCrop;

    public static int[] LoadingImageView = {2130968835, 2130969397, 2130969398};

    public static int LoadingImageView_imageAspectRatio = 1;

    public static int LoadingImageView_imageAspectRatioAdjust = 2;

    public static int SignInButton_buttonSize;

    public static int SignInButton_colorScheme = 1;

    public static int SignInButton_scopeUris = 2;

    public static int[] SignInButton = {2130968765, 2130968923, 2130970075};

    private styleable() {}
  }
}
