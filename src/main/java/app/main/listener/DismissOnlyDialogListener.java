package app.main.listener;

import androidx.fragment.app.DialogFragment;

import c.x.c.j_2;

import com.tp.inappbilling.ui.IAPConfirmDialog;

/**
 * Used for informational dialogs where both buttons only close the dialog.
 */
public final class DismissOnlyDialogListener implements IAPConfirmDialog.Callback {
    @Override
    public void onConfirm(DialogFragment dialog) {
        j_2.e(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        j_2.e(dialog, "dialog");
        dialog.dismiss();
    }
}
