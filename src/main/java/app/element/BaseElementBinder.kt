/*
 * Provides default row-binder behaviour. It inflates the subclass's layout as a data binding
 * without attaching it to the parent, accepts any data, and leaves bind and unbind empty for
 * subclasses to override.
 */
package app.element

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseElementBinder : BindingAdapter {

    override fun createBinding(root: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(root.context), getLayoutId(), root, false)
    }

    override fun canHandle(data: Any?): Boolean {
        return true
    }

    abstract override fun getLayoutId(): Int

    override fun bind(binding: ViewDataBinding, data: Any?) {
        // nothing
    }

    override fun unbind(binding: ViewDataBinding) {
        // nothing
    }
}
