/*
 * Predicate that matches any activity type whose id equals the wrapped type's id; invoking it
 * delegates to isSameId.
 */
package unnamed

import com.dalsatix.activities.activitiesmenu.ActivityType

// activityType -> isSameId(activityType)
class ActivityTypeMatcher(private val type: ActivityType, kind: Int) :
    Function1<ActivityType, Boolean> {
    fun isSameId(activityType: ActivityType): Boolean = activityType.id == type.id

    override fun invoke(activityType: ActivityType): Boolean = isSameId(activityType)
}
