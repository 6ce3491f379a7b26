/*
 * Builds a fixed lookup from layout key strings to Android layout resource IDs, filled by a static
 * initializer that runs once when the class is initialized, such as on the first read of the map.
 * Each key is a resource folder, a slash, the layout name and the suffix "_0", for instance
 * "layout/map_menu_0"; its value is the matching R.layout constant. Each key under the folders
 * layout-land, layout-sw600dp and layout-sw600dp-land has a plain layout twin holding the same ID,
 * so one ID can be reached by several keys. No methods are declared; callers read the public map
 * directly.
 */
package com.dalsatix;

import java.util.HashMap;

/**
 * Abstract and with no members besides the static map, so it cannot be instantiated itself and
 * works purely as a holder.
 */
public abstract class DataBindingLayoutMap {
    /**
     * Raw HashMap, so keys and values are typed Object: each value is an Integer boxed from an
     * R.layout int, and a caller must cast what get returns before using it as an int. Any key not
     * listed, including one with another folder or without the "_0" suffix, yields null, and
     * unboxing that null throws NullPointerException. HashMap rounds the requested capacity of 116
     * up to a power of two, 128. Being final fixes only the reference; the contents are whatever
     * the initializer and any later put leave behind.
     */
    public static final HashMap layoutResourcesByKey = new HashMap(116);

