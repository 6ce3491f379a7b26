/*
 * Supplies the result of bo.f0_2.B applied to the fragment, looked up with the
 * save_and_download_nav_graph id. Both caseIndex branches make the identical call.
 */
package app.fragments

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import kotlin.jvm.functions.Function0

class NavGraphSupplier(private val fragment: SaveObjectFragment, private val caseIndex: Int) :
    Function0<Any?> {
    override fun invoke(): Any {
        return when(caseIndex) {
        
            0 -> (bo.f0_2.B(fragment).b.e(
                R.id.save_and_download_nav_graph
            ))
            else -> (bo.f0_2.B(fragment).b.e(
                R.id.save_and_download_nav_graph
            ))
        } 
    }
}
