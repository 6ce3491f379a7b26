package unnamed

import android.os.Bundle
import com.dalsatix.navigation.BottomSheetNavDestination
import com.dalsatix.navigation.CustomNavHostFragment

/**
 * The bottomsheet navigator a host adds to each of its controllers: each navigation goes to the
 * host's bottomSheetNavigator set at that moment (none set, nothing happens).
 */
class NavHostFragmentListener(private val host: CustomNavHostFragment) :
    (BottomSheetNavDestination, Bundle?) -> Unit {

    override fun invoke(dest: BottomSheetNavDestination, args: Bundle?) {
        host.bottomSheetNavigator?.listener?.invoke(dest, args)
    }
}
