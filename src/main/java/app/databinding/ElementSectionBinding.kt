/*
 * Binds one of four element page section layouts, chosen by variant, to a model variable and
 * redraws its view on demand. Setting the model in r0 or a change reported to j0 ORs a bit into
 * mDirtyFlags, while d0 replaces the flags with one variant-specific bit. V then takes and clears
 * the flags under the lock and rebuilds its view only when a masked bit is set. Variants 0 and 1
 * copy a text field from an ElementDescriptionSectionModel, while variants 2 and 3 read the
 * metadataItems or monthlyCounts holder of an ElementPageViewModel to rebuild a metadata table in
 * a ConstraintLayout or twelve monthly bars in a GraphView.
 */
package app.databinding

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.elementpage2.ElementPageViewModel
import app.elementpage2.MonthAxisFormatter
import app.sections.ViewUtils
import com.google.android.material.textview.MaterialTextView
import com.jjoe64.graphview.GraphView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementMetadataModel
import com.dalsatix.widget.SelectableTextView
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.LinkedHashSet
import kotlin.math.max

/**
 * Binding shared by several element page sections; [variant] selects the layout:
 * 0 description text, 1 title text, 2 metadata table, 3 monthly bar graph.
 */
class ElementSectionBinding private constructor(
    root: View,
    @JvmField val variant: Int,
    bindings: Array<out Any?>,
) : androidx.databinding.l_2(if (variant == 2 || variant == 3) 1 else 0, root, null) {

  /**
   * Variant 3 asks for two entries because init reads both bindings[0] and bindings[1]; every
   * other variant reads only bindings[0].
   */
  constructor(root: View, variant: Int) : this(
      root,
      variant,
      androidx.databinding.l_2.h0(root, if (variant == 3) 2 else 1, null, null),
  )

  /**
   * Holds an ElementDescriptionSectionModel for variants 0 and 1 or an ElementPageViewModel for
   * variants 2 and 3; r0 stores it and V casts it back to the matching type.
   */
  @JvmField
  var model: Any? = null

  /**
   * Bit 0x1 comes from r0 in variants 0 and 1 and from j0 in variants 2 and 3, bit 0x2 from d0 in
   * variants 0 and 1 or from r0 in variants 2 and 3, and bit 0x4 from d0 in variants 2 and 3. V
   * masks with 0x3 or 0x7, so each of these bits triggers a redraw. The starting value -1 is
   * replaced by the d0 call in init.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * The view V writes into: the text view for variants 0 and 1, the ConstraintLayout for variant
   * 2, and for variant 3 the GraphView, which is the second binding entry rather than the
   * LinearLayout.
   */
  @JvmField
  val mboundView0: View

  init {
    // Each branch casts to the view type its layout must supply, so a layout with a different view
    // there throws ClassCastException during construction.
    when (variant) {
      1 -> {
        mboundView0 = bindings[0] as MaterialTextView
        mboundView0.tag = null
      }
      2 -> {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
      }
      3 -> {
        (bindings[0] as LinearLayout).tag = null
        mboundView0 = bindings[1] as GraphView
        mboundView0.tag = null
      }
      else -> {
        mboundView0 = bindings[0] as SelectableTextView
        mboundView0.tag = null
      }
    }
    q0(root)
    // rebind
    d0()
  }

  /**
   * Any set bit counts as pending work, so this stays true from a d0 or r0 call until the next V
   * pass clears the flags.
   */
  override fun a0(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Overwrites rather than ORs, so earlier bits are dropped, but the single bit it sets lies
   * inside V's mask for the variant, so the next V pass still redraws.
   */
  override fun d0() {
    synchronized(this) {
      mDirtyFlags = if (variant == 0 || variant == 1) 0x2L else 0x4L
    }
    n0()
  }

  /**
   * Only variants 2 and 3, which pass field 0 to s0 in V, accept changes here. Any other field id,
   * and every call in variants 0 and 1, returns false and leaves the flags untouched.
   */
  override fun j0(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
    if (variant == 0 || variant == 1) {
      return false
    }
    if (localFieldId == 0) {
      // A non-null observable of another type throws ClassCastException here, before fieldId is
      // checked.
      observable as androidx.lifecycle.l0_2?
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
          return true
        }
      }
    }
    return false
  }

  /**
   * Only variable id 10 is accepted. A model of the wrong class for the variant throws
   * ClassCastException. A null model is stored, and V then binds null text, hides the table, or
   * draws twelve zero bars.
   */
  override fun r0(variableId: Int, variable: Any?): Boolean {
    // 10 is the id of the bound model variable
    if (10 == variableId) {
      if (variant == 0 || variant == 1) {
        model = variable as ElementDescriptionSectionModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
      } else {
        model = variable as ElementPageViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
      }
      I(10)
      n0()
      return true
    }
    return false
  }

  override fun V() {
    when (variant) {
      0 -> {
        // Taking and clearing the flags in one locked step means bits set by another thread after
        // this point stay for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
          val flags = mDirtyFlags
          mDirtyFlags = 0L
          flags
        }
        val descriptionModel = model as ElementDescriptionSectionModel?
        val changed = dirtyFlags and 0x3L
        // With a null model the text is still bound, as null, because the call below depends only
        // on the dirty bits.
        val description = if (changed != 0L && descriptionModel != null) descriptionModel.description else null
        if (changed != 0L) {
          com.google.android.gms.internal.measurement.y4_2.U(mboundView0 as SelectableTextView, description, null)
        }
      }
      1 -> {
        val dirtyFlags = synchronized(this) {
          val flags = mDirtyFlags
          mDirtyFlags = 0L
          flags
        }
        val descriptionModel = model as ElementDescriptionSectionModel?
        val changed = dirtyFlags and 0x3L
        val modelTitle = if (changed != 0L && descriptionModel != null) descriptionModel.title else null
        if (changed != 0L) {
          com.google.android.gms.internal.play_billing.q1_2.N(mboundView0 as MaterialTextView, modelTitle)
        }
      }
      2 -> {
        val dirtyFlags = synchronized(this) {
          val flags = mDirtyFlags
          mDirtyFlags = 0L
          flags
        }
        val viewModel = model as ElementPageViewModel?
        val changed = dirtyFlags and 0x7L
        var items: List<ElementMetadataModel>? = null
        // s0 receives the holder on every dirty pass, even when it is null because viewModel is
        // null.
        if (changed != 0L) {
          val itemsLiveData = viewModel?.metadataItems
          s0(0, itemsLiveData)
          if (itemsLiveData != null) {
            items = itemsLiveData.value as List<ElementMetadataModel>?
          }
        }
        if (changed != 0L) {
          val layout = mboundView0 as ConstraintLayout
          // Views from the previous pass are removed first, so each rebind rebuilds the table
          // instead of stacking new rows under the old ones.
          layout.removeAllViews()
          // A null or empty list hides the whole layout with GONE rather than showing a lone top
          // divider.
          if (items != null && items.isNotEmpty()) {
            layout.visibility = View.VISIBLE
            val constraintSet = i0.m_2()

            // Vertical guideline at 25% separating the title column from the info column
            val guideline: View = Guideline(layout.context)
            guideline.id = View.generateViewId()
            val guidelineParams = i0.d_2(-2, -2)
            guidelineParams.c = 0.25f
            guidelineParams.V = 1
            guideline.layoutParams = guidelineParams
            layout.addView(guideline)

            // Side constants: 3 top, 4 bottom, 6 start, 7 end
            var dividerId = View.generateViewId()
            val topDivider = View(layout.context)
            topDivider.setBackgroundColor(ViewUtils.getThemeColor(R.attr.tableHeaderColor))
            topDivider.id = dividerId
            constraintSet.g(dividerId, 0)
            constraintSet.f(dividerId, ViewUtils.dpToPx(1))
            constraintSet.e(dividerId, 3, 0, 3)
            constraintSet.e(dividerId, 6, 0, 6)
            constraintSet.e(dividerId, 7, 0, 7)
            layout.addView(topDivider)

            val padding = ViewUtils.dpToPx(5)
            // For example, three items add the guideline, the top divider and three title, info
            // and divider triples, eleven views in all. The three barriers get ids but are never
            // added to the layout as views.
            for (item in items) {
              // Insertion order is kept, so the barrier's referenced ids list the title id before
              // the info id.
              val rowViewIds = LinkedHashSet<Int>()

              val titleView = TextView(layout.context)
              titleView.id = View.generateViewId()
              titleView.text = item.attributes["title"]
              titleView.setPadding(padding, padding, padding, padding)
              titleView.setTextColor(ViewUtils.getThemeColor(android.R.attr.textColorPrimary))
              // 2 = sp, 1 = bold
              titleView.setTextSize(2, 16.0f)
              titleView.setTypeface(null, 1)
              layout.addView(titleView)
              constraintSet.g(titleView.id, 0)
              constraintSet.f(titleView.id, -2)
              constraintSet.e(titleView.id, 3, dividerId, 4)
              constraintSet.e(titleView.id, 6, 0, 6)
              constraintSet.e(titleView.id, 7, guideline.id, 6)
              rowViewIds.add(titleView.id)

              val infoView = TextView(layout.context)
              infoView.id = View.generateViewId()
              infoView.text = item.attributes["info"]
              infoView.setPadding(padding, padding, padding, padding)
              infoView.setTextColor(ViewUtils.getThemeColor(android.R.attr.textColorSecondary))
              infoView.setTextSize(2, 16.0f)
              layout.addView(infoView)
              constraintSet.g(infoView.id, 0)
              constraintSet.f(infoView.id, -2)
              constraintSet.e(infoView.id, 3, dividerId, 4)
              constraintSet.e(infoView.id, 6, guideline.id, 7)
              constraintSet.e(infoView.id, 7, 0, 7)
              rowViewIds.add(infoView.id)

              // Barrier below both cells of the row
              val barrierId = View.generateViewId()
              val referencedIds = rowViewIds.toIntArray()
              // The barrier gets its own copy of the ids rather than the array built from the set.
              val barrierIds = Arrays.copyOf(referencedIds, referencedIds.size)
              val barrierLayout = constraintSet.j(barrierId).d
              barrierLayout.h0 = 1
              barrierLayout.f0 = 3
              barrierLayout.g0 = 0
              barrierLayout.a = false
              barrierLayout.i0_3 = barrierIds

              dividerId = View.generateViewId()
              val divider = View(layout.context)
              divider.setBackgroundColor(ViewUtils.getThemeColor(R.attr.tableHeaderColor))
              divider.id = dividerId
              constraintSet.g(dividerId, 0)
              constraintSet.f(dividerId, ViewUtils.dpToPx(1))
              // The closing divider refers to the barrier's id rather than to either cell, so it
              // follows whichever of the two cells ends lower.
              constraintSet.e(dividerId, 3, barrierId, 4)
              constraintSet.e(dividerId, 6, 0, 6)
              constraintSet.e(dividerId, 7, 0, 7)
              layout.addView(divider)
            }
            constraintSet.a(layout)
          } else {
            layout.visibility = View.GONE
          }
        }
      }
      else -> {
        val dirtyFlags = synchronized(this) {
          val flags = mDirtyFlags
          mDirtyFlags = 0L
          flags
        }
        val viewModel = model as ElementPageViewModel?
        val changed = dirtyFlags and 0x7L
        var counts: IntArray? = null
        if (changed != 0L) {
          val countsLiveData = viewModel?.monthlyCounts
          s0(0, countsLiveData)
          if (countsLiveData != null) {
            counts = countsLiveData.value as IntArray?
          }
        }
        if (changed != 0L) {
          val graphView = mboundView0 as GraphView
          graphView.a.clear()
          graphView.b(false)

          val gridLabelRenderer = graphView.gridLabelRenderer
          // The month names come from a string array resource. The formatter is also handed the
          // grid renderer's viewport before any drawing.
          val monthLabels = graphView.resources.getStringArray(R.array.date_month_abbreviations)
          val labelFormatter = MonthAxisFormatter(monthLabels)
          gridLabelRenderer.p = labelFormatter
          labelFormatter.b = gridLabelRenderer.b.viewport
          gridLabelRenderer.a.l = 3
          gridLabelRenderer.r = 14
          gridLabelRenderer.q = 3
          gridLabelRenderer.t = false
          gridLabelRenderer.s = false

          // One bar per month; missing or short data is drawn as zero
          val dataPoints = arrayOfNulls<ac.c_2>(12)
          var maxCount = 0
          for (month in 0 until 12) {
            // The length check applies to the whole array. A 5-entry array draws all twelve months
            // as zero, not just the last seven, and a 13-entry array uses only its first twelve
            // values.
            val count = if (counts != null && counts.size >= 12) counts[month] else 0
            // maxCount starts at 0, so negative counts never push it below zero.
            maxCount = max(count, maxCount)
            val dataPoint = ac.c_2()
            // Each point pairs the month index, 0 to 11, with that month's count, both as doubles.
            dataPoint.a = month.toDouble()
            dataPoint.b = count.toDouble()
            dataPoints[month] = dataPoint
          }

          val viewport = graphView.viewport
          viewport.m = true
          viewport.o = 3
          val bounds = viewport.e
          // -1.0 and 12.0 lie one step outside the month indices 0 and 11.
          bounds.a = -1.0
          bounds.b = 12.0
          viewport.n = true
          viewport.p = 3
          bounds.d = 0.0
          // When every count is zero this becomes 10.0, so it does not equal the 0.0 in bounds.d.
          // Otherwise it is the largest count; for example, counts peaking at 37 give 37.0.
          bounds.c = if (maxCount > 0) maxCount.toDouble() else 10.0

          val paint = Paint()
          paint.color = ViewUtils.getThemeColor(R.attr.colorPrimary)
          val series = ac.a_2(dataPoints)
          series.h = paint
          series.i = 25
          series.f.add(WeakReference(graphView))
          graphView.a.add(series)
          graphView.b(false)
        }
      }
    }
  }
}
