package com.dalsatix;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.activities.mapmenu.MapPresetSearchView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.sponsor.CircleIndicator;
import com.dalsatix.elementpages.ui.GalleryViewPager;
import com.dalsatix.search.DiscoverSearchView;
import com.dalsatix.widget.FeedbackWidget;
import com.dalsatix.widget.SelectableTextView;
import com.dalsatix.widget.charts.ElevationChart;

import app.databinding.ActivitiesSheetBinding;
import app.databinding.ActivityFormBinding;
import app.databinding.AddListBinding;
import app.databinding.AreaEditBinding;
import app.databinding.BooleanTextBinding;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.CarouselBinding;
import app.databinding.ChangeEmailBinding;
import app.databinding.CheckboxBinding;
import app.databinding.ChildListBinding;
import app.databinding.ColorSwatchBinding;
import app.databinding.CommunityWebViewBinding;
import app.databinding.ContactBinding;
import app.databinding.ContactsSharingBinding;
import app.databinding.DescriptionBinding;
import app.databinding.DescriptionBindingBase;
import app.databinding.DescriptionBindingImpl;
import app.databinding.DeviceHubBinding;
import app.databinding.DialogToolbarBinding;
import app.databinding.DonationBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.ElementHeaderBinding;
import app.databinding.ElementTextBinding;
import app.databinding.ElevationChartBinding2;
import app.databinding.EmailItemBindingImpl;
import app.databinding.FeaturesBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FragmentSearchCategoriesBinding;
import app.databinding.GalleryBinding2;
import app.databinding.GalleryElementBinding;
import app.databinding.GpsStatusBinding;
import app.databinding.HikeStatsBinding;
import app.databinding.IconBitmapBinding;
import app.databinding.ImageUrlBinding;
import app.databinding.ItemTextBinding;
import app.databinding.LayerItemBinding;
import app.databinding.LayerSearchBinding2;
import app.databinding.LayersDetailBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LockBadgeBinding;
import app.databinding.LogInButtonBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginViewBinding;
import app.databinding.LogoutBinding;
import app.databinding.ManeuverImageBinding;
import app.databinding.ManeuverPanelBinding;
import app.databinding.ManeuverPanelBinding.ManeuverPanelBinding2;
import app.databinding.MapControlBinding;
import app.databinding.MapControlsBinding;
import app.databinding.MapDownloadOptionsBinding;
import app.databinding.MapInfoBinding;
import app.databinding.MapInfoBinding2;
import app.databinding.MapInfoBindingImpl;
import app.databinding.MapLayerItemBinding;
import app.databinding.MapMenuBinding;
import app.databinding.MapMenuBinding2;
import app.databinding.MapPresetSearchBinding;
import app.databinding.MapPresetsBinding;
import app.databinding.MapProgressBinding;
import app.databinding.MultiLayoutBinding;
import app.databinding.NewsletterTypeBinding;
import app.databinding.NoteEditorBinding;
import app.databinding.NotesBinding;
import app.databinding.AbstractElementBinding;
import app.databinding.OfflineAvailabilityDialogBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingCarouselBinding;
import app.databinding.OnboardingSliderBinding;
import app.databinding.PaywallCarouselFullBinding;
import app.databinding.PaywallCarouselSplitBinding;
import app.databinding.PrivacyLevelBinding;
import app.databinding.ProductBindingImpl;
import app.databinding.ProductDescriptionBinding;
import app.databinding.RatingBinding;
import app.databinding.ReauthBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerOnlyBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RecyclerViewBinding.RecyclerViewBinding2;
import app.databinding.RouteEditToolsBinding;
import app.databinding.RoutePanelBinding;
import app.databinding.RoutingActivityBinding;
import app.databinding.SavingDrawerBinding;
import app.databinding.SearchElementBinding;
import app.databinding.SearchFiltersBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchQueryBinding;
import app.databinding.SearchQueryBindingBase;
import app.databinding.SearchResultsBinding;
import app.databinding.SimpleTextBindingImpl;
import app.databinding.SingleButtonBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TabletToolbarBinding;
import app.databinding.TermsPrivacyBinding;
import app.databinding.TermsPrivacyBindingBase;
import app.databinding.TextViewBinding;
import app.databinding.TileCountBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ToggleIconTextBinding;
import app.databinding.UnitsPanelBinding;
import app.databinding.UpgradeCardBinding;
import app.databinding.UpgradeCardBinding2;
import app.databinding.ViewMapOverlaysBinding;
import app.databinding.ViewSearchRecentBinding;
import app.databinding.VisibilityOptionsBinding;
import app.databinding.WaypointIconPickerBinding;
import app.databinding.WeatherWidgetBinding;
import app.databinding.WeatherWidgetBinding2;
import app.databinding.WebViewBinding;
import app.databinding.WelcomeBinding;
import app.databinding.WhatsNewBinding;

import java.util.ArrayList;
import java.util.List;

import util.StringBuilders;

