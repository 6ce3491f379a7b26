/*
 * Shows an icon, a text and a status icon as a toggle driven by one nullable Boolean. When it is
 * on, the icon tint and the text color use colorPrimary and the status icon is visible. When it is
 * off or null, both use textColorPrimary and the status icon is INVISIBLE, so it keeps its space.
 * setState sets bit 0x1 and requests a rebind, and executeBindings clears the bits under a lock
 * before applying them.
 */
package app.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.sections.ViewUtils
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R

class ToggleIconTextBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(null, root, 0) {
    @JvmField
    var state: Boolean? = null
    /**
     * Slot 1 is the icon, 2 the text and 3 the status icon; slot 0 is the root ConstraintLayout.
     */
    val iconImage: ImageView = bindings[1] as ImageView
    val textView: MaterialTextView = bindings[2] as MaterialTextView
    /**
     * Bit 0x1 is a state change and 0x2 a full rebind. -1 keeps all bits pending until
     * invalidateAll sets 0x2.
     */
    var mDirtyFlags: Long = -1
    val statusIcon: ImageView

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

    init {
        this.iconImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.statusIcon = bindings[3] as ImageView
        this.statusIcon.tag = null
        this.textView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val state = this.state
        var selected = false
        var statusIconVisibility = 0
        // For example, a null state unboxes to false, so statusIconVisibility becomes INVISIBLE
        // instead of its initial 0, which is VISIBLE.
        if ((dirtyFlags and 0x3L) != 0L) {
            selected = ViewDataBinding.safeUnbox(state)
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 0x8L else 0x4L
            }
            if (!selected) {
                statusIconVisibility = View.INVISIBLE
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.iconImage.imageTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(if (selected) R.attr.colorPrimary
                    else android.R.attr.textColorPrimary))
            this.statusIcon.visibility = statusIconVisibility
            textView.setTextColor(ViewUtils.getThemeColor(if (selected) R.attr.colorPrimary else android.R.attr.textColorPrimary))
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
        // Only id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setState(variable as Boolean?)
            return true
        }
        return false
    }

    fun setState(state: Boolean?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }
}
