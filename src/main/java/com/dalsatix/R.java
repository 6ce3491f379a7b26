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
  }
}