/**
 * Maps layout resource ids to binding objects for this module. Each supported layout has a 1-based
 * index in layoutIds. b and c use that index to pick a binding class, but only after checking the
 * view's tag against the layout variants that index allows. A layout id missing from layoutIds
 * gives null here. collectDependencies names the one further mapper from the library's base
 * adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Key is an R.layout id, value is the index 1..121 that the switches below dispatch on. Indices
    * start at 1 because SparseIntArray.get returns 0 for a missing key, and b and c treat any
    * value not above 0 as "not handled here". The capacity of 121 equals the number of puts below,
    * so the static block fills the array without it growing. Adding a layout needs a new index
    * here and a matching case: in createLayoutBinding for 1..50, or in b for 51 and up. Reusing an
    * index would send two layouts into the same case, and the second layout's views would then
    * fail its tag check.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(121);

   static {
      // The indices follow the alphabetical order of the layout names. Putting a new layout in the
      // middle means renumbering every later case label in createLayoutBinding, b and c. It also
      // moves layouts across the group boundaries at 50 and 100 that b relies on.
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
      layoutIds.put(R.layout.fragment_search, 43);
      layoutIds.put(R.layout.fragment_search_categories, 44);
      layoutIds.put(R.layout.fragment_search_filters, 45);
      layoutIds.put(R.layout.fragment_sharing_invitation, 46);
      layoutIds.put(R.layout.fragment_waypoint_icon_tab_layout, 47);
      layoutIds.put(R.layout.fragment_weather, 48);
      layoutIds.put(R.layout.gaia_iconpicker_tile, 49);
      layoutIds.put(R.layout.gallery_element_row, 50);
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
   }

   /**
    * Builds the binding for indices 1..50, which b sends here as group 0. The tag must be
    * non-null; b checks that before calling. A direct caller passing null gets an
    * IllegalArgumentException, because "...".equals(null) is false. An index without a case,
    * including anything above 50, returns null. Every case checks the tag before it constructs
    * anything, so a view inflated from some other layout is rejected and no binding is created for
    * it.
    */
   public static ViewDataBinding createLayoutBinding(int layoutIndex, View view, Object tag) {
      switch (layoutIndex) {
         case 1: {
            // The expected tag is the resource directory plus the layout name and "_0". Only the
            // plain "layout" directory is accepted for this index. A tag from any qualified
            // variant, such as "layout-land", throws instead of falling back to the default class.
            if (!"layout/action_button_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for action_button is invalid. Received: "));
            }

            // This layout has one bound view, so only element 0 of the returned array is used. It
            // goes straight into the constructor.
            SingleButtonBinding binding = new SingleButtonBinding(null, view, (MaterialButton) ViewDataBindingAccess.mapBindings(view, 1, null, null)[0]);
            // -1L has all 64 bits set, so no dirty flag starts clear. Every case sets this before
            // anything else touches the new binding.
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the bound view. For the root, the tag value has already been
            // read and matched above, so nothing later in this case needs it.
            binding.button.setTag(null);
            // setRootTag records the binding on its root view. It runs before invalidateAll, so
            // the binding is attached to its view by the time it is invalidated. The same order
            // (flags, tag clearing, include links, root tag, invalidateAll) holds in every
            // multi-view case below.
            ViewDataBindingAccess.setRootTag(binding, view);
            // invalidateAll comes last, once the views, tags and root are set up. Moving it above
            // setRootTag would break the order kept by every other case.
            binding.invalidateAll();
            return binding;
         }
         case 2: {
            if (!"layout/action_buttons_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for action_buttons_element_row is invalid. Received: "));
            }

            // A single-view layout built like action_button. The class name and layout name
            // differ, so look up the binding class by this case, not by name.
            SearchElementBinding binding = new SearchElementBinding(null, view, (LinearLayout) ViewDataBindingAccess.mapBindings(view, 1, null, null)[0]);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         // Layouts built by a one-argument constructor do their own view setup. The only check
         // made here is the tag match.
         case 3:
            if (!"layout/activities_menu_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for activities_menu_fragment is invalid. Received: "));
            }

            return new ActivitiesSheetBinding(view);
         case 4: {
            if (!"layout/add_map_source_menu_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for add_map_source_menu is invalid. Received: "));
            }

            // Same single-view setup as action_button, with a RecyclerView as the only bound view.
            RecyclerViewBinding2 binding = new RecyclerViewBinding2(null, view, (RecyclerView) ViewDataBindingAccess.mapBindings(view, 1, null, null)[0]);
            binding.dirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 5:
            if (!"layout/area_maker_overlay_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for area_maker_overlay is invalid. Received: "));
            }

            return new AreaEditBinding(view);
         case 6:
            if (!"layout/ascent_stat_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for ascent_stat_element_row is invalid. Received: "));
            }

            // ItemTextBinding is shared by four layouts. The second argument tells them apart: 0
            // here, 1 for source_element_row (104), 2 for subtitle_element_row (107) and 3 for
            // time_stat_element_row (111). A new layout that reuses the class needs a value not
            // already taken.
            return new ItemTextBinding(view, 0);
         case 7:
            if (!"layout/category_search_element_layout_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for category_search_element_layout is invalid. Received: "));
            }

            return new ElementHeaderBinding(view);
         case 8:
            if (!"layout/change_email_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for change_email_fragment is invalid. Received: "));
            }

            return new ChangeEmailBinding(view);
         case 9:
            if (!"layout/child_item_list_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for child_item_list_element_row is invalid. Received: "));
            }

            return new ChildListBinding(view);
         case 10:
            if (!"layout/choose_folder_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for choose_folder_element_row is invalid. Received: "));
            }
            return new com.dalsatix.databinding.ChooseFolderElementRowBindingImpl(null, view);
         case 11:
            if (!"layout/clean_webview_dialog_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for clean_webview_dialog is invalid. Received: "));
            }

            return new WebViewBinding(view);
         case 12:
            if (!"layout/color_picker_recycler_dialog_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for color_picker_recycler_dialog is invalid. Received: "));
            }

            return new RecyclerBindingImpl(view);
         case 13: {
            if (!"layout/community_webview_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for community_webview_fragment is invalid. Received: "));
            }

            // The constructor's argument order is not the array order: the WebView is element 3,
            // the View is element 1 and the SwipeRefreshLayout is element 2. A wrong index either
            // fails the cast at runtime or, for the plain View cast, quietly binds the wrong view.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, CommunityWebViewBinding.sViewsWithIds);
            CommunityWebViewBinding binding = new CommunityWebViewBinding(null, view, (WebView) bindings[3], (View) bindings[1], (SwipeRefreshLayout) bindings[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 14:
            if (!"layout/contact_support_preference_dialog_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for contact_support_preference_dialog is invalid. Received: "));
            }

            return new ContactBinding(view);
         case 15:
            if (!"layout/custom_toolbar_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for custom_toolbar is invalid. Received: "));
            }

            // Through b this layout arrives as one view, so it is wrapped in a one-element array.
            // c builds the same class from several root views.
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

            return new NoteEditorBinding(view);
         case 19: {
            if (!"layout/dialog_feedback_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for dialog_feedback is invalid. Received: "));
            }

            // Three constructor views have their tags cleared through the binding's fields.
            // Element 0 is cleared through the array, because it is not passed in.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 6, null, FeedbackBinding.VIEW_IDS);
            FeedbackBinding binding = new FeedbackBinding(null, view, (MaterialButton) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
            binding.dirtyFlags = -1L;
            ((MaterialButton) bindings[3]).setTag(null);
            ((MaterialTextView) bindings[2]).setTag(null);
            ((MaterialTextView) bindings[1]).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 20: {
            if (!"layout/dialog_whats_new_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for dialog_whats_new is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 8, null, WhatsNewBinding.sViewsWithIds);
            // The six constructor views come from elements 2 to 7, and element 1 is not passed.
            // Only element 0 has its tag cleared in this case.
            WhatsNewBinding binding = new WhatsNewBinding(null, view, (ImageButton) bindings[7], (FeedbackWidget) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 21: {
            if (!"layout/download_center_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for download_center_row is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 11, null, DownloadItemBinding.VIEW_ID_MAP);
            // The seven constructor views come from scattered elements (4, 10, 9, 6, 2, 3, 8).
            // Keep each index paired with its cast when the constructor changes.
            DownloadItemBinding binding = new DownloadItemBinding(null, view, (MaterialTextView) bindings[4], (ProgressBar) bindings[10], (ProgressBar) bindings[9], (MaterialTextView) bindings[6], (ImageView) bindings[2], (MaterialTextView) bindings[3], (ImageView) bindings[8]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 22:
            if (!"layout/elevation_chart_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for elevation_chart_element_row is invalid. Received: "));
            }

            return new ElevationChartBinding2(view);
         case 23:
            if (!"layout/error_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for error_element_row is invalid. Received: "));
            }

            // ElementTextBinding is shared with title_element_row (112), which passes 1. This
            // layout passes 0.
            return new ElementTextBinding(view, 0);
         case 24:
            if (!"layout/feature_details_field_element_row_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for feature_details_field_element_row is invalid. Received: "));
            }

            // MultiLayoutBinding is shared with location_details_element_row (65), which passes 1.
            // This layout passes 0.
            return new MultiLayoutBinding(view, 0);
         case 25: {
            if (!"layout/feed_features_fragment_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for feed_features_fragment is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 6, null, OnboardingBinding.sViewsWithIds);
            // Only elements 4 and 5 go to the constructor. The root ScrollView at element 0 is
            // handled through the array.
            OnboardingBinding binding = new OnboardingBinding(null, view, (MaterialButton) bindings[4], (MaterialButton) bindings[5]);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 26: {
            if (!"layout/fragment_category_search_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_category_search is invalid. Received: "));
            }

            // This layout has an include table but no view-id table, hence the null. Element 2 is
            // cast to a binding type, LinearLayoutBinding, not to a view. It is the included
            // empty-state layout, and it is linked back to this binding below.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, SearchResultsBinding.sIncludes, null);
            SearchResultsBinding binding = new SearchResultsBinding(null, view, (ConstraintLayout) bindings[0], (LinearLayoutBinding) bindings[2], (RecyclerView) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The included binding can be null, so the containing link is set only when it is
            // present. Setting mContainingBinding makes this binding the included one's container.
            ViewDataBinding emptyState = binding.emptyState;
            if (emptyState != null) {
               ViewDataBindingAccess.setContainedBinding(binding, emptyState);
            }
            ((RecyclerView) bindings[1]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 27: {
            // This index has two variants with different binding classes and array sizes. The
            // default directory is tried first, then sw600dp-land. A tag from any other directory
            // throws.
            if ("layout/fragment_choose_authentication_path_0".equals(tag)) {
               Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, LogInButtonBinding.sViewsWithIds);
               LogInButtonBinding binding = new LogInButtonBinding(null, view, (MaterialButton) bindings[3]);
               binding.mDirtyFlags = -1L;
               ((ConstraintLayout) bindings[0]).setTag(null);
               ViewDataBindingAccess.setRootTag(binding, view);
               binding.invalidateAll();
               return binding;
            }

            if (!"layout-sw600dp-land/fragment_choose_authentication_path_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_choose_authentication_path is invalid. Received: "));
            }

            // The sw600dp-land variant has a smaller set of bound views and uses LoginBindingImpl.
            // The button is element 2 here, not element 3 as in the default branch.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, null, LoginBindingImpl.VIEW_IDS);
            LoginBindingImpl binding = new LoginBindingImpl(null, view, (MaterialButton) bindings[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 28: {
            if (!"layout/fragment_device_hub_settings_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_device_hub_settings is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, null, DeviceHubBinding.sViewsWithIds);
            DeviceHubBinding binding = new DeviceHubBinding(null, view, (WebView) bindings[2], (SwipeRefreshLayout) bindings[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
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

            // Neither an include table nor a view-id table is needed, so both are null. Element 0
            // is passed to the constructor as the SwipeRefreshLayout, and its tag is cleared
            // through that field.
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

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 11, FeaturesBinding.includedLayouts, FeaturesBinding.idToIndex);
            // Element 2 is cast to databinding.ObservableValue, a binding type brought in through
            // FeaturesBinding.includes, not a view. The other nine arguments are views.
            FeaturesBinding binding = new FeaturesBinding(null, view, (LinearLayout) bindings[6], (MaterialTextView) bindings[1], (AbstractElementBinding) bindings[2], (MaterialTextView) bindings[3], (LinearLayout) bindings[9], (RecyclerView) bindings[8], (RelativeLayout) bindings[7], (ContentLoadingProgressBar) bindings[4], (MaterialButton) bindings[10]);
            binding.dirtyFlags = -1L;
            ((MaterialTextView) bindings[1]).setTag(null);
            // The included binding is linked only when the field is non-null. This happens before
            // the root tag is set, as in the other include cases.
            ViewDataBinding includedBinding = (ViewDataBinding) bindings[2];
            if (includedBinding != null) {
               ViewDataBindingAccess.setContainedBinding(binding, includedBinding);
            }
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 33: {
            if (!"layout/fragment_gallery_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_gallery is invalid. Received: "));
            }

            ImageUrlBinding binding = new ImageUrlBinding(null, view, (ImageView) ViewDataBindingAccess.mapBindings(view, 1, null, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 34: {
            if (!"layout/fragment_local_newsletter_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_local_newsletter is invalid. Received: "));
            }

            return new com.dalsatix.databinding.FragmentLorriRexBindingImpl(null, view);
         }
         case 35: {
            if (!"layout/fragment_map_download_options_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_map_download_options is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 14, null, MapDownloadOptionsBinding.sViewsWithIds);
            // The three radio buttons are passed as 3, 1, 2 but tag-cleared through their fields.
            // Element 8, the RadioGroup, is passed but not cleared.
            MapDownloadOptionsBinding binding = new MapDownloadOptionsBinding(null, view, (RadioButton) bindings[3], (RadioButton) bindings[1], (RecyclerView) bindings[10], (RadioButton) bindings[2], (MaterialCheckBox) bindings[4], (RadioGroup) bindings[8], (MaterialCheckBox) bindings[5]);
            binding.mDirtyFlags = -1L;
            ((RadioButton) bindings[3]).setTag(null);
            ((RadioButton) bindings[1]).setTag(null);
            ((ScrollView) bindings[0]).setTag(null);
            ((RadioButton) bindings[2]).setTag(null);
            ((MaterialCheckBox) bindings[4]).setTag(null);
            ((MaterialCheckBox) bindings[5]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 36: {
            if (!"layout/fragment_map_preset_details_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_map_preset_details is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 11, null, LayersDetailBinding.sViewsWithIds);
            // Element 0 is passed to the constructor as nestedScrollView, so its tag is cleared
            // through that field rather than through the array.
            LayersDetailBinding binding = new LayersDetailBinding(null, view, (LinearLayout) bindings[4], (RelativeLayout) bindings[2], (MaterialButton) bindings[7], (LinearLayout) bindings[8], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (MaterialButton) bindings[6], (RecyclerView) bindings[1], (NestedScrollView) bindings[0], (MaterialButton) bindings[5]);
            binding.mDirtyFlags = -1L;
            ((NestedScrollView) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 37: {
            if (!"layout/fragment_map_preset_selection_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_map_preset_selection is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, null, MapPresetSearchBinding.sViewsWithIds);
            MapPresetSearchBinding binding = new MapPresetSearchBinding(null, view, (RecyclerView) bindings[2], (MapPresetSearchView) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 38:
            if (!"layout/fragment_overlay_details_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_overlay_details is invalid. Received: "));
            }

            // MapInfoBinding, MapInfoBinding2 (index 73) and MapInfoBindingImpl (index 72) are
            // three separate classes for three layouts. Pick the one that matches the index.
            return new MapInfoBinding(view);
         case 39: {
            // Here the landscape directory is checked before the default one, the reverse of the
            // other variant cases. Because both tags are exact matches, the order only matters for
            // clarity. Both classes take the same argument types from the same indices.
            if ("layout-land/fragment_paywall_carousel_0".equals(tag)) {
               Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, null, OnboardingCarouselBinding.sViewsWithIds);
               OnboardingCarouselBinding binding = new OnboardingCarouselBinding(null, view, (CardView) bindings[2], (ViewPager2) bindings[3], (ImageView) bindings[1], (TabLayout) bindings[4]);
               binding.mDirtyFlags = -1L;
               ((ConstraintLayout) bindings[0]).setTag(null);
               ViewDataBindingAccess.setRootTag(binding, view);
               binding.invalidateAll();
               return binding;
            }

            // Any tag that is neither the landscape nor the default variant ends up here and
            // throws.
            if (!"layout/fragment_paywall_carousel_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_paywall_carousel is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, null, CarouselBinding.sViewsWithIds);
            CarouselBinding binding = new CarouselBinding(null, view, (CardView) bindings[2], (ViewPager2) bindings[3], (ImageView) bindings[1], (TabLayout) bindings[4]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 40: {
            if (!"layout/fragment_recyclerview_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_recyclerview is invalid. Received: "));
            }

            // RecyclerBinding (index 40) and RecyclerBindingImpl (index 12) are different classes.
            // The first takes the RecyclerView from element 1, the second builds itself from the
            // view alone.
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

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, null, ButtonBarBindingImpl.VIEW_IDS);
            // Element 0 is passed to the constructor as constraintLayout and cleared through that
            // field. Elements 1 and 2 are not used.
            ButtonBarBindingImpl binding = new ButtonBarBindingImpl(null, view, (ConstraintLayout) bindings[0], (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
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

            // Two included bindings arrive as elements 4 and 3, cast to LinearLayoutBinding and
            // SearchQueryBindingBase. Element 1 is not a constructor argument, so its tag is
            // cleared through the array below.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 8, SearchFragmentBinding.sIncludes, SearchFragmentBinding.sViewsWithIds);
            SearchFragmentBinding binding = new SearchFragmentBinding(null, view, (FrameLayout) bindings[7], (LinearLayoutBinding) bindings[4], (SearchQueryBindingBase) bindings[3], (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[6]);
            binding.mDirtyFlags = -1L;
            // Each include is linked to this binding only if present. emptyState and searchQuery
            // are checked independently, so one may exist without the other.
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
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 44: {
            if (!"layout/fragment_search_categories_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_search_categories is invalid. Received: "));
            }

            // Same include pattern as fragment_search, with the includes at elements 5 and 4. Here
            // the FrameLayout cleared through the array is element 2, and the ViewPager at element
            // 3 is passed in.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 11, FragmentSearchCategoriesBinding.sIncludes, FragmentSearchCategoriesBinding.sViewsWithIds);
            FragmentSearchCategoriesBinding binding = new FragmentSearchCategoriesBinding(null, view, (ConstraintLayout) bindings[7], (FrameLayout) bindings[10], (LinearLayoutBinding) bindings[5], (SearchQueryBindingBase) bindings[4], (RecyclerView) bindings[1], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[9], (ViewPager) bindings[3]);
            binding.mDirtyFlags = -1L;
            ViewDataBinding emptyState = (ViewDataBinding) bindings[5];
            if (emptyState != null) {
               ViewDataBindingAccess.setContainedBinding(binding, emptyState);
            }
            ViewDataBinding searchQuery = binding.searchQuery;
            if (searchQuery != null) {
               ViewDataBindingAccess.setContainedBinding(binding, searchQuery);
            }
            ((FrameLayout) bindings[2]).setTag(null);
            ((RecyclerView) bindings[1]).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((ViewPager) bindings[3]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 45: {
            if (!"layout/fragment_search_filters_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_search_filters is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 17, null, SearchFiltersBinding.sViewsWithIds);
            // Eleven filter controls are passed in, and none of them is tag-cleared here. Only
            // element 0 is.
            SearchFiltersBinding binding = new SearchFiltersBinding(null, view, (MaterialButton) bindings[16], (MaterialCheckBox) bindings[6], (MaterialCheckBox) bindings[7], (MaterialCheckBox) bindings[4], (MaterialCheckBox) bindings[2], (MaterialCheckBox) bindings[3], (RangeSlider) bindings[13], (RangeSlider) bindings[10], (RatingBar) bindings[15], (MaterialTextView) bindings[12], (MaterialTextView) bindings[9]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 46: {
            if (!"layout/fragment_sharing_invitation_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_sharing_invitation is invalid. Received: "));
            }

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 11, null, ContactsSharingBinding.sViewsWithIds);
            // Elements 0 and 1 are not constructor arguments. Both are cleared through the array
            // with their own casts.
            ContactsSharingBinding binding = new ContactsSharingBinding(null, view, (ImageButton) bindings[4], (ImageButton) bindings[6], (EditText) bindings[5], (RecyclerView) bindings[7], (View) bindings[2], (RelativeLayout) bindings[10], (EditText) bindings[8], (MaterialButtonToggleGroup) bindings[9]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 47: {
            if (!"layout/fragment_waypoint_icon_tab_layout_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for fragment_waypoint_icon_tab_layout is invalid. Received: "));
            }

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

            // Three included bindings sit at elements 7, 8 and 9, all cast to ObservableValue.
            // They are linked through includedBinding7, includedBinding8 and includedBinding9,
            // each only when non-null.
            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 19, WeatherWidgetBinding2.INCLUDES, WeatherWidgetBinding2.VIEW_ID_MAP);
            WeatherWidgetBinding2 binding = new WeatherWidgetBinding2(null, view, (MaterialTextView) bindings[11], (MaterialTextView) bindings[10], (MaterialTextView) bindings[2], (RecyclerView) bindings[14], (MaterialButton) bindings[15], (ContentLoadingProgressBar) bindings[13], (LinearLayoutCompat) bindings[16], (ImageView) bindings[17], (MaterialTextView) bindings[18], (ImageView) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (LinearLayoutCompat) bindings[1], (AbstractElementBinding) bindings[7], (AbstractElementBinding) bindings[8], (AbstractElementBinding) bindings[9]);
            binding.mDirtyFlags = -1L;
            ((MaterialTextView) bindings[2]).setTag(null);
            ((ScrollView) bindings[0]).setTag(null);
            ((ImageView) bindings[6]).setTag(null);
            ((MaterialTextView) bindings[5]).setTag(null);
            ((MaterialTextView) bindings[3]).setTag(null);
            ((MaterialTextView) bindings[4]).setTag(null);
            ((LinearLayoutCompat) bindings[1]).setTag(null);
            // The three include links are independent null checks. A missing include skips only
            // its own link.
            ViewDataBinding includedBinding7 = (ViewDataBinding) bindings[7];
            if (includedBinding7 != null) {
               ViewDataBindingAccess.setContainedBinding(binding, includedBinding7);
            }
            ViewDataBinding includedBinding8 = (ViewDataBinding) bindings[8];
            if (includedBinding8 != null) {
               ViewDataBindingAccess.setContainedBinding(binding, includedBinding8);
            }
            ViewDataBinding includedBinding9 = (ViewDataBinding) bindings[9];
            if (includedBinding9 != null) {
               ViewDataBindingAccess.setContainedBinding(binding, includedBinding9);
            }
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         case 49: {
            if (!"layout/gaia_iconpicker_tile_0".equals(tag)) {
               throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for gaia_iconpicker_tile is invalid. Received: "));
            }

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

            Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, GalleryBinding2.sViewsWithIds);
            // Element 1 is the GalleryViewPager, element 2 the FrameLayout and element 3 the pager
            // indicator, which is not the order of the constructor's arguments.
            GalleryBinding2 binding = new GalleryBinding2(null, view, (FrameLayout) bindings[2], (IndefinitePagerIndicator) bindings[3], (GalleryViewPager) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
         }
         // Indices above 50 are handled in b, and any index without a case here returns null.
         default:
            return null;
      }
   }

   /**
    * Lists the further mapper that pairs with this one.
    */
   @Override
   public final List collectDependencies() {
      // A capacity of 1 matches the single dependency added below.
      ArrayList result = new ArrayList(1);
      // The library's own base adapters mapper, a separate class with the same simple name as this
      // one.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   /**
    * Builds the binding for a single inflated root view. It returns null when layoutId is not in
    * layoutIds, or when its index has no case. A view without a tag throws RuntimeException. A tag
    * naming the wrong layout variant throws IllegalArgumentException.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // An unknown layoutId yields 0 from SparseIntArray.get, which skips straight to the null
      // return at the end.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
         // The tag is read once and tested by every case. It must name the directory variant the
         // view was inflated from, for example "layout-land/map_menu_0".
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Layouts are handled in groups of 50
         switch ((localizedLayoutId - 1) / 50) {
            case 0:
               // Group 0 is built by the static helper, so indices 1..50 have no case here.
               return createLayoutBinding(localizedLayoutId, view, tag);
            case 1:
               switch (localizedLayoutId) {
                  case 51:
                     if (!"layout/gps_status_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for gps_status is invalid. Received: "));
                     }

                     // Like the one-argument cases in createLayoutBinding, this class does its own
                     // view setup, and only the tag is checked here.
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

                     // SingleTextBinding is shared with metadata_websites_element_row (82), which
                     // passes 1. This layout passes 0.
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

                     return new RatingBinding(view);
                  case 56:
                     if (!"layout/key_value_stat_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for key_value_stat_element_row is invalid. Received: "));
                     }

                     return new SimpleTextBindingImpl(view);
                  case 57:
                     if (!"layout/layer_search_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layer_search is invalid. Received: "));
                     }

                     return new LayerSearchBinding2(view);
                  case 58:
                     if (!"layout/layout_hike_search_header_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_hike_search_header is invalid. Received: "));
                     }

                     return new TextViewBinding(view);
                  case 59:
                     if (!"layout/layout_hike_search_result_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_hike_search_result is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.LayoutHikeSearchResultBindingImpl(null, view);
                  case 60:
                     if (!"layout/layout_recent_search_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_recent_search is invalid. Received: "));
                     }

                     return new ViewSearchRecentBinding(view);
                  case 61: {
                     if (!"layout/layout_search_empty_state_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_search_empty_state is invalid. Received: "));
                     }

                     // The same LinearLayoutBinding class is the included empty state cast from
                     // the arrays of fragment_category_search, fragment_search and
                     // fragment_search_categories. A change to its constructor affects all four
                     // sites.
                     LinearLayoutBinding binding = new LinearLayoutBinding(null, view, (LinearLayout) ViewDataBindingAccess.mapBindings(view, 1, null, null)[0]);
                     binding.dirtyFlags = -1L;
                     view.setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 62: {
                     if (!"layout/layout_search_query_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for layout_search_query is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, null, SearchQueryBinding.sViewsWithIds);
                     // Element 0 is passed as the LinearLayout and cleared through that field. The
                     // DiscoverSearchView at element 1 is passed in but not cleared.
                     SearchQueryBinding binding = new SearchQueryBinding(null, view, (MaterialButton) bindings[2], (LinearLayout) bindings[0], (DiscoverSearchView) bindings[1]);
                     binding.mDirtyFlags = -1L;
                     ((LinearLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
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

                     return new NewsletterTypeBinding(view);
                  case 65:
                     if (!"layout/location_details_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for location_details_element_row is invalid. Received: "));
                     }

                     return new MultiLayoutBinding(view, 1);
                  case 66:
                     if (!"layout/logging_in_out_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for logging_in_out_fragment is invalid. Received: "));
                     }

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

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 2, null, MapProgressBinding.sViewsWithIds);
                     // The FrameLayout at element 0 is both constructor argument and cleared tag.
                     // The ProgressBar at element 1 keeps its tag.
                     MapProgressBinding binding = new MapProgressBinding(null, view, (FrameLayout) bindings[0], (ProgressBar) bindings[1]);
                     binding.mDirtyFlags = -1L;
                     ((FrameLayout) bindings[0]).setTag(null);
                     view.setTag(R.id.dataBinding, binding);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 70:
                     // Phone and tablet variants of map_fragment use different classes. The
                     // default directory gives MapControlBinding and sw600dp gives
                     // TabletToolbarBinding. Other directories throw.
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

                     return new AddListBinding(view);
                  case 72: {
                     if (!"layout/map_info_sheet_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_info_sheet is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 17, null, MapInfoBindingImpl.VIEW_IDS);
                     // Eight views are passed in from seventeen slots. Five are tag-cleared, and
                     // the two ImageViews and the FrameLayout keep their tags.
                     MapInfoBindingImpl binding = new MapInfoBindingImpl(null, view, (MaterialTextView) bindings[2], (FrameLayout) bindings[5], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3], (ImageView) bindings[8]);
                     binding.dirtyFlags = -1L;
                     ((MaterialTextView) bindings[2]).setTag(null);
                     ((MaterialTextView) bindings[4]).setTag(null);
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ((MaterialTextView) bindings[1]).setTag(null);
                     ((MaterialTextView) bindings[3]).setTag(null);
                     view.setTag(R.id.dataBinding, binding);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 73:
                     if (!"layout/map_layer_details_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_layer_details is invalid. Received: "));
                     }

                     return new MapInfoBinding2(view);
                  case 74:
                     // The default map_menu gives MapMenuBinding and layout-land gives
                     // MapMenuBinding2. A tag from any other directory throws rather than reusing
                     // either class.
                     if ("layout/map_menu_0".equals(tag)) {
                        return new MapMenuBinding(view);
                     }

                     if (!"layout-land/map_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_menu is invalid. Received: "));
                     }

                     return new MapMenuBinding2(view);
                  case 75:
                     if (!"layout/map_menu_top_actions_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_menu_top_actions is invalid. Received: "));
                     }

                     return new ViewMapOverlaysBinding(view);
                  case 76: {
                     if (!"layout/map_overlays_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_overlays is invalid. Received: "));
                     }

                     // RecyclerViewBinding here and RecyclerViewBinding2 (index 4) are different
                     // classes. This one takes the RecyclerView from element 1 and clears element
                     // 0 through the array.
                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 2, null, RecyclerViewBinding.sViewsWithIds);
                     RecyclerViewBinding binding = new RecyclerViewBinding(null, view, (RecyclerView) bindings[1]);
                     binding.mDirtyFlags = -1L;
                     ((FrameLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 77:
                     if (!"layout/map_preset_layer_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_preset_layer_row is invalid. Received: "));
                     }

                     return new MapLayerItemBinding(view);
                  case 78:
                     if (!"layout/map_preset_main_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_preset_main_menu is invalid. Received: "));
                     }

                     return new MapPresetsBinding(view);
                  case 79:
                     if (!"layout/map_preset_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for map_preset_row is invalid. Received: "));
                     }

                     return new LayerItemBinding(view);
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

                     return new ProductBindingImpl(view);
                  case 89:
                     if (!"layout/profile_info_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for profile_info_element_row is invalid. Received: "));
                     }

                     return new com.dalsatix.databinding.ProfileInfoElementRowBindingImpl(null, view);
                  case 90:
                     // The default reauth_fragment gives LoginViewBinding and the landscape
                     // variant gives ReauthBinding. These are separate classes with separate
                     // views.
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

                     return new LogoutBinding(view);
                  case 92: {
                     if (!"layout/route_builder_paywall_drawer_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for route_builder_paywall_drawer is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, null, SavingDrawerBinding.idToIndex);
                     // Element 0 is cleared through the array, and the two text views through
                     // their fields. The two buttons at elements 4 and 3 keep their tags.
                     SavingDrawerBinding binding = new SavingDrawerBinding(null, view, (MaterialButton) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialButton) bindings[3]);
                     binding.dirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ((MaterialTextView) bindings[2]).setTag(null);
                     ((MaterialTextView) bindings[1]).setTag(null);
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

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 15, null, RouteEditToolsBinding.routeEditIds);
                     // Eleven views are passed in from fifteen slots. Besides element 0, only
                     // materialButton, taken from element 1, is tag-cleared.
                     RouteEditToolsBinding binding = new RouteEditToolsBinding(null, view, (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (ElevationChart) bindings[8], (FloatingActionButton) bindings[12], (FrameLayout) bindings[14], (Space) bindings[3], (FloatingActionButton) bindings[9], (FloatingActionButton) bindings[10], (FloatingActionButton) bindings[11], (MaterialTextView) bindings[4], (MaterialButton) bindings[1]);
                     binding.dirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ((MaterialButton) bindings[1]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 95: {
                     if (!"layout/satellite_notice_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for satellite_notice_fragment is invalid. Received: "));
                     }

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

                     return new BooleanTextBinding(view);
                  case 97:
                     if (!"layout/selectable_activity_tile_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_activity_tile is invalid. Received: "));
                     }

                     return new ManeuverImageBinding(view);
                  case 98:
                     if (!"layout/selectable_category_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_category_row is invalid. Received: "));
                     }

                     return new ToggleIconTextBinding(view);
                  case 99:
                     if (!"layout/selectable_color_swatch_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_color_swatch is invalid. Received: "));
                     }

                     return new ColorSwatchBinding(view);
                  case 100:
                     if (!"layout/selectable_privacy_access_level_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_privacy_access_level_row is invalid. Received: "));
                     }

                     return new CheckboxBinding(view);
                  // An index in 51..100 without a case breaks out to the null return at the end.
                  default:
                     break;
               }
               break;
            case 2:
               // Group 2 holds indices 101..121, which is 21 layouts.
               switch (localizedLayoutId) {
                  case 101:
                     if (!"layout/selectable_tile_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for selectable_tile is invalid. Received: "));
                     }

                     return new LockBadgeBinding(view);
                  case 102: {
                     if (!"layout/sharing_invite_email_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for sharing_invite_email_row is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, null, EmailItemBindingImpl.VIEW_IDS);
                     EmailItemBindingImpl binding = new EmailItemBindingImpl(null, view, (MaterialTextView) bindings[1], (ImageButton) bindings[2]);
                     binding.dirtyFlags = -1L;
                     ((RelativeLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 103: {
                     if (!"layout/simple_onboarding_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for simple_onboarding_fragment is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, OnboardingSliderBinding.sViewsWithIds);
                     OnboardingSliderBinding binding = new OnboardingSliderBinding(null, view, (ViewPager2) bindings[1], (TabLayout) bindings[2], (MaterialButton) bindings[3]);
                     binding.dirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 104:
                     if (!"layout/source_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for source_element_row is invalid. Received: "));
                     }

                     // The second ItemTextBinding layout, with value 1.
                     return new ItemTextBinding(view, 1);
                  case 105: {
                     if (!"layout/sponsored_route_stats_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for sponsored_route_stats_element_row is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 14, null, HikeStatsBinding.sViewsWithIds);
                     // Five views are passed in from fourteen slots. Only the two text views at
                     // elements 1 and 2, and element 0, have their tags cleared.
                     HikeStatsBinding binding = new HikeStatsBinding(null, view, (ImageView) bindings[13], (MaterialTextView) bindings[12], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[7]);
                     binding.mDirtyFlags = -1L;
                     ((MaterialTextView) bindings[1]).setTag(null);
                     ((MaterialTextView) bindings[2]).setTag(null);
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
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

                     // The third ItemTextBinding layout, with value 2.
                     return new ItemTextBinding(view, 2);
                  case 108: {
                     if (!"layout/tablet_photo_carousel_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for tablet_photo_carousel_row is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 9, null, GalleryElementBinding.idToIndex);
                     // Seven views are passed in, and only element 0 is tag-cleared. Element 3 is
                     // not a constructor argument.
                     GalleryElementBinding binding = new GalleryElementBinding(null, view, (ConstraintLayout) bindings[1], (HorizontalScrollView) bindings[6], (LinearLayout) bindings[7], (CircleIndicator) bindings[8], (IndefinitePagerIndicator) bindings[4], (ConstraintLayout) bindings[5], (GalleryViewPager) bindings[2]);
                     binding.dirtyFlags = -1L;
                     ((FrameLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 109:
                     // Three variants of this layout with three classes: default gives
                     // RoutePanelBinding, layout-land gives ManeuverPanelBinding, and
                     // layout-sw600dp gives ManeuverPanelBinding2. They are tested in that order,
                     // and anything else throws.
                     if ("layout/tbt_routing_overlay_0".equals(tag)) {
                        return new RoutePanelBinding(view);
                     }

                     if ("layout-land/tbt_routing_overlay_0".equals(tag)) {
                        return new ManeuverPanelBinding(view);
                     }

                     if (!"layout-sw600dp/tbt_routing_overlay_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for tbt_routing_overlay is invalid. Received: "));
                     }

                     return new ManeuverPanelBinding2(view);
                  case 110: {
                     if (!"layout/terms_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for terms_layout is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 3, null, TermsPrivacyBinding.sViewsWithIds);
                     // The FlexboxLayout at element 0 is the constructor's third argument. It is
                     // cleared through the flexboxLayout field, and the binding is stored under
                     // R.id.dataBinding.
                     TermsPrivacyBinding binding = new TermsPrivacyBinding(null, view, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (FlexboxLayout) bindings[0]);
                     binding.mDirtyFlags = -1L;
                     ((FlexboxLayout) bindings[0]).setTag(null);
                     view.setTag(R.id.dataBinding, binding);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 111:
                     if (!"layout/time_stat_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for time_stat_element_row is invalid. Received: "));
                     }

                     // The fourth ItemTextBinding layout, with value 3.
                     return new ItemTextBinding(view, 3);
                  case 112:
                     if (!"layout/title_element_row_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for title_element_row is invalid. Received: "));
                     }

                     // The second ElementTextBinding layout, with value 1.
                     return new ElementTextBinding(view, 1);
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

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 4, null, DonationBinding.sViewsWithIds);
                     // Element 0 is passed as constraintLayout and cleared through that field. The
                     // binding is stored under R.id.dataBinding rather than through setRootTag.
                     DonationBinding binding = new DonationBinding(null, view, (MaterialButton) bindings[3], (ConstraintLayout) bindings[0]);
                     binding.mDirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     view.setTag(R.id.dataBinding, binding);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 116: {
                     // Portrait and landscape split cards use different classes and different
                     // array sizes, 12 and 15 slots. In this branch the fourth constructor
                     // argument is null, where the landscape branch passes the ConstraintLayout at
                     // element 2.
                     if ("layout/view_paywall_carousel_split_card_0".equals(tag)) {
                        Object[] bindings = ViewDataBindingAccess.mapBindings(view, 12, PaywallCarouselSplitBinding.sIncludes, PaywallCarouselSplitBinding.sViewsWithIds);
                        // Elements 4, 3 and 5 are included bindings, not views: description base,
                        // description and terms. They are linked back to this binding below.
                        PaywallCarouselSplitBinding binding = new PaywallCarouselSplitBinding(null, view, (CardView) bindings[9], (DescriptionBindingBase) bindings[4], (MaterialButton) bindings[11], null, (ImageView) bindings[6], (DescriptionBinding) bindings[3], (MaterialButton) bindings[7], (TermsPrivacyBindingBase) bindings[5]);
                        binding.mDirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        ((ConstraintLayout) bindings[1]).setTag(null);
                        ((ConstraintLayout) bindings[2]).setTag(null);
                        // Each of the three includes is linked only when its field is non-null,
                        // and the three checks are independent.
                        ViewDataBinding descriptionBaseBinding = binding.primaryButtonBinding;
                        if (descriptionBaseBinding != null) {
                           ViewDataBindingAccess.setContainedBinding(binding, descriptionBaseBinding);
                        }
                        ViewDataBinding descriptionBinding = binding.secondaryButtonBinding;
                        if (descriptionBinding != null) {
                           ViewDataBindingAccess.setContainedBinding(binding, descriptionBinding);
                        }
                        ViewDataBinding termsBinding = binding.footerBinding;
                        if (termsBinding != null) {
                           ViewDataBindingAccess.setContainedBinding(binding, termsBinding);
                        }
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                     }

                     if (!"layout-land/view_paywall_carousel_split_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_split_card is invalid. Received: "));
                     }

                     // In the landscape variant every include index is one higher than in portrait
                     // (5, 4, 6 instead of 4, 3, 5). The fourth argument here is a real
                     // ConstraintLayout from element 2.
                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 15, PaywallCarouselFullBinding.sIncludes, PaywallCarouselFullBinding.sViewsWithIds);
                     PaywallCarouselFullBinding binding = new PaywallCarouselFullBinding(null, view, (CardView) bindings[11], (DescriptionBindingBase) bindings[5], (MaterialButton) bindings[13], (ConstraintLayout) bindings[2], (ImageView) bindings[8], (DescriptionBinding) bindings[4], (MaterialButton) bindings[9], (TermsPrivacyBindingBase) bindings[6]);
                     binding.mDirtyFlags = -1L;
                     ((ScrollView) bindings[0]).setTag(null);
                     ((ConstraintLayout) bindings[1]).setTag(null);
                     ((ConstraintLayout) bindings[3]).setTag(null);
                     ViewDataBinding descriptionBaseBinding = binding.primaryButtonBinding;
                     if (descriptionBaseBinding != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, descriptionBaseBinding);
                     }
                     // Only this branch has a constraintLayout field to clear. The portrait branch
                     // passed null for it.
                     binding.layout.setTag(null);
                     ViewDataBinding descriptionBinding = binding.secondaryButtonBinding;
                     if (descriptionBinding != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, descriptionBinding);
                     }
                     ViewDataBinding termsBinding = binding.footerBinding;
                     if (termsBinding != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, termsBinding);
                     }
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  case 117:
                     if (!"layout/view_paywall_carousel_split_outside_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_split_outside_layout is invalid. Received: "));
                     }

                     // ProductDescriptionBinding here and ProductBindingImpl (index 88) are
                     // separate classes for separate layouts.
                     return new ProductDescriptionBinding(view);
                  case 118:
                     if (!"layout/view_paywall_carousel_split_premium_layout_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_split_premium_layout is invalid. Received: "));
                     }

                     // DescriptionBindingImpl is built from the view alone. The split card cases
                     // cast their included description layouts to DescriptionBinding and
                     // DescriptionBindingBase instead.
                     return new DescriptionBindingImpl(view);
                  case 119: {
                     // Both value card variants read the same element indices into the same
                     // argument types. Only the class differs: UpgradeCardBinding here,
                     // UpgradeCardBinding2 for layout-land.
                     if ("layout/view_paywall_carousel_value_card_0".equals(tag)) {
                        Object[] bindings = ViewDataBindingAccess.mapBindings(view, 6, null, UpgradeCardBinding.sViewsWithIds);
                        UpgradeCardBinding binding = new UpgradeCardBinding(null, view, (ImageView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialButton) bindings[5]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                     }

                     if (!"layout-land/view_paywall_carousel_value_card_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for view_paywall_carousel_value_card is invalid. Received: "));
                     }

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 6, null, UpgradeCardBinding2.sViewsWithIds);
                     UpgradeCardBinding2 binding = new UpgradeCardBinding2(null, view, (ImageView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialButton) bindings[5]);
                     binding.mDirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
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

                     Object[] bindings = ViewDataBindingAccess.mapBindings(view, 20, null, WeatherWidgetBinding.idToIndex);
                     // Fourteen views are passed in from twenty slots. Nine text views are
                     // tag-cleared; the ImageViews, the LinearLayoutCompat and the
                     // ConstraintLayout at element 12 are not.
                     WeatherWidgetBinding binding = new WeatherWidgetBinding(null, view, (LinearLayoutCompat) bindings[10], (MaterialTextView) bindings[4], (ImageView) bindings[17], (MaterialTextView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (ImageView) bindings[15], (MaterialTextView) bindings[3], (ConstraintLayout) bindings[12], (ImageView) bindings[13], (MaterialTextView) bindings[6], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (MaterialTextView) bindings[7]);
                     binding.dirtyFlags = -1L;
                     ((ConstraintLayout) bindings[0]).setTag(null);
                     ((MaterialTextView) bindings[4]).setTag(null);
                     ((MaterialTextView) bindings[5]).setTag(null);
                     ((MaterialTextView) bindings[2]).setTag(null);
                     ((MaterialTextView) bindings[1]).setTag(null);
                     ((MaterialTextView) bindings[3]).setTag(null);
                     ((MaterialTextView) bindings[6]).setTag(null);
                     ((MaterialTextView) bindings[8]).setTag(null);
                     ((MaterialTextView) bindings[9]).setTag(null);
                     ((MaterialTextView) bindings[7]).setTag(null);
                     ViewDataBindingAccess.setRootTag(binding, view);
                     binding.invalidateAll();
                     return binding;
                  }
                  default:
                     break;
               }
               break;
         }
      }

      // Reached for a layoutId not in layoutIds, and for any index in groups 1 and 2 that has no
      // case.
      return null;
   }

   /**
    * Builds the binding for a layout inflated as several root views. An empty array returns null
    * without a lookup. Only views[0] supplies the tag, and it must not be null. custom_toolbar
    * (15) is the only index handled. Every other mapped index returns null here even though b
    * could build it from a single view.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views.length != 0) {
         int localizedLayoutId = layoutIds.get(layoutId);
         if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
               throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {
               case 15:
                  if ("layout/custom_toolbar_0".equals(tag)) {
                     return new DialogToolbarBinding(views);
                  }

                  // A wrong tag for custom_toolbar throws rather than falling through to null,
                  // matching b.
                  throw new IllegalArgumentException(StringBuilders.concat(tag, "The tag for custom_toolbar is invalid. Received: "));
            }
         }
      }

      // Reached for an empty array, an unmapped layoutId, or a mapped index other than 15.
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
