/*
 * Turns an Android layout resource id and an inflated view into the matching data binding object.
 * getDataBinder converts the resource id into a small index through layoutIds and reads the root
 * view's tag. Indices 1 to 50 then go to createLayoutBinding, and higher ones are handled by
 * nested switches inside getDataBinder itself. Each case compares the tag, which names the layout
 * directory and file, with the variants it accepts, and then either constructs a binding for that
 * variant or throws IllegalArgumentException. The View[] overload handles custom_toolbar,
 * getLayoutId maps a tag back to a resource id, collectDependencies adds the library's base
 * adapters mapper, and the static initializer fills layoutIds before any of these methods can run.
 */
package com.dalsatix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.widget.charts.ElevationChart;

import app.databinding.AreaEditBinding;
import app.databinding.ChangeEmailBinding;
import app.databinding.DialogToolbarBinding;
import app.databinding.GpsStatusBinding;
import app.databinding.IconBitmapBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LoginViewBinding;
import app.databinding.MapControlBinding;
import app.databinding.MapControlsBinding;
import app.databinding.NoteEditorBinding;
import app.databinding.NotesBinding;
import app.databinding.OfflineAvailabilityDialogBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PrivacyLevelBinding;
import app.databinding.ReauthBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerOnlyBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.RouteEditToolsBinding;
import app.databinding.RoutingActivityBinding;
import app.databinding.SavingDrawerBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchQueryBindingBase;
import app.databinding.SingleTextBinding;
import app.databinding.TabletToolbarBinding;
import app.databinding.TileCountBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.UnitsPanelBinding;
import app.databinding.VisibilityOptionsBinding;
import app.databinding.WaypointIconPickerBinding;
import app.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.List;

import util.StringBuilders;

