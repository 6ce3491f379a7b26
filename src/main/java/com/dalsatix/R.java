package com.dalsatix;

/**
 * Generated resource class holding integer resource identifiers.
 */
public final class R {

  public static final class string {
    public static int keep_screen_on_summary = 0x7f1203bb;

    public static int key_activities_recents = 0x7f1203bc;

    public static int key_add_button_left = 0x7f1203bd;

    public static int key_allow_downloads_on_metered = 0x7f1203be;

    public static int key_android_auto_last_search = 0x7f1203bf;

    public static int key_android_auto_needs_routes_prompt = 0x7f1203c0;

    public static int key_android_auto_should_auto_drive = 0x7f1203c1;

    public static int key_android_auto_terrain_enabled = 0x7f1203c2;

    public static int key_app_dark_mode = 0x7f1203c3;

    public static int key_app_dir = 0x7f1203c4;

    public static int key_app_support = 0x7f1203c5;

    public static int key_area_planning_line_long_press_tip_shown = 0x7f1203c6;

    public static int key_area_planning_line_start_point_tip_shown = 0x7f1203c7;

    public static int key_area_stats = 0x7f1203c8;

    public static int key_auto_resume = 0x7f1203c9;

    public static int key_callback_request = 0x7f1203ca;

    public static int key_can_access_non_public_sources = 0x7f1203cb;

    public static int key_check_downloads = 0x7f1203cc;

    public static int key_clear_cache = 0x7f1203cd;

    public static int key_cloud_cellular = 0x7f1203ce;

    public static int key_cloud_enabled = 0x7f1203cf;

    public static int key_cloud_sync_date = 0x7f1203d0;

    public static int key_cluster_waypoints = 0x7f1203d1;

    public static int key_compass_true_north = 0x7f1203d2;

    public static int key_compass_visible = 0x7f1203d3;

    public static int key_contact_support = 0x7f1203d4;

    public static int key_coordinate_type = 0x7f1203d5;

    public static int key_datum = 0x7f1203d6;

    public static int key_debug_add_gaiatopo_base_layer = 0x7f1203d7;

    public static int key_debug_gradient_elevation_chart_colors = 0x7f1203d8;

    public static int key_debug_mapbox_fps_display = 0x7f1203d9;

    public static int key_debug_route_planning_random_delay = 0x7f1203da;

    public static int key_debug_section = 0x7f1203db;

    public static int key_debug_turn_by_turn_auto_routing = 0x7f1203dc;

    public static int key_default_map_presets_applied = 0x7f1203dd;

    public static int key_delete_recent_wpt_icons = 0x7f1203de;

    public static int key_device_hub = 0x7f1203df;

    public static int key_devicehub_section = 0x7f1203e0;

    public static int key_disable_analytics = 0x7f1203e1;

    public static int key_elevation_lookup_disabled = 0x7f1203e2;

    public static int key_enable_save_photos = 0x7f1203e3;

    public static int key_font_size = 0x7f1203e4;

    public static int key_fullscreen_button_visible = 0x7f1203e5;

    public static int key_had_android_classic = 0x7f1203e6;

    public static int key_has_seen_notification_perm_prompt = 0x7f1203e7;

    public static int key_has_seen_phone_support_description = 0x7f1203e8;

    public static int key_keep_screen_on = 0x7f1203e9;

    public static int key_labs_elevation_chart_slope = 0x7f1203ea;

    public static int key_last_app_launch_version = 0x7f1203eb;

    public static int key_last_bearing = 0x7f1203ec;

    public static int key_last_latitude = 0x7f1203ed;

    public static int key_last_longitude = 0x7f1203ee;

    public static int key_last_mapsources_update = 0x7f1203ef;

    public static int key_last_recording_status = 0x7f1203f0;

    public static int key_last_recording_track = 0x7f1203f1;

    public static int key_last_route_activity_setting = 0x7f1203f2;

    public static int key_last_route_mode_setting = 0x7f1203f3;

    public static int key_last_route_snap_setting = 0x7f1203f4;

    public static int key_last_tilt = 0x7f1203f5;

    public static int key_last_track_color = 0x7f1203f6;

    public static int key_last_zoom = 0x7f1203f7;

    public static int key_layered_maps = 0x7f1203f8;

    public static int key_location_marker_color = 0x7f1203f9;

    public static int key_map_arrow_course = 0x7f1203fa;

    public static int key_map_dark_mode = 0x7f1203fb;

    public static int key_map_long_press_action = 0x7f1203fc;

    public static int key_map_packs = 0x7f1203fd;

    public static int key_map_packs_defaulted_on = 0x7f1203fe;

    public static int key_map_section = 0x7f1203ff;

    public static int key_map_source = 0x7f120400;

    public static int key_map_stats = 0x7f120401;

    public static int key_map_stats_expanded = 0x7f120402;

    public static int key_map_tap_action = 0x7f120403;

    public static int key_metric_units = 0x7f120404;

    public static int key_nautical_units = 0x7f120405;

    public static int key_never_show_low_power_mode_warning = 0x7f120406;

    public static int key_privacy_access_level_default = 0x7f120407;

    public static int key_privacy_access_level_followers = 0x7f120408;

    public static int key_privacy_access_level_private = 0x7f120409;

    public static int key_privacy_access_level_public = 0x7f12040a;

    public static int key_privacy_policy = 0x7f12040b;

    public static int key_privacy_policy_acknowledgement_timestamp = 0x7f12040c;

    public static int key_privacy_private_profile = 0x7f12040d;

    public static int key_privacy_private_profile_private = 0x7f12040e;

    public static int key_privacy_private_profile_public = 0x7f12040f;

    public static int key_privacy_section = 0x7f120410;

    public static int key_profile_bio = 0x7f120411;

    public static int key_profile_location = 0x7f120412;

    public static int key_profile_photo = 0x7f120413;

    public static int key_profile_section = 0x7f120414;

    public static int key_profile_url = 0x7f120415;

    public static int key_profile_username = 0x7f120416;

    public static int key_recording_track = 0x7f120417;

    public static int key_refresh_token = 0x7f120418;

    public static int key_release_notes = 0x7f120419;

    public static int key_restore_purchases = 0x7f12041a;

    public static int key_route_planning_line_long_press_tip_shown = 0x7f12041b;

    public static int key_route_planning_line_start_point_tip_shown = 0x7f12041c;

    public static int key_route_stats = 0x7f12041d;

    public static int key_route_tutorial_shown = 0x7f12041e;

    public static int key_scale_visible = 0x7f12041f;

    public static int key_search_elevation_gain_max = 0x7f120420;

    public static int key_search_elevation_gain_min = 0x7f120421;

    public static int key_search_hike_difficulty_max = 0x7f120422;

    public static int key_search_hike_difficulty_min = 0x7f120423;

    public static int key_search_hike_length_max = 0x7f120424;

    public static int key_search_hike_length_min = 0x7f120425;

    public static int key_search_minimum_rating = 0x7f120426;

    public static int key_search_recent_searches = 0x7f120427;

    public static int key_search_result_types = 0x7f120428;

    public static int key_selected_map_overlays = 0x7f120429;

    public static int key_selected_map_preset = 0x7f12042a;

    public static int key_send_logs = 0x7f12042b;

    public static int key_should_show_whats_new = 0x7f12042c;

    public static int key_style_merging_logic_version = 0x7f12042d;

    public static int key_subscription_anonymous = 0x7f12042e;

    public static int key_subscription_change_email = 0x7f12042f;

    public static int key_subscription_delete = 0x7f120430;

    public static int key_subscription_info = 0x7f120431;

    public static int key_subscription_login = 0x7f120432;

    public static int key_subscription_logout = 0x7f120433;

    public static int key_subscription_manage = 0x7f120434;

    public static int key_subscription_purchase = 0x7f120435;

    public static int key_subscription_reset_password = 0x7f120436;

    public static int key_subscription_response = 0x7f120437;

    public static int key_subscription_rivtid = 0x7f120438;

    public static int key_subscription_token = 0x7f120439;

    public static int key_subscription_userid = 0x7f12043a;

    public static int key_terrain_button_visible = 0x7f12043b;

    public static int key_track_active_width = 0x7f12043c;

    public static int key_track_stats = 0x7f12043d;

    public static int key_track_tutorial_shown = 0x7f12043e;

    public static int key_track_width = 0x7f12043f;

    public static int key_trip_computer_stats = 0x7f120440;

    public static int key_turn_by_turn_first_alert_kilometers = 0x7f120441;

    public static int key_turn_by_turn_first_alert_miles = 0x7f120442;

    public static int key_turn_by_turn_post_transition_instruction_time = 0x7f120443;

    public static int key_turn_by_turn_pre_transition_instruction_time = 0x7f120444;

    public static int key_turn_by_turn_second_alert_feet = 0x7f120445;

    public static int key_turn_by_turn_second_alert_meters = 0x7f120446;

    public static int key_turn_by_turn_verbal_instructions_enabled = 0x7f120447;

    public static int key_upload_logs = 0x7f120448;

    public static int key_verbose_logging = 0x7f120449;

    public static int key_viewed_onboardingupsell = 0x7f12044a;

    public static int key_website_support = 0x7f12044b;

    public static int key_zendesk_app_id = 0x7f12044c;

    public static int key_zendesk_client_id = 0x7f12044d;

    public static int key_zendesk_url = 0x7f12044e;

    public static int key_zoom_buttons = 0x7f12044f;

    public static int key_zoom_visible = 0x7f120450;

    public static int kilometer_per_hour = 0x7f120451;

    public static int landing_agreement = 0x7f120453;

    public static int landing_have_an_account = 0x7f120454;

    public static int landing_privacy_policy = 0x7f120455;

    public static int landing_skip = 0x7f120456;

    public static int landing_slogan = 0x7f120457;

    public static int landing_start_exploring = 0x7f120458;

    public static int landing_terms_of_use = 0x7f120459;

    public static int large_download_over_cellular_message = 0x7f12045a;

    public static int last_name_hint = 0x7f12045b;

    public static int last_sync = 0x7f12045c;

    public static int latitude = 0x7f12045d;

    public static int latitude_longitude_separated_by_comma = 0x7f12045e;

    public static int layer_added = 0x7f12045f;

    public static int layered_maps = 0x7f120460;

    public static int layers = 0x7f120461;

    public static int leave_a_review = 0x7f120462;

    public static int leave_full_screen_accessibility_label = 0x7f120463;

    public static int legend = 0x7f120464;

    public static int legend_with_two_finger_interaction_warning = 0x7f120465;

    public static int length_feet_unit = 0x7f120466;

    public static int length_kilometers_unit = 0x7f120467;

    public static int length_meters_unit = 0x7f120468;

    public static int length_miles_unit = 0x7f120469;

    public static int library_androidx_activity__activity_author = 0x7f120475;

    public static int library_androidx_activity__activity_isOpenSource = 0x7f120476;

    public static int library_androidx_activity__activity_ktx_author = 0x7f120477;

    public static int library_androidx_activity__activity_ktx_isOpenSource = 0x7f120478;

    public static int library_androidx_activity__activity_ktx_libraryArtifactId = 0x7f120479;

    public static int library_androidx_activity__activity_ktx_libraryDescription = 0x7f12047a;

    public static int library_androidx_activity__activity_ktx_libraryName = 0x7f12047b;

    public static int library_androidx_activity__activity_ktx_libraryVersion = 0x7f12047c;

    public static int library_androidx_activity__activity_ktx_libraryWebsite = 0x7f12047d;

    public static int library_androidx_activity__activity_ktx_licenseId = 0x7f12047e;

    public static int library_androidx_activity__activity_ktx_licenseIds = 0x7f12047f;

    public static int library_androidx_activity__activity_ktx_owner = 0x7f120480;

    public static int library_androidx_activity__activity_ktx_repositoryLink = 0x7f120481;

    public static int library_androidx_activity__activity_libraryArtifactId = 0x7f120482;

    public static int library_androidx_activity__activity_libraryDescription = 0x7f120483;

    public static int library_androidx_activity__activity_libraryName = 0x7f120484;

    public static int library_androidx_activity__activity_libraryVersion = 0x7f120485;

    public static int library_androidx_activity__activity_libraryWebsite = 0x7f120486;

    public static int library_androidx_activity__activity_licenseId = 0x7f120487;

    public static int library_androidx_activity__activity_licenseIds = 0x7f120488;

    public static int library_androidx_activity__activity_owner = 0x7f120489;

    public static int library_androidx_activity__activity_repositoryLink = 0x7f12048a;

    public static int library_androidx_annotation__annotation_author = 0x7f12048b;

    public static int library_androidx_annotation__annotation_experimental_author = 0x7f12048c;

    public static int library_androidx_annotation__annotation_experimental_isOpenSource = 0x7f12048d;

    public static int library_androidx_annotation__annotation_experimental_libraryArtifactId = 0x7f12048e;

    public static int library_androidx_annotation__annotation_experimental_libraryDescription = 0x7f12048f;

    public static int library_androidx_annotation__annotation_experimental_libraryName = 0x7f120490;

    public static int library_androidx_annotation__annotation_experimental_libraryVersion = 0x7f120491;

    public static int library_androidx_annotation__annotation_experimental_libraryWebsite = 0x7f120492;

    public static int library_androidx_annotation__annotation_experimental_licenseId = 0x7f120493;

    public static int library_androidx_annotation__annotation_experimental_licenseIds = 0x7f120494;

    public static int library_androidx_annotation__annotation_experimental_owner = 0x7f120495;

    public static int library_androidx_annotation__annotation_experimental_repositoryLink = 0x7f120496;

    public static int library_androidx_annotation__annotation_isOpenSource = 0x7f120497;

    public static int library_androidx_annotation__annotation_jvm_author = 0x7f120498;

    public static int library_androidx_annotation__annotation_jvm_isOpenSource = 0x7f120499;

    public static int library_androidx_annotation__annotation_jvm_libraryArtifactId = 0x7f12049a;

    public static int library_androidx_annotation__annotation_jvm_libraryDescription = 0x7f12049b;

    public static int library_androidx_annotation__annotation_jvm_libraryName = 0x7f12049c;

    public static int library_androidx_annotation__annotation_jvm_libraryVersion = 0x7f12049d;

    public static int library_androidx_annotation__annotation_jvm_libraryWebsite = 0x7f12049e;

    public static int library_androidx_annotation__annotation_jvm_licenseId = 0x7f12049f;

    public static int library_androidx_annotation__annotation_jvm_licenseIds = 0x7f1204a0;

    public static int library_androidx_annotation__annotation_jvm_owner = 0x7f1204a1;

    public static int library_androidx_annotation__annotation_jvm_repositoryLink = 0x7f1204a2;

    public static int library_androidx_annotation__annotation_libraryArtifactId = 0x7f1204a3;

    public static int library_androidx_annotation__annotation_libraryDescription = 0x7f1204a4;

    public static int library_androidx_annotation__annotation_libraryName = 0x7f1204a5;

    public static int library_androidx_annotation__annotation_libraryVersion = 0x7f1204a6;

    public static int library_androidx_annotation__annotation_libraryWebsite = 0x7f1204a7;

    public static int library_androidx_annotation__annotation_licenseId = 0x7f1204a8;

    public static int library_androidx_annotation__annotation_licenseIds = 0x7f1204a9;

    public static int library_androidx_annotation__annotation_owner = 0x7f1204aa;

    public static int library_androidx_annotation__annotation_repositoryLink = 0x7f1204ab;

    public static int library_androidx_appcompat__appcompat_author = 0x7f1204ac;

    public static int library_androidx_appcompat__appcompat_isOpenSource = 0x7f1204ad;

    public static int library_androidx_appcompat__appcompat_libraryArtifactId = 0x7f1204ae;

    public static int library_androidx_appcompat__appcompat_libraryDescription = 0x7f1204af;

    public static int library_androidx_appcompat__appcompat_libraryName = 0x7f1204b0;

    public static int library_androidx_appcompat__appcompat_libraryVersion = 0x7f1204b1;

    public static int library_androidx_appcompat__appcompat_libraryWebsite = 0x7f1204b2;

    public static int library_androidx_appcompat__appcompat_licenseId = 0x7f1204b3;

    public static int library_androidx_appcompat__appcompat_licenseIds = 0x7f1204b4;

    public static int library_androidx_appcompat__appcompat_owner = 0x7f1204b5;

    public static int library_androidx_appcompat__appcompat_repositoryLink = 0x7f1204b6;

    public static int library_androidx_appcompat__appcompat_resources_author = 0x7f1204b7;

    public static int library_androidx_appcompat__appcompat_resources_isOpenSource = 0x7f1204b8;

    public static int library_androidx_appcompat__appcompat_resources_libraryArtifactId = 0x7f1204b9;

    public static int library_androidx_appcompat__appcompat_resources_libraryDescription = 0x7f1204ba;

    public static int library_androidx_appcompat__appcompat_resources_libraryName = 0x7f1204bb;

    public static int library_androidx_appcompat__appcompat_resources_libraryVersion = 0x7f1204bc;

    public static int library_androidx_appcompat__appcompat_resources_libraryWebsite = 0x7f1204bd;

    public static int library_androidx_appcompat__appcompat_resources_licenseId = 0x7f1204be;

    public static int library_androidx_appcompat__appcompat_resources_licenseIds = 0x7f1204bf;

    public static int library_androidx_appcompat__appcompat_resources_owner = 0x7f1204c0;

    public static int library_androidx_appcompat__appcompat_resources_repositoryLink = 0x7f1204c1;

    public static int library_androidx_arch_core__core_common_author = 0x7f1204c2;

    public static int library_androidx_arch_core__core_common_isOpenSource = 0x7f1204c3;

    public static int library_androidx_arch_core__core_common_libraryArtifactId = 0x7f1204c4;

    public static int library_androidx_arch_core__core_common_libraryDescription = 0x7f1204c5;

    public static int library_androidx_arch_core__core_common_libraryName = 0x7f1204c6;

    public static int library_androidx_arch_core__core_common_libraryVersion = 0x7f1204c7;

    public static int library_androidx_arch_core__core_common_libraryWebsite = 0x7f1204c8;

    public static int library_androidx_arch_core__core_common_licenseId = 0x7f1204c9;

    public static int library_androidx_arch_core__core_common_licenseIds = 0x7f1204ca;

    public static int library_androidx_arch_core__core_common_owner = 0x7f1204cb;

    public static int library_androidx_arch_core__core_common_repositoryLink = 0x7f1204cc;

    public static int library_androidx_arch_core__core_runtime_author = 0x7f1204cd;

    public static int library_androidx_arch_core__core_runtime_isOpenSource = 0x7f1204ce;

