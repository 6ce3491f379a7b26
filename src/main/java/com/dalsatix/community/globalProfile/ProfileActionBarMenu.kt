/*
 * Shows the profile menu screen and wires each GlobalProfileMenuItem entry to the matching text
 * view in the inflated layout. Each item gets a click listener that navigates on the fragment's
 * NavController. The PRIVACY entry opens the native privacy settings screen. Every other entry
 * opens the profile web view screen, passing the item's URL and label as resolved strings.
 */
package com.dalsatix.community.globalProfile

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalsatix.auth.AppAuthController
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.LoggerFactory
import com.dalsatix.settings.SettingsKeys
import insets.forwardInsetsTo

@AndroidEntryPoint
class ProfileActionBarMenu : Hilt_ProfileActionBarMenu() {

    private lateinit var viewRoot: ConstraintLayout

    private val log by lazy { LoggerFactory.getLogger(ProfileActionBarMenu::class.java) }

    @Inject
    lateinit var authController: AppAuthController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_profile_menu,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires profile_menu_root to be a ConstraintLayout, and every item lookup
        // below searches only inside it.
        viewRoot = view.findViewById(R.id.profile_menu_root) as ConstraintLayout
        (activity as? MainActivity)?.forwardInsetsTo(view)

        // Each GlobalProfileMenuItem entry needs a MaterialTextView with its layoutId in
        // fragment_profile_menu; otherwise the lookup gives null and the listener call throws.
        GlobalProfileMenuItem.entries.forEach { privacyLevel ->
            val menuItem = viewRoot.findViewById<MaterialTextView>(privacyLevel.layoutId)
            // PRIVACY is the only entry sent to a native screen, and its navigation call passes no
            // arguments.
            if (privacyLevel == GlobalProfileMenuItem.PRIVACY) {
                menuItem.setOnClickListener {
                    findNavController().navigate(R.id.privacySettingsFragment)
                }
            } else {
                menuItem.setOnClickListener {
                    // The bundle keys must match the argument names that
                    // ProfileMenuWebviewFragment reads through navArgs. The label is passed as
                    // resolved text, and that fragment compares it against its own getString
                    // results.
                    findNavController().navigate(
                        R.id.profileMenuWebviewFragment,
                        bundleOf(
                            "profileMenuUrlKey" to getString(privacyLevel.urlResource),
                            "profileLabelKey" to getString(privacyLevel.labelId)
                        )
                    )
                }
            }
        }
    }
}