/**
 * Both getDataBinder overloads look ids up in the static layoutIds table, so nothing depends on
 * which instance is used. A null result from either overload means the layout id is not one this
 * mapper builds, and the data binding framework then tries its other mappers, including those
 * returned by collectDependencies. An IllegalArgumentException means something different: the id
 * is known here, but the view's tag names a layout variant that no case accepts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Key is an R.layout id, value is the index 1..134 that the switches below dispatch on. Indices
    * start at 1 because SparseIntArray.get returns 0 for a missing key, and b and c treat any
    * value not above 0 as "not handled here". The capacity of 134 equals the number of puts below,
    * so the static block fills the array without it growing. Adding a layout needs a new index
    * here and a matching case: in createLayoutBinding for 1..50, or in b for 51 and up. Reusing an
    * index would send two layouts into the same case, and the second layout's views would then
    * fail its tag check.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(134);

   static {
      // Put order does not affect lookups, because SparseIntArray keeps its keys sorted by
      // resource id and finds them by binary search. What matters is that each value matches a
      // case label. Worked example: R.layout.gps_status is stored with 51, so getDataBinder
      // computes (51 - 1) / 50 = 1 and reaches case 51 in the group-1 switch. Values 1 through 121
      // follow the alphabetical order of the layout names, and later values were appended after
      // that run.
      layoutIds.put(R.layout.action_button, 1);
      layoutIds.put(R.layout.action_buttons_element_row, 2);
      layoutIds.put(R.layout.activities_menu_fragment, 3);
      layoutIds.put(R.layout.add_map_source_menu, 4);
      layoutIds.put(R.layout.area_maker_overlay, 5);
      layoutIds.put(R.layout.ascent_stat_element_row, 6);
      layoutIds.put(R.layout.category_search_element_layout, 7);
      layoutIds.put(R.layout.change_email_fragment, 8);
      layoutIds.put(R.layout.child_item_list_element_row, 9);
      layoutIds.put(R.layout.choose_folder_element_row, 10);
      layoutIds.put(R.layout.clean_webview_dialog, 11);
      layoutIds.put(R.layout.color_picker_recycler_dialog, 12);
      layoutIds.put(R.layout.community_webview_fragment, 13);
      layoutIds.put(R.layout.contact_support_preference_dialog, 14);
      layoutIds.put(R.layout.custom_toolbar, 15);
      layoutIds.put(R.layout.description_body_element_row, 16);
      layoutIds.put(R.layout.description_title_element_row, 17);
      layoutIds.put(R.layout.dialog_enter_title, 18);
      layoutIds.put(R.layout.dialog_feedback, 19);
      layoutIds.put(R.layout.dialog_whats_new, 20);
      layoutIds.put(R.layout.download_center_row, 21);
      layoutIds.put(R.layout.elevation_chart_element_row, 22);
      layoutIds.put(R.layout.error_element_row, 23);
      layoutIds.put(R.layout.feature_details_field_element_row, 24);
      layoutIds.put(R.layout.feed_features_fragment, 25);
      layoutIds.put(R.layout.fragment_category_search, 26);
      layoutIds.put(R.layout.fragment_choose_authentication_path, 27);
      layoutIds.put(R.layout.fragment_device_hub_settings, 28);
      layoutIds.put(R.layout.fragment_edit_waypoint, 29);
      layoutIds.put(R.layout.fragment_element_page, 30);
      layoutIds.put(R.layout.fragment_element_stats, 31);
      layoutIds.put(R.layout.fragment_feature_list, 32);
      layoutIds.put(R.layout.fragment_gallery, 33);
      layoutIds.put(R.layout.fragment_local_newsletter, 34);
      layoutIds.put(R.layout.fragment_map_download_options, 35);
      layoutIds.put(R.layout.fragment_map_preset_details, 36);
      layoutIds.put(R.layout.fragment_map_preset_selection, 37);
      layoutIds.put(R.layout.fragment_overlay_details, 38);
      layoutIds.put(R.layout.fragment_paywall_carousel, 39);
      layoutIds.put(R.layout.fragment_recyclerview, 40);
      layoutIds.put(R.layout.fragment_save_and_download_footer, 41);
      layoutIds.put(R.layout.fragment_save_object, 42);
      // Index 43 builds SearchFragmentBinding, which embeds bindings for layout_search_empty_state
      // (61) and layout_search_query (62). The casts in case 43 expect exactly the classes that
      // cases 61 and 62 return, so those two entries and their cases have to stay in step with it.
      layoutIds.put(R.layout.fragment_search, 43);
      layoutIds.put(R.layout.fragment_search_categories, 44);
      layoutIds.put(R.layout.fragment_search_filters, 45);
      layoutIds.put(R.layout.fragment_sharing_invitation, 46);
      layoutIds.put(R.layout.fragment_waypoint_icon_tab_layout, 47);
      layoutIds.put(R.layout.fragment_weather, 48);
      layoutIds.put(R.layout.gaia_iconpicker_tile, 49);
      layoutIds.put(R.layout.gallery_element_row, 50);
      // This is the first index of group 1. getDataBinder handles 51 through 100 in its own nested
      // switch instead of passing them to createLayoutBinding, whose default branch returns null
      // for anything above 50.
      layoutIds.put(R.layout.gps_status, 51);
      layoutIds.put(R.layout.group_toggle_element_row, 52);
      layoutIds.put(R.layout.header_element_row, 53);
      layoutIds.put(R.layout.hike_metadata_compact_element_row, 54);
      layoutIds.put(R.layout.hike_metadata_element_row, 55);
      layoutIds.put(R.layout.key_value_stat_element_row, 56);
      layoutIds.put(R.layout.layer_search, 57);
      layoutIds.put(R.layout.layout_hike_search_header, 58);
      layoutIds.put(R.layout.layout_hike_search_result, 59);
      layoutIds.put(R.layout.layout_recent_search, 60);
      layoutIds.put(R.layout.layout_search_empty_state, 61);
      layoutIds.put(R.layout.layout_search_query, 62);
      layoutIds.put(R.layout.loading_indicator_element_row, 63);
      layoutIds.put(R.layout.local_newsletter_type_card, 64);
      layoutIds.put(R.layout.location_details_element_row, 65);
      layoutIds.put(R.layout.logging_in_out_fragment, 66);
      layoutIds.put(R.layout.maneuver_item, 67);
      layoutIds.put(R.layout.map_download, 68);
      layoutIds.put(R.layout.map_element_row, 69);
      // One index stands for every directory of a layout, because map_fragment has a single
      // resource id whichever directory the view came from. Case 70 then tells the default and
      // sw600dp variants apart by the directory prefix of the tag.
      layoutIds.put(R.layout.map_fragment, 70);
      layoutIds.put(R.layout.map_info_list, 71);
      layoutIds.put(R.layout.map_info_sheet, 72);
      layoutIds.put(R.layout.map_layer_details, 73);
      layoutIds.put(R.layout.map_menu, 74);
      layoutIds.put(R.layout.map_menu_top_actions, 75);
      layoutIds.put(R.layout.map_overlays, 76);
      layoutIds.put(R.layout.map_preset_layer_row, 77);
      layoutIds.put(R.layout.map_preset_main_menu, 78);
      layoutIds.put(R.layout.map_preset_row, 79);
      layoutIds.put(R.layout.measure_overlay, 80);
      layoutIds.put(R.layout.metadata_table_element_row, 81);
      layoutIds.put(R.layout.metadata_websites_element_row, 82);
      layoutIds.put(R.layout.month_graph_stat_element_row, 83);
      layoutIds.put(R.layout.notes_element_row, 84);
      layoutIds.put(R.layout.photo_visibility_selector_fragment, 85);
      layoutIds.put(R.layout.privacy_policy_fragment, 86);
      layoutIds.put(R.layout.privacy_selector_fragment, 87);
      layoutIds.put(R.layout.product_price_layout, 88);
      layoutIds.put(R.layout.profile_info_element_row, 89);
      layoutIds.put(R.layout.reauth_fragment, 90);
      layoutIds.put(R.layout.reauth_fragment_more_options, 91);
      layoutIds.put(R.layout.route_builder_paywall_drawer, 92);
      layoutIds.put(R.layout.route_maker_overlay, 93);
      layoutIds.put(R.layout.route_plan_paywall_overlay, 94);
      layoutIds.put(R.layout.satellite_notice_fragment, 95);
      layoutIds.put(R.layout.selectable_activity_row, 96);
      layoutIds.put(R.layout.selectable_activity_tile, 97);
      layoutIds.put(R.layout.selectable_category_row, 98);
      layoutIds.put(R.layout.selectable_color_swatch, 99);
      layoutIds.put(R.layout.selectable_privacy_access_level_row, 100);
      // This is the first index of group 2, since (101 - 1) / 50 = 2. Index 100 still falls in
      // group 1, because (100 - 1) / 50 = 1 under integer division.
      layoutIds.put(R.layout.selectable_tile, 101);
      layoutIds.put(R.layout.sharing_invite_email_row, 102);
      layoutIds.put(R.layout.simple_onboarding_fragment, 103);
      layoutIds.put(R.layout.source_element_row, 104);
      layoutIds.put(R.layout.sponsored_route_stats_element_row, 105);
      layoutIds.put(R.layout.stats_summary_element_row, 106);
      layoutIds.put(R.layout.subtitle_element_row, 107);
      layoutIds.put(R.layout.tablet_photo_carousel_row, 108);
      layoutIds.put(R.layout.tbt_routing_overlay, 109);
      layoutIds.put(R.layout.terms_layout, 110);
      layoutIds.put(R.layout.time_stat_element_row, 111);
      layoutIds.put(R.layout.title_element_row, 112);
      layoutIds.put(R.layout.track_cropping_overlay, 113);
      layoutIds.put(R.layout.trail_guide_text_element_row, 114);
      layoutIds.put(R.layout.trail_karma_card, 115);
      layoutIds.put(R.layout.view_paywall_carousel_split_card, 116);
      layoutIds.put(R.layout.view_paywall_carousel_split_outside_layout, 117);
      layoutIds.put(R.layout.view_paywall_carousel_split_premium_layout, 118);
      layoutIds.put(R.layout.view_paywall_carousel_value_card, 119);
      layoutIds.put(R.layout.weather_summary_row, 120);
      layoutIds.put(R.layout.weather_widget, 121);
      layoutIds.put(R.layout.fragment_ui_refresh_tutorial, 122);
      layoutIds.put(R.layout.trial_offer_fragment, 123);
      // Added after the alphabetical run so no index moves; its case is in group 2 of b.
      layoutIds.put(R.layout.name_and_save_dialog, 124);
      // Bindings whose layouts had no entry; appended so no earlier index moves.
      layoutIds.put(R.layout.choose_adventure_fragment, 125);
      layoutIds.put(R.layout.fragment_waypoint_icon_picker, 126);
      layoutIds.put(R.layout.purchase_basic_fragment, 127);
      layoutIds.put(R.layout.purchase_gaia_subscription_fragment, 128);
      layoutIds.put(R.layout.purchase_outside_subscription_fragment, 129);
      layoutIds.put(R.layout.purchase_premium_fragment, 130);
      layoutIds.put(R.layout.view_paywall_carousel_pricing_card_feature, 131);
      layoutIds.put(R.layout.view_paywall_carousel_test_pricing_card, 132);
      layoutIds.put(R.layout.add_missing_credentials_dialog, 133);
      layoutIds.put(R.layout.purchase_subscription_fragment, 134);
      // The highest index, 135, still lands in group 2 because (135 - 1) / 50 = 2, so its case
      // sits in that group's switch. An index of 151 or more would produce group 3, and
      // getDataBinder has no branch for group 3, so it would return null for such an index.
      layoutIds.put(R.layout.onboarding_account_fragment, 135);
   }

   /**
    * Builds the binding for indices 1 to 50 of layoutIds. The first argument is that small index,
    * not an R.layout id, and getDataBinder has already rejected a null tag before calling. If this
    * public method is called directly with a null tag, the literal-first equals in each case is
    * false, so the IllegalArgumentException path runs rather than a NullPointerException. Indices
    * outside 1 to 50 hit the default branch and give null.
    */
   public static ViewDataBinding createLayoutBinding(int layoutIndex, View view, Object tag) {
      // Cases 25, 30, 40, 43, 47 and 49 assemble their binding here instead of calling one
      // constructor. In that order, they map the view tree into a slot array, build the binding
      // from cast slots, set its flag field, clear tags, link the binding to the root and
      // invalidate it.
      switch (layoutIndex) {
         case 1: {
            // The tag is the string the data binding build step writes onto a layout's root, in
            // the form directory/name_0. Comparing with the literal first means a tag that is null
            // or not a String fails the check. A view inflated from a different layout, or from a
            // directory this case does not list, therefore throws here instead of being wired into
            // the wrong binding class.
            if (!"layout/action_button_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for action_button is invalid. Received: "));
            }

            // Most cases follow this shape. Once the tag matches, a generated com.dalsatix
            // BindingImpl is built from the root view with null in the component position, and
            // this class does no view lookup of its own for such cases.
            return new com.dalsatix.databinding.ActionButtonBindingImpl(null, view);
         }
         case 2: {
            if (!"layout/action_buttons_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for action_buttons_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.ActionButtonsElementRowBindingImpl(null, view);
         }
         case 3:
            if (!"layout/activities_menu_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for activities_menu_fragment is invalid. Received: "));
            }

            return new com.dalsatix.databinding.ActivitiesMenuFragmentBindingImpl(null, view);
         case 4: {
            if (!"layout/add_map_source_menu_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for add_map_source_menu is invalid. Received: "));
            }

            return new com.dalsatix.databinding.AddMapSourceMenuBindingImpl(null, view);
         }
         case 5:
            if (!"layout/area_maker_overlay_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for area_maker_overlay is invalid. Received: "));
            }

            // A few layouts are built by app.databinding classes whose constructors take just the
            // view, such as AreaEditBinding for area_maker_overlay here. The object returned is
            // what callers receive for this layout, so any code that casts the result has to cast
            // to this class.
            return new AreaEditBinding(view);
         case 6:
            if (!"layout/ascent_stat_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for ascent_stat_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.AscentStatElementRowBindingImpl(null, view);
         case 7:
            if (!"layout/category_search_element_layout_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for category_search_element_layout is invalid. Received: "));
            }

            return new com.dalsatix.databinding.CategorySearchElementLayoutBindingImpl(null, view);
         case 8:
            if (!"layout/change_email_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for change_email_fragment is invalid. Received: "));
            }

            return new ChangeEmailBinding(view);
         case 9:
            if (!"layout/child_item_list_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for child_item_list_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.ChildItemListElementRowBindingImpl(null, view);
         case 10:
            if (!"layout/choose_folder_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for choose_folder_element_row is invalid. Received: "));
            }
            return new com.dalsatix.databinding.ChooseFolderElementRowBindingImpl(null, view);
         case 11:
            if (!"layout/clean_webview_dialog_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for clean_webview_dialog is invalid. Received: "));
            }

            return new com.dalsatix.databinding.CleanWebviewDialogBindingImpl(null, view);
         case 12:
            if (!"layout/color_picker_recycler_dialog_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for color_picker_recycler_dialog is invalid. Received: "));
            }

            // color_picker_recycler_dialog gets RecyclerBindingImpl from app.databinding. That is
            // a different class from the RecyclerBinding that case 40 assembles inline for
            // fragment_recyclerview.
            return new RecyclerBindingImpl(view);
         case 13: {
            if (!"layout/community_webview_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for community_webview_fragment is invalid. Received: "));
            }

            return new com.dalsatix.databinding.CommunityWebviewFragmentBindingImpl(null, view);
         }
         case 14:
            if (!"layout/contact_support_preference_dialog_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for contact_support_preference_dialog is invalid. Received: "));
            }

            return new com.dalsatix.databinding.ContactSupportPreferenceDialogBindingImpl(null, view);
         case 15:
            if (!"layout/custom_toolbar_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for custom_toolbar is invalid. Received: "));
            }

            // The single root view is wrapped in a one-element array. This lets the same
            // DialogToolbarBinding constructor serve both this path and the View[] overload, which
            // passes its whole array for the same layout.
            return new DialogToolbarBinding(new View[]{view});
         case 16:
            if (!"layout/description_body_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for description_body_element_row is invalid. Received: "));
            }

            // This layout and 17, 81 and 83 are built by their com.dalsatix bindings; the app copy
            // they share, ElementSectionBinding, reads members its view model doesn't have.
            return new com.dalsatix.databinding.DescriptionBodyElementRowBindingImpl(null, view);
         case 17:
            if (!"layout/description_title_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for description_title_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.DescriptionTitleElementRowBindingImpl(null, view);
         case 18:
            if (!"layout/dialog_enter_title_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for dialog_enter_title is invalid. Received: "));
            }

            // dialog_enter_title is built as NoteEditorBinding. In this switch the binding class
            // is chosen by the case alone and often has a name unrelated to the layout, so the
            // mapping has to be read here rather than inferred from either name.
            return new NoteEditorBinding(view);
         case 19: {
            if (!"layout/dialog_feedback_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for dialog_feedback is invalid. Received: "));
            }

            return new com.dalsatix.databinding.DialogFeedbackBindingImpl(null, view);
         }
         case 20: {
            if (!"layout/dialog_whats_new_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for dialog_whats_new is invalid. Received: "));
            }

            return new com.dalsatix.databinding.DialogWhatsNewBindingImpl(null, view);
         }
         case 21: {
            if (!"layout/download_center_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for download_center_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.DownloadCenterRowBindingImpl(null, view);
         }
         case 22:
            if (!"layout/elevation_chart_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for elevation_chart_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.ElevationChartElementRowBindingImpl(null, view);
         case 23:
            if (!"layout/error_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for error_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.ErrorElementRowBindingImpl(null, view);
         case 24:
            if (!"layout/feature_details_field_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for feature_details_field_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FeatureDetailsFieldElementRowBindingImpl(null, view);
         case 25: {
            if (!"layout/feed_features_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for feed_features_fragment is invalid. Received: "));
            }

            // mapBindings fills a six-slot array. Slot 0 holds the root ScrollView, and the two
            // MaterialButtons come from slots 4 and 5, located through
            // OnboardingBinding.sViewsWithIds. Passing null for includes means no included
            // bindings are attached for this layout. The slot numbers must match what that table
            // produces, or the casts on the next line throw ClassCastException.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 6, null, OnboardingBinding.sViewsWithIds);
            OnboardingBinding binding = new OnboardingBinding(null, view, (MaterialButton) bindings[4], (MaterialButton) bindings[5]);
            // Setting the field to -1L turns on all 64 bits, so every flag the binding tracks
            // starts set before the first rebind.
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            // The order matters. Tags are cleared only after mapBindings has already used the tree
            // to fill the slots, and the binding is linked to the root only after its fields are
            // set. As a result, the invalidateAll on the next line starts from a complete object.
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 26: {
            if (!"layout/fragment_category_search_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_category_search is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentCategorySearchBindingImpl(null, view);
         }
         case 27: {
            // The default and sw600dp-land variants have their own generated classes. A tag from any
            // other directory throws.
            if ("layout/fragment_choose_authentication_path_0".equals(tag)) {
               return new com.dalsatix.databinding.FragmentChooseAuthenticationPathBindingImpl(null, view);
            }

            // Worked example: a tag of layout-sw600dp-land/fragment_choose_authentication_path_0
            // misses the check above, passes this one and yields the Sw600dpLand class. A tag of
            // layout-land/fragment_choose_authentication_path_0 fails both checks and throws.
            if (!"layout-sw600dp-land/fragment_choose_authentication_path_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_choose_authentication_path is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentChooseAuthenticationPathBindingSw600dpLandImpl(null, view);
         }
         case 28: {
            if (!"layout/fragment_device_hub_settings_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_device_hub_settings is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentDeviceHubSettingsBindingImpl(null, view);
         }
         case 29: {
            if (!"layout/fragment_edit_waypoint_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_edit_waypoint is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentEditWaypointBindingImpl(null, view);
         }
         case 30: {
            if (!"layout/fragment_element_page_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_element_page is invalid. Received: "));
            }

            // With null passed for both the include table and the id table, the two slots are
            // filled without either lookup table: slot 0 is the root SwipeRefreshLayout and slot 1
            // the RecyclerView. The flag field on this class is pendingFlags, not mDirtyFlags as
            // in the neighbouring cases, so each inline case must use the field name its own
            // binding class declares.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 2, null, null);
            RecyclerRefreshBinding binding = new RecyclerRefreshBinding(null, view, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
            binding.pendingFlags = -1L;
            binding.recyclerView.setTag(null);
            ((SwipeRefreshLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 31:
            if (!"layout/fragment_element_stats_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_element_stats is invalid. Received: "));
            }

            return new RecyclerOnlyBinding(view);
         case 32: {
            if (!"layout/fragment_feature_list_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_feature_list is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentFeatureListBindingImpl(null, view);
         }
         case 33: {
            if (!"layout/fragment_gallery_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_gallery is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentGalleryBindingImpl(null, view);
         }
         case 34: {
            if (!"layout/fragment_local_newsletter_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_local_newsletter is invalid. Received: "));
            }

            // fragment_local_newsletter is built by FragmentLorriRexBindingImpl, and
            // local_newsletter_type_card (64) by LorriRexTypeCardBindingImpl. Searching for the
            // layout name will not lead to either class.
            return new com.dalsatix.databinding.FragmentLorriRexBindingImpl(null, view);
         }
         case 35: {
            if (!"layout/fragment_map_download_options_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_map_download_options is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentMapDownloadOptionsBindingImpl(null, view);
         }
         case 36: {
            if (!"layout/fragment_map_preset_details_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_map_preset_details is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentMapPresetDetailsBindingImpl(null, view);
         }
         case 37: {
            if (!"layout/fragment_map_preset_selection_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_map_preset_selection is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentMapPresetSelectionBindingImpl(null, view);
         }
         case 38:
            if (!"layout/fragment_overlay_details_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_overlay_details is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentOverlayDetailsBindingImpl(null, view);
         case 39: {
            // Each directory of this layout has its own generated class; any other directory throws.
            if ("layout-land/fragment_paywall_carousel_0".equals(tag)) {
               // Worked example: layout-land/fragment_paywall_carousel_0 returns the Land class at
               // once. layout/fragment_paywall_carousel_0 misses that check, passes the next one
               // and yields the default class. A layout-sw600dp tag fails both checks and throws.
               return new com.dalsatix.databinding.FragmentPaywallCarouselBindingLandImpl(null, view);
            }

            if (!"layout/fragment_paywall_carousel_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_paywall_carousel is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentPaywallCarouselBindingImpl(null, view);
         }
         case 40: {
            if (!"layout/fragment_recyclerview_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_recyclerview is invalid. Received: "));
            }

            // fragment_recyclerview maps two slots. The root ConstraintLayout at slot 0 only has
            // its tag cleared, and the RecyclerView at slot 1 is the single view the
            // RecyclerBinding constructor receives.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 2, null, RecyclerBinding.sViewsWithIds);
            RecyclerBinding binding = new RecyclerBinding(null, view, (RecyclerView) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 41: {
            if (!"layout/fragment_save_and_download_footer_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_save_and_download_footer is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentSaveAndDownloadFooterBindingImpl(null, view);
         }
         case 42: {
            if (!"layout/fragment_save_object_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_save_object is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentSaveObjectBindingImpl(null, view);
         }
         case 43: {
            if (!"layout/fragment_search_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_search is invalid. Received: "));
            }

            // Two included bindings arrive as elements 4 and 3, cast to the LayoutSearchEmptyStateBinding and
            // LayoutSearchQueryBinding that their mapper cases build. Element 1 is not a constructor argument, so its tag is
            // cleared through the array below.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 8, SearchFragmentBinding.sIncludes, SearchFragmentBinding.sViewsWithIds);
            SearchFragmentBinding binding = new SearchFragmentBinding(null, view, (FrameLayout) bindings[7], (com.dalsatix.databinding.LayoutSearchEmptyStateBinding) bindings[4], (com.dalsatix.databinding.LayoutSearchQueryBinding) bindings[3], (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[6]);
            binding.mDirtyFlags = -1L;
            // Each included binding is registered as contained in the outer binding only when
            // mapBindings actually produced one. A null slot, which the casts above let through
            // without error, is skipped instead of being registered.
            ViewDataBinding emptyState = (ViewDataBinding) bindings[4];
            if (emptyState != null) {
               ViewDataBindingAccess.setContainedBinding(binding, emptyState);
            }
            ViewDataBinding searchQuery = (ViewDataBinding) bindings[3];
            if (searchQuery != null) {
               ViewDataBindingAccess.setContainedBinding(binding, searchQuery);
            }
            ((FrameLayout) bindings[1]).setTag(null);
            ((RecyclerView) bindings[2]).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Slots 1, 2 and 0 have their tags cleared before the root is linked. The FrameLayout
            // at slot 7 and the SwipeRefreshLayout at slot 6 go to the constructor with their tags
            // left as they are.
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 44: {
            if (!"layout/fragment_search_categories_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_search_categories is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentSearchCategoriesBindingImpl(null, view);
         }
         case 45: {
            if (!"layout/fragment_search_filters_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_search_filters is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentSearchFiltersBindingImpl(null, view);
         }
         case 46: {
            if (!"layout/fragment_sharing_invitation_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_sharing_invitation is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentSharingInvitationBindingImpl(null, view);
         }
         case 47: {
            if (!"layout/fragment_waypoint_icon_tab_layout_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_waypoint_icon_tab_layout is invalid. Received: "));
            }

            // The id table for WaypointIconPickerBinding is named backButtonIds, and it is passed
            // in the same position as the sViewsWithIds tables in other cases. The four slots give
            // the root ConstraintLayout at 0, an ImageButton at 1, a TabLayout at 2 and a
            // ViewPager2 at 3, and the constructor takes them in the order 1, 3, 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, WaypointIconPickerBinding.backButtonIds);
            WaypointIconPickerBinding binding = new WaypointIconPickerBinding(null, view, (ImageButton) bindings[1], (ViewPager2) bindings[3], (TabLayout) bindings[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 48: {
            if (!"layout/fragment_weather_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_weather is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentWeatherBindingImpl(null, view);
         }
         case 49: {
            if (!"layout/gaia_iconpicker_tile_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for gaia_iconpicker_tile is invalid. Received: "));
            }

            // gaia_iconpicker_tile has a RelativeLayout root at slot 0 and one ImageView at slot
            // 1. IconBitmapBinding is built with that ImageView, and the remaining steps (flags
            // set, root tag cleared, root linked, invalidate) run in the same order as in case 25.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 2, null, IconBitmapBinding.sViewsWithIds);
            IconBitmapBinding binding = new IconBitmapBinding(null, view, (ImageView) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 50: {
            if (!"layout/gallery_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for gallery_element_row is invalid. Received: "));
            }

            return new com.dalsatix.databinding.GalleryElementRowBindingImpl(null, view);
         }
         // This branch is reached for 0, negatives and anything above 50. getDataBinder never
         // sends those here, because it requires a positive index and calls this method only when
         // (index - 1) / 50 is 0. For example, 50 arrives here (49 / 50 = 0) but 51 does not (50 /
         // 50 = 1).
         default:
            return null;
      }
   }

   @Override
   public final List collectDependencies() {
      // The list holds one mapper, the data binding library's base adapters mapper, so the
      // framework also consults it when this class returns null. The capacity of 1 matches that
      // single element. A fresh list is built on every call, so a caller that changes it does not
      // affect later calls.
      ArrayList result = new ArrayList(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // layoutIds.get answers 0 for an id that was never put, and the test below treats 0 as not
      // handled here. Worked example: a resource id missing from the table gives 0, skips the tag
      // read entirely, and the method returns null without touching the view.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // The null check comes before any group dispatch. A view of a known layout with no tag
         // therefore fails with RuntimeException, rather than the IllegalArgumentException used
         // for a tag that is present but wrong.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Layouts are handled in groups of 50
         switch ((localizedLayoutId - 1) / 50) {
            // Group 0 is delegated to createLayoutBinding with the same index and tag. Groups 1
            // and 2 switch on the full index, not the offset within the group, so their case
            // labels match the values in layoutIds directly.
            case 0:
               return createLayoutBinding(localizedLayoutId, view, tag);
            case 1:
               switch (localizedLayoutId) {
                  case 51:
                     if (!"layout/gps_status_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for gps_status is invalid. Received: "));
                     }

                     return new GpsStatusBinding(view);
                  case 52: {
                     if (!"layout/group_toggle_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for group_toggle_element_row is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.GroupToggleElementRowBindingImpl(null, view);
                  }
                  case 53:
                     if (!"layout/header_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for header_element_row is invalid. Received: "));
                     }

                     // header_element_row and metadata_websites_element_row (case 82) share
                     // SingleTextBinding and differ only in the int argument, which is 0 here.
                     return new SingleTextBinding(view, 0);
                  case 54:
                     if (!"layout/hike_metadata_compact_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for hike_metadata_compact_element_row is invalid. Received: "));
                     }

                     // Built by the com.dalsatix binding, like profile_info_element_row (89).
                     return new com.dalsatix.databinding.HikeMetadataCompactElementRowBindingImpl(null, view);
                  case 55:
                     if (!"layout/hike_metadata_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for hike_metadata_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.HikeMetadataElementRowBindingImpl(null, view);
                  case 56:
                     if (!"layout/key_value_stat_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for key_value_stat_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.KeyValueStatElementRowBindingImpl(null, view);
                  case 57:
                     if (!"layout/layer_search_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layer_search is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayerSearchBindingImpl(null, view);
                  case 58:
                     if (!"layout/layout_hike_search_header_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_hike_search_header is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayoutHikeSearchHeaderBindingImpl(null, view);
                  case 59:
                     if (!"layout/layout_hike_search_result_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_hike_search_result is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayoutHikeSearchResultBindingImpl(null, view);
                  case 60:
                     if (!"layout/layout_recent_search_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_recent_search is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayoutRecentSearchBindingImpl(null, view);
                  case 61: {
                     if (!"layout/layout_search_empty_state_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_search_empty_state is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayoutSearchEmptyStateBindingImpl(null, view);
                  }
                  case 62: {
                     if (!"layout/layout_search_query_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_search_query is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayoutSearchQueryBindingImpl(null, view);
                  }
                  case 63: {
                     if (!"layout/loading_indicator_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for loading_indicator_element_row is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.LoadingIndicatorElementRowBindingImpl(null, view);
                  }
                  case 64:
                     if (!"layout/local_newsletter_type_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for local_newsletter_type_card is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LorriRexTypeCardBindingImpl(null, view);
                  case 65:
                     if (!"layout/location_details_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for location_details_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LocationDetailsElementRowBindingImpl(null, view);
                  case 66:
                     if (!"layout/logging_in_out_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for logging_in_out_fragment is invalid. Received: "));
                     }

                     // logging_in_out_fragment is built as TitleSubtitleBinding. As with the other
                     // single-argument app.databinding constructors in this switch, the tag
                     // comparison above is the only check this class makes before handing the view
                     // over.
                     return new TitleSubtitleBinding(view);
                  case 67: {
                     if (!"layout/maneuver_item_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for maneuver_item is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ManeuverItemBindingImpl(null, view);
                  }
                  case 68:
                     if (!"layout/map_download_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_download is invalid. Received: "));
                     }

                     return new TileCountBinding(view);
                  case 69: {
                     if (!"layout/map_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapElementRowBindingImpl(null, view);
                  }
                  case 70:
                     // map_fragment has two directories with different binding classes: the
                     // default tag gives MapControlBinding and layout-sw600dp gives
                     // TabletToolbarBinding. Callers that cast the result must expect the class
                     // that matches the directory the view was inflated from. A layout-land tag
                     // fails both checks and throws.
                     if ("layout/map_fragment_0".equals(tag)) {
                        return new MapControlBinding(view);
                     }

                     if (!"layout-sw600dp/map_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_fragment is invalid. Received: "));
                     }

                     return new TabletToolbarBinding(view);
                  case 71:
                     if (!"layout/map_info_list_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_info_list is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapInfoListBindingImpl(null, view);
                  case 72: {
                     if (!"layout/map_info_sheet_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_info_sheet is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapInfoSheetBindingImpl(null, view);
                  }
                  case 73:
                     if (!"layout/map_layer_details_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_layer_details is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapLayerDetailsBindingImpl(null, view);
                  case 74:
                     // The default and layout-land map_menu hold the same views, so both give
                     // MapMenuBindingImpl. A tag from any other directory throws.
                     if ("layout/map_menu_0".equals(tag) || "layout-land/map_menu_0".equals(tag)) {
                        return new com.dalsatix.databinding.MapMenuBindingImpl(null, view);
                     }

                     // The throw is unconditional once both accepted tags have missed. Control
                     // therefore cannot fall through into case 75, even though this case has no
                     // break.
                     throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_menu is invalid. Received: "));
                  case 75:
                     if (!"layout/map_menu_top_actions_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_menu_top_actions is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapMenuTopActionsBindingImpl(null, view);
                  case 76: {
                     if (!"layout/map_overlays_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_overlays is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapOverlaysBindingImpl(null, view);
                  }
                  case 77:
                     if (!"layout/map_preset_layer_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_preset_layer_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapPresetLayerRowBindingImpl(null, view);
                  case 78:
                     if (!"layout/map_preset_main_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_preset_main_menu is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapPresetMainMenuBindingImpl(null, view);
                  case 79:
                     if (!"layout/map_preset_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_preset_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MapPresetRowBindingImpl(null, view);
                  case 80:
                     if (!"layout/measure_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for measure_overlay is invalid. Received: "));
                     }

                     return new UnitsPanelBinding(view);
                  case 81:
                     if (!"layout/metadata_table_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for metadata_table_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MetadataTableElementRowBindingImpl(null, view);
                  case 82:
                     if (!"layout/metadata_websites_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for metadata_websites_element_row is invalid. Received: "));
                     }

                     // Same class as case 53, with 1 passed as the int argument instead of 0.
                     return new SingleTextBinding(view, 1);
                  case 83:
                     if (!"layout/month_graph_stat_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for month_graph_stat_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.MonthGraphStatElementRowBindingImpl(null, view);
                  case 84:
                     if (!"layout/notes_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for notes_element_row is invalid. Received: "));
                     }

                     // Cases 84 to 87 each use an app.databinding class whose constructor takes a
                     // single view, and the class names do not follow the layout names. For
                     // example, privacy_policy_fragment gives WelcomeBinding and
                     // privacy_selector_fragment gives PrivacyLevelBinding.
                     return new NotesBinding(view);
                  case 85:
                     if (!"layout/photo_visibility_selector_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for photo_visibility_selector_fragment is invalid. Received: "));
                     }

                     return new VisibilityOptionsBinding(view);
                  case 86:
                     if (!"layout/privacy_policy_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for privacy_policy_fragment is invalid. Received: "));
                     }

                     return new WelcomeBinding(view);
                  case 87:
                     if (!"layout/privacy_selector_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for privacy_selector_fragment is invalid. Received: "));
                     }

                     return new PrivacyLevelBinding(view);
                  case 88:
                     if (!"layout/product_price_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for product_price_layout is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ProductPriceLayoutBindingImpl(null, view);
                  case 89:
                     if (!"layout/profile_info_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for profile_info_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ProfileInfoElementRowBindingImpl(null, view);
                  case 90:
                     // reauth_fragment picks its class by directory: the default tag gives
                     // LoginViewBinding and the layout-land tag gives ReauthBinding. Any other
                     // prefix throws. Because the two classes differ, code receiving this binding
                     // has to account for whichever one the device configuration produced.
                     if ("layout/reauth_fragment_0".equals(tag)) {
                        return new LoginViewBinding(view);
                     }

                     if (!"layout-land/reauth_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for reauth_fragment is invalid. Received: "));
                     }

                     return new ReauthBinding(view);
                  case 91:
                     if (!"layout/reauth_fragment_more_options_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for reauth_fragment_more_options is invalid. Received: "));
                     }

                     // Included by reauth_fragment, whose bindings read it as an AccountButtonsBinding.
                     return new app.databinding.LogoutBinding(view);
                  case 92: {
                     if (!"layout/route_builder_paywall_drawer_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for route_builder_paywall_drawer is invalid. Received: "));
                     }

                     // route_builder_paywall_drawer maps five slots through
                     // SavingDrawerBinding.idToIndex. The constructor receives slots 4, 2, 1 and 3
                     // in that order: two MaterialButtons and two MaterialTextViews. Swapping the
                     // two text-view slots would still compile and cast successfully, yet it would
                     // exchange which view each parameter gets.
                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, null, SavingDrawerBinding.idToIndex);
                     SavingDrawerBinding binding = new SavingDrawerBinding(null, view, (MaterialButton) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialButton) bindings[3]);
                     binding.dirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ((MaterialTextView) bindings[2]).setTag(null);
                     ((MaterialTextView) bindings[1]).setTag(null);
                     // The root and the text views at slots 1 and 2 have their tags cleared, while
                     // the buttons at slots 3 and 4 keep theirs. The flag field on this class is
                     // dirtyFlags.
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 93:
                     if (!"layout/route_maker_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for route_maker_overlay is invalid. Received: "));
                     }

                     return new RoutingActivityBinding(view);
                  case 94: {
                     if (!"layout/route_plan_paywall_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for route_plan_paywall_overlay is invalid. Received: "));
                     }

                     // route_plan_paywall_overlay maps fifteen slots, and RouteEditToolsBinding
                     // takes eleven of them in the order 5, 6, 8, 12, 14, 3, 9, 10, 11, 4, 1.
                     // Those slots mix three text views, an ElevationChart, four
                     // FloatingActionButtons, a FrameLayout, a Space and a MaterialButton. If a
                     // layout change moves a view to another slot number, this argument list must
                     // follow, or a cast throws ClassCastException.
                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 15, null, RouteEditToolsBinding.routeEditIds);
                     RouteEditToolsBinding binding = new RouteEditToolsBinding(null, view, (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (ElevationChart) bindings[8], (FloatingActionButton) bindings[12], (FrameLayout) bindings[14], (Space) bindings[3], (FloatingActionButton) bindings[9], (FloatingActionButton) bindings[10], (FloatingActionButton) bindings[11], (MaterialTextView) bindings[4], (MaterialButton) bindings[1]);
                     binding.dirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ((MaterialButton) bindings[1]).setTag(null);
                     // The root and the MaterialButton at slot 1 are the two views whose tags are
                     // cleared before the binding is linked to the root and invalidated.
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 95: {
                     if (!"layout/satellite_notice_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for satellite_notice_fragment is invalid. Received: "));
                     }

                     // satellite_notice_fragment maps ten slots. OfflineAvailabilityDialogBinding
                     // is constructed with the ImageView from slot 2, and the root
                     // ConstraintLayout at slot 0 is the one view whose tag is cleared.
                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 10, null, OfflineAvailabilityDialogBinding.sViewsWithIds);
                     OfflineAvailabilityDialogBinding binding = new OfflineAvailabilityDialogBinding(null, view, (ImageView) bindings[2]);
                     binding.mDirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 96:
                     if (!"layout/selectable_activity_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_activity_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SelectableActivityRowBindingImpl(null, view);
                  case 97:
                     if (!"layout/selectable_activity_tile_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_activity_tile is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SelectableActivityTileBindingImpl(null, view);
                  case 98:
                     if (!"layout/selectable_category_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_category_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SelectableCategoryRowBindingImpl(null, view);
                  case 99:
                     if (!"layout/selectable_color_swatch_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_color_swatch is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SelectableColorSwatchBindingImpl(null, view);
                  case 100:
                     if (!"layout/selectable_privacy_access_level_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_privacy_access_level_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SelectablePrivacyAccessLevelRowBindingImpl(null, view);
                  // An index in 51 to 100 with no case lands here. This break leaves the group-1
                  // switch, the break after it leaves the outer switch, and the method ends at the
                  // final return null.
                  default:
                     break;
               }
               break;
            case 2:
               // Group 2 holds indices 101..132, which is 32 layouts.
               switch (localizedLayoutId) {
                  // Same pattern as group 1: the full index is switched on, so case 101 here
                  // matches the value stored for selectable_tile.
                  case 101:
                     if (!"layout/selectable_tile_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_tile is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SelectableTileBindingImpl(null, view);
                  case 102: {
                     if (!"layout/sharing_invite_email_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for sharing_invite_email_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SharingInviteEmailRowBindingImpl(null, view);
                  }
                  case 103: {
                     if (!"layout/simple_onboarding_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for simple_onboarding_fragment is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SimpleOnboardingFragmentBindingImpl(null, view);
                  }
                  case 104:
                     // No compiled binding matches source_element_row, so its tag is refused like an
                     // unknown one.
                     throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for source_element_row is invalid. Received: "));
                  case 105: {
                     if (!"layout/sponsored_route_stats_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for sponsored_route_stats_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SponsoredRouteStatsElementRowBindingImpl(null, view);
                  }
                  case 106:
                     if (!"layout/stats_summary_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for stats_summary_element_row is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.StatsSummaryElementRowBindingImpl(null, view);
                  case 107:
                     if (!"layout/subtitle_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for subtitle_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.SubtitleElementRowBindingImpl(null, view);
                  case 108: {
                     if (!"layout/tablet_photo_carousel_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for tablet_photo_carousel_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TabletPhotoCarouselRowBindingImpl(null, view);
                  }
                  case 109:
                     // Three directories of this layout, one generated class each; anything else throws.
                     if ("layout/tbt_routing_overlay_0".equals(tag)) {
                        return new com.dalsatix.databinding.TbtRoutingOverlayBindingImpl(null, view);
                     }

                     if ("layout-land/tbt_routing_overlay_0".equals(tag)) {
                        return new com.dalsatix.databinding.TbtRoutingOverlayBindingLandImpl(null, view);
                     }

                     // Worked example: layout-sw600dp/tbt_routing_overlay_0 misses the default and
                     // land checks and passes this one, giving the Sw600dp class.
                     // layout-sw600dp-land/tbt_routing_overlay_0 matches none of the three and
                     // throws.
                     if (!"layout-sw600dp/tbt_routing_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for tbt_routing_overlay is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TbtRoutingOverlayBindingSw600dpImpl(null, view);
                  case 110: {
                     if (!"layout/terms_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for terms_layout is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TermsLayoutBindingImpl(null, view);
                  }
                  case 111:
                     if (!"layout/time_stat_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for time_stat_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TimeStatElementRowBindingImpl(null, view);
                  case 112:
                     if (!"layout/title_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for title_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TitleElementRowBindingImpl(null, view);
                  case 113: {
                     if (!"layout/track_cropping_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for track_cropping_overlay is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, MapControlsBinding.sViewsWithIds);
                     MapControlsBinding binding = new MapControlsBinding(0, view, null);
                     binding.mDirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 114: {
                     if (!"layout/trail_guide_text_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for trail_guide_text_element_row is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.TrailGuideTextElementRowBindingImpl(null, view);
                  }
                  case 115: {
                     if (!"layout/trail_karma_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for trail_karma_card is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TrailKarmaCardBindingImpl(null, view);
                  }
                  case 116: {
                     // Each directory of this layout has its own generated class; any other directory throws.
                     if ("layout/view_paywall_carousel_split_card_0".equals(tag)) {
                        return new com.dalsatix.databinding.ViewPaywallCarouselSplitCardBindingImpl(null, view);
                     }

                     if (!"layout-land/view_paywall_carousel_split_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_split_card is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ViewPaywallCarouselSplitCardBindingLandImpl(null, view);
                  }
                  case 117:
                     if (!"layout/view_paywall_carousel_split_outside_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_split_outside_layout is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ViewPaywallCarouselSplitOutsideLayoutBindingImpl(null, view);
                  case 118:
                     if (!"layout/view_paywall_carousel_split_premium_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_split_premium_layout is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ViewPaywallCarouselSplitPremiumLayoutBindingImpl(null, view);
                  case 119: {
                     // Each directory of this layout has its own generated class; any other directory throws.
                     if ("layout/view_paywall_carousel_value_card_0".equals(tag)) {
                        return new com.dalsatix.databinding.ViewPaywallCarouselValueCardBindingImpl(null, view);
                     }

                     if (!"layout-land/view_paywall_carousel_value_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_value_card is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ViewPaywallCarouselValueCardBindingLandImpl(null, view);
                  }
                  case 120: {
                     if (!"layout/weather_summary_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for weather_summary_row is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.WeatherSummaryRowBindingImpl(null, view);
                  }
                  case 121: {
                     if (!"layout/weather_widget_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for weather_widget is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.WeatherWidgetBindingImpl(null, view);
                  }
                  case 122: {
                     if (!"layout/fragment_ui_refresh_tutorial_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_ui_refresh_tutorial is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.FragmentUiRefreshTutorialBindingImpl(null, view);
                  }
                  case 123: {
                     if (!"layout/trial_offer_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for trial_offer_fragment is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.TrialOfferFragmentBindingImpl(null, view);
                  }
                  case 124: {
                     if (!"layout/name_and_save_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for name_and_save_dialog is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.NameAndSaveDialogBindingImpl(null, view);
                  }
                  // Cases 125 to 135 cover the layouts appended at the end of layoutIds. Each
                  // accepts only its default-directory tag and builds the generated class named
                  // after that layout, so a landscape or tablet variant of any of them would throw
                  // until a branch for it is added.
                  case 125:
                     if (!"layout/choose_adventure_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for choose_adventure_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.ChooseAdventureFragmentBindingImpl(null, view);
                  case 126:
                     if (!"layout/fragment_waypoint_icon_picker_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_waypoint_icon_picker is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.FragmentWaypointIconPickerBindingImpl(null, view);
                  case 127:
                     if (!"layout/purchase_basic_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for purchase_basic_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.PurchaseBasicFragmentBindingImpl(null, view);
                  case 128:
                     if (!"layout/purchase_gaia_subscription_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for purchase_gaia_subscription_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.PurchaseGaiaSubscriptionFragmentBindingImpl(null, view);
                  case 129:
                     if (!"layout/purchase_outside_subscription_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for purchase_outside_subscription_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.PurchaseOutsideSubscriptionFragmentBindingImpl(null, view);
                  case 130:
                     if (!"layout/purchase_premium_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for purchase_premium_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.PurchasePremiumFragmentBindingImpl(null, view);
                  case 131:
                     if (!"layout/view_paywall_carousel_pricing_card_feature_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_pricing_card_feature is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.ViewPaywallCarouselPricingCardFeatureBindingImpl(null, view);
                  case 132:
                     if (!"layout/view_paywall_carousel_test_pricing_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_test_pricing_card is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.ViewPaywallCarouselTestPricingCardBindingImpl(null, view);
                  case 133:
                     if (!"layout/add_missing_credentials_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for add_missing_credentials_dialog is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.AddMissingCredentialsDialogBindingImpl(null, view);
                  case 134:
                     if (!"layout/purchase_subscription_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for purchase_subscription_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.PurchaseSubscriptionFragmentBindingImpl(null, view);
                  case 135:
                     if (!"layout/onboarding_account_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for onboarding_account_fragment is invalid. Received: "));
                     }
                     return new com.dalsatix.databinding.OnboardingAccountFragmentBindingImpl(null, view);
                  // An index in group 2 without a case breaks out here and ends at the final
                  // return null. An example is any value from 136 to 150, if one were put into
                  // layoutIds.
                  default:
                     break;
               }
               break;
         }
      }

      // This return is reached when the id is not in layoutIds, or when a group's inner switch had
      // no matching case. A case that throws IllegalArgumentException never gets here.
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // This overload serves layouts whose inflation yields several root views, so the tag is read
      // from the first element. An empty array returns null before layoutIds is consulted.
      if (views.length != 0) {
         int localizedLayoutId = layoutIds.get(layoutId);
         if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
               throw new RuntimeException("view must have a tag");
            }

            // Only index 15, custom_toolbar, is handled here, and the whole array goes to
            // DialogToolbarBinding. Any other known index leaves the switch without a match and
            // reaches return null, even where the single-view overload would build a binding for
            // it.
            switch (localizedLayoutId) {
               case 15:
                  if ("layout/custom_toolbar_0".equals(tag)) {
                     return new DialogToolbarBinding(views);
                  }

                  throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for custom_toolbar is invalid. Received: "));
            }
         }
      }

      return null;
   }

   /**
    * Looks the tag up in DataBindingLayoutMap. An unknown or null tag gives 0.
    */
   @Override
   public int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      // Checking the lookup result for null keeps the unboxing on the next line from throwing a
      // NullPointerException when the map has no entry for the tag.
      Integer layoutId = (Integer) DataBindingLayoutMap.layoutResourcesByKey.get(tag);
      return layoutId == null ? 0 : layoutId;
   }

   /**
    * The BR names are listed by the app's mapper, com.dalsatix.android.gaiagps.pro.DataBinderMapperImpl,
    * so this one answers null and MergedDataBinderMapper asks the next mapper.
    */
   @Override
   public String convertBrIdToString(int localId) {
      return null;
   }
}
