/*
 * Callback for IAPConfirmDialog with the source "expire". Confirming dismisses the dialog and logs
 * the E0IapViewVipInviteExpire event. It then tracks an IAP view with that source and the user
 * type from remote config, and opens the IAP screen with the same source. Cancelling only
 * dismisses.
 */
package app.main.listener;

import androidx.fragment.app.DialogFragment;

import app.analytics.EventReporter;
import app.analytics.EventTracker;
import app.analytics.PurchaseEvent;
import app.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.ui.main.MainActivity;
import com.tp.inappbilling.ui.IAPConfirmDialog;

public final class IAPExpireDialogListener implements IAPConfirmDialog.Callback {
    public final MainActivity owner;

    @Override
    public void onConfirm(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        EventReporter reporter = EventReporter.INSTANCE;
        PurchaseEvent event = PurchaseEvent.E0IapViewVipInviteExpire;
        reporter.logEventOnly(event);
        // name() sends the user type enum constant's declared name.
        EventTracker.INSTANCE.trackIapView("expire", RemoteConfig.configHolder.getUserType().name());

        // Both tracking calls run before the IAP screen is requested.
        owner.showIAPScreen(true, "expire");
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    public IAPExpireDialogListener(MainActivity owner) {
        this.owner = owner;
    }
}
