/*
 * Binds one nullable Boolean to a row with a text view and an image, marking the row as selected
 * or not. setState or setVariable store the value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under a lock before it touches any view, so a
 * change that arrives during a pass is kept for the next one.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R
import app.sections.ViewUtils

class BooleanTextBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null, root, 0) {
    @JvmField
    var state: Boolean? = null
    val textView: MaterialTextView = bindings[1] as MaterialTextView
    /**
     * Bit 0x1 means the state changed and 0x2 means a full rebind. Starting at -1 marks every bit
     * pending until invalidateAll in init narrows it to 0x2.
     */
    var mDirtyFlags: Long = -1
    val imageView: ImageView

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    /**
     * Clears the layout tags used to find the views, now that the views are held in fields.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.imageView = bindings[2] as ImageView
        this.imageView.setTag(null)
        this.textView.setTag(null)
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
        var imageVisibility = 0
        val selected: Boolean
        // Mask 0x3 runs this for either a state change or a full rebind. safeUnbox turns null into
        // false, so setState(null) hides the image and uses textColorPrimary, just as false does.
        if ((dirtyFlags and 0x3L) != 0L) {
            selected = ViewDataBinding.safeUnbox(state)
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 0x8L else 0x4L
            }
            if (!selected) {
                imageVisibility = View.INVISIBLE
            }
        } else {
            selected = false
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.imageView.visibility = imageVisibility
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

    /**
     * Only variable id 22 is accepted; any other id returns false so the caller can tell it was
     * not handled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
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