    public static int library_androidx_arch_core__core_runtime_libraryArtifactId = 0x7f1204cf;

    public static int library_androidx_arch_core__core_runtime_libraryDescription = 0x7f1204d0;

    public static int library_androidx_arch_core__core_runtime_libraryName = 0x7f1204d1;

    public static int library_androidx_arch_core__core_runtime_libraryVersion = 0x7f1204d2;

    public static int library_androidx_arch_core__core_runtime_libraryWebsite = 0x7f1204d3;

    public static int library_androidx_arch_core__core_runtime_licenseId = 0x7f1204d4;

    public static int library_androidx_arch_core__core_runtime_licenseIds = 0x7f1204d5;

    public static int library_androidx_arch_core__core_runtime_owner = 0x7f1204d6;

    public static int library_androidx_arch_core__core_runtime_repositoryLink = 0x7f1204d7;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_author = 0x7f1204d8;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_isOpenSource = 0x7f1204d9;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_libraryArtifactId = 0x7f1204da;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_libraryDescription = 0x7f1204db;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_libraryName = 0x7f1204dc;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_libraryVersion = 0x7f1204dd;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_libraryWebsite = 0x7f1204de;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_licenseId = 0x7f1204df;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_licenseIds = 0x7f1204e0;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_owner = 0x7f1204e1;

    public static int library_androidx_asynclayoutinflater__asynclayoutinflater_repositoryLink = 0x7f1204e2;

    public static int library_androidx_browser__browser_author = 0x7f1204e3;

    public static int library_androidx_browser__browser_isOpenSource = 0x7f1204e4;

    public static int library_androidx_browser__browser_libraryArtifactId = 0x7f1204e5;

    public static int library_androidx_browser__browser_libraryDescription = 0x7f1204e6;

    public static int library_androidx_browser__browser_libraryName = 0x7f1204e7;

    public static int library_androidx_browser__browser_libraryVersion = 0x7f1204e8;

    public static int library_androidx_browser__browser_libraryWebsite = 0x7f1204e9;

    public static int library_androidx_browser__browser_licenseId = 0x7f1204ea;

    public static int library_androidx_browser__browser_licenseIds = 0x7f1204eb;

    public static int library_androidx_browser__browser_owner = 0x7f1204ec;

    public static int library_androidx_browser__browser_repositoryLink = 0x7f1204ed;

    public static int library_androidx_car_app__app_author = 0x7f1204ee;

    public static int library_androidx_car_app__app_isOpenSource = 0x7f1204ef;

    public static int library_androidx_car_app__app_libraryArtifactId = 0x7f1204f0;

    public static int library_androidx_car_app__app_libraryDescription = 0x7f1204f1;

    public static int library_androidx_car_app__app_libraryName = 0x7f1204f2;

    public static int library_androidx_car_app__app_libraryVersion = 0x7f1204f3;

    public static int library_androidx_car_app__app_libraryWebsite = 0x7f1204f4;

    public static int library_androidx_car_app__app_licenseId = 0x7f1204f5;

    public static int library_androidx_car_app__app_licenseIds = 0x7f1204f6;

    public static int library_androidx_car_app__app_owner = 0x7f1204f7;

    public static int library_androidx_car_app__app_repositoryLink = 0x7f1204f8;

    public static int library_androidx_cardview__cardview_author = 0x7f1204f9;

    public static int library_androidx_cardview__cardview_isOpenSource = 0x7f1204fa;

    public static int library_androidx_cardview__cardview_libraryArtifactId = 0x7f1204fb;

    public static int library_androidx_cardview__cardview_libraryDescription = 0x7f1204fc;

    public static int library_androidx_cardview__cardview_libraryName = 0x7f1204fd;

    public static int library_androidx_cardview__cardview_libraryVersion = 0x7f1204fe;

    public static int library_androidx_cardview__cardview_libraryWebsite = 0x7f1204ff;

    public static int library_androidx_cardview__cardview_licenseId = 0x7f120500;

    public static int library_androidx_cardview__cardview_licenseIds = 0x7f120501;

    public static int library_androidx_cardview__cardview_owner = 0x7f120502;

    public static int library_androidx_cardview__cardview_repositoryLink = 0x7f120503;

    public static int library_androidx_collection__collection_author = 0x7f120504;

    public static int library_androidx_collection__collection_isOpenSource = 0x7f120505;

    public static int library_androidx_collection__collection_ktx_author = 0x7f120506;

    public static int library_androidx_collection__collection_ktx_isOpenSource = 0x7f120507;

    public static int library_androidx_collection__collection_ktx_libraryArtifactId = 0x7f120508;

    public static int library_androidx_collection__collection_ktx_libraryDescription = 0x7f120509;

    public static int library_androidx_collection__collection_ktx_libraryName = 0x7f12050a;

    public static int library_androidx_collection__collection_ktx_libraryVersion = 0x7f12050b;

    public static int library_androidx_collection__collection_ktx_libraryWebsite = 0x7f12050c;

    public static int library_androidx_collection__collection_ktx_licenseId = 0x7f12050d;

    public static int library_androidx_collection__collection_ktx_licenseIds = 0x7f12050e;

    public static int library_androidx_collection__collection_ktx_owner = 0x7f12050f;

    public static int library_androidx_collection__collection_ktx_repositoryLink = 0x7f120510;

    public static int library_androidx_collection__collection_libraryArtifactId = 0x7f120511;

    public static int library_androidx_collection__collection_libraryDescription = 0x7f120512;

    public static int library_androidx_collection__collection_libraryName = 0x7f120513;

    public static int library_androidx_collection__collection_libraryVersion = 0x7f120514;

    public static int library_androidx_collection__collection_libraryWebsite = 0x7f120515;

    public static int library_androidx_collection__collection_licenseId = 0x7f120516;

    public static int library_androidx_collection__collection_licenseIds = 0x7f120517;

    public static int library_androidx_collection__collection_owner = 0x7f120518;

    public static int library_androidx_collection__collection_repositoryLink = 0x7f120519;

    public static int library_androidx_concurrent__concurrent_futures_author = 0x7f12051a;

    public static int library_androidx_concurrent__concurrent_futures_isOpenSource = 0x7f12051b;

    public static int library_androidx_concurrent__concurrent_futures_libraryArtifactId = 0x7f12051c;

