package wallpaper.player;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.data.prefs.AppPreferences;
import app.analytics.EventReporter;
import app.analytics.StartupEvent;

import b.i.b.c.k1.k_2;
import b.i.b.c.k1.t;
import b.i.b.c.s;
import b.i.b.c.v0;

import c.x.c.j_2;

import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Plays the chosen video on the wallpaper surface, creating the player when the wallpaper becomes
 * visible and pausing it when hidden.
 */
public final class LiveWallpaperEngine extends BaseEngine {

    /**
     * Path of the loaded source; null means the next visible call must load the source again.
     */
    public String currentPath;

    public v0 player;

    public LiveWallpaperEngine(Context context, AppPreferences storage) {
        super(context, storage);
        j_2.e(context, "context");
        j_2.e(storage, "storage");
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        j_2.e(holder, "holder");
        EventReporter.INSTANCE.trackEvent(StartupEvent.VideoEngineSurfaceCreated);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        j_2.e(holder, "holder");
        // Releases the player under the same lock as onVisibilityChanged, so a new player is never
        // built on a surface being torn down.
        synchronized (this) {
            try {
                v0 currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.J();
                }

                this.currentPath = null;
                this.player = null;
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            synchronized (this) {
                WeakReference<SurfaceHolder> holderReference = this.holderRef;
                SurfaceHolder holder = holderReference != null ? holderReference.get() : null;
                // Both the holder and the engine may be collected or not yet set; nothing happens
                // until both exist and the engine is visible.
                if (holder == null) {
                    return;
                }

                WeakReference<WallpaperService.Engine> engineReference = this.engineRef;
                boolean isEngineVisible = false;
                if (engineReference != null) {
                    WallpaperService.Engine engine = engineReference.get();
                    if (engine != null) {
                        isEngineVisible = engine.isVisible();
                    }
                }
                if (!isEngineVisible) {
                    return;
                }

                if (player == null) {
                    v0 newPlayer = new v0.b_2(this.context).a();
                    newPlayer.O(holder);

                    boolean isSoundVideo;
                    // Preview takes its sound setting from the dialog; the set wallpaper uses
                    // stored preferences.
                    if (isPreviewMode()) {
                        Objects.requireNonNull(SetSoundWallpaperDialog.Companion);
                        isSoundVideo = SetSoundWallpaperDialog.isSoundVideo;
                    } else {
                        isSoundVideo = storage.isSoundVideo();
                    }

                    // Sound off means volume 0, not a stopped audio track.
                    newPlayer.R(isSoundVideo ? 1.0F : 0.0F);

                    newPlayer.x(1);

                    PlayerEventListener playerEventListener = new PlayerEventListener(this, holder);
                    newPlayer.U();
                    // addIfAbsent keeps one listener wrapper even if this runs again.
                    newPlayer.c.h.addIfAbsent(new s.a(playerEventListener));

                    player = newPlayer;
                }

                try {
                    Uri uri = getVideoUri();
                    String path = uri.toString();
                    j_2.d(path, "uri.toString()");

                    // Same path as before means the source is loaded, so playback only resumes.
                    if (j_2.a(currentPath, path)) {
                        v0 currentPlayer = player;
                        if (currentPlayer != null) {
                            currentPlayer.r(true);
                        }
                    } else {

                        k_2.a dataSourceFactory;
                        if (c.c0.h_2.A(path, "content://", false, 2)) {
                            dataSourceFactory = new UriDataSourceFactory(uri);
                        } else {
                            dataSourceFactory = DefaultDataSourceFactory.instance;
                        }

                        b.i.b.c.d1.f_2 parserFactory = new b.i.b.c.d1.f_2();
                        b.i.b.c.c1.f_2<b.i.b.c.c1.h_2> drmSessionManager = b.i.b.c.c1.f_2.a;
                        t errorPolicy = new t();
                        // 1048576 (1 MiB) is passed as a buffer size to the media source.
                        b.i.b.c.g1.s mediaSource = new b.i.b.c.g1.s(uri, dataSourceFactory, parserFactory, drmSessionManager, errorPolicy, null, 1048576, null);

                        v0 currentPlayer = player;
                        if (currentPlayer != null) {
                            currentPlayer.d(mediaSource);
                            currentPlayer.r(true);
                            // The path is recorded only after the source is set, so a failure
                            // leaves it for retry.
                            currentPath = path;
                        }

                        j_2.e(new Object[]{"setDataSource", uri.toString()}, "objects");
                    }
                } catch (Exception exception) {
                    j_2.e(new Object[]{exception.getMessage()}, "objects");
                }

            }
        } else {
            synchronized (this) {
                try {
                    v0 currentPlayer = this.player;
                    if (currentPlayer != null) {
                        currentPlayer.S(true);
                    }

                    // Clearing the path after stopping forces a full reload on the next show.
                    this.currentPath = null;
                } catch (Exception ignored) {
                }

            }
        }
    }

    /**
     * Preview mode reads the model shown in DetailFragment, local Url or cached video; otherwise
     * it reads the saved path.
     */
    public final Uri getVideoUri() {
        Objects.requireNonNull(DetailFragment.Companion);
        c.k_2 previewPair = DetailFragment.previewWallpaperModel;

        WallpaperModel wallpaperModel;
        if (previewPair != null) {
            wallpaperModel = (WallpaperModel) previewPair.g;
        } else {
            wallpaperModel = null;
        }


        String path;
        if (isPreviewMode()) {
            if (wallpaperModel != null) {
                String modelPath;
                if (wallpaperModel.isFromLocalStorage()) {
                    modelPath = wallpaperModel.getUrl();
                } else {
                    modelPath = wallpaperModel.getPathCacheFullVideo();
                }
                path = modelPath;
            } else {
                path = null;
            }
        } else {
            path = storage.getString("key_save_video_path");
        }

        Uri uri;
        String expression;
        File file = new File(path != null ? path : "");

        if (file.exists()) {
            uri = Uri.fromFile(file);
            expression = ("Uri.fromFile(file)");
        } else {
            uri = Uri.parse(path);
            expression = "Uri.parse(path)";
        }

        j_2.d(uri, expression);
        return uri;
    }

}
