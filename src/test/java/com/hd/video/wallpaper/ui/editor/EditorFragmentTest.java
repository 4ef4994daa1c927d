package com.hd.video.wallpaper.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog;
import com.hd.video.wallpaper.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** An image shared from another app opens the editor, which sets it as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFragmentTest extends LaunchedAppTest {

    @Test
    public void aSharedImageOpensTheEditorWhichSetsItAsTheWallpaper() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        // This is a 9 by 16 portrait image, filled red.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(image);
        Intent shared = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri);
        // The same URI is also given as clip data beside EXTRA_STREAM.
        shared.setClipData(ClipData.newRawUri("", uri));

        MainActivity activity = launch(shared);
        // the shared file is handled when the splash leaves, after the home feed came from the server
        assertTrue("no editor", await(() -> find(EditorFragment.class) != null));
        EditorFragment editor = find(EditorFragment.class);
        // The picture is decoded asynchronously, so the preview is polled until a drawable is set.
        assertTrue(await(() -> editor.getDataBinding().imageViewFull.getDrawable() != null));
        // the preview shows the home screen's date and its search bar and apps
        editor.getDataBinding().previewCheckbox.performClick();
        View preview = editor.getDataBinding().previewLayout;
        assertEquals(View.VISIBLE, preview.getVisibility());
        // The expected date is formatted with the same pattern at assertion time.
        assertEquals(DateFormat.format("EEEE, dd MMM", Calendar.getInstance()).toString(),
                ((TextView) preview.findViewById(R.id.previewDateTime)).getText().toString());
        for (int icon : new int[] {R.id.imageGoogle, R.id.newsGoogle, R.id.cameraGoogle}) {
            assertNotNull(((ImageView) preview.findViewById(icon)).getDrawable());
        }

        editor.getDataBinding().setWallpaperButton.performClick();
        // The dialog's show() commits only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = editor.getChildFragmentManager();
        // The dialog lives in the editor's child fragment manager, not the activity's.
        SetWallpaperDialog dialog = (SetWallpaperDialog) manager.findFragmentByTag("SetWallpaperDialog");
        assertNotNull(dialog);
        // Confirming "home" must set the FLAG_SYSTEM wallpaper, and this is checked below.
        dialog.getMView().findViewById(R.id.dialogConfirmHome).performClick();

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        assertTrue(await(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
    }

    @Test
    public void anUnreadableSharedImageSaysSo() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        // The file holds text, not image bytes. The editor still opens, then reports that it
        // cannot read the image.
        Files.write(image.toPath(), "not a picture".getBytes());
        Uri uri = Uri.fromFile(image);
        Intent shared = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);
        shared.setClipData(ClipData.newRawUri("", uri));

        MainActivity activity = launch(shared);
        assertTrue("no editor", await(() -> find(EditorFragment.class) != null));
        String notReadable = activity.getString(R.string.str_image_not_readable);
        // The toast appears after the failed decode, so this polls for it.
        assertTrue(await(() -> notReadable.equals(ShadowToast.getTextOfLatestToast())));
    }
}