    public static int library_androidx_concurrent__concurrent_futures_libraryDescription = 0x7f12051d;
    public static int library_androidx_legacy__legacy_support_core_ui_licenseId = 0x7f120629;
    public static int library_androidx_legacy__legacy_support_core_ui_licenseIds = 0x7f12062a;
    public static int library_androidx_legacy__legacy_support_core_ui_owner = 0x7f12062b;
    public static int library_androidx_legacy__legacy_support_core_ui_repositoryLink = 0x7f12062c;
    public static int library_androidx_legacy__legacy_support_core_utils_author = 0x7f12062d;
    public static int library_androidx_legacy__legacy_support_core_utils_isOpenSource = 0x7f12062e;
    public static int library_androidx_legacy__legacy_support_core_utils_libraryArtifactId = 0x7f12062f;
    public static int library_androidx_legacy__legacy_support_core_utils_libraryDescription = 0x7f120630;
    public static int library_androidx_legacy__legacy_support_core_utils_libraryName = 0x7f120631;
    public static int library_androidx_legacy__legacy_support_core_utils_libraryVersion = 0x7f120632;
    public static int library_androidx_legacy__legacy_support_core_utils_libraryWebsite = 0x7f120633;
    public static int library_androidx_legacy__legacy_support_core_utils_licenseId = 0x7f120634;
    public static int library_androidx_legacy__legacy_support_core_utils_licenseIds = 0x7f120635;
    public static int library_androidx_legacy__legacy_support_core_utils_owner = 0x7f120636;
    public static int library_androidx_legacy__legacy_support_core_utils_repositoryLink = 0x7f120637;
    public static int library_androidx_legacy__legacy_support_v4_author = 0x7f120638;
    public static int library_androidx_legacy__legacy_support_v4_isOpenSource = 0x7f120639;
    public static int library_androidx_legacy__legacy_support_v4_libraryArtifactId = 0x7f12063a;
    public static int library_androidx_legacy__legacy_support_v4_libraryDescription = 0x7f12063b;
    public static int library_androidx_legacy__legacy_support_v4_libraryName = 0x7f12063c;
    public static int library_androidx_legacy__legacy_support_v4_libraryVersion = 0x7f12063d;
    public static int library_androidx_legacy__legacy_support_v4_libraryWebsite = 0x7f12063e;
    public static int library_androidx_legacy__legacy_support_v4_licenseId = 0x7f12063f;
    public static int library_androidx_legacy__legacy_support_v4_licenseIds = 0x7f120640;
    public static int library_androidx_legacy__legacy_support_v4_owner = 0x7f120641;
    public static int library_androidx_legacy__legacy_support_v4_repositoryLink = 0x7f120642;
    public static int library_androidx_lifecycle__lifecycle_common_author = 0x7f120643;
    public static int library_androidx_lifecycle__lifecycle_common_isOpenSource = 0x7f120644;
    public static int library_androidx_lifecycle__lifecycle_common_java8_author = 0x7f120645;
    public static int library_androidx_lifecycle__lifecycle_common_java8_isOpenSource = 0x7f120646;
    public static int library_androidx_lifecycle__lifecycle_common_java8_libraryArtifactId = 0x7f120647;
    public static int library_androidx_lifecycle__lifecycle_common_java8_libraryDescription = 0x7f120648;
    public static int library_androidx_lifecycle__lifecycle_common_java8_libraryName = 0x7f120649;
    public static int library_androidx_lifecycle__lifecycle_common_java8_libraryVersion = 0x7f12064a;
    public static int library_androidx_lifecycle__lifecycle_common_java8_libraryWebsite = 0x7f12064b;
    public static int library_androidx_lifecycle__lifecycle_common_java8_licenseId = 0x7f12064c;
    public static int library_androidx_lifecycle__lifecycle_common_java8_licenseIds = 0x7f12064d;
    public static int library_androidx_lifecycle__lifecycle_common_java8_owner = 0x7f12064e;
    public static int library_androidx_lifecycle__lifecycle_common_java8_repositoryLink = 0x7f12064f;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_author = 0x7f120650;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_isOpenSource = 0x7f120651;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_libraryArtifactId = 0x7f120652;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_libraryDescription = 0x7f120653;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_libraryName = 0x7f120654;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_libraryVersion = 0x7f120655;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_libraryWebsite = 0x7f120656;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_licenseId = 0x7f120657;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_licenseIds = 0x7f120658;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_owner = 0x7f120659;
    public static int library_androidx_lifecycle__lifecycle_common_jvm_repositoryLink = 0x7f12065a;
    public static int library_androidx_lifecycle__lifecycle_common_libraryArtifactId = 0x7f12065b;
    public static int library_androidx_lifecycle__lifecycle_common_libraryDescription = 0x7f12065c;
    public static int library_androidx_lifecycle__lifecycle_common_libraryName = 0x7f12065d;
    public static int library_androidx_lifecycle__lifecycle_common_libraryVersion = 0x7f12065e;
    public static int library_androidx_lifecycle__lifecycle_common_libraryWebsite = 0x7f12065f;
    public static int library_androidx_lifecycle__lifecycle_common_licenseId = 0x7f120660;
    public static int library_androidx_lifecycle__lifecycle_common_licenseIds = 0x7f120661;
    public static int library_androidx_lifecycle__lifecycle_common_owner = 0x7f120662;
    public static int library_androidx_lifecycle__lifecycle_common_repositoryLink = 0x7f120663;
    public static int library_androidx_lifecycle__lifecycle_extensions_author = 0x7f120664;
    public static int library_androidx_lifecycle__lifecycle_extensions_isOpenSource = 0x7f120665;
    public static int library_androidx_lifecycle__lifecycle_extensions_libraryArtifactId = 0x7f120666;
    public static int library_androidx_lifecycle__lifecycle_extensions_libraryDescription = 0x7f120667;
    public static int library_androidx_lifecycle__lifecycle_extensions_libraryName = 0x7f120668;
    public static int library_androidx_lifecycle__lifecycle_extensions_libraryVersion = 0x7f120669;
    public static int library_androidx_lifecycle__lifecycle_extensions_libraryWebsite = 0x7f12066a;
    public static int library_androidx_lifecycle__lifecycle_extensions_licenseId = 0x7f12066b;
    public static int library_androidx_lifecycle__lifecycle_extensions_licenseIds = 0x7f12066c;
    public static int library_androidx_lifecycle__lifecycle_extensions_owner = 0x7f12066d;
    public static int library_androidx_lifecycle__lifecycle_extensions_repositoryLink = 0x7f12066e;
    public static int library_androidx_lifecycle__lifecycle_livedata_author = 0x7f12066f;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_author = 0x7f120670;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_isOpenSource = 0x7f120671;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_author = 0x7f120672;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_isOpenSource = 0x7f120673;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_libraryArtifactId = 0x7f120674;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_libraryDescription = 0x7f120675;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_libraryName = 0x7f120676;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_libraryVersion = 0x7f120677;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_libraryWebsite = 0x7f120678;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_licenseId = 0x7f120679;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_licenseIds = 0x7f12067a;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_owner = 0x7f12067b;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_ktx_repositoryLink = 0x7f12067c;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_libraryArtifactId = 0x7f12067d;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_libraryDescription = 0x7f12067e;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_libraryName = 0x7f12067f;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_libraryVersion = 0x7f120680;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_libraryWebsite = 0x7f120681;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_licenseId = 0x7f120682;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_licenseIds = 0x7f120683;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_owner = 0x7f120684;
    public static int library_androidx_lifecycle__lifecycle_livedata_core_repositoryLink = 0x7f120685;
    public static int library_androidx_lifecycle__lifecycle_livedata_isOpenSource = 0x7f120686;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_author = 0x7f120687;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_isOpenSource = 0x7f120688;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_libraryArtifactId = 0x7f120689;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_libraryDescription = 0x7f12068a;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_libraryName = 0x7f12068b;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_libraryVersion = 0x7f12068c;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_libraryWebsite = 0x7f12068d;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_licenseId = 0x7f12068e;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_licenseIds = 0x7f12068f;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_owner = 0x7f120690;
    public static int library_androidx_lifecycle__lifecycle_livedata_ktx_repositoryLink = 0x7f120691;
    public static int library_androidx_lifecycle__lifecycle_livedata_libraryArtifactId = 0x7f120692;
    public static int library_androidx_lifecycle__lifecycle_livedata_libraryDescription = 0x7f120693;
    public static int library_androidx_lifecycle__lifecycle_livedata_libraryName = 0x7f120694;
    public static int library_androidx_lifecycle__lifecycle_livedata_libraryVersion = 0x7f120695;
    public static int library_androidx_lifecycle__lifecycle_livedata_libraryWebsite = 0x7f120696;
    public static int library_androidx_lifecycle__lifecycle_livedata_licenseId = 0x7f120697;
    public static int library_androidx_lifecycle__lifecycle_livedata_licenseIds = 0x7f120698;
    public static int library_androidx_lifecycle__lifecycle_livedata_owner = 0x7f120699;
    public static int library_androidx_lifecycle__lifecycle_livedata_repositoryLink = 0x7f12069a;
    public static int library_androidx_lifecycle__lifecycle_process_author = 0x7f12069b;
    public static int library_androidx_lifecycle__lifecycle_process_isOpenSource = 0x7f12069c;
    public static int library_androidx_lifecycle__lifecycle_process_libraryArtifactId = 0x7f12069d;
    public static int library_androidx_lifecycle__lifecycle_process_libraryDescription = 0x7f12069e;
    public static int library_androidx_lifecycle__lifecycle_process_libraryName = 0x7f12069f;
    public static int library_androidx_lifecycle__lifecycle_process_libraryVersion = 0x7f1206a0;
    public static int library_androidx_lifecycle__lifecycle_process_libraryWebsite = 0x7f1206a1;
    public static int library_androidx_lifecycle__lifecycle_process_licenseId = 0x7f1206a2;
    public static int library_androidx_lifecycle__lifecycle_process_licenseIds = 0x7f1206a3;
    public static int library_androidx_lifecycle__lifecycle_process_owner = 0x7f1206a4;
    public static int library_androidx_lifecycle__lifecycle_process_repositoryLink = 0x7f1206a5;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_author = 0x7f1206a6;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_isOpenSource = 0x7f1206a7;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_libraryArtifactId = 0x7f1206a8;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_libraryDescription = 0x7f1206a9;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_libraryName = 0x7f1206aa;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_libraryVersion = 0x7f1206ab;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_libraryWebsite = 0x7f1206ac;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_licenseId = 0x7f1206ad;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_licenseIds = 0x7f1206ae;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_owner = 0x7f1206af;
    public static int library_androidx_lifecycle__lifecycle_runtime_android_repositoryLink = 0x7f1206b0;
    public static int library_androidx_lifecycle__lifecycle_runtime_author = 0x7f1206b1;
    public static int library_androidx_lifecycle__lifecycle_runtime_isOpenSource = 0x7f1206b2;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_author = 0x7f1206b3;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_isOpenSource = 0x7f1206b4;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_libraryArtifactId = 0x7f1206b5;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_libraryDescription = 0x7f1206b6;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_libraryName = 0x7f1206b7;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_libraryVersion = 0x7f1206b8;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_libraryWebsite = 0x7f1206b9;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_licenseId = 0x7f1206ba;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_licenseIds = 0x7f1206bb;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_owner = 0x7f1206bc;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_android_repositoryLink = 0x7f1206bd;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_author = 0x7f1206be;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_isOpenSource = 0x7f1206bf;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_libraryArtifactId = 0x7f1206c0;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_libraryDescription = 0x7f1206c1;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_libraryName = 0x7f1206c2;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_libraryVersion = 0x7f1206c3;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_libraryWebsite = 0x7f1206c4;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_licenseId = 0x7f1206c5;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_licenseIds = 0x7f1206c6;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_owner = 0x7f1206c7;
    public static int library_androidx_lifecycle__lifecycle_runtime_ktx_repositoryLink = 0x7f1206c8;
    public static int library_androidx_lifecycle__lifecycle_runtime_libraryArtifactId = 0x7f1206c9;
    public static int library_androidx_lifecycle__lifecycle_runtime_libraryDescription = 0x7f1206ca;
    public static int library_androidx_lifecycle__lifecycle_runtime_libraryName = 0x7f1206cb;
    public static int library_androidx_lifecycle__lifecycle_runtime_libraryVersion = 0x7f1206cc;
    public static int library_androidx_lifecycle__lifecycle_runtime_libraryWebsite = 0x7f1206cd;
    public static int library_androidx_lifecycle__lifecycle_runtime_licenseId = 0x7f1206ce;
    public static int library_androidx_lifecycle__lifecycle_runtime_licenseIds = 0x7f1206cf;
    public static int library_androidx_lifecycle__lifecycle_runtime_owner = 0x7f1206d0;
    public static int library_androidx_lifecycle__lifecycle_runtime_repositoryLink = 0x7f1206d1;
    public static int library_androidx_lifecycle__lifecycle_service_author = 0x7f1206d2;
    public static int library_androidx_lifecycle__lifecycle_service_isOpenSource = 0x7f1206d3;
    public static int library_androidx_lifecycle__lifecycle_service_libraryArtifactId = 0x7f1206d4;
    public static int library_androidx_lifecycle__lifecycle_service_libraryDescription = 0x7f1206d5;
    public static int library_androidx_lifecycle__lifecycle_service_libraryName = 0x7f1206d6;
    public static int library_androidx_lifecycle__lifecycle_service_libraryVersion = 0x7f1206d7;
    public static int library_androidx_lifecycle__lifecycle_service_libraryWebsite = 0x7f1206d8;
    public static int library_androidx_lifecycle__lifecycle_service_licenseId = 0x7f1206d9;
    public static int library_androidx_lifecycle__lifecycle_service_licenseIds = 0x7f1206da;
    public static int library_androidx_lifecycle__lifecycle_service_owner = 0x7f1206db;
    public static int library_androidx_lifecycle__lifecycle_service_repositoryLink = 0x7f1206dc;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_author = 0x7f1206dd;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_isOpenSource = 0x7f1206de;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_libraryArtifactId = 0x7f1206df;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_libraryDescription = 0x7f1206e0;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_libraryName = 0x7f1206e1;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_libraryVersion = 0x7f1206e2;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_libraryWebsite = 0x7f1206e3;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_licenseId = 0x7f1206e4;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_licenseIds = 0x7f1206e5;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_owner = 0x7f1206e6;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_android_repositoryLink = 0x7f1206e7;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_author = 0x7f1206e8;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_isOpenSource = 0x7f1206e9;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_author = 0x7f1206ea;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_isOpenSource = 0x7f1206eb;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_libraryArtifactId = 0x7f1206ec;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_libraryDescription = 0x7f1206ed;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_libraryName = 0x7f1206ee;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_libraryVersion = 0x7f1206ef;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_libraryWebsite = 0x7f1206f0;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_licenseId = 0x7f1206f1;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_licenseIds = 0x7f1206f2;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_owner = 0x7f1206f3;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_ktx_repositoryLink = 0x7f1206f4;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_libraryArtifactId = 0x7f1206f5;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_libraryDescription = 0x7f1206f6;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_libraryName = 0x7f1206f7;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_libraryVersion = 0x7f1206f8;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_libraryWebsite = 0x7f1206f9;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_licenseId = 0x7f1206fa;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_licenseIds = 0x7f1206fb;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_owner = 0x7f1206fc;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_repositoryLink = 0x7f1206fd;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_author = 0x7f1206fe;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_isOpenSource = 0x7f1206ff;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_libraryArtifactId = 0x7f120700;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_libraryDescription = 0x7f120701;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_libraryName = 0x7f120702;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_libraryVersion = 0x7f120703;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_libraryWebsite = 0x7f120704;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_licenseId = 0x7f120705;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_licenseIds = 0x7f120706;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_owner = 0x7f120707;
    public static int library_androidx_lifecycle__lifecycle_viewmodel_savedstate_repositoryLink = 0x7f120708;
    public static int library_androidx_loader__loader_author = 0x7f120709;
    public static int library_androidx_loader__loader_isOpenSource = 0x7f12070a;
    public static int library_androidx_loader__loader_libraryArtifactId = 0x7f12070b;
    public static int library_androidx_loader__loader_libraryDescription = 0x7f12070c;
    public static int library_androidx_loader__loader_libraryName = 0x7f12070d;
    public static int library_androidx_loader__loader_libraryVersion = 0x7f12070e;
    public static int library_androidx_loader__loader_libraryWebsite=0x7f12070f;
    public static int library_androidx_loader__loader_licenseId=0x7f120710;
    public static int library_androidx_loader__loader_licenseIds=0x7f120711;
    public static int library_androidx_loader__loader_owner=0x7f120712;
    public static int library_androidx_loader__loader_repositoryLink=0x7f120713;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_author=0x7f120714;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_isOpenSource=0x7f120715;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_libraryArtifactId=0x7f120716;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_libraryDescription=0x7f120717;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_libraryName=0x7f120718;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_libraryVersion=0x7f120719;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_libraryWebsite=0x7f12071a;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_licenseId=0x7f12071b;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_licenseIds=0x7f12071c;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_owner=0x7f12071d;
    public static int library_androidx_localbroadcastmanager__localbroadcastmanager_repositoryLink=0x7f12071e;
    public static int library_androidx_media__media_author=0x7f12071f;
    public static int library_androidx_media__media_isOpenSource=0x7f120720;
    public static int library_androidx_media__media_libraryArtifactId=0x7f120721;
    public static int library_androidx_media__media_libraryDescription=0x7f120722;
    public static int library_androidx_media__media_libraryName=0x7f120723;
    public static int library_androidx_media__media_libraryVersion=0x7f120724;
    public static int library_androidx_media__media_libraryWebsite=0x7f120725;
    public static int library_androidx_media__media_licenseId=0x7f120726;
    public static int library_androidx_media__media_licenseIds=0x7f120727;
    public static int library_androidx_media__media_owner=0x7f120728;
    public static int library_androidx_media__media_repositoryLink=0x7f120729;
    public static int library_androidx_multidex__multidex_author=0x7f12072a;
    public static int library_androidx_multidex__multidex_isOpenSource=0x7f12072b;
    public static int library_androidx_multidex__multidex_libraryArtifactId=0x7f12072c;
    public static int library_androidx_multidex__multidex_libraryDescription=0x7f12072d;
    public static int library_androidx_multidex__multidex_libraryName=0x7f12072e;
    public static int library_androidx_multidex__multidex_libraryVersion=0x7f12072f;
    public static int library_androidx_multidex__multidex_licenseId=0x7f120730;
    public static int library_androidx_multidex__multidex_licenseIds=0x7f120731;
    public static int library_androidx_multidex__multidex_owner=0x7f120732;
    public static int library_androidx_multidex__multidex_repositoryLink=0x7f120733;
    public static int library_androidx_navigation__navigation_common_author=0x7f120734;
    public static int library_androidx_navigation__navigation_common_isOpenSource=0x7f120735;
    public static int library_androidx_navigation__navigation_common_ktx_author=0x7f120736;
    public static int library_androidx_navigation__navigation_common_ktx_isOpenSource=0x7f120737;
    public static int library_androidx_navigation__navigation_common_ktx_libraryArtifactId=0x7f120738;
    public static int library_androidx_navigation__navigation_common_ktx_libraryDescription=0x7f120739;
    public static int library_androidx_navigation__navigation_common_ktx_libraryName=0x7f12073a;
    public static int library_androidx_navigation__navigation_common_ktx_libraryVersion=0x7f12073b;
    public static int library_androidx_navigation__navigation_common_ktx_libraryWebsite=0x7f12073c;
    public static int library_androidx_navigation__navigation_common_ktx_licenseId=0x7f12073d;
    public static int library_androidx_navigation__navigation_common_ktx_licenseIds=0x7f12073e;
    public static int library_androidx_navigation__navigation_common_ktx_owner=0x7f12073f;
    public static int library_androidx_navigation__navigation_common_ktx_repositoryLink=0x7f120740;
    public static int library_androidx_navigation__navigation_common_libraryArtifactId=0x7f120741;
    public static int library_androidx_navigation__navigation_common_libraryDescription=0x7f120742;
    public static int library_androidx_navigation__navigation_common_libraryName=0x7f120743;
    public static int library_androidx_navigation__navigation_common_libraryVersion=0x7f120744;
    public static int library_androidx_navigation__navigation_common_libraryWebsite=0x7f120745;
    public static int library_androidx_navigation__navigation_common_licenseId=0x7f120746;
    public static int library_androidx_navigation__navigation_common_licenseIds=0x7f120747;
    public static int library_androidx_navigation__navigation_common_owner=0x7f120748;
    public static int library_androidx_navigation__navigation_common_repositoryLink=0x7f120749;
    public static int library_androidx_navigation__navigation_fragment_author=0x7f12074a;
    public static int library_androidx_navigation__navigation_fragment_isOpenSource=0x7f12074b;
    public static int library_androidx_navigation__navigation_fragment_ktx_author=0x7f12074c;
    public static int library_androidx_navigation__navigation_fragment_ktx_isOpenSource=0x7f12074d;
    public static int library_androidx_navigation__navigation_fragment_ktx_libraryArtifactId=0x7f12074e;
    public static int library_androidx_navigation__navigation_fragment_ktx_libraryDescription=0x7f12074f;
    public static int library_androidx_navigation__navigation_fragment_ktx_libraryName=0x7f120750;
    public static int library_androidx_navigation__navigation_fragment_ktx_libraryVersion=0x7f120751;
    public static int library_androidx_navigation__navigation_fragment_ktx_libraryWebsite=0x7f120752;
    public static int library_androidx_navigation__navigation_fragment_ktx_licenseId=0x7f120753;
    public static int library_androidx_navigation__navigation_fragment_ktx_licenseIds=0x7f120754;
    public static int library_androidx_navigation__navigation_fragment_ktx_owner=0x7f120755;
    public static int library_androidx_navigation__navigation_fragment_ktx_repositoryLink=0x7f120756;
    public static int library_androidx_navigation__navigation_fragment_libraryArtifactId=0x7f120757;
    public static int library_androidx_navigation__navigation_fragment_libraryDescription=0x7f120758;
    public static int library_androidx_navigation__navigation_fragment_libraryName=0x7f120759;
    public static int library_androidx_navigation__navigation_fragment_libraryVersion=0x7f12075a;
    public static int library_androidx_navigation__navigation_fragment_libraryWebsite=0x7f12075b;
    public static int library_androidx_navigation__navigation_fragment_licenseId=0x7f12075c;
    public static int library_androidx_navigation__navigation_fragment_licenseIds=0x7f12075d;
    public static int library_androidx_navigation__navigation_fragment_owner=0x7f12075e;
    public static int library_androidx_navigation__navigation_fragment_repositoryLink=0x7f12075f;
    public static int library_androidx_navigation__navigation_runtime_author=0x7f120760;
    public static int library_androidx_navigation__navigation_runtime_isOpenSource=0x7f120761;
    public static int library_androidx_navigation__navigation_runtime_ktx_author=0x7f120762;
    public static int library_androidx_navigation__navigation_runtime_ktx_isOpenSource=0x7f120763;
    public static int library_androidx_navigation__navigation_runtime_ktx_libraryArtifactId=0x7f120764;
    public static int library_androidx_navigation__navigation_runtime_ktx_libraryDescription=0x7f120765;
    public static int library_androidx_navigation__navigation_runtime_ktx_libraryName=0x7f120766;
    public static int library_androidx_navigation__navigation_runtime_ktx_libraryVersion=0x7f120767;
    public static int library_androidx_navigation__navigation_runtime_ktx_libraryWebsite=0x7f120768;
    public static int library_androidx_navigation__navigation_runtime_ktx_licenseId=0x7f120769;
    public static int library_androidx_navigation__navigation_runtime_ktx_licenseIds=0x7f12076a;
    public static int library_androidx_navigation__navigation_runtime_ktx_owner=0x7f12076b;
    public static int library_androidx_navigation__navigation_runtime_ktx_repositoryLink=0x7f12076c;
    public static int library_androidx_navigation__navigation_runtime_libraryArtifactId=0x7f12076d;
    public static int library_androidx_navigation__navigation_runtime_libraryDescription=0x7f12076e;
    public static int library_androidx_navigation__navigation_runtime_libraryName=0x7f12076f;
    public static int library_androidx_navigation__navigation_runtime_libraryVersion=0x7f120770;
    public static int library_androidx_navigation__navigation_runtime_libraryWebsite=0x7f120771;
    public static int library_androidx_navigation__navigation_runtime_licenseId=0x7f120772;
    public static int library_androidx_navigation__navigation_runtime_licenseIds=0x7f120773;
    public static int library_androidx_navigation__navigation_runtime_owner=0x7f120774;
    public static int library_androidx_navigation__navigation_runtime_repositoryLink=0x7f120775;
    public static int library_androidx_navigation__navigation_ui_author=0x7f120776;
    public static int library_androidx_navigation__navigation_ui_isOpenSource=0x7f120777;
    public static int library_androidx_navigation__navigation_ui_ktx_author=0x7f120778;
    public static int library_androidx_navigation__navigation_ui_ktx_isOpenSource=0x7f120779;
    public static int library_androidx_navigation__navigation_ui_ktx_libraryArtifactId=0x7f12077a;
    public static int library_androidx_navigation__navigation_ui_ktx_libraryDescription=0x7f12077b;
    public static int library_androidx_navigation__navigation_ui_ktx_libraryName=0x7f12077c;
    public static int library_androidx_navigation__navigation_ui_ktx_libraryVersion=0x7f12077d;
    public static int library_androidx_navigation__navigation_ui_ktx_libraryWebsite=0x7f12077e;
    public static int library_androidx_navigation__navigation_ui_ktx_licenseId=0x7f12077f;
    public static int library_androidx_navigation__navigation_ui_ktx_licenseIds=0x7f120780;
    public static int library_androidx_navigation__navigation_ui_ktx_owner=0x7f120781;
    public static int library_androidx_navigation__navigation_ui_ktx_repositoryLink=0x7f120782;
    public static int library_androidx_navigation__navigation_ui_libraryArtifactId=0x7f120783;
    public static int library_androidx_navigation__navigation_ui_libraryDescription=0x7f120784;
    public static int library_androidx_navigation__navigation_ui_libraryName=0x7f120785;
    public static int library_androidx_navigation__navigation_ui_libraryVersion=0x7f120786;
    public static int library_androidx_navigation__navigation_ui_libraryWebsite=0x7f120787;
    public static int library_androidx_navigation__navigation_ui_licenseId=0x7f120788;
    public static int library_androidx_navigation__navigation_ui_licenseIds=0x7f120789;
    public static int library_androidx_navigation__navigation_ui_owner=0x7f12078a;
    public static int library_androidx_navigation__navigation_ui_repositoryLink=0x7f12078b;
    public static int library_androidx_preference__preference_author=0x7f12078c;
    public static int library_androidx_preference__preference_isOpenSource=0x7f12078d;
    public static int library_androidx_preference__preference_ktx_author=0x7f12078e;
    public static int library_androidx_preference__preference_ktx_isOpenSource=0x7f12078f;
    public static int library_androidx_preference__preference_ktx_libraryArtifactId=0x7f120790;
    public static int library_androidx_preference__preference_ktx_libraryDescription=0x7f120791;
    public static int library_androidx_preference__preference_ktx_libraryName=0x7f120792;
    public static int library_androidx_preference__preference_ktx_libraryVersion=0x7f120793;
    public static int library_androidx_preference__preference_ktx_libraryWebsite=0x7f120794;
    public static int library_androidx_preference__preference_ktx_licenseId=0x7f120795;
    public static int library_androidx_preference__preference_ktx_licenseIds=0x7f120796;
    public static int library_androidx_preference__preference_ktx_owner=0x7f120797;
    public static int library_androidx_preference__preference_ktx_repositoryLink=0x7f120798;
    public static int library_androidx_preference__preference_libraryArtifactId=0x7f120799;
    public static int library_androidx_preference__preference_libraryDescription=0x7f12079a;
    public static int library_androidx_preference__preference_libraryName=0x7f12079b;
    public static int library_androidx_preference__preference_libraryVersion=0x7f12079c;
    public static int library_androidx_preference__preference_libraryWebsite=0x7f12079d;
    public static int library_androidx_preference__preference_licenseId=0x7f12079e;
    public static int library_androidx_preference__preference_licenseIds=0x7f12079f;
    public static int library_androidx_preference__preference_owner=0x7f1207a0;
    public static int library_androidx_preference__preference_repositoryLink=0x7f1207a1;
    public static int library_androidx_print__print_author=0x7f1207a2;
    public static int library_androidx_print__print_isOpenSource=0x7f1207a3;
    public static int library_androidx_print__print_libraryArtifactId=0x7f1207a4;
    public static int library_androidx_print__print_libraryDescription=0x7f1207a5;
    public static int library_androidx_print__print_libraryName=0x7f1207a6;
    public static int library_androidx_print__print_libraryVersion=0x7f1207a7;
    public static int library_androidx_print__print_libraryWebsite=0x7f1207a8;
    public static int library_androidx_print__print_licenseId=0x7f1207a9;
    public static int library_androidx_print__print_licenseIds=0x7f1207aa;
    public static int library_androidx_print__print_owner=0x7f1207ab;
    public static int library_androidx_print__print_repositoryLink=0x7f1207ac;
    public static int library_androidx_profileinstaller__profileinstaller_author=0x7f1207ad;
    public static int library_androidx_profileinstaller__profileinstaller_isOpenSource=0x7f1207ae;
    public static int library_androidx_profileinstaller__profileinstaller_libraryArtifactId=0x7f1207af;
    public static int library_androidx_profileinstaller__profileinstaller_libraryDescription=0x7f1207b0;
    public static int library_androidx_profileinstaller__profileinstaller_libraryName=0x7f1207b1;
    public static int library_androidx_profileinstaller__profileinstaller_libraryVersion=0x7f1207b2;
    public static int library_androidx_profileinstaller__profileinstaller_libraryWebsite=0x7f1207b3;
    public static int library_androidx_profileinstaller__profileinstaller_licenseId=0x7f1207b4;
    public static int library_androidx_profileinstaller__profileinstaller_licenseIds=0x7f1207b5;
    public static int library_androidx_profileinstaller__profileinstaller_owner=0x7f1207b6;
    public static int library_androidx_profileinstaller__profileinstaller_repositoryLink=0x7f1207b7;
    public static int library_androidx_recyclerview__recyclerview_author=0x7f1207b8;
    public static int library_androidx_recyclerview__recyclerview_isOpenSource=0x7f1207b9;
    public static int library_androidx_recyclerview__recyclerview_libraryArtifactId=0x7f1207ba;
    public static int library_androidx_recyclerview__recyclerview_libraryDescription=0x7f1207bb;
    public static int library_androidx_recyclerview__recyclerview_libraryName=0x7f1207bc;
    public static int library_androidx_recyclerview__recyclerview_libraryVersion=0x7f1207bd;
    public static int library_androidx_recyclerview__recyclerview_libraryWebsite=0x7f1207be;
    public static int library_androidx_recyclerview__recyclerview_licenseId=0x7f1207bf;
    public static int library_androidx_recyclerview__recyclerview_licenseIds=0x7f1207c0;
    public static int library_androidx_recyclerview__recyclerview_owner=0x7f1207c1;
    public static int library_androidx_recyclerview__recyclerview_repositoryLink=0x7f1207c2;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_author=0x7f1207c3;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_isOpenSource=0x7f1207c4;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_libraryArtifactId=0x7f1207c5;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_libraryDescription=0x7f1207c6;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_libraryName=0x7f1207c7;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_libraryVersion=0x7f1207c8;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_libraryWebsite=0x7f1207c9;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_licenseId=0x7f1207ca;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_licenseIds=0x7f1207cb;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_owner=0x7f1207cc;
    public static int library_androidx_resourceinspection__resourceinspection_annotation_repositoryLink=0x7f1207cd;
    public static int library_androidx_room__room_common_author=0x7f1207ce;
    public static int library_androidx_room__room_common_isOpenSource=0x7f1207cf;
    public static int library_androidx_room__room_common_libraryArtifactId=0x7f1207d0;
    public static int library_androidx_room__room_common_libraryDescription=0x7f1207d1;
    public static int library_androidx_room__room_common_libraryName=0x7f1207d2;
    public static int library_androidx_room__room_common_libraryVersion=0x7f1207d3;
    public static int library_androidx_room__room_common_libraryWebsite=0x7f1207d4;
    public static int library_androidx_room__room_common_licenseId=0x7f1207d5;
    public static int library_androidx_room__room_common_licenseIds=0x7f1207d6;
    public static int library_androidx_room__room_common_owner=0x7f1207d7;
    public static int library_androidx_room__room_common_repositoryLink=0x7f1207d8;
    public static int library_androidx_room__room_ktx_author=0x7f1207d9;
    public static int library_androidx_room__room_ktx_isOpenSource=0x7f1207da;
    public static int library_androidx_room__room_ktx_libraryArtifactId=0x7f1207db;
    public static int library_androidx_room__room_ktx_libraryDescription=0x7f1207dc;
    public static int library_androidx_room__room_ktx_libraryName=0x7f1207dd;
    public static int library_androidx_room__room_ktx_libraryVersion=0x7f1207de;
    public static int library_androidx_room__room_ktx_libraryWebsite=0x7f1207df;
    public static int library_androidx_room__room_ktx_licenseId=0x7f1207e0;
    public static int library_androidx_room__room_ktx_licenseIds=0x7f1207e1;
    public static int library_androidx_room__room_ktx_owner=0x7f1207e2;
    public static int library_androidx_room__room_ktx_repositoryLink=0x7f1207e3;
    public static int library_androidx_room__room_runtime_author=0x7f1207e4;
    public static int library_androidx_room__room_runtime_isOpenSource=0x7f1207e5;
    public static int library_androidx_room__room_runtime_libraryArtifactId=0x7f1207e6;
    public static int library_androidx_room__room_runtime_libraryDescription=0x7f1207e7;
    public static int library_androidx_room__room_runtime_libraryName=0x7f1207e8;
    public static int library_androidx_room__room_runtime_libraryVersion=0x7f1207e9;
    public static int library_androidx_room__room_runtime_libraryWebsite=0x7f1207ea;
    public static int library_androidx_room__room_runtime_licenseId=0x7f1207eb;
    public static int library_androidx_room__room_runtime_licenseIds=0x7f1207ec;
    public static int library_androidx_room__room_runtime_owner=0x7f1207ed;
    public static int library_androidx_room__room_runtime_repositoryLink=0x7f1207ee;
    public static int library_androidx_savedstate__savedstate_author=0x7f1207ef;
    public static int library_androidx_savedstate__savedstate_isOpenSource=0x7f1207f0;
    public static int library_androidx_savedstate__savedstate_ktx_author=0x7f1207f1;
    public static int library_androidx_savedstate__savedstate_ktx_isOpenSource=0x7f1207f2;
    public static int library_androidx_savedstate__savedstate_ktx_libraryArtifactId=0x7f1207f3;
    public static int library_androidx_savedstate__savedstate_ktx_libraryDescription=0x7f1207f4;
    public static int library_androidx_savedstate__savedstate_ktx_libraryName=0x7f1207f5;
    public static int library_androidx_savedstate__savedstate_ktx_libraryVersion=0x7f1207f6;
    public static int library_androidx_savedstate__savedstate_ktx_libraryWebsite=0x7f1207f7;
    public static int library_androidx_savedstate__savedstate_ktx_licenseId=0x7f1207f8;
    public static int library_androidx_savedstate__savedstate_ktx_licenseIds=0x7f1207f9;
    public static int library_androidx_savedstate__savedstate_ktx_owner=0x7f1207fa;
    public static int library_androidx_savedstate__savedstate_ktx_repositoryLink=0x7f1207fb;
    public static int library_androidx_savedstate__savedstate_libraryArtifactId=0x7f1207fc;
    public static int library_androidx_savedstate__savedstate_libraryDescription=0x7f1207fd;
    public static int library_androidx_savedstate__savedstate_libraryName=0x7f1207fe;
    public static int library_androidx_savedstate__savedstate_libraryVersion=0x7f1207ff;
    public static int library_androidx_savedstate__savedstate_libraryWebsite=0x7f120800;
    public static int library_androidx_savedstate__savedstate_licenseId=0x7f120801;
    public static int library_androidx_savedstate__savedstate_licenseIds=0x7f120802;
    public static int library_androidx_savedstate__savedstate_owner=0x7f120803;
    public static int library_androidx_savedstate__savedstate_repositoryLink=0x7f120804;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_author=0x7f120805;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_isOpenSource=0x7f120806;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_libraryArtifactId=0x7f120807;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_libraryDescription=0x7f120808;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_libraryName=0x7f120809;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_libraryVersion=0x7f12080a;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_libraryWebsite=0x7f12080b;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_licenseId=0x7f12080c;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_licenseIds=0x7f12080d;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_owner=0x7f12080e;
    public static int library_androidx_slidingpanelayout__slidingpanelayout_repositoryLink=0x7f12080f;
    public static int library_androidx_sqlite__sqlite_author=0x7f120810;
    public static int library_androidx_sqlite__sqlite_framework_author=0x7f120811;
    public static int library_androidx_sqlite__sqlite_framework_isOpenSource=0x7f120812;
    public static int library_androidx_sqlite__sqlite_framework_libraryArtifactId=0x7f120813;
    public static int library_androidx_sqlite__sqlite_framework_libraryDescription=0x7f120814;
    public static int library_androidx_sqlite__sqlite_framework_libraryName=0x7f120815;
    public static int library_androidx_sqlite__sqlite_framework_libraryVersion=0x7f120816;
    public static int library_androidx_sqlite__sqlite_framework_libraryWebsite=0x7f120817;
    public static int library_androidx_sqlite__sqlite_framework_licenseId=0x7f120818;
    public static int library_androidx_sqlite__sqlite_framework_licenseIds=0x7f120819;
    public static int library_androidx_sqlite__sqlite_framework_owner=0x7f12081a;
    public static int library_androidx_sqlite__sqlite_framework_repositoryLink=0x7f12081b;

