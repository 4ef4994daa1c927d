/*
 * Callback that receives the EditorFragment once the editor reports readiness.
 */
package app.editor.listener;

import com.hd.video.wallpaper.ui.editor.EditorFragment;

public interface EditorListener {
    void onEditorReady(EditorFragment fragment);
}
