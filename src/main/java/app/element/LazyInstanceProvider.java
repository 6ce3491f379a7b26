/*
 * Supplies lazily created values, and kind fixes which one invoke returns. Most kinds return an
 * SLF4J logger for a given class, and several return shared INSTANCE singletons. The rest build
 * fresh objects: theme-coloured Paint instances for a scale bar, a bounded thread pool, an
 * attributes container or a list fragment. Because kind is fixed at construction, one provider
 * always yields the same sort of value, and any kind outside 0 to 28 falls through to a new
 * TrackListFragment.
 */
package app.element;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment;
import com.dalsatix.activities.onboarding.simplePages.NotificationPermissionFragment;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.sponsor.CircleIndicator;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.overlays.ScaleBarView;

import app.attributes.ConcurrentAttributes;
import app.elementpage.ElementNavigator;
import app.gallery.SponsoredPhotoRowModel;
import app.gallery.TrailGuideTextModel;
import app.gallery.TrailKarmaCardModel;
import app.hilt.fragment.ClearableListFragment;
import app.hilt.fragment.KnownRouteSavedListRow;
import app.hilt.fragment.SelectableListFragment;
import app.hilt.fragment.TrackListFragment;
import app.privacy.PrivacySettingsViewModel;
import app.sections.ViewUtils;
import app.subscription.SubscriptionManager;
import app.sync2.DataRepository;
import app.util3.LogSetup;

import cleanup.ClearDataCoroutine;

import defaults.DefaultValue;

import executor.AbstractBaseDetails;
import executor.BooleanPreference;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

import org.slf4j.LoggerFactory;

import providers.ChildProvider;
import providers.GeometrySegment;
import providers.HeaderProvider;
import providers.SectionProvider;
import providers.SegmentProvider;

public final class LazyInstanceProvider implements Function0 {
   /**
    * Index into the switch in invoke; 0 to 28 are listed explicitly.
    */
   public final int kind;

   public LazyInstanceProvider(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int staticValue = 0;
      Object object = null;
      boolean flag2 = false;
      switch (this.kind) {
         case 0:
            flag2 = LogSetup.initialized;
            // Each logger is named after the class passed in, so log lines from kind 0 carry
            // HikeSearchResultRow's name.
            object = LoggerFactory.getLogger(HikeSearchResultRow.class);
            break;
         case 1:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(SubscriptionManager.class);
            break;
         case 2:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(DataRepository.class);
            break;
         case 3:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(ClearDataCoroutine.class);
            break;
         case 4:
            // Kinds 4 to 8 and 17 hand back existing INSTANCE singletons rather than creating
            // objects, so repeated calls share one object.
            object = ChildProvider.INSTANCE;
            break;
         case 5:
            object = GeometrySegment.INSTANCE;
            break;
         case 6:
            object = SegmentProvider.INSTANCE;
            break;
         case 7:
            object = SectionProvider.INSTANCE;
            break;
         case 8:
            object = HeaderProvider.INSTANCE;
            break;
         case 9:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(LocationPermissionFragment.class);
            break;
         case 10:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(NotificationPermissionFragment.class);
            break;
         case 11:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(TrailKarmaCardModel.class);
            break;
         case 12:
            staticValue = CircleIndicator.zero;
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(CircleIndicator.class);
            break;
         case 13:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(SponsoredPhotoRowModel.class);
            break;
         case 14:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(TrailGuideTextModel.class);
            break;
         case 15:
            staticValue = MapFragment.defaultIndex;
            flag2 = LogSetup.initialized;
            // Kind 15 returns its logger directly instead of going through object; the caller sees
            // the same result as with the other logger kinds.
            return LoggerFactory.getLogger(MapFragment.class);
         case 16:
            // Kinds 16, 20 to 22, 24, 28 and the default build a new object on every call, so a
            // caller that invokes twice gets two distinct instances.
            object = new ConcurrentAttributes();
            break;
         case 17:
            object = DefaultValue.INSTANCE;
            break;
         case 18:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(PrivacySettingsViewModel.class);
            break;
         case 19:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(ElementNavigator.class);
            break;
         case 20:
            staticValue = ScaleBarView.DEFAULT_VALUE;
            // Kinds 20 to 22 start from Paint.ANTI_ALIAS_FLAG, value 1. Kind 20 is a round-capped
            // 4-pixel stroke in the secondary map colour, and kind 22 is a filled 2-pixel paint in
            // the primary text colour.
            final Paint strokePaint = new Paint(1);
            // Colours come from theme attributes when invoke runs, so the paint follows the theme
            // active at that moment.
            strokePaint.setColor(ViewUtils.getThemeColor(R.attr.mapStyleColorSecondary));
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(4.0F);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);
            object = strokePaint;
            break;
         case 21:
            staticValue = ScaleBarView.DEFAULT_VALUE;
            // Text size is 12 sp turned into pixels through ViewUtils.spToPx.
            final float textSize =  ViewUtils.spToPx(12.0F);
            final Paint textPaint = new Paint(1);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            // With right alignment, the x coordinate given to drawText marks the right edge of the
            // label.
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setStrokeCap(Paint.Cap.ROUND);
            textPaint.setTextSize(textSize);
            textPaint.setStrokeWidth(2.0F);
            // Style 1 is Typeface.BOLD, which gives a bold sans-serif label.
            textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
            textPaint.setColor(ViewUtils.getThemeColor(R.attr.mapStyleTextColorPrimary));

            object = textPaint;
            break;
         case 22:
            staticValue = ScaleBarView.DEFAULT_VALUE;
            final Paint fillPaint = new Paint(1);
            fillPaint.setColor(ViewUtils.getThemeColor(R.attr.mapStyleTextColorPrimary));
            fillPaint.setAntiAlias(true);
            fillPaint.setStrokeWidth(2.0F);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStyle(Paint.Style.FILL);
            object = fillPaint;
            break;
         case 23:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(AbstractBaseDetails.class);
            break;
         case 24:
            final int poolSize = BooleanPreference.poolSize;
            // Core and maximum sizes are both poolSize, so the pool never grows past that count.
            // Extra tasks wait in a queue of 100. Under the default policy, a task submitted when
            // all threads are busy and the queue is full is rejected with
            // RejectedExecutionException.
            object = new ThreadPoolExecutor(poolSize, poolSize, 1L, BooleanPreference.keepAliveUnit, new LinkedBlockingQueue(100));
            break;
         case 25:
            staticValue = SelectableListFragment.DEFAULT_SELECTION;
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(SelectableListFragment.class);
            break;
         case 26:
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(KnownRouteSavedListRow.class);
            break;
         case 27:
            staticValue = SavedListWithSwitcher.DEFAULT_FILTER;
            flag2 = LogSetup.initialized;
            object = LoggerFactory.getLogger(SavedListWithSwitcher.class);
            break;
         case 28:
            // Kind 28 and the default each return a new fragment, never a cached one.
            object = new ClearableListFragment();
            break;
         default:
            // Any kind not matched above, including negative values, ends here.
            object = new TrackListFragment();
            break;
      }

      return object;
   }
}