    public static int library_com_facebook_fresco__fresco_libraryVersion=0x7f12092e;

    public static int library_com_facebook_fresco__fresco_libraryWebsite=0x7f12092f;

    public static int library_com_facebook_fresco__fresco_licenseId=0x7f120930;

    public static int library_com_facebook_fresco__fresco_licenseIds=0x7f120931;

    public static int library_com_facebook_fresco__fresco_owner=0x7f120932;

    public static int library_com_facebook_fresco__fresco_repositoryLink=0x7f120933;

    public static int library_com_facebook_fresco__imagepipeline_author=0x7f120934;

    public static int library_com_facebook_fresco__imagepipeline_base_author=0x7f120935;

    public static int library_com_facebook_fresco__imagepipeline_base_isOpenSource=0x7f120936;

    public static int library_com_facebook_fresco__imagepipeline_base_libraryArtifactId=0x7f120937;

    public static int library_com_facebook_fresco__imagepipeline_base_libraryDescription=0x7f120938;

    public static int library_com_facebook_fresco__imagepipeline_base_libraryName=0x7f120939;

    public static int library_com_facebook_fresco__imagepipeline_base_libraryVersion=0x7f12093a;

    public static int library_com_facebook_fresco__imagepipeline_base_libraryWebsite=0x7f12093b;

    public static int library_com_facebook_fresco__imagepipeline_base_licenseId=0x7f12093c;

    public static int library_com_facebook_fresco__imagepipeline_base_licenseIds=0x7f12093d;

    public static int library_com_facebook_fresco__imagepipeline_base_owner=0x7f12093e;

    public static int library_com_facebook_fresco__imagepipeline_base_repositoryLink=0x7f12093f;

    public static int library_com_facebook_fresco__imagepipeline_isOpenSource=0x7f120940;

    public static int library_com_facebook_fresco__imagepipeline_libraryArtifactId=0x7f120941;

    public static int library_com_facebook_fresco__imagepipeline_libraryDescription=0x7f120942;

    public static int library_com_facebook_fresco__imagepipeline_libraryName=0x7f120943;

    public static int library_com_facebook_fresco__imagepipeline_libraryVersion=0x7f120944;

    public static int library_com_facebook_fresco__imagepipeline_libraryWebsite=0x7f120945;

    public static int library_com_facebook_fresco__imagepipeline_licenseId=0x7f120946;

    public static int library_com_facebook_fresco__imagepipeline_licenseIds=0x7f120947;

    public static int library_com_facebook_fresco__imagepipeline_native_author=0x7f120948;

    public static int library_com_facebook_fresco__imagepipeline_native_isOpenSource=0x7f120949;

    public static int library_com_facebook_fresco__imagepipeline_native_libraryArtifactId=0x7f12094a;

    public static int library_com_facebook_fresco__imagepipeline_native_libraryDescription=0x7f12094b;

    public static int library_com_facebook_fresco__imagepipeline_native_libraryName=0x7f12094c;

    public static int library_com_facebook_fresco__imagepipeline_native_libraryVersion=0x7f12094d;

    public static int library_com_facebook_fresco__imagepipeline_native_libraryWebsite=0x7f12094e;

    public static int library_com_facebook_fresco__imagepipeline_native_licenseId=0x7f12094f;

    public static int library_com_facebook_fresco__imagepipeline_native_licenseIds=0x7f120950;

    public static int library_com_facebook_fresco__imagepipeline_native_owner=0x7f120951;

    public static int library_com_facebook_fresco__imagepipeline_native_repositoryLink=0x7f120952;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_author=0x7f120953;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_isOpenSource=0x7f120954;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryArtifactId=0x7f120955;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryDescription=0x7f120956;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryName=0x7f120957;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryVersion=0x7f120958;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_libraryWebsite=0x7f120959;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_licenseId=0x7f12095a;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_licenseIds=0x7f12095b;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_owner=0x7f12095c;

    public static int library_com_facebook_fresco__imagepipeline_okhttp3_repositoryLink=0x7f12095d;

    public static int library_com_facebook_fresco__imagepipeline_owner=0x7f12095e;

    public static int library_com_facebook_fresco__imagepipeline_repositoryLink=0x7f12095f;

    public static int library_com_facebook_fresco__memory_type_ashmem_author=0x7f120960;

    public static int library_com_facebook_fresco__memory_type_ashmem_isOpenSource=0x7f120961;

    public static int library_com_facebook_fresco__memory_type_ashmem_libraryArtifactId=0x7f120962;

    public static int library_com_facebook_fresco__memory_type_ashmem_libraryDescription=0x7f120963;

    public static int library_com_facebook_fresco__memory_type_ashmem_libraryName=0x7f120964;

    public static int library_com_facebook_fresco__memory_type_ashmem_libraryVersion=0x7f120965;

    public static int library_com_facebook_fresco__memory_type_ashmem_libraryWebsite=0x7f120966;

    public static int library_com_facebook_fresco__memory_type_ashmem_licenseId=0x7f120967;

    public static int library_com_facebook_fresco__memory_type_ashmem_licenseIds=0x7f120968;

    public static int library_com_facebook_fresco__memory_type_ashmem_owner=0x7f120969;

    public static int library_com_facebook_fresco__memory_type_ashmem_repositoryLink=0x7f12096a;

    public static int library_com_facebook_fresco__memory_type_java_author=0x7f12096b;

    public static int library_com_facebook_fresco__memory_type_java_isOpenSource=0x7f12096c;

    public static int library_com_facebook_fresco__memory_type_java_libraryArtifactId=0x7f12096d;

    public static int library_com_facebook_fresco__memory_type_java_libraryDescription=0x7f12096e;

    public static int library_com_facebook_fresco__memory_type_java_libraryName=0x7f12096f;

    public static int library_com_facebook_fresco__memory_type_java_libraryVersion=0x7f120970;

    public static int library_com_facebook_fresco__memory_type_java_libraryWebsite=0x7f120971;

    public static int library_com_facebook_fresco__memory_type_java_licenseId=0x7f120972;

    public static int library_com_facebook_fresco__memory_type_java_licenseIds=0x7f120973;

    public static int library_com_facebook_fresco__memory_type_java_owner=0x7f120974;

    public static int library_com_facebook_fresco__memory_type_java_repositoryLink=0x7f120975;

    public static int library_com_facebook_fresco__memory_type_native_author=0x7f120976;

    public static int library_com_facebook_fresco__memory_type_native_isOpenSource=0x7f120977;

    public static int library_com_facebook_fresco__memory_type_native_libraryArtifactId=0x7f120978;

    public static int library_com_facebook_fresco__memory_type_native_libraryDescription=0x7f120979;

    public static int library_com_facebook_fresco__memory_type_native_libraryName=0x7f12097a;

    public static int library_com_facebook_fresco__memory_type_native_libraryVersion=0x7f12097b;

    public static int library_com_facebook_fresco__memory_type_native_libraryWebsite=0x7f12097c;

    public static int library_com_facebook_fresco__memory_type_native_licenseId=0x7f12097d;

    public static int library_com_facebook_fresco__memory_type_native_licenseIds=0x7f12097e;

    public static int library_com_facebook_fresco__memory_type_native_owner=0x7f12097f;

    public static int library_com_facebook_fresco__memory_type_native_repositoryLink=0x7f120980;

    public static int library_com_facebook_fresco__middleware_author=0x7f120981;

    public static int library_com_facebook_fresco__middleware_isOpenSource=0x7f120982;

    public static int library_com_facebook_fresco__middleware_libraryArtifactId=0x7f120983;

    public static int library_com_facebook_fresco__middleware_libraryDescription=0x7f120984;

    public static int library_com_facebook_fresco__middleware_libraryName=0x7f120985;

    public static int library_com_facebook_fresco__middleware_libraryVersion=0x7f120986;

    public static int library_com_facebook_fresco__middleware_libraryWebsite=0x7f120987;

    public static int library_com_facebook_fresco__middleware_licenseId=0x7f120988;

    public static int library_com_facebook_fresco__middleware_licenseIds=0x7f120989;

    public static int library_com_facebook_fresco__middleware_owner=0x7f12098a;

    public static int library_com_facebook_fresco__middleware_repositoryLink=0x7f12098b;

    public static int library_com_facebook_fresco__nativeimagefilters_author=0x7f12098c;

    public static int library_com_facebook_fresco__nativeimagefilters_isOpenSource=0x7f12098d;

    public static int library_com_facebook_fresco__nativeimagefilters_libraryArtifactId=0x7f12098e;

    public static int library_com_facebook_fresco__nativeimagefilters_libraryDescription=0x7f12098f;

    public static int library_com_facebook_fresco__nativeimagefilters_libraryName=0x7f120990;

    public static int library_com_facebook_fresco__nativeimagefilters_libraryVersion=0x7f120991;

    public static int library_com_facebook_fresco__nativeimagefilters_libraryWebsite=0x7f120992;

    public static int library_com_facebook_fresco__nativeimagefilters_licenseId=0x7f120993;

    public static int library_com_facebook_fresco__nativeimagefilters_licenseIds=0x7f120994;

    public static int library_com_facebook_fresco__nativeimagefilters_owner=0x7f120995;

    public static int library_com_facebook_fresco__nativeimagefilters_repositoryLink=0x7f120996;

    public static int library_com_facebook_fresco__nativeimagetranscoder_author=0x7f120997;

    public static int library_com_facebook_fresco__nativeimagetranscoder_isOpenSource=0x7f120998;

    public static int library_com_facebook_fresco__nativeimagetranscoder_libraryArtifactId=0x7f120999;

    public static int library_com_facebook_fresco__nativeimagetranscoder_libraryDescription=0x7f12099a;

    public static int library_com_facebook_fresco__nativeimagetranscoder_libraryName=0x7f12099b;

    public static int library_com_facebook_fresco__nativeimagetranscoder_libraryVersion=0x7f12099c;

    public static int library_com_facebook_fresco__nativeimagetranscoder_libraryWebsite=0x7f12099d;

    public static int library_com_facebook_fresco__nativeimagetranscoder_licenseId=0x7f12099e;

    public static int library_com_facebook_fresco__nativeimagetranscoder_licenseIds=0x7f12099f;

    public static int library_com_facebook_fresco__nativeimagetranscoder_owner=0x7f1209a0;

    public static int library_com_facebook_fresco__nativeimagetranscoder_repositoryLink=0x7f1209a1;

    public static int library_com_facebook_fresco__ui_common_author=0x7f1209a2;

    public static int library_com_facebook_fresco__ui_common_isOpenSource=0x7f1209a3;

    public static int library_com_facebook_fresco__ui_common_libraryArtifactId=0x7f1209a4;

    public static int library_com_facebook_fresco__ui_common_libraryDescription=0x7f1209a5;

    public static int library_com_facebook_fresco__ui_common_libraryName=0x7f1209a6;

    public static int library_com_facebook_fresco__ui_common_libraryVersion=0x7f1209a7;

    public static int library_com_facebook_fresco__ui_common_libraryWebsite=0x7f1209a8;

    public static int library_com_facebook_fresco__ui_common_licenseId=0x7f1209a9;

    public static int library_com_facebook_fresco__ui_common_licenseIds=0x7f1209aa;

    public static int library_com_facebook_fresco__ui_common_owner=0x7f1209ab;

    public static int library_com_facebook_fresco__ui_common_repositoryLink=0x7f1209ac;

    public static int library_com_facebook_infer_annotation__infer_annotation_isOpenSource=0x7f1209ad;

