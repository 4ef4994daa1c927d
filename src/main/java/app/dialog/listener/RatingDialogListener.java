/*
 * Callback that hands the rated RatingDialog to its implementer.
 */
package app.dialog.listener;

import com.hd.video.wallpaper.ui.dialog.RatingDialog;

public interface RatingDialogListener {
    void onRate(RatingDialog dialog);
}
