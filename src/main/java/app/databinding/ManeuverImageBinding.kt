/*
 * Styles a maneuver icon as selected or not from one nullable Boolean. It recolors the icon's
 * background and tint and shows a secondary image only when the icon is selected. setSelected
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings clears the bits under a
 * lock and applies the colors when the value changed or a full rebind is pending.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.sections.ViewUtils
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R

/**
 * bindings[1] is the icon and bindings[3] the text view, both handed to SelectableIconBinding;
 * bindings[2] is the secondary image held here.
 */
class ManeuverImageBinding private constructor(root: View, bindings: Array<Any?>) : SelectableIconBinding(null, root, bindings[1] as ImageView, bindings[3] as MaterialTextView) {
    /**
     * Bit 0x1 is a selection change and 0x2 a full rebind. -1 keeps all bits pending until
     * invalidateAll sets 0x2.
     */
    var mDirtyFlags: Long = -1
    val secondaryImage: ImageView

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds))

    init {
        icon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.secondaryImage = bindings[2] as ImageView
        this.secondaryImage.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val selected = this.selected
        var isSelected = false
        val secondaryIconVisibility: Int
        // safeUnbox treats null as false. True gives a colorPrimary background, a colorOnPrimary
        // tint and a visible secondary image. False or null gives the secondary color pair and a
        // GONE image.
        if ((dirtyFlags and 0x3L) != 0L) {
            isSelected = ViewDataBinding.safeUnbox(selected)
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (isSelected) 0x8L else 0x4L
            }
            secondaryIconVisibility = if (isSelected) View.VISIBLE else View.GONE
        } else {
            // This branch is reached only when neither bit is set, and then the block below is
            // skipped as well, so this value is never applied.
            secondaryIconVisibility = 0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val view = this.icon
            if (isSelected) {
                view.backgroundTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorPrimary))
                view.imageTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorOnPrimary))
            } else {
                view.backgroundTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorSecondary))
                view.imageTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorOnSecondary))
            }
            this.secondaryImage.visibility = secondaryIconVisibility
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (22 == variableId) {
            setSelected(variable as Boolean?)
            return true
        }
        return false
    }

    override fun setSelected(selected: Boolean?) {
        this.selected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only the text view is found by id; the icon, the secondary image and the root are
            // found by tag.
            sViewsWithIds.put(R.id.text_view, 3)
        }
    }
}
