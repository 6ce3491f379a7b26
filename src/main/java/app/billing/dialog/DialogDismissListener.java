/*
 * Listens for a billing dialog being dismissed and reacts only by casting the flow's d field to k;
 * no other state changes.
 */
package app.billing.dialog;

import android.content.DialogInterface;

import androidx.recyclerview.widget.k;

import com.android.billingclient.api.f_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final f_2 billingFlow;

    public DialogDismissListener(f_2 billingFlow) {
        this.billingFlow = billingFlow;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Null check on the stored callback
        ((k) this.billingFlow.d).getClass();
    }
}
