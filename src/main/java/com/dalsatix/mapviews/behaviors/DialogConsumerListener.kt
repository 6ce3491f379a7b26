package com.dalsatix.mapviews.behaviors

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import java.util.function.Consumer
import kotlinx.coroutines.launch

/**
 * Types 0 and 1 need a Consumer<Boolean>; any other type needs an AreaPlanningBehavior, or the cast throws.
 */
class DialogConsumerListener(private val consumer: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> (consumer as Consumer<Boolean>).accept(true)
            1 -> (consumer as Consumer<Boolean>).accept(false)
            else -> {
                // Confirms clearing the edited area: the hidden track is shown again and planning ends.
                (consumer as AreaPlanningBehavior).viewModel.confirmClear()
            }
        }
    }
}
