package com.hd.video.wallpaper.ui.editor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.network.endpoint.ApiEndpoints;

import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.utils.NavigationExtensionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.WallpaperServer;

/** An image shared from another app opens the editor, which sets it as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFragmentTest {

    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSharedImageOpensTheEditorWhichSetsItAsTheWallpaper() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(image);
        Intent shared = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri);
        shared.setClipData(ClipData.newRawUri("", uri));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shared).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        EditorFragment editor = NavigationExtensionsKt.findFragment(activity.getNavigation(),
                JvmClassMappingKt.getKotlinClass(EditorFragment.class));
        assertNotNull(editor);
        await(() -> editor.getDataBinding().imageViewFull.getDrawable() != null);

        editor.getDataBinding().setWallpaperButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = editor.getChildFragmentManager();
        SetWallpaperDialog dialog = (SetWallpaperDialog) manager.findFragmentByTag("SetWallpaperDialog");
        assertNotNull(dialog);
        dialog.getMView().findViewById(R.id.dialogConfirmHome).performClick();

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        await(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
