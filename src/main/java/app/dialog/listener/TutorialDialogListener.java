/*
 * Callback that receives the TutorialDialog once its tutorial is done.
 */
package app.dialog.listener;

import com.hd.video.wallpaper.ui.dialog.TutorialDialog;

public interface TutorialDialogListener {
    void onTutorialDone(TutorialDialog dialog);
}