    public static int library_com_facebook_infer_annotation__infer_annotation_libraryArtifactId=0x7f1209ae;

    public static int library_com_facebook_infer_annotation__infer_annotation_libraryDescription=0x7f1209af;

    public static int library_com_facebook_infer_annotation__infer_annotation_libraryName=0x7f1209b0;

    public static int library_com_facebook_infer_annotation__infer_annotation_libraryVersion=0x7f1209b1;

    public static int library_com_facebook_infer_annotation__infer_annotation_libraryWebsite=0x7f1209b2;

    public static int library_com_facebook_infer_annotation__infer_annotation_licenseId=0x7f1209b3;

    public static int library_com_facebook_infer_annotation__infer_annotation_licenseIds=0x7f1209b4;

    public static int library_com_facebook_infer_annotation__infer_annotation_repositoryLink=0x7f1209b5;

    public static int library_com_facebook_soloader__annotation_author=0x7f1209b6;

    public static int library_com_facebook_soloader__annotation_isOpenSource=0x7f1209b7;

    public static int library_com_facebook_soloader__annotation_libraryArtifactId=0x7f1209b8;

    public static int library_com_facebook_soloader__annotation_libraryDescription=0x7f1209b9;

    public static int library_com_facebook_soloader__annotation_libraryName=0x7f1209ba;

    public static int library_com_facebook_soloader__annotation_libraryVersion=0x7f1209bb;

    public static int library_com_facebook_soloader__annotation_libraryWebsite=0x7f1209bc;

    public static int library_com_facebook_soloader__annotation_licenseId=0x7f1209bd;

    public static int library_com_facebook_soloader__annotation_licenseIds=0x7f1209be;

    public static int library_com_facebook_soloader__annotation_owner=0x7f1209bf;

    public static int library_com_facebook_soloader__annotation_repositoryLink=0x7f1209c0;

    public static int library_com_facebook_soloader__nativeloader_author=0x7f1209c1;

    public static int library_com_facebook_soloader__nativeloader_isOpenSource=0x7f1209c2;

    public static int library_com_facebook_soloader__nativeloader_libraryArtifactId=0x7f1209c3;

    public static int library_com_facebook_soloader__nativeloader_libraryDescription=0x7f1209c4;

    public static int library_com_facebook_soloader__nativeloader_libraryName=0x7f1209c5;

    public static int library_com_facebook_soloader__nativeloader_libraryVersion=0x7f1209c6;

    public static int library_com_facebook_soloader__nativeloader_libraryWebsite=0x7f1209c7;

    public static int library_com_facebook_soloader__nativeloader_licenseId=0x7f1209c8;

    public static int library_com_facebook_soloader__nativeloader_licenseIds=0x7f1209c9;

    public static int library_com_facebook_soloader__nativeloader_owner=0x7f1209ca;

    public static int library_com_facebook_soloader__nativeloader_repositoryLink=0x7f1209cb;

    public static int library_com_facebook_soloader__soloader_author=0x7f1209cc;

    public static int library_com_facebook_soloader__soloader_isOpenSource=0x7f1209cd;

    public static int library_com_facebook_soloader__soloader_libraryArtifactId=0x7f1209ce;

    public static int library_com_facebook_soloader__soloader_libraryDescription=0x7f1209cf;

    public static int library_com_facebook_soloader__soloader_libraryName=0x7f1209d0;

    public static int library_com_facebook_soloader__soloader_libraryVersion=0x7f1209d1;

    public static int library_com_facebook_soloader__soloader_libraryWebsite=0x7f1209d2;

    public static int library_com_facebook_soloader__soloader_licenseId=0x7f1209d3;

    public static int library_com_facebook_soloader__soloader_licenseIds=0x7f1209d4;

    public static int library_com_facebook_soloader__soloader_owner=0x7f1209d5;

    public static int library_com_facebook_soloader__soloader_repositoryLink=0x7f1209d6;

    public static int library_com_fasterxml_jackson__jackson_bom_author=0x7f1209d7;

    public static int library_com_fasterxml_jackson__jackson_bom_authorWebsite=0x7f1209d8;

    public static int library_com_fasterxml_jackson__jackson_bom_isOpenSource=0x7f1209d9;

    public static int library_com_fasterxml_jackson__jackson_bom_libraryArtifactId=0x7f1209da;

    public static int library_com_fasterxml_jackson__jackson_bom_libraryDescription=0x7f1209db;

    public static int library_com_fasterxml_jackson__jackson_bom_libraryName=0x7f1209dc;

    public static int library_com_fasterxml_jackson__jackson_bom_libraryVersion=0x7f1209dd;

    public static int library_com_fasterxml_jackson__jackson_bom_libraryWebsite=0x7f1209de;

    public static int library_com_fasterxml_jackson__jackson_bom_licenseId=0x7f1209df;

    public static int library_com_fasterxml_jackson__jackson_bom_licenseIds=0x7f1209e0;

    public static int library_com_fasterxml_jackson__jackson_bom_owner=0x7f1209e1;

    public static int library_com_fasterxml_jackson__jackson_bom_repositoryLink=0x7f1209e2;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_author=0x7f1209e3;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_authorWebsite=0x7f1209e4;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_isOpenSource=0x7f1209e5;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryArtifactId=0x7f1209e6;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryDescription=0x7f1209e7;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryName=0x7f1209e8;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryVersion=0x7f1209e9;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_libraryWebsite=0x7f1209ea;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_licenseId=0x7f1209eb;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_licenseIds=0x7f1209ec;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_owner=0x7f1209ed;

    public static int library_com_fasterxml_jackson_core__jackson_annotations_repositoryLink=0x7f1209ee;

    public static int library_com_fasterxml_jackson_core__jackson_core_isOpenSource=0x7f1209ef;

    public static int library_com_fasterxml_jackson_core__jackson_core_libraryArtifactId=0x7f1209f0;

    public static int library_com_fasterxml_jackson_core__jackson_core_libraryDescription=0x7f1209f1;

    public static int library_com_fasterxml_jackson_core__jackson_core_libraryName=0x7f1209f2;

    public static int library_com_fasterxml_jackson_core__jackson_core_libraryVersion=0x7f1209f3;

    public static int library_com_fasterxml_jackson_core__jackson_core_libraryWebsite=0x7f1209f4;

    public static int library_com_fasterxml_jackson_core__jackson_core_licenseId=0x7f1209f5;

    public static int library_com_fasterxml_jackson_core__jackson_core_licenseIds=0x7f1209f6;

    public static int library_com_fasterxml_jackson_core__jackson_core_repositoryLink=0x7f1209f7;

    public static int library_com_fasterxml_jackson_core__jackson_databind_isOpenSource=0x7f1209f8;

    public static int library_com_fasterxml_jackson_core__jackson_databind_libraryArtifactId=0x7f1209f9;

    public static int library_com_fasterxml_jackson_core__jackson_databind_libraryDescription=0x7f1209fa;

    public static int library_com_fasterxml_jackson_core__jackson_databind_libraryName=0x7f1209fb;

    public static int library_com_fasterxml_jackson_core__jackson_databind_libraryVersion=0x7f1209fc;

    public static int library_com_fasterxml_jackson_core__jackson_databind_libraryWebsite=0x7f1209fd;

    public static int library_com_fasterxml_jackson_core__jackson_databind_licenseId=0x7f1209fe;

    public static int library_com_fasterxml_jackson_core__jackson_databind_licenseIds=0x7f1209ff;

    public static int library_com_fasterxml_jackson_core__jackson_databind_repositoryLink=0x7f120a00;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_author=0x7f120a01;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_isOpenSource=0x7f120a02;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryArtifactId=0x7f120a03;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryDescription=0x7f120a04;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryName=0x7f120a05;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryVersion=0x7f120a06;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_libraryWebsite=0x7f120a07;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_licenseId=0x7f120a08;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_licenseIds=0x7f120a09;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_owner=0x7f120a0a;

    public static int library_com_fasterxml_jackson_module__jackson_module_kotlin_repositoryLink=0x7f120a0b;

    public static int library_com_github_PhilJay__MPAndroidChart_libraryArtifactId=0x7f120a0c;

    public static int library_com_github_PhilJay__MPAndroidChart_libraryDescription=0x7f120a0d;

    public static int library_com_github_PhilJay__MPAndroidChart_libraryName=0x7f120a0e;

    public static int library_com_github_PhilJay__MPAndroidChart_libraryVersion=0x7f120a0f;

    public static int library_com_github_chrisbanes__PhotoView_author=0x7f120a10;

    public static int library_com_github_chrisbanes__PhotoView_isOpenSource=0x7f120a11;

    public static int library_com_github_chrisbanes__PhotoView_libraryArtifactId=0x7f120a12;

    public static int library_com_github_chrisbanes__PhotoView_libraryDescription=0x7f120a13;

    public static int library_com_github_chrisbanes__PhotoView_libraryName=0x7f120a14;

    public static int library_com_github_chrisbanes__PhotoView_libraryVersion=0x7f120a15;

    public static int library_com_github_chrisbanes__PhotoView_libraryWebsite=0x7f120a16;

    public static int library_com_github_chrisbanes__PhotoView_licenseId=0x7f120a17;

    public static int library_com_github_chrisbanes__PhotoView_licenseIds=0x7f120a18;

    public static int library_com_github_chrisbanes__PhotoView_owner=0x7f120a19;

    public static int library_com_github_chrisbanes__PhotoView_repositoryLink=0x7f120a1a;

    public static int library_com_github_franmontiel__PersistentCookieJar_author=0x7f120a1b;

    public static int library_com_github_franmontiel__PersistentCookieJar_isOpenSource=0x7f120a1c;

    public static int library_com_github_franmontiel__PersistentCookieJar_libraryArtifactId=0x7f120a1d;

    public static int library_com_github_franmontiel__PersistentCookieJar_libraryDescription=0x7f120a1e;

    public static int library_com_github_franmontiel__PersistentCookieJar_libraryName=0x7f120a1f;

    public static int library_com_github_franmontiel__PersistentCookieJar_libraryVersion=0x7f120a20;

    public static int library_com_github_franmontiel__PersistentCookieJar_libraryWebsite=0x7f120a21;

    public static int library_com_github_franmontiel__PersistentCookieJar_licenseId=0x7f120a22;

    public static int library_com_github_franmontiel__PersistentCookieJar_licenseIds=0x7f120a23;

    public static int library_com_github_franmontiel__PersistentCookieJar_owner=0x7f120a24;
    public static int library_com_mapbox_plugin__maps_gestures_libraryWebsite = 0x7f120d2c;

    public static int library_com_mapbox_plugin__maps_gestures_licenseId = 0x7f120d2d;

    public static int library_com_mapbox_plugin__maps_gestures_licenseIds = 0x7f120d2e;

    public static int library_com_mapbox_plugin__maps_gestures_owner = 0x7f120d2f;

    public static int library_com_mapbox_plugin__maps_gestures_repositoryLink = 0x7f120d30;

    public static int library_com_mapbox_plugin__maps_lifecycle_author = 0x7f120d31;

    public static int library_com_mapbox_plugin__maps_lifecycle_isOpenSource = 0x7f120d32;

    public static int library_com_mapbox_plugin__maps_lifecycle_libraryArtifactId = 0x7f120d33;

    public static int library_com_mapbox_plugin__maps_lifecycle_libraryDescription = 0x7f120d34;

    public static int library_com_mapbox_plugin__maps_lifecycle_libraryName = 0x7f120d35;

    public static int library_com_mapbox_plugin__maps_lifecycle_libraryVersion = 0x7f120d36;

    public static int library_com_mapbox_plugin__maps_lifecycle_libraryWebsite = 0x7f120d37;

    public static int library_com_mapbox_plugin__maps_lifecycle_licenseId = 0x7f120d38;

    public static int library_com_mapbox_plugin__maps_lifecycle_licenseIds = 0x7f120d39;

    public static int library_com_mapbox_plugin__maps_lifecycle_owner = 0x7f120d3a;

    public static int library_com_mapbox_plugin__maps_lifecycle_repositoryLink = 0x7f120d3b;

    public static int library_com_mapbox_plugin__maps_locationcomponent_author = 0x7f120d3c;

    public static int library_com_mapbox_plugin__maps_locationcomponent_isOpenSource = 0x7f120d3d;

    public static int library_com_mapbox_plugin__maps_locationcomponent_libraryArtifactId = 0x7f120d3e;

    public static int library_com_mapbox_plugin__maps_locationcomponent_libraryDescription = 0x7f120d3f;

    public static int library_com_mapbox_plugin__maps_locationcomponent_libraryName = 0x7f120d40;

    public static int library_com_mapbox_plugin__maps_locationcomponent_libraryVersion = 0x7f120d41;

    public static int library_com_mapbox_plugin__maps_locationcomponent_libraryWebsite = 0x7f120d42;

    public static int library_com_mapbox_plugin__maps_locationcomponent_licenseId = 0x7f120d43;

    public static int library_com_mapbox_plugin__maps_locationcomponent_licenseIds = 0x7f120d44;

    public static int library_com_mapbox_plugin__maps_locationcomponent_owner = 0x7f120d45;

    public static int library_com_mapbox_plugin__maps_locationcomponent_repositoryLink = 0x7f120d46;

    public static int library_com_mapbox_plugin__maps_logo_author = 0x7f120d47;

    public static int library_com_mapbox_plugin__maps_logo_isOpenSource = 0x7f120d48;

    public static int library_com_mapbox_plugin__maps_logo_libraryArtifactId = 0x7f120d49;

    public static int library_com_mapbox_plugin__maps_logo_libraryDescription = 0x7f120d4a;

    public static int library_com_mapbox_plugin__maps_logo_libraryName = 0x7f120d4b;

    public static int library_com_mapbox_plugin__maps_logo_libraryVersion = 0x7f120d4c;

    public static int library_com_mapbox_plugin__maps_logo_libraryWebsite = 0x7f120d4d;

    public static int library_com_mapbox_plugin__maps_logo_licenseId = 0x7f120d4e;

    public static int library_com_mapbox_plugin__maps_logo_licenseIds = 0x7f120d4f;

    public static int library_com_mapbox_plugin__maps_logo_owner = 0x7f120d50;

    public static int library_com_mapbox_plugin__maps_logo_repositoryLink = 0x7f120d51;

    public static int library_com_mapbox_plugin__maps_overlay_author = 0x7f120d52;

    public static int library_com_mapbox_plugin__maps_overlay_isOpenSource = 0x7f120d53;

    public static int library_com_mapbox_plugin__maps_overlay_libraryArtifactId = 0x7f120d54;

    public static int library_com_mapbox_plugin__maps_overlay_libraryDescription = 0x7f120d55;

    public static int library_com_mapbox_plugin__maps_overlay_libraryName = 0x7f120d56;

    public static int library_com_mapbox_plugin__maps_overlay_libraryVersion = 0x7f120d57;

    public static int library_com_mapbox_plugin__maps_overlay_libraryWebsite = 0x7f120d58;

    public static int library_com_mapbox_plugin__maps_overlay_licenseId = 0x7f120d59;

    public static int library_com_mapbox_plugin__maps_overlay_licenseIds = 0x7f120d5a;

    public static int library_com_mapbox_plugin__maps_overlay_owner = 0x7f120d5b;

    public static int library_com_mapbox_plugin__maps_overlay_repositoryLink = 0x7f120d5c;

    public static int library_com_mapbox_plugin__maps_scalebar_author = 0x7f120d5d;

    public static int library_com_mapbox_plugin__maps_scalebar_isOpenSource = 0x7f120d5e;

    public static int library_com_mapbox_plugin__maps_scalebar_libraryArtifactId = 0x7f120d5f;

    public static int library_com_mapbox_plugin__maps_scalebar_libraryDescription = 0x7f120d60;

    public static int library_com_mapbox_plugin__maps_scalebar_libraryName = 0x7f120d61;

    public static int library_com_mapbox_plugin__maps_scalebar_libraryVersion = 0x7f120d62;

    public static int library_com_mapbox_plugin__maps_scalebar_libraryWebsite = 0x7f120d63;

    public static int library_com_mapbox_plugin__maps_scalebar_licenseId = 0x7f120d64;

    public static int library_com_mapbox_plugin__maps_scalebar_licenseIds = 0x7f120d65;

    public static int library_com_mapbox_plugin__maps_scalebar_owner = 0x7f120d66;

    public static int library_com_mapbox_plugin__maps_scalebar_repositoryLink = 0x7f120d67;

    public static int library_com_mapbox_plugin__maps_viewport_author = 0x7f120d68;

    public static int library_com_mapbox_plugin__maps_viewport_isOpenSource = 0x7f120d69;

    public static int library_com_mapbox_plugin__maps_viewport_libraryArtifactId = 0x7f120d6a;

    public static int library_com_mapbox_plugin__maps_viewport_libraryDescription = 0x7f120d6b;

    public static int library_com_mapbox_plugin__maps_viewport_libraryName = 0x7f120d6c;

    public static int library_com_mapbox_plugin__maps_viewport_libraryVersion = 0x7f120d6d;

    public static int library_com_mapbox_plugin__maps_viewport_libraryWebsite = 0x7f120d6e;

    public static int library_com_mapbox_plugin__maps_viewport_licenseId = 0x7f120d6f;

    public static int library_com_mapbox_plugin__maps_viewport_licenseIds = 0x7f120d70;

    public static int library_com_mapbox_plugin__maps_viewport_owner = 0x7f120d71;

    public static int library_com_mapbox_plugin__maps_viewport_repositoryLink = 0x7f120d72;

    public static int library_com_mapzen__on_the_road_author = 0x7f120d73;

    public static int library_com_mapzen__on_the_road_isOpenSource = 0x7f120d74;

    public static int library_com_mapzen__on_the_road_libraryArtifactId = 0x7f120d75;

    public static int library_com_mapzen__on_the_road_libraryDescription = 0x7f120d76;

    public static int library_com_mapzen__on_the_road_libraryName = 0x7f120d77;

    public static int library_com_mapzen__on_the_road_libraryVersion = 0x7f120d78;

    public static int library_com_mapzen__on_the_road_libraryWebsite = 0x7f120d79;

    public static int library_com_mapzen__on_the_road_licenseId = 0x7f120d7a;

    public static int library_com_mapzen__on_the_road_licenseIds = 0x7f120d7b;

    public static int library_com_mapzen__on_the_road_owner = 0x7f120d7c;

    public static int library_com_mapzen__on_the_road_repositoryLink = 0x7f120d7d;

    public static int library_com_mikepenz__aboutlibraries_core_author = 0x7f120d7e;

    public static int library_com_mikepenz__aboutlibraries_core_isOpenSource = 0x7f120d7f;

