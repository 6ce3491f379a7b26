package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Maps every class id to 0. */
object ClassIdMapper : (ClassId) -> Int {
    /**
     * The argument is never read, so all ids give the same result.
     */
    override fun invoke(classId: ClassId): Int {
        return 0
    }
}