    static {
        // Entries are written in order of layout name, but HashMap keeps no insertion order, so
        // iterating the map returns them in a different sequence. Every key here is distinct; a
        // repeated key would make put replace the earlier value instead of adding an entry.
        layoutResourcesByKey.put("layout/action_button_0", R.layout.action_button);
        layoutResourcesByKey.put("layout/action_buttons_element_row_0", R.layout.action_buttons_element_row);
        layoutResourcesByKey.put("layout/activities_menu_fragment_0", R.layout.activities_menu_fragment);
        layoutResourcesByKey.put("layout/add_map_source_menu_0", R.layout.add_map_source_menu);
        layoutResourcesByKey.put("layout/area_maker_overlay_0", R.layout.area_maker_overlay);
        layoutResourcesByKey.put("layout/ascent_stat_element_row_0", R.layout.ascent_stat_element_row);
        layoutResourcesByKey.put("layout/category_search_element_layout_0", R.layout.category_search_element_layout);
        layoutResourcesByKey.put("layout/change_email_fragment_0", R.layout.change_email_fragment);
        layoutResourcesByKey.put("layout/child_item_list_element_row_0", R.layout.child_item_list_element_row);
        layoutResourcesByKey.put("layout/choose_folder_element_row_0", R.layout.choose_folder_element_row);
        layoutResourcesByKey.put("layout/clean_webview_dialog_0", R.layout.clean_webview_dialog);
        layoutResourcesByKey.put("layout/color_picker_recycler_dialog_0", R.layout.color_picker_recycler_dialog);
        layoutResourcesByKey.put("layout/community_webview_fragment_0", R.layout.community_webview_fragment);
        layoutResourcesByKey.put("layout/contact_support_preference_dialog_0", R.layout.contact_support_preference_dialog);
        layoutResourcesByKey.put("layout/description_body_element_row_0", R.layout.description_body_element_row);
        layoutResourcesByKey.put("layout/description_title_element_row_0", R.layout.description_title_element_row);
        layoutResourcesByKey.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
        layoutResourcesByKey.put("layout/dialog_whats_new_0", R.layout.dialog_whats_new);
        layoutResourcesByKey.put("layout/download_center_row_0", R.layout.download_center_row);
        layoutResourcesByKey.put("layout/elevation_chart_element_row_0", R.layout.elevation_chart_element_row);
        layoutResourcesByKey.put("layout/error_element_row_0", R.layout.error_element_row);
        layoutResourcesByKey.put("layout/feature_details_field_element_row_0", R.layout.feature_details_field_element_row);
        layoutResourcesByKey.put("layout/feed_features_fragment_0", R.layout.feed_features_fragment);
        layoutResourcesByKey.put("layout/fragment_category_search_0", R.layout.fragment_category_search);
        layoutResourcesByKey.put("layout/fragment_choose_authentication_path_0", R.layout.fragment_choose_authentication_path);
        // The sw600dp-land key stores the same constant as the plain key above, because R.layout
        // holds one ID per layout name whichever configuration folder supplies the file;
        // get("layout/fragment_choose_authentication_path_0") and
        // get("layout-sw600dp-land/fragment_choose_authentication_path_0") therefore return equal
        // Integers.
        layoutResourcesByKey.put("layout-sw600dp-land/fragment_choose_authentication_path_0", R.layout.fragment_choose_authentication_path);
        layoutResourcesByKey.put("layout/fragment_device_hub_settings_0", R.layout.fragment_device_hub_settings);
        layoutResourcesByKey.put("layout/fragment_edit_waypoint_0", R.layout.fragment_edit_waypoint);
        layoutResourcesByKey.put("layout/fragment_element_page_0", R.layout.fragment_element_page);
        layoutResourcesByKey.put("layout/fragment_element_stats_0", R.layout.fragment_element_stats);
        layoutResourcesByKey.put("layout/fragment_feature_list_0", R.layout.fragment_feature_list);
        layoutResourcesByKey.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
        layoutResourcesByKey.put("layout/fragment_local_newsletter_0", R.layout.fragment_local_newsletter);
        layoutResourcesByKey.put("layout/fragment_map_download_options_0", R.layout.fragment_map_download_options);
        layoutResourcesByKey.put("layout/fragment_map_preset_details_0", R.layout.fragment_map_preset_details);
        layoutResourcesByKey.put("layout/fragment_map_preset_selection_0", R.layout.fragment_map_preset_selection);
        layoutResourcesByKey.put("layout/fragment_overlay_details_0", R.layout.fragment_overlay_details);
        // Here the landscape key comes before the plain one; the order has no effect, since the
        // two keys differ and both hold the fragment_paywall_carousel ID.
        layoutResourcesByKey.put("layout-land/fragment_paywall_carousel_0", R.layout.fragment_paywall_carousel);
        layoutResourcesByKey.put("layout/fragment_paywall_carousel_0", R.layout.fragment_paywall_carousel);
        layoutResourcesByKey.put("layout/fragment_save_and_download_footer_0", R.layout.fragment_save_and_download_footer);
        layoutResourcesByKey.put("layout/fragment_save_object_0", R.layout.fragment_save_object);
        layoutResourcesByKey.put("layout/fragment_search_0", R.layout.fragment_search);
        layoutResourcesByKey.put("layout/fragment_search_categories_0", R.layout.fragment_search_categories);
        layoutResourcesByKey.put("layout/fragment_search_filters_0", R.layout.fragment_search_filters);
        layoutResourcesByKey.put("layout/fragment_sharing_invitation_0", R.layout.fragment_sharing_invitation);
        layoutResourcesByKey.put("layout/fragment_waypoint_icon_picker_0", R.layout.fragment_waypoint_icon_picker);
        layoutResourcesByKey.put("layout/fragment_weather_0", R.layout.fragment_weather);
        layoutResourcesByKey.put("layout/gallery_element_row_0", R.layout.gallery_element_row);
        layoutResourcesByKey.put("layout/group_toggle_element_row_0", R.layout.group_toggle_element_row);
        layoutResourcesByKey.put("layout/header_element_row_0", R.layout.header_element_row);
        layoutResourcesByKey.put("layout/hike_metadata_compact_element_row_0", R.layout.hike_metadata_compact_element_row);
        layoutResourcesByKey.put("layout/hike_metadata_element_row_0", R.layout.hike_metadata_element_row);
        layoutResourcesByKey.put("layout/key_value_stat_element_row_0", R.layout.key_value_stat_element_row);
        layoutResourcesByKey.put("layout/layer_search_0", R.layout.layer_search);
        layoutResourcesByKey.put("layout/layer_search_results_0", R.layout.layer_search_results);
        // Layout names may themselves begin with "layout_", giving keys such as
        // "layout/layout_hike_search_header_0"; the folder is always the part before the first
        // slash, never a prefix of the name.
        layoutResourcesByKey.put("layout/layout_hike_search_header_0", R.layout.layout_hike_search_header);
        layoutResourcesByKey.put("layout/layout_hike_search_result_0", R.layout.layout_hike_search_result);
        layoutResourcesByKey.put("layout/layout_recent_search_0", R.layout.layout_recent_search);
        layoutResourcesByKey.put("layout/layout_search_empty_state_0", R.layout.layout_search_empty_state);
        layoutResourcesByKey.put("layout/layout_search_query_0", R.layout.layout_search_query);
        layoutResourcesByKey.put("layout/loading_indicator_element_row_0", R.layout.loading_indicator_element_row);
        layoutResourcesByKey.put("layout/local_newsletter_type_card_0", R.layout.local_newsletter_type_card);
        layoutResourcesByKey.put("layout/location_details_element_row_0", R.layout.location_details_element_row);
        layoutResourcesByKey.put("layout/logging_in_out_fragment_0", R.layout.logging_in_out_fragment);
        layoutResourcesByKey.put("layout/maneuver_item_0", R.layout.maneuver_item);
        layoutResourcesByKey.put("layout/map_element_row_0", R.layout.map_element_row);
        layoutResourcesByKey.put("layout/map_info_list_0", R.layout.map_info_list);
        layoutResourcesByKey.put("layout/map_info_sheet_0", R.layout.map_info_sheet);
        layoutResourcesByKey.put("layout/map_layer_details_0", R.layout.map_layer_details);
        layoutResourcesByKey.put("layout/map_menu_0", R.layout.map_menu);
        layoutResourcesByKey.put("layout/map_menu_top_actions_0", R.layout.map_menu_top_actions);
        layoutResourcesByKey.put("layout/map_overlays_0", R.layout.map_overlays);
        layoutResourcesByKey.put("layout/map_preset_layer_row_0", R.layout.map_preset_layer_row);
        layoutResourcesByKey.put("layout/map_preset_main_menu_0", R.layout.map_preset_main_menu);
        layoutResourcesByKey.put("layout/map_preset_row_0", R.layout.map_preset_row);
        layoutResourcesByKey.put("layout/metadata_table_element_row_0", R.layout.metadata_table_element_row);
        layoutResourcesByKey.put("layout/metadata_websites_element_row_0", R.layout.metadata_websites_element_row);
        layoutResourcesByKey.put("layout/month_graph_stat_element_row_0", R.layout.month_graph_stat_element_row);
        layoutResourcesByKey.put("layout/name_and_save_dialog_0", R.layout.name_and_save_dialog);
        layoutResourcesByKey.put("layout/notes_element_row_0", R.layout.notes_element_row);
        layoutResourcesByKey.put("layout/photo_visibility_selector_fragment_0", R.layout.photo_visibility_selector_fragment);
        layoutResourcesByKey.put("layout/privacy_policy_fragment_0", R.layout.privacy_policy_fragment);
        layoutResourcesByKey.put("layout/privacy_selector_fragment_0", R.layout.privacy_selector_fragment);
        layoutResourcesByKey.put("layout/product_price_layout_0", R.layout.product_price_layout);
        layoutResourcesByKey.put("layout/profile_info_element_row_0", R.layout.profile_info_element_row);
        layoutResourcesByKey.put("layout/reauth_fragment_0", R.layout.reauth_fragment);
        // Keys are matched with String.equals, so the folder prefix must be exact:
        // "layout-land/reauth_fragment_0" is found, while "layout-port/reauth_fragment_0" returns
        // null even though the reauth_fragment ID sits under two other keys. No folder falls back
        // to the plain layout entry.
        layoutResourcesByKey.put("layout-land/reauth_fragment_0", R.layout.reauth_fragment);
        layoutResourcesByKey.put("layout/reauth_fragment_more_options_0", R.layout.reauth_fragment_more_options);
        layoutResourcesByKey.put("layout/selectable_activity_row_0", R.layout.selectable_activity_row);
        layoutResourcesByKey.put("layout/selectable_activity_tile_0", R.layout.selectable_activity_tile);
        layoutResourcesByKey.put("layout/selectable_category_row_0", R.layout.selectable_category_row);
        layoutResourcesByKey.put("layout/selectable_color_swatch_0", R.layout.selectable_color_swatch);
        layoutResourcesByKey.put("layout/selectable_privacy_access_level_row_0", R.layout.selectable_privacy_access_level_row);
        layoutResourcesByKey.put("layout/selectable_tile_0", R.layout.selectable_tile);
        layoutResourcesByKey.put("layout/sharing_invite_email_row_0", R.layout.sharing_invite_email_row);
        layoutResourcesByKey.put("layout/simple_onboarding_fragment_0", R.layout.simple_onboarding_fragment);
        layoutResourcesByKey.put("layout/sponsored_route_stats_element_row_0", R.layout.sponsored_route_stats_element_row);
        layoutResourcesByKey.put("layout/stats_summary_element_row_0", R.layout.stats_summary_element_row);
        layoutResourcesByKey.put("layout/subtitle_element_row_0", R.layout.subtitle_element_row);
        layoutResourcesByKey.put("layout/tablet_photo_carousel_row_0", R.layout.tablet_photo_carousel_row);
        layoutResourcesByKey.put("layout/tbt_routing_overlay_0", R.layout.tbt_routing_overlay);
        // tbt_routing_overlay is the only layout listed under three folders, plain, land and
        // sw600dp, so three keys share one value. sw600dp and sw600dp-land are separate prefixes:
        // no sw600dp-land key exists for this layout.
        layoutResourcesByKey.put("layout-land/tbt_routing_overlay_0", R.layout.tbt_routing_overlay);
        layoutResourcesByKey.put("layout-sw600dp/tbt_routing_overlay_0", R.layout.tbt_routing_overlay);
        layoutResourcesByKey.put("layout/terms_layout_0", R.layout.terms_layout);
        layoutResourcesByKey.put("layout/time_stat_element_row_0", R.layout.time_stat_element_row);
        layoutResourcesByKey.put("layout/title_element_row_0", R.layout.title_element_row);
        layoutResourcesByKey.put("layout/trail_guide_text_element_row_0", R.layout.trail_guide_text_element_row);
        layoutResourcesByKey.put("layout/trail_karma_card_0", R.layout.trail_karma_card);
        layoutResourcesByKey.put("layout/view_paywall_carousel_split_card_0", R.layout.view_paywall_carousel_split_card);
        // Only two view_paywall_carousel card layouts, split_card here and value_card further
        // down, have a layout-land key; the split_outside, split_premium and test_pricing layouts
        // are found only under the plain folder.
        layoutResourcesByKey.put("layout-land/view_paywall_carousel_split_card_0", R.layout.view_paywall_carousel_split_card);
        layoutResourcesByKey.put("layout/view_paywall_carousel_split_outside_layout_0", R.layout.view_paywall_carousel_split_outside_layout);
        layoutResourcesByKey.put("layout/view_paywall_carousel_split_premium_layout_0", R.layout.view_paywall_carousel_split_premium_layout);
        layoutResourcesByKey.put("layout/view_paywall_carousel_test_pricing_card_0", R.layout.view_paywall_carousel_test_pricing_card);
        layoutResourcesByKey.put("layout/view_paywall_carousel_value_card_0", R.layout.view_paywall_carousel_value_card);
        layoutResourcesByKey.put("layout-land/view_paywall_carousel_value_card_0", R.layout.view_paywall_carousel_value_card);
        layoutResourcesByKey.put("layout/weather_summary_row_0", R.layout.weather_summary_row);
        // Last entry: after the initializer finishes the map holds 117 keys, one per put, which
        // resolve to 110 distinct layout IDs, since seven keys repeat a layout already present
        // under another folder: one each for fragment_choose_authentication_path,
        // fragment_paywall_carousel, reauth_fragment and both paywall cards, and two for
        // tbt_routing_overlay.
        layoutResourcesByKey.put("layout/weather_widget_0", R.layout.weather_widget);
    }
}
