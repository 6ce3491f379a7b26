package unnamed

import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

// Stores the position of the checked radio button among the group's children.
class FormatOrdinalListener(val formatOrdinal: Ref.IntRef) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // indexOfChild gives -1 when the id matches no direct child, for example after the group
        // is cleared.
        formatOrdinal.element = group.indexOfChild(group.findViewById(checkedId))
    }
}
