/*
 * Callback that hands the confirmed ConfirmDialogFragment to its implementer.
 */
package app.dialog.listener;

import com.hd.video.wallpaper.ui.dialog.ConfirmDialogFragment;

public interface ConfirmDialogListener {
    void onConfirm(ConfirmDialogFragment dialog);
}
