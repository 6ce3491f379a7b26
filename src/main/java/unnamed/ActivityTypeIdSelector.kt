/*
 * Function object that maps an ActivityType to its id string.
 */
package unnamed

import com.dalsatix.activities.activitiesmenu.ActivityType

object ActivityTypeIdSelector : (ActivityType) -> String {
    override fun invoke(type: ActivityType): String {
        return type.id
    }
}
