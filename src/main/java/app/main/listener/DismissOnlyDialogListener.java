/*
 * Callback for IAPConfirmDialog where confirm and cancel both only dismiss the dialog, with no
 * other action following either choice.
 */
package app.main.listener;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.tp.inappbilling.ui.IAPConfirmDialog;

public final class DismissOnlyDialogListener implements IAPConfirmDialog.Callback {
    @Override
    public void onConfirm(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