    public static int library_com_mikepenz__aboutlibraries_core_libraryArtifactId = 0x7f120d80;

    public static int library_com_mikepenz__aboutlibraries_core_libraryDescription = 0x7f120d81;

    public static int library_com_mikepenz__aboutlibraries_core_libraryName = 0x7f120d82;

    public static int library_com_mikepenz__aboutlibraries_core_libraryVersion = 0x7f120d83;

    public static int library_com_mikepenz__aboutlibraries_core_libraryWebsite = 0x7f120d84;

    public static int library_com_mikepenz__aboutlibraries_core_licenseId = 0x7f120d85;

    public static int library_com_mikepenz__aboutlibraries_core_licenseIds = 0x7f120d86;

    public static int library_com_mikepenz__aboutlibraries_core_owner = 0x7f120d87;

    public static int library_com_mikepenz__aboutlibraries_core_repositoryLink = 0x7f120d88;

    public static int library_com_mikepenz__fastadapter_author = 0x7f120d89;

    public static int library_com_mikepenz__fastadapter_isOpenSource = 0x7f120d8a;

    public static int library_com_mikepenz__fastadapter_libraryArtifactId = 0x7f120d8b;

    public static int library_com_mikepenz__fastadapter_libraryDescription = 0x7f120d8c;

    public static int library_com_mikepenz__fastadapter_libraryName = 0x7f120d8d;

    public static int library_com_mikepenz__fastadapter_libraryVersion = 0x7f120d8e;

    public static int library_com_mikepenz__fastadapter_libraryWebsite = 0x7f120d8f;

    public static int library_com_mikepenz__fastadapter_licenseId = 0x7f120d90;

    public static int library_com_mikepenz__fastadapter_licenseIds = 0x7f120d91;

    public static int library_com_mikepenz__fastadapter_owner = 0x7f120d92;

    public static int library_com_mikepenz__fastadapter_repositoryLink = 0x7f120d93;

    public static int library_com_networknt__json_schema_validator_author = 0x7f120d94;

    public static int library_com_networknt__json_schema_validator_isOpenSource = 0x7f120d95;

    public static int library_com_networknt__json_schema_validator_libraryArtifactId = 0x7f120d96;

    public static int library_com_networknt__json_schema_validator_libraryDescription = 0x7f120d97;

    public static int library_com_networknt__json_schema_validator_libraryName = 0x7f120d98;

    public static int library_com_networknt__json_schema_validator_libraryVersion = 0x7f120d99;

    public static int library_com_networknt__json_schema_validator_libraryWebsite = 0x7f120d9a;

    public static int library_com_networknt__json_schema_validator_licenseId = 0x7f120d9b;

    public static int library_com_networknt__json_schema_validator_licenseIds = 0x7f120d9c;

    public static int library_com_networknt__json_schema_validator_owner = 0x7f120d9d;

    public static int library_com_networknt__json_schema_validator_repositoryLink = 0x7f120d9e;

    public static int library_com_onesignal__OneSignal_author = 0x7f120d9f;

    public static int library_com_onesignal__OneSignal_isOpenSource = 0x7f120da0;

    public static int library_com_onesignal__OneSignal_libraryArtifactId = 0x7f120da1;

    public static int library_com_onesignal__OneSignal_libraryDescription = 0x7f120da2;

    public static int library_com_onesignal__OneSignal_libraryName = 0x7f120da3;

    public static int library_com_onesignal__OneSignal_libraryVersion = 0x7f120da4;

    public static int library_com_onesignal__OneSignal_libraryWebsite = 0x7f120da5;

    public static int library_com_onesignal__OneSignal_licenseId = 0x7f120da6;

    public static int library_com_onesignal__OneSignal_licenseIds = 0x7f120da7;

    public static int library_com_onesignal__OneSignal_owner = 0x7f120da8;

    public static int library_com_onesignal__OneSignal_repositoryLink = 0x7f120da9;

    public static int library_com_parse_bolts__bolts_tasks_author = 0x7f120daa;

    public static int library_com_parse_bolts__bolts_tasks_isOpenSource = 0x7f120dab;

    public static int library_com_parse_bolts__bolts_tasks_libraryArtifactId = 0x7f120dac;

    public static int library_com_parse_bolts__bolts_tasks_libraryDescription = 0x7f120dad;

    public static int library_com_parse_bolts__bolts_tasks_libraryName = 0x7f120dae;

    public static int library_com_parse_bolts__bolts_tasks_libraryVersion = 0x7f120daf;

    public static int library_com_parse_bolts__bolts_tasks_libraryWebsite = 0x7f120db0;

    public static int library_com_parse_bolts__bolts_tasks_licenseId = 0x7f120db1;

    public static int library_com_parse_bolts__bolts_tasks_licenseIds = 0x7f120db2;

    public static int library_com_parse_bolts__bolts_tasks_owner = 0x7f120db3;

    public static int library_com_parse_bolts__bolts_tasks_repositoryLink = 0x7f120db4;

    public static int library_com_squareup_okhttp3__logging_interceptor_author = 0x7f120db5;

    public static int library_com_squareup_okhttp3__logging_interceptor_isOpenSource = 0x7f120db6;

    public static int library_com_squareup_okhttp3__logging_interceptor_libraryArtifactId = 0x7f120db7;

    public static int library_com_squareup_okhttp3__logging_interceptor_libraryDescription = 0x7f120db8;

    public static int library_com_squareup_okhttp3__logging_interceptor_libraryName = 0x7f120db9;

    public static int library_com_squareup_okhttp3__logging_interceptor_libraryVersion = 0x7f120dba;

    public static int library_com_squareup_okhttp3__logging_interceptor_libraryWebsite = 0x7f120dbb;

    public static int library_com_squareup_okhttp3__logging_interceptor_licenseId = 0x7f120dbc;

    public static int library_com_squareup_okhttp3__logging_interceptor_licenseIds = 0x7f120dbd;

    public static int library_com_squareup_okhttp3__logging_interceptor_owner = 0x7f120dbe;

    public static int library_com_squareup_okhttp3__logging_interceptor_repositoryLink = 0x7f120dbf;

    public static int library_com_squareup_okhttp3__okhttp_author = 0x7f120dc0;

    public static int library_com_squareup_okhttp3__okhttp_isOpenSource = 0x7f120dc1;

    public static int library_com_squareup_okhttp3__okhttp_libraryArtifactId = 0x7f120dc2;

    public static int library_com_squareup_okhttp3__okhttp_libraryDescription = 0x7f120dc3;

    public static int library_com_squareup_okhttp3__okhttp_libraryName = 0x7f120dc4;

    public static int library_com_squareup_okhttp3__okhttp_libraryVersion = 0x7f120dc5;

    public static int library_com_squareup_okhttp3__okhttp_libraryWebsite = 0x7f120dc6;

    public static int library_com_squareup_okhttp3__okhttp_licenseId = 0x7f120dc7;

    public static int library_com_squareup_okhttp3__okhttp_licenseIds = 0x7f120dc8;

    public static int library_com_squareup_okhttp3__okhttp_owner = 0x7f120dc9;

    public static int library_com_squareup_okhttp3__okhttp_repositoryLink = 0x7f120dca;

    public static int library_com_squareup_okio__okio_author = 0x7f120dcb;

    public static int library_com_squareup_okio__okio_isOpenSource = 0x7f120dcc;

    public static int library_com_squareup_okio__okio_jvm_author = 0x7f120dcd;

    public static int library_com_squareup_okio__okio_jvm_isOpenSource = 0x7f120dce;

    public static int library_com_squareup_okio__okio_jvm_libraryArtifactId = 0x7f120dcf;

    public static int library_com_squareup_okio__okio_jvm_libraryDescription = 0x7f120dd0;

    public static int library_com_squareup_okio__okio_jvm_libraryName = 0x7f120dd1;

    public static int library_com_squareup_okio__okio_jvm_libraryVersion = 0x7f120dd2;

    public static int library_com_squareup_okio__okio_jvm_libraryWebsite = 0x7f120dd3;

    public static int library_com_squareup_okio__okio_jvm_licenseId = 0x7f120dd4;

    public static int library_com_squareup_okio__okio_jvm_licenseIds = 0x7f120dd5;

    public static int library_com_squareup_okio__okio_jvm_owner = 0x7f120dd6;

    public static int library_com_squareup_okio__okio_jvm_repositoryLink = 0x7f120dd7;

    public static int library_com_squareup_okio__okio_libraryArtifactId = 0x7f120dd8;

    public static int library_com_squareup_okio__okio_libraryDescription = 0x7f120dd9;

    public static int library_com_squareup_okio__okio_libraryName = 0x7f120dda;

    public static int library_com_squareup_okio__okio_libraryVersion = 0x7f120ddb;

    public static int library_com_squareup_okio__okio_libraryWebsite = 0x7f120ddc;

    public static int library_com_squareup_okio__okio_licenseId = 0x7f120ddd;

    public static int library_com_squareup_okio__okio_licenseIds = 0x7f120dde;

    public static int library_com_squareup_okio__okio_owner = 0x7f120ddf;

    public static int library_com_squareup_okio__okio_repositoryLink = 0x7f120de0;

    public static int library_com_squareup_picasso__picasso_author = 0x7f120de1;

    public static int library_com_squareup_picasso__picasso_isOpenSource = 0x7f120de2;

    public static int library_com_squareup_picasso__picasso_libraryArtifactId = 0x7f120de3;

    public static int library_com_squareup_picasso__picasso_libraryDescription = 0x7f120de4;

    public static int library_com_squareup_picasso__picasso_libraryName = 0x7f120de5;

    public static int library_com_squareup_picasso__picasso_libraryVersion = 0x7f120de6;

    public static int library_com_squareup_picasso__picasso_libraryWebsite = 0x7f120de7;

    public static int library_com_squareup_picasso__picasso_licenseId = 0x7f120de8;

    public static int library_com_squareup_picasso__picasso_licenseIds = 0x7f120de9;

    public static int library_com_squareup_picasso__picasso_owner = 0x7f120dea;

    public static int library_com_squareup_picasso__picasso_repositoryLink = 0x7f120deb;

    public static int library_com_squareup_retrofit2__converter_gson_author = 0x7f120dec;

    public static int library_com_squareup_retrofit2__converter_gson_isOpenSource = 0x7f120ded;

    public static int library_com_squareup_retrofit2__converter_gson_libraryArtifactId = 0x7f120dee;

    public static int library_com_squareup_retrofit2__converter_gson_libraryDescription = 0x7f120def;

    public static int library_com_squareup_retrofit2__converter_gson_libraryName = 0x7f120df0;

    public static int library_com_squareup_retrofit2__converter_gson_libraryVersion = 0x7f120df1;

    public static int library_com_squareup_retrofit2__converter_gson_libraryWebsite = 0x7f120df2;

    public static int library_com_squareup_retrofit2__converter_gson_licenseId = 0x7f120df3;

    public static int library_com_squareup_retrofit2__converter_gson_licenseIds = 0x7f120df4;

    public static int library_com_squareup_retrofit2__converter_gson_owner = 0x7f120df5;

    public static int library_com_squareup_retrofit2__converter_gson_repositoryLink = 0x7f120df6;

    public static int library_com_squareup_retrofit2__converter_scalars_libraryArtifactId = 0x7f120df7;

    public static int library_com_squareup_retrofit2__converter_scalars_libraryDescription = 0x7f120df8;

    public static int library_com_squareup_retrofit2__converter_scalars_libraryName = 0x7f120df9;

    public static int library_com_squareup_retrofit2__converter_scalars_libraryVersion = 0x7f120dfa;

    public static int library_com_squareup_retrofit2__retrofit_author = 0x7f120dfb;

    public static int library_com_squareup_retrofit2__retrofit_authorWebsite = 0x7f120dfc;

    public static int library_com_squareup_retrofit2__retrofit_isOpenSource = 0x7f120dfd;

    public static int library_com_squareup_retrofit2__retrofit_libraryArtifactId = 0x7f120dfe;

    public static int library_com_squareup_retrofit2__retrofit_libraryDescription = 0x7f120dff;

    public static int library_com_squareup_retrofit2__retrofit_libraryName = 0x7f120e00;

    public static int library_com_squareup_retrofit2__retrofit_libraryVersion = 0x7f120e01;

    public static int library_com_squareup_retrofit2__retrofit_libraryWebsite = 0x7f120e02;

    public static int library_com_squareup_retrofit2__retrofit_licenseId = 0x7f120e03;

    public static int library_com_squareup_retrofit2__retrofit_licenseIds = 0x7f120e04;

    public static int library_com_squareup_retrofit2__retrofit_owner = 0x7f120e05;

    public static int library_com_squareup_retrofit2__retrofit_repositoryLink = 0x7f120e06;

    public static int library_com_zendesk__common_ui_author = 0x7f120e07;

    public static int library_com_zendesk__common_ui_authorWebsite = 0x7f120e08;

    public static int library_com_zendesk__common_ui_libraryArtifactId = 0x7f120e09;

    public static int library_com_zendesk__common_ui_libraryDescription = 0x7f120e0a;

    public static int library_com_zendesk__common_ui_libraryName = 0x7f120e0b;

    public static int library_com_zendesk__common_ui_libraryVersion = 0x7f120e0c;

    public static int library_com_zendesk__common_ui_libraryWebsite = 0x7f120e0d;

    public static int library_com_zendesk__common_ui_licenseId = 0x7f120e0e;

    public static int library_com_zendesk__common_ui_licenseIds = 0x7f120e0f;

    public static int library_com_zendesk__common_ui_owner = 0x7f120e10;

    public static int library_com_zendesk__core_author = 0x7f120e11;

    public static int library_com_zendesk__core_authorWebsite = 0x7f120e12;

    public static int library_com_zendesk__core_libraryArtifactId = 0x7f120e13;

    public static int library_com_zendesk__core_libraryDescription = 0x7f120e14;

    public static int library_com_zendesk__core_libraryName = 0x7f120e15;

    public static int library_com_zendesk__core_libraryVersion = 0x7f120e16;

    public static int library_com_zendesk__core_libraryWebsite = 0x7f120e17;

    public static int library_com_zendesk__core_licenseId = 0x7f120e18;

    public static int library_com_zendesk__core_licenseIds = 0x7f120e19;

    public static int library_com_zendesk__core_owner = 0x7f120e1a;

    public static int library_com_zendesk__guide_author = 0x7f120e1b;

    public static int library_com_zendesk__guide_authorWebsite = 0x7f120e1c;

    public static int library_com_zendesk__guide_libraryArtifactId = 0x7f120e1d;

    public static int library_com_zendesk__guide_libraryDescription = 0x7f120e1e;

    public static int library_com_zendesk__guide_libraryName = 0x7f120e1f;

    public static int library_com_zendesk__guide_libraryVersion = 0x7f120e20;

    public static int library_com_zendesk__guide_libraryWebsite = 0x7f120e21;

    public static int library_com_zendesk__guide_licenseId = 0x7f120e22;

    public static int library_com_zendesk__guide_licenseIds = 0x7f120e23;

    public static int library_com_zendesk__guide_owner = 0x7f120e24;

    public static int library_com_zendesk__guide_providers_author = 0x7f120e25;

    public static int library_com_zendesk__guide_providers_authorWebsite = 0x7f120e26;

    public static int library_com_zendesk__guide_providers_libraryArtifactId = 0x7f120e27;

    public static int library_com_zendesk__guide_providers_libraryDescription = 0x7f120e28;

    public static int library_com_zendesk__guide_providers_libraryName = 0x7f120e29;

    public static int library_com_zendesk__guide_providers_libraryVersion = 0x7f120e2a;

    public static int library_com_zendesk__guide_providers_libraryWebsite = 0x7f120e2b;

    public static int library_com_zendesk__guide_providers_licenseId = 0x7f120e2c;

    public static int library_com_zendesk__guide_providers_licenseIds = 0x7f120e2d;

    public static int library_com_zendesk__guide_providers_owner = 0x7f120e2e;

    public static int library_com_zendesk__java_common_author = 0x7f120e2f;

    public static int library_com_zendesk__java_common_authorWebsite = 0x7f120e30;

    public static int library_com_zendesk__java_common_libraryArtifactId = 0x7f120e31;

    public static int library_com_zendesk__java_common_libraryDescription = 0x7f120e32;

    public static int library_com_zendesk__java_common_libraryName = 0x7f120e33;

    public static int library_com_zendesk__java_common_libraryVersion = 0x7f120e34;

    public static int library_com_zendesk__java_common_libraryWebsite = 0x7f120e35;

    public static int library_com_zendesk__java_common_licenseId = 0x7f120e36;

