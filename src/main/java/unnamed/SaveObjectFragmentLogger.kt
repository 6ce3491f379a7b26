/*
 * Supplies the SaveObjectFragment logger through a shared instance, fetching it on every invoke.
 */
package unnamed

import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.util.LogUtil

class SaveObjectFragmentLogger : Function0<Any> {
   override fun invoke(): Any {
      return LogUtil.getLogger(SaveObjectFragment::class.java)
   }

   companion object {
      val instance = SaveObjectFragmentLogger()
   }
}
