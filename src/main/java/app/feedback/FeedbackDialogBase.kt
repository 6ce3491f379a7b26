/*
 * Shared skeleton for the feedback dialogs. The final onCreateView inflates one common layout,
 * lets the subclass fill its texts through bindContent, and attaches a DialogClickListener to each
 * of the two buttons. Subclasses override bindContent and performAction, both of which do nothing
 * by default. The injected app and analyticsController must be set before either hook uses them.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ActionTextBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import javax.inject.Inject
import platform.AnalyticsController

open class FeedbackDialogBase() : DownloadState() {
    @Inject lateinit var app: MapApplication
    @Inject lateinit var analyticsController: AnalyticsController

    /**
     * Final, so every subclass gets the same layout and button wiring and can customize only
     * through the hooks.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = layoutInflater
        val binding = DataBindingUtil.inflate<ActionTextBinding>(inflater, R.layout.dialog_feedback, null, false)
        val v: View = binding.root
        // Runs before the buttons are wired, once per view creation.
        bindContent(binding)
        // The action button gets mode DEFAULT_MODE (0) and the cancel button mode 1, so their
        // listeners differ only in mode.
        v.findViewById<Button>(R.id.feedback_action_button).setOnClickListener(DialogClickListener(this, DEFAULT_MODE))
        v.findViewById<Button>(R.id.feedback_cancel_button).setOnClickListener(DialogClickListener(this, 1))
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(requireContext(), 0)
        builder.setView(view)
        builder.setCancelable(true)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        return v
    }

    open fun bindContent(binding: ActionTextBinding) {}
    open fun performAction() {}

    companion object {
        const val DEFAULT_MODE = 0
    }
}