    public static int library_com_zendesk__java_common_licenseIds = 0x7f120e37;
    public static int library_org_jetbrains_kotlin__kotlin_stdlib_owner = 0x7f12103e;
    public static int library_org_jetbrains_kotlin__kotlin_stdlib_repositoryLink = 0x7f12103f;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_author = 0x7f121040;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_authorWebsite = 0x7f121041;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_isOpenSource = 0x7f121042;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_libraryArtifactId = 0x7f121043;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_libraryDescription = 0x7f121044;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_libraryName = 0x7f121045;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_libraryVersion = 0x7f121046;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_libraryWebsite = 0x7f121047;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_licenseId = 0x7f121048;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_licenseIds = 0x7f121049;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_owner = 0x7f12104a;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_android_repositoryLink = 0x7f12104b;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_author = 0x7f12104c;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_authorWebsite = 0x7f12104d;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_isOpenSource = 0x7f12104e;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_libraryArtifactId = 0x7f12104f;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_libraryDescription = 0x7f121050;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_libraryName = 0x7f121051;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_libraryVersion = 0x7f121052;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_libraryWebsite = 0x7f121053;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_licenseId = 0x7f121054;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_licenseIds = 0x7f121055;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_owner = 0x7f121056;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_bom_repositoryLink = 0x7f121057;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_author = 0x7f121058;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_authorWebsite = 0x7f121059;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_isOpenSource = 0x7f12105a;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_author = 0x7f12105b;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_authorWebsite = 0x7f12105c;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_isOpenSource = 0x7f12105d;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_libraryArtifactId = 0x7f12105e;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_libraryDescription = 0x7f12105f;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_libraryName = 0x7f121060;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_libraryVersion = 0x7f121061;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_libraryWebsite = 0x7f121062;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_licenseId = 0x7f121063;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_licenseIds = 0x7f121064;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_owner = 0x7f121065;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm_repositoryLink = 0x7f121066;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_libraryArtifactId = 0x7f121067;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_libraryDescription = 0x7f121068;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_libraryName = 0x7f121069;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_libraryVersion = 0x7f12106a;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_libraryWebsite = 0x7f12106b;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_licenseId = 0x7f12106c;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_licenseIds = 0x7f12106d;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_owner = 0x7f12106e;
    public static int library_org_jetbrains_kotlinx__kotlinx_coroutines_core_repositoryLink = 0x7f12106f;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_author = 0x7f121070;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_authorWebsite = 0x7f121071;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_isOpenSource = 0x7f121072;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_author = 0x7f121073;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_authorWebsite = 0x7f121074;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_isOpenSource = 0x7f121075;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_libraryArtifactId = 0x7f121076;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_libraryDescription = 0x7f121077;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_libraryName = 0x7f121078;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_libraryVersion = 0x7f121079;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_libraryWebsite = 0x7f12107a;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_licenseId = 0x7f12107b;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_licenseIds = 0x7f12107c;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_owner = 0x7f12107d;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm_repositoryLink = 0x7f12107e;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_libraryArtifactId = 0x7f12107f;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_libraryDescription = 0x7f121080;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_libraryName = 0x7f121081;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_libraryVersion = 0x7f121082;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_libraryWebsite = 0x7f121083;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_licenseId = 0x7f121084;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_licenseIds = 0x7f121085;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_owner = 0x7f121086;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_core_repositoryLink = 0x7f121087;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_author = 0x7f121088;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_authorWebsite = 0x7f121089;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_isOpenSource = 0x7f12108a;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_author = 0x7f12108b;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_authorWebsite = 0x7f12108c;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_isOpenSource = 0x7f12108d;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_libraryArtifactId = 0x7f12108e;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_libraryDescription = 0x7f12108f;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_libraryName = 0x7f121090;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_libraryVersion = 0x7f121091;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_libraryWebsite = 0x7f121092;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_licenseId = 0x7f121093;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_licenseIds = 0x7f121094;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_owner = 0x7f121095;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_jvm_repositoryLink = 0x7f121096;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_libraryArtifactId = 0x7f121097;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_libraryDescription = 0x7f121098;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_libraryName = 0x7f121099;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_libraryVersion = 0x7f12109a;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_libraryWebsite = 0x7f12109b;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_licenseId = 0x7f12109c;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_licenseIds = 0x7f12109d;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_owner = 0x7f12109e;
    public static int library_org_jetbrains_kotlinx__kotlinx_serialization_json_repositoryLink = 0x7f12109f;
    public static int library_org_locationtech_jts__jts_core_libraryArtifactId = 0x7f1210a0;
    public static int library_org_locationtech_jts__jts_core_libraryDescription = 0x7f1210a1;
    public static int library_org_locationtech_jts__jts_core_libraryName = 0x7f1210a2;
    public static int library_org_locationtech_jts__jts_core_libraryVersion = 0x7f1210a3;
    public static int library_org_redundent__kotlin_xml_builder_author = 0x7f1210a4;
    public static int library_org_redundent__kotlin_xml_builder_authorWebsite = 0x7f1210a5;
    public static int library_org_redundent__kotlin_xml_builder_isOpenSource = 0x7f1210a6;
    public static int library_org_redundent__kotlin_xml_builder_libraryArtifactId = 0x7f1210a7;
    public static int library_org_redundent__kotlin_xml_builder_libraryDescription = 0x7f1210a8;
    public static int library_org_redundent__kotlin_xml_builder_libraryName = 0x7f1210a9;
    public static int library_org_redundent__kotlin_xml_builder_libraryVersion = 0x7f1210aa;
    public static int library_org_redundent__kotlin_xml_builder_libraryWebsite = 0x7f1210ab;
    public static int library_org_redundent__kotlin_xml_builder_licenseId = 0x7f1210ac;
    public static int library_org_redundent__kotlin_xml_builder_licenseIds = 0x7f1210ad;
    public static int library_org_redundent__kotlin_xml_builder_owner = 0x7f1210ae;
    public static int library_org_redundent__kotlin_xml_builder_repositoryLink = 0x7f1210af;
    public static int library_org_slf4j__slf4j_api_author = 0x7f1210b0;
    public static int library_org_slf4j__slf4j_api_authorWebsite = 0x7f1210b1;
    public static int library_org_slf4j__slf4j_api_libraryArtifactId = 0x7f1210b2;
    public static int library_org_slf4j__slf4j_api_libraryDescription = 0x7f1210b3;
    public static int library_org_slf4j__slf4j_api_libraryName = 0x7f1210b4;
    public static int library_org_slf4j__slf4j_api_libraryVersion = 0x7f1210b5;
    public static int library_org_slf4j__slf4j_api_libraryWebsite = 0x7f1210b6;
    public static int library_org_slf4j__slf4j_api_licenseId = 0x7f1210b7;
    public static int library_org_slf4j__slf4j_api_licenseIds = 0x7f1210b8;
    public static int library_org_slf4j__slf4j_api_owner = 0x7f1210b9;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_author = 0x7f1210ba;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_isOpenSource = 0x7f1210bb;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_libraryArtifactId = 0x7f1210bc;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_libraryDescription = 0x7f1210bd;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_libraryName = 0x7f1210be;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_libraryVersion = 0x7f1210bf;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_libraryWebsite = 0x7f1210c0;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_licenseId = 0x7f1210c1;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_licenseIds = 0x7f1210c2;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_owner = 0x7f1210c3;
    public static int library_uk_co_samuelwall__material_tap_target_prompt_repositoryLink = 0x7f1210c4;
    public static int license_Apache_2_0_licenseDescription = 0x7f1210c5;
    public static int license_Apache_2_0_licenseName = 0x7f1210c6;
    public static int license_Apache_2_0_licenseShortDescription = 0x7f1210c7;
    public static int license_Apache_2_0_licenseWebsite = 0x7f1210c8;
    public static int license_BSD_2_Clause_licenseName = 0x7f1210c9;
    public static int license_BSD_2_Clause_licenseWebsite = 0x7f1210ca;
    public static int license_asdkl_licenseDescription = 0x7f1210cb;
    public static int license_asdkl_licenseName = 0x7f1210cc;
    public static int license_asdkl_licenseShortDescription = 0x7f1210cd;
    public static int license_asdkl_licenseWebsite = 0x7f1210ce;
    public static int license_mit_licenseDescription = 0x7f1210cf;
    public static int license_mit_licenseName = 0x7f1210d0;
    public static int license_mit_licenseShortDescription = 0x7f1210d1;
    public static int license_mit_licenseWebsite = 0x7f1210d2;
    public static int list_separator = 0x7f1210d3;
    public static int loading = 0x7f1210d4;
    public static int loading_weather = 0x7f1210d5;
    public static int local_newsletter_address_search_error = 0x7f1210d6;
    public static int local_newsletter_address_search_hint = 0x7f1210d7;
    public static int local_newsletter_address_search_locate_icon_content_description = 0x7f1210d8;
    public static int local_newsletter_address_title = 0x7f1210d9;
    public static int local_newsletter_description = 0x7f1210da;
    public static int local_newsletter_skip = 0x7f1210db;
    public static int local_newsletter_submit = 0x7f1210dc;
    public static int local_newsletter_submit_error = 0x7f1210dd;
    public static int local_newsletter_terms = 0x7f1210de;
    public static int local_newsletter_title = 0x7f1210df;
    public static int local_newsletter_type_cycling = 0x7f1210e0;
    public static int local_newsletter_type_outdoor = 0x7f1210e1;
    public static int local_newsletter_type_running = 0x7f1210e2;
    public static int local_newsletter_types_error = 0x7f1210e3;
    public static int local_newsletter_types_title = 0x7f1210e4;
    public static int locate_menu_item = 0x7f1210e5;
    public static int locate_menu_item_condensed = 0x7f1210e6;
    public static int location = 0x7f1210e7;
    public static int location_error = 0x7f1210e8;
    public static int location_marker_color_title = 0x7f1210e9;
    public static int location_permission_dialog_message = 0x7f1210ea;
    public static int location_permission_dialog_positive = 0x7f1210eb;
    public static int location_permission_dialog_title = 0x7f1210ec;
    public static int location_permission_rationale = 0x7f1210f0;
    public static int location_permission_title = 0x7f1210f2;
    public static int location_prompt_primary_text = 0x7f1210f3;
    public static int location_provider_label = 0x7f1210f4;
    public static int log_out_action = 0x7f1210f5;
    public static int login_button = 0x7f1210f6;
    public static int login_error = 0x7f1210f7;
    public static int login_in_progress = 0x7f1210f8;
    public static int login_required = 0x7f1210f9;
    public static int login_successful = 0x7f1210fa;
    public static int login_title_logged_in = 0x7f1210fb;
    public static int login_title_logged_out = 0x7f1210fc;
    public static int login_to_continue = 0x7f1210fd;
    public static int logout_button = 0x7f1210fe;
    public static int logout_button_description = 0x7f1210ff;
    public static int longitude = 0x7f121100;
    public static int lookup_elevation = 0x7f121101;
    public static int lookup_elevations = 0x7f121102;
    public static int lookup_elevations_failed = 0x7f121103;
    public static int lookup_elevations_started = 0x7f121104;
    public static int lookup_elevations_started_offline = 0x7f121105;
    public static int lookup_elevations_succeeded = 0x7f121106;
    public static int lookup_elevations_warning = 0x7f121107;
    public static int low = 0x7f121108;
    public static int lunch = 0x7f121109;
    public static int manage_subscription_title = 0x7f121119;
    public static int map = 0x7f12111a;
    public static int map_along_area = 0x7f12111b;
    public static int map_along_route = 0x7f12111c;
    public static int map_along_track = 0x7f12111d;
    public static int map_along_track_name = 0x7f12111e;
    public static int map_attribution = 0x7f12111f;
    public static int map_cycled_debug_options = 0x7f121120;
    public static int map_dark_mode = 0x7f121121;
    public static int map_display_options = 0x7f121122;
    public static int map_download = 0x7f121123;
    public static int map_download_metered_download_later_msg = 0x7f121124;
    public static int map_download_offline_routing_tiles_downloaded_label = 0x7f121125;
    public static int map_download_offline_routing_tiles_downloaded_label_size = 0x7f121126;
    public static int map_download_size_header_label = 0x7f121127;
    public static int map_downloads = 0x7f121128;
    public static int map_downloads_unknown_map_type_label = 0x7f121129;
    public static int map_failed_to_load_object = 0x7f12112a;
    public static int map_info_button_content_description = 0x7f12112b;
    public static int map_interaction_action_create_route = 0x7f12112c;
    public static int map_interaction_action_create_waypoint = 0x7f12112d;
    public static int map_interaction_action_disambiguation = 0x7f12112e;
    public static int map_interaction_long_press_preference = 0x7f12112f;
    public static int map_interaction_preference = 0x7f121130;
    public static int map_interaction_tap_preference = 0x7f121131;
    public static int map_layout_direction_left = 0x7f121132;
    public static int map_layout_direction_right = 0x7f121133;
    public static int map_menu_custom_layers = 0x7f121134;
    public static int map_menu_fab_content_description = 0x7f121135;
    public static int map_options = 0x7f121136;
    public static int map_overlays = 0x7f121137;
    public static int map_overlays_subtitle = 0x7f121138;
    public static int map_pack_opacity_percentage = 0x7f121139;
    public static int map_packs_about = 0x7f12113a;
    public static int map_packs_add = 0x7f12113b;
    public static int map_packs_add_overlays = 0x7f12113c;
    public static int map_packs_add_pack = 0x7f12113d;
    public static int map_packs_all = 0x7f12113e;
    public static int map_packs_all_overlays = 0x7f12113f;
    public static int map_packs_base_map = 0x7f121140;
    public static int map_packs_build_new = 0x7f121141;
    public static int map_packs_copy_name_format = 0x7f121142;
    public static int map_packs_default_name_format = 0x7f121143;
    public static int map_packs_edit_info = 0x7f121144;
    public static int map_packs_enter_title = 0x7f121145;
    public static int map_packs_layer_remove_prompt = 0x7f121146;
    public static int map_packs_main_menu_title = 0x7f121147;
    public static int map_packs_overlay_remove_prompt = 0x7f121148;
    public static int map_packs_overlays_title = 0x7f121149;
    public static int map_packs_recommended = 0x7f12114a;
    public static int map_packs_remove_prompt = 0x7f12114b;
    public static int map_packs_saved_items_title = 0x7f12114c;
    public static int map_packs_search = 0x7f12114d;
    public static int map_scale_accessibility_label = 0x7f12114e;
    public static int map_source_categories = 0x7f12114f;
    public static int map_source_icon_accessibility = 0x7f121150;
    public static int map_sources_without_storage = 0x7f121151;
    public static int map_stats_long_press_hint = 0x7f121152;
    public static int map_unnamed_object = 0x7f121153;
    public static int map_without_location = 0x7f121154;
    public static int map_zoom_label = 0x7f121155;
    public static int mappreset_airquality_desc = 0x7f121165;
    public static int mappreset_airquality_name = 0x7f121166;
    public static int mappreset_avalancheforecast_desc = 0x7f121167;
    public static int mappreset_avalancheforecast_name = 0x7f121168;
    public static int mappreset_biketouring_desc = 0x7f121169;
    public static int mappreset_biketouring_name = 0x7f12116a;
    public static int mappreset_cellcoverage_desc = 0x7f12116b;
    public static int mappreset_cellcoverage_name = 0x7f12116c;
    public static int mappreset_fishing_desc = 0x7f12116d;
    public static int mappreset_fishing_name = 0x7f12116e;
    public static int mappreset_freshsat_desc = 0x7f12116f;
    public static int mappreset_freshsat_name = 0x7f121170;
    public static int mappreset_gaiatopo_desc = 0x7f121171;
    public static int mappreset_gaiatopo_name = 0x7f121172;
    public static int mappreset_gaiawinter_desc = 0x7f121173;
    public static int mappreset_gaiawinter_name = 0x7f121174;
    public static int mappreset_historictopo_desc = 0x7f121175;
    public static int mappreset_historictopo_name = 0x7f121176;
    public static int mappreset_hunting_desc = 0x7f121177;
    public static int mappreset_hunting_name = 0x7f121178;
    public static int mappreset_natgeothruhiking_desc = 0x7f121179;
    public static int mappreset_natgeothruhiking_name = 0x7f12117a;
    public static int mappreset_natgeotrailsillustrated_desc = 0x7f12117b;
    public static int mappreset_natgeotrailsillustrated_name = 0x7f12117c;
    public static int mappreset_nativeland_desc = 0x7f12117d;
    public static int mappreset_nativeland_name = 0x7f12117e;
    public static int mappreset_overlanding_desc = 0x7f12117f;
    public static int sharing_invalid_email = 2131891125;
    public static int sharing_invitation_no_recipients = 2131891126;
    public static int sharing_invitation_send_failure = 2131891127;
    public static int sharing_invitation_send_success = 2131891128;
    public static int sharing_invitation_sending = 2131891129;
    public static int sharing_option_admin = 2131891130;
    public static int sharing_option_edit = 2131891131;
    public static int sharing_option_public = 2131891132;
    public static int sharing_option_share_link = 2131891133;
    public static int sharing_option_view = 2131891134;
    public static int sharing_option_with_link = 2131891135;
    public static int sharing_options_email_placeholder = 2131891136;
    public static int sharing_options_invited_at = 2131891137;
    public static int sharing_options_joined_folder_at = 2131891138;
    public static int sharing_options_manage_access = 2131891139;
    public static int sharing_options_message = 2131891140;
    public static int sharing_options_permission_level = 2131891141;
    public static int sharing_options_remove_access = 2131891142;
    public static int sharing_options_remove_access_message = 2131891143;
    public static int sharing_options_remove_access_question = 2131891144;
    public static int sharing_options_revoke = 2131891145;
    public static int sharing_options_revoke_invitation = 2131891146;
    public static int sharing_options_revoke_invitation_message = 2131891147;
    public static int sharing_options_revoke_invitation_question = 2131891148;
    public static int sharing_options_to = 2131891149;
    public static int show_filed = 2131891150;
    public static int show_on_map_item = 2131891151;
    public static int sign_in_underline = 2131891152;
    public static int size_of_tiles = 2131891153;
    public static int skip_login = 2131891154;
    public static int slash = 2131891155;
    public static int snap_mode_prompt = 2131891156;
    public static int snooze_button = 2131891157;
    public static int sort = 2131891158;
    public static int sounds_good = 2131891159;
    public static int source_preview_title = 2131891160;
    public static int south = 2131891161;
    public static int south_abbreviation = 2131891162;
    public static int speed = 2131891163;
    public static int speed_message_kmph = 2131891164;
    public static int speed_message_knots = 2131891165;
    public static int speed_message_mph = 2131891166;
    public static int speed_profile = 2131891167;
    public static int sponsored_route_difficulty_title = 2131891168;
    public static int sponsored_route_distance_title = 2131891169;
    public static int sponsored_route_highpoint_title = 2131891170;
    public static int sponsored_route_time_day = 2131891171;
    public static int sponsored_route_time_multiday = 2131891172;
    public static int sponsored_route_time_title = 2131891173;
    public static int start = 2131891174;
    public static int starting_download_offline_toast = 2131891175;
    public static int stat_bold_and_unit_label = 2131891176;
    public static int statistics = 2131891177;
    public static int stats = 2131891178;
    public static int stats_bar = 2131891179;
    public static int stats_bar_prompt_primary_text = 2131891180;
    public static int status_deleting_from_server = 2131891182;
    public static int status_fetching_changes = 2131891183;
    public static int status_now_recording = 2131891184;
    public static int status_paused_recording = 2131891185;
    public static int status_sending_folders = 2131891186;
    public static int status_sending_map_presets = 2131891187;
    public static int status_sending_map_sources = 2131891188;
    public static int status_sending_maps = 2131891189;
    public static int status_sending_photos = 2131891190;
    public static int status_sending_reports = 2131891191;
    public static int status_sending_saved_items = 2131891192;
    public static int status_sending_tracks = 2131891193;
    public static int status_sending_waypoints = 2131891194;
    public static int stop_guidance_accessibility_label = 2131891195;
    public static int stopped_time = 2131891196;
    public static int storage = 2131891197;
    public static int storage_move_success_restart_warning = 2131891198;
    public static int straight_line = 2131891199;
    public static int subscribed = 2131891200;
    public static int subscription = 2131891201;
    public static int subscription_level_legacy_subscription = 2131891202;
    public static int subscription_level_member = 2131891203;
    public static int subscription_level_member_lifetime = 2131891204;
    public static int subscription_level_outside = 2131891205;
    public static int subscription_level_outside_trial = 2131891206;
    public static int subscription_level_premium = 2131891207;
    public static int subscription_level_premium_lifetime = 2131891208;
    public static int subscription_level_premium_trial = 2131891209;
    public static int subscription_level_test = 2131891210;
    public static int subscription_level_test_trial = 2131891211;
    public static int subscription_promo_text = 2131891212;
    public static int subscription_renews = 2131891213;
    public static int sunrise_sunset = 2131891215;
    public static int support_email = 2131891221;
    public static int support_email_subject = 2131891222;
    public static int sync_disabled_on_cellular = 2131891227;
    public static int sync_finished = 2131891228;
    public static int sync_incomplete = 2131891229;
    public static int sync_is_disabled = 2131891230;
    public static int sync_on_cellular = 2131891231;
    public static int sync_service_name = 2131891232;
    public static int sync_setting = 2131891233;
    public static int sync_status_downloading = 2131891234;
    public static int sync_status_retry = 2131891235;
    public static int sync_status_uploading = 2131891236;
    public static int sync_timeout = 2131891237;
    public static int sync_with_cloud = 2131891238;
    public static int syncing_with_cloud = 2131891239;
    public static int system = 2131891240;
    public static int take_or_pick_photo_dialog_message = 2131891241;
    public static int take_photo_button = 2131891242;
    public static int take_picture = 2131891243;
    public static int tap_map_end_prompt = 2131891244;
    public static int tap_map_start_prompt = 2131891245;
    public static int tap_mode_prompt = 2131891246;
    public static int tap_saved_tab_prompt = 2131891247;
    public static int tbt_begin_recording_message = 2131891248;
    public static int tbt_begin_recording_no_button = 2131891249;
    public static int tbt_begin_recording_title = 2131891250;
    public static int tbt_begin_recording_yes_button = 2131891251;
    public static int tbt_stop_recording_message = 2131891252;
    public static int tbt_stop_recording_no_button = 2131891253;
    public static int tbt_stop_recording_title = 2131891254;
    public static int tbt_stop_recording_yes_button = 2131891255;
    public static int temp = 2131891256;
    public static int terrain2d = 2131891257;
    public static int terrain3d = 2131891258;
    public static int terrain_3d_prompt_text = 2131891259;
    public static int terrain_3d_prompt_title = 2131891260;
    public static int terrain_button_summary = 2131891261;
    public static int terrain_toggle_fab_content_description = 2131891262;
    public static int this_helps_us_customize_your_account = 2131891263;
    public static int three_d_option_description = 2131891264;
    public static int tile_ratio_of_max = 2131891265;
    public static int tile_size_in_mb = 2131891266;
    public static int tiles_along_track_name = 2131891267;
    public static int tilt_summary = 2131891268;
    public static int tilt_title = 2131891269;
    public static int time_format = 2131891270;
    public static int time_format_truncated = 2131891271;
    public static int time_label = 2131891272;
    public static int time_to_first_fix_label = 2131891273;
    public static int toast_area_created = 2131891274;
    public static int toast_folder_changed = 2131891275;
    public static int toast_folder_created = 2131891276;
    public static int toast_gaia_pro_required_geotiff = 2131891277;
    public static int toast_gaia_pro_required_mbtiles = 2131891278;
    public static int toast_gps_failed = 2131891279;
    public static int toast_import_successful = 2131891280;
    public static int toast_map_source_added = 2131891281;
    public static int toast_mapsource_cannot_be_downloaded = 2131891282;
    public static int toast_nothing_to_show = 2131891283;
    public static int toast_route_created = 2131891284;
    public static int toast_track_empty = 2131891285;
    public static int toast_track_empty_download = 2131891286;
    public static int toast_track_finished_recording = 2131891287;
    public static int toast_track_recording = 2131891288;
    public static int toast_waiting_for_gps = 2131891289;
    public static int toast_waypoint_created = 2131891290;
    public static int toast_waypoint_created_at_location = 2131891291;
    public static int toast_waypoint_failed = 2131891292;
    public static int too_many_attempts = 2131891293;
    public static int too_many_import_items = 2131891294;
    public static int too_many_tiles_for_source_error_message = 2131891295;
    public static int total_time = 2131891296;
    public static int toyota_disclaimer = 2131891297;
    public static int toyota_match = 2131891298;
    public static int toyota_trail_guide = 2131891299;
    public static int track = 2131891300;
    public static int track_color = 2131891301;
    public static int track_deleted = 2131891302;
    public static int track_recorder = 2131891303;
    public static int track_recording_label = 2131891304;
    public static int track_recording_notification_channel_description = 2131891305;
    public static int track_recording_notification_channel_name = 2131891306;
    public static int track_saved = 2131891307;
    public static int track_width = 2131891308;
    public static int track_width_end_label = 2131891309;
    public static int track_width_mid_label = 2131891310;
    public static int track_width_start_label = 2131891311;
    public static int track_with_approximate_location = 2131891312;
    public static int track_without_location = 2131891313;
    public static int tracks = 2131891314;
    public static int trail_karma_no_browser = 2131891315;
    public static int trip = 2131891316;
    public static int try_again_later = 2131891317;
    public static int turn_by_turn_arrival = 2131891318;
    public static int turn_by_turn_arrival_time = 2131891319;
    public static int turn_by_turn_destination_reached = 2131891320;
    public static int turn_by_turn_directions = 2131891321;
    public static int turn_by_turn_distance = 2131891322;
    public static int turn_by_turn_done_button = 2131891323;
    public static int turn_by_turn_elevation = 2131891324;
    public static int turn_by_turn_enable_verbal_summary = 2131891325;
    public static int turn_by_turn_enable_verbal_title = 2131891326;
    public static int turn_by_turn_end_button = 2131891327;
    public static int turn_by_turn_instruction_alert = 2131891328;
    public static int turn_by_turn_next_text = 2131891329;
    public static int turn_by_turn_notification_content = 2131891330;
    public static int turn_by_turn_notification_title = 2131891331;
    public static int turn_by_turn_proceed_to_route = 2131891332;
    public static int turn_by_turn_routing_prompt_message = 2131891333;
    public static int turn_by_turn_routing_prompt_negative = 2131891334;
    public static int turn_by_turn_routing_prompt_positive = 2131891335;
    public static int turn_by_turn_routing_prompt_title = 2131891336;
    public static int turn_by_turn_stats_button = 2131891337;
    public static int turn_by_turn_undo_button = 2131891338;
    public static int turn_by_turn_waypoint_created = 2131891339;
    public static int unable_to_copy_large_file = 2131891340;
    public static int unable_to_send_logs = 2131891341;
    public static int unable_to_write_folder = 2131891342;
    public static int unavailable = 2131891343;
    public static int unit_feet = 2131891344;
    public static int unit_feet_abbreviation = 2131891345;
    public static int unit_kilometer_abbreviation = 2131891346;
    public static int unit_kilometers = 2131891347;
    public static int unit_knots = 2131891348;
    public static int unit_knots_abbreviation = 2131891349;
    public static int unit_meter_abbreviation = 2131891350;
    public static int unit_meters = 2131891351;
    public static int unit_mile_abbreviation = 2131891352;
    public static int unit_miles = 2131891353;
    public static int unit_nautical_mile_abbreviation = 2131891354;
    public static int unit_nautical_miles = 2131891355;
    public static int units = 2131891356;
    public static int units_summary = 2131891357;
    public static int unknown = 2131891358;
    public static int unknown_file_type_message = 2131891359;
    public static int unknown_file_type_title = 2131891360;
    public static int unknown_location = 2131891361;
    public static int unknown_word = 2131891362;
    public static int unsafe_page_message = 2131891363;
    public static int unsaved_data_warning_message = 2131891364;
    public static int unsaved_data_warning_title = 2131891365;
    public static int unsaved_edits_area_planning_behavior = 2131891366;
    public static int unsaved_edits_download_map_behavior = 2131891367;
    public static int unsaved_edits_route_planning_behavior = 2131891368;
    public static int unsaved_edits_track_cropping_behavior = 2131891369;
    public static int unsaved_edits_waypoint_marking_behavior = 2131891370;
    public static int updated_to_v = 2131891371;
    public static int updated_unknown_version = 2131891372;
    public static int use_phone_routes = 2131891373;
    public static int user_manual = 2131891374;
    public static int user_manual_support = 2131891375;
    public static int user_manual_website = 2131891376;
    public static int username_hint = 2131891377;
    public static int utm = 2131891378;
    public static int utm_coordinates = 2131891379;
    public static int view_10_day_forecast = 2131891383;
    public static int view_layer_details = 2131891388;
    public static int view_legend = 2131891389;
    public static int view_membership_options = 2131891390;
    public static int view_on_map = 2131891391;
    public static int view_saved_tab_prompt = 2131891392;
    public static int visible = 2131891393;
    public static int warning_title = 2131891394;
    public static int waypoint = 2131891395;
    public static int waypoint_labels = 2131891396;
    public static int waypoint_name = 2131891397;
    public static int waypoint_short = 2131891398;
    public static int waypoint_without_location = 2131891399;
    public static int waypoints = 2131891400;
    public static int weather_at_marked = 2131891401;
    public static int weather_at_waypoint = 2131891402;
    public static int weather_button = 2131891403;
    public static int weather_not_available = 2131891404;
    public static int weather_period_afternoon = 2131891405;
    public static int weather_period_current = 2131891406;
    public static int weather_period_evening = 2131891407;
    public static int weather_period_morning = 2131891408;
    public static int weather_period_night = 2131891409;
    public static int webview_timeout = 2131891410;
    public static int west_abbreviation = 2131891411;
    public static int wgs84 = 2131891412;
    public static int what_do_you_like_to_do_outdoors = 2131891413;
    public static int whats_new_tip_create = 2131891414;
    public static int whats_new_tip_discover = 2131891415;
    public static int whats_new_tip_long_press = 2131891416;
    public static int whats_new_tip_map_layer = 2131891417;
    public static int who_has_access = 2131891418;
    public static int wifi = 2131891419;
    public static int yes = 2131891420;
    public static int zero_number = 2131891423;
    public static int zone = 2131891426;
    public static int zoom_buttons_title = 2131891427;
    public static int zoom_in_content_description = 2131891428;
    public static int zoom_label_summary = 2131891429;
    public static int zoom_out_content_description = 2131891430;
    public static int zoom_range = 2131891431;
    public static int zoom_to_layer = 2131891432;
  }

