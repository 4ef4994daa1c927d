/*
 * Callback for IAPConfirmDialog. Confirming dismisses the dialog, then starts Google sign-in
 * through the owning MainActivity. Cancelling only dismisses it.
 */
package app.main.listener;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.ui.main.MainActivity;
import com.tp.inappbilling.ui.IAPConfirmDialog;

public final class GoogleLoginRetryListener implements IAPConfirmDialog.Callback {
    public final MainActivity owner;

    @Override
    public void onConfirm(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Dismissal comes first, whatever startSignIn then does.
        dialog.dismiss();

        owner.getGoogleLogin().startSignIn();
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    public GoogleLoginRetryListener(MainActivity owner) {
        this.owner = owner;
    }
}