  public static final class style {
    public static int AppDrawerArrowStyle = 2131951628;
    public static int AppTheme = 2131951629;
    public static int AppTheme_ActionBarImageView = 2131951630;
    public static int AppTheme_Dialog = 2131951631;
    public static int AppTheme_Dialog_V27 = 2131951632;
    public static int AppTheme_MaterialCards = 2131951633;
    public static int AppTheme_Toolbar = 2131951634;
    public static int AppTheme_V27 = 2131951635;
    public static int AppThemeParent = 2131951636;
    public static int AppThemeParent_Dialog = 2131951637;
    public static int AppTheme_Outside = 2131951638;
    public static int ButtonAppTheme = 2131951905;
    public static int CancelMaterialTextButtonStyle = 2131951906;
    public static int CategorySearchTabTextStyle = 2131951910;
    public static int CenteredContentOnTabletContainer = 2131951911;
    public static int DarkMapTheme = 2131951912;
    public static int DestructiveDialogThemeOverlay = 2131951913;
    public static int DestructiveMaterialTextButtonStyle = 2131951914;
    public static int DetailsDrawerCardStyle = 2131951915;
    public static int ElementActionButton = 2131951916;
    public static int ImmersiveActivityParent = 2131951925;
    public static int ImmersiveActivityTheme = 2131951926;
    public static int LightMapTheme = 2131951927;
    public static int NoElevationOverlayTheme = 2131951947;
    public static int NoTitleText = 2131951948;
    public static int OutlinedButton = 2131951949;
    public static int OverridePrimaryColor = 2131951950;
    public static int ProgressPreferenceStyle = 2131951996;
    public static int RoundedCornerBottomSheet = 2131951997;
    public static int RoundedCornerBottomSheetDialog = 2131951998;
    public static int RoundedCornerShapeAppearanceBottomSheetDialog = 2131951999;
    public static int RoundedSidesShapeAppearanceButton = 2131952000;
    public static int ShapeAppearanceOverlay_detailsDrawer_card_corners = 2131952068;
    public static int ShapeAppearanceOverlay_only_bottom_corners = 2131952069;
    public static int SponsoredRouteStatsText = 2131952070;
    public static int SponsoredRouteStatsTitle = 2131952071;
    public static int TextAppearance_AppTheme_TextInputLayout_Error = 2131952131;
    public static int TextButtonAppTheme = 2131952209;
    public static int TextViewAppTheme = 2131952210;
    public static int ThemeOverlay_AppTheme_Dark = 2131952323;
    public static int ThemeOverlay_AppTheme_Light = 2131952324;
    public static int ToggleAppTheme = 2131952416;
    public static int TransparentTheme = 2131952417;
    public static int Widget_AppTheme_Button = 2131952491;
    public static int Widget_AppTheme_Button_Green = 2131952492;
    public static int Widget_AppTheme_Button_Orange = 2131952493;
    public static int Widget_AppTheme_Button_Small = 2131952494;
    public static int Widget_AppTheme_PurchaseSubscription_Feature = 2131952495;
    public static int Widget_AppTheme_PurchaseSubscription_Feature_Desc = 2131952496;
    public static int Widget_AppTheme_PurchaseSubscription_Feature_Title = 2131952497;
    public static int Widget_AppTheme_PurchaseSubscription_FeaturesContainer = 2131952498;
    public static int Widget_AppTheme_TextInputLayout = 2131952499;
    public static int Widget_AppTheme_TextInputLayout_EditText = 2131952500;
    public static int Widget_AppTheme_TextInputLayout_EditText_WithIcon = 2131952501;
    public static int Widget_AppTheme_Toolbar = 2131952502;
    public static int Widget_AppTheme_Toolbar_BackButton = 2131952503;
    public static int Widget_AppTheme_Toolbar_Transparent = 2131952504;
    public static int Widget_AppTheme_Walkthrough_DeviceFrame = 2131952505;
    public static int _AppTheme = 2131952828;
    public static int _AppTheme_Dialog = 2131952829;
    public static int folder_list_icon_container = 2131952843;
    public static int folder_list_icon_image = 2131952844;
    public static int folder_list_icon_text = 2131952845;
  }

  public static final class styleable {
    public static int[] ArcLayout = { 2130968786, 2130969173, 2130970152 };
    public static int ArcLayout_childSize;
    public static int ArcLayout_fromDegrees = 1;
    public static int ArcLayout_toDegrees = 2;
    public static int[] ArcMenu = { 2130968786, 2130969173, 2130970152 };
    public static int ArcMenu_childSize;
    public static int ArcMenu_fromDegrees = 1;
    public static int ArcMenu_toDegrees = 2;
    public static int[] AspectRatioImageView = { 2130968653, 2130968654, 2130969011 };
    public static int AspectRatioImageView_aspectRatio;
    public static int AspectRatioImageView_aspectRatioEnabled = 1;
    public static int AspectRatioImageView_dominantMeasurement = 2;
    public static int[] BottomSheetDrawerFragment = { 2130969732 };
    public static int BottomSheetDrawerFragment_navGraphId;
    public static int[] BottomSheetNavigator = { 2130969753 };
    public static int BottomSheetNavigator_openCollapsed;
    public static int[] ButtonBarAttribs = { 2130968728, 2130968729, 2130968730, 2130968731 };
    public static int ButtonBarAttribs_btn_l_text_src;
    public static int ButtonBarAttribs_btn_ml_text_src = 1;
    public static int ButtonBarAttribs_btn_mr_text_src = 2;
    public static int ButtonBarAttribs_btn_r_text_src = 3;
    public static int[] CircleIndicator = { 2130969014, 2130969016, 2130969898, 2130970188 };
    public static int CircleIndicator_dotRadius;
    public static int CircleIndicator_dotSpacing = 1;
    public static int CircleIndicator_selectedColor = 2;
    public static int CircleIndicator_unselectedColor = 3;
    public static int[] CompoundButton = { 16843015, 2130968737, 2130968744, 2130968745 };
    public static int CompoundButton_android_button;
    public static int CompoundButton_buttonCompat = 1;
    public static int CompoundButton_buttonTint = 2;
    public static int CompoundButton_buttonTintMode = 3;
    public static int[] CrossTabNavigator = { 2130969176, 2130969185 };
    public static int CrossTabNavigator_globalAction;
    public static int CrossTabNavigator_graphId = 1;
    public static int[] CustomListPreference = { 2130969078 };
    public static int CustomListPreference_entryDescriptions;
    public static int[] ElevationChart = { 2130969880, 2130969886 };
    public static int ElevationChart_scalable;
    public static int ElevationChart_scrubbable = 1;
    public static int[] MaxContentWidthLinearLayout = { 2130968819, 2130968914, 2130968916, 2130969647 };
    public static int MaxContentWidthLinearLayout_clipDividers;
    public static int MaxContentWidthLinearLayout_contentPaddingLeftHint = 1;
    public static int MaxContentWidthLinearLayout_contentPaddingRightHint = 2;
    public static int MaxContentWidthLinearLayout_maxContentWidth = 3;
    public static int[] TitleBarAttribs = { 2130968725, 2130968726, 2130968727, 2130969927, 2130969928,
    2130969929, 2130969930 };
    public static int TitleBarAttribs_btn_1_src;
    public static int TitleBarAttribs_btn_2_src = 1;
    public static int TitleBarAttribs_btn_3_src = 2;
    public static int TitleBarAttribs_show_help = 3;
    public static int TitleBarAttribs_show_home = 4;
    public static int TitleBarAttribs_show_logo = 5;
    public static int TitleBarAttribs_show_refresh = 6;
  }

  public static final class xml {
    public static int automotive_app_desc = 2132082689;
    public static int bottombar_tabs = 2132082691;
    public static int main_preferences = 2132082693;
    public static int map_display_preferences_map = 2132082694;
    public static int network_security_config = 2132082695;
    public static int preference_section_account = 2132082696;
    public static int preference_section_appearance = 2132082697;
    public static int preference_section_debug = 2132082698;
    public static int preference_section_help = 2132082699;
    public static int preference_section_labs = 2132082700;
    public static int preference_section_map_controls = 2132082701;
    public static int preference_section_offline_routing = 2132082702;
    public static int preference_section_performance = 2132082703;
    public static int preference_section_privacy = 2132082704;
    public static int preference_section_profile = 2132082705;
    public static int preference_section_storage = 2132082706;
    public static int preference_section_turn_by_turn = 2132082707;
    public static int share_file_paths = 2132082708;
  }

}
