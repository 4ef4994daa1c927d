/*
 * Plays the selected wallpaper video in a loop on the wallpaper surface with ExoPlayer. When the
 * wallpaper becomes visible, the engine builds one player if none exists, resolves the video URI,
 * and then either resumes or loads a new media source. Hiding stops playback, and destroying the
 * surface releases the player. currentPath records which URI is loaded so the engine can choose
 * between resuming and reloading, and PlayerEventListener clears it after an error. All player
 * changes are synchronized on this engine.
 */
package wallpaper.player;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.data.prefs.AppPreferences;
import app.analytics.EventReporter;
import app.analytics.StartupEvent;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class LiveWallpaperEngine extends BaseEngine {

    /**
     * Null means nothing is loaded, which forces a reload on the next visible call.
     */
    public String currentPath;

    /**
     * Null until the first successful visible call, and reset to null when the surface is
     * destroyed.
     */
    public SimpleExoPlayer player;

    public LiveWallpaperEngine(Context context, AppPreferences storage) {
        super(context, storage);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only reports the event here; the player is built later, on visibility.
        EventReporter.INSTANCE.trackEvent(StartupEvent.VideoEngineSurfaceCreated);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shares the lock with onVisibilityChanged, so a release cannot interleave with building
        // or preparing the player.
        synchronized (this) {
            try {
                SimpleExoPlayer currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.release();
                }

                // Clearing both fields makes the next visible call build a new player and load the
                // media again.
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
                // Nothing is built unless the holder is still alive and the system engine itself
                // reports visible; the visible argument alone is not enough.
                WeakReference<SurfaceHolder> holderReference = this.holderRef;
                SurfaceHolder holder = holderReference != null ? holderReference.get() : null;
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

                // Built once and reused across show and hide cycles; only surface destruction
                // drops it.
                if (player == null) {
                    SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this.context).build();
                    newPlayer.setVideoSurfaceHolder(holder);

                    boolean isSoundVideo;
                    // A preview reads the sound flag the dialog holds statically, while the set
                    // wallpaper reads the saved preference.
                    if (isPreviewMode()) {
                        Objects.requireNonNull(SetSoundWallpaperDialog.Companion);
                        isSoundVideo = SetSoundWallpaperDialog.isSoundVideo;
                    } else {
                        isSoundVideo = storage.isSoundVideo();
                    }

                    // Full volume when sound is on, muted otherwise.
                    newPlayer.setVolume(isSoundVideo ? 1.0F : 0.0F);

                    // Repeats the single media item, so the video loops forever.
                    newPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

                    // Gets this engine so that, on an error, it can clear currentPath and check
                    // preview mode.
                    PlayerEventListener playerEventListener = new PlayerEventListener(this, holder);
                    // Registered once, on the player just built.
                    newPlayer.addListener(playerEventListener);

                    player = newPlayer;
                }

                try {
                    Uri uri = getVideoUri();
                    String path = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(path, "uri.toString()");

                    // Hiding clears currentPath, so this resume-only branch runs only when visible
                    // is reported again with no hide in between.
                    if (Intrinsics.areEqual(currentPath, path)) {
                        SimpleExoPlayer currentPlayer = player;
                        if (currentPlayer != null) {
                            currentPlayer.setPlayWhenReady(true);
                        }
                    } else {

                        DataSource.Factory dataSourceFactory;
                        // The prefix test is case-sensitive. content URIs are read through
                        // ContentDataSource, and everything else, including file URIs from
                        // getVideoUri, is read as a file.
                        if (StringsKt.startsWith(path, "content://", false)) {
                            dataSourceFactory = new UriDataSourceFactory(uri);
                        } else {
                            dataSourceFactory = FileDataSourceFactory.instance;
                        }

                        DefaultExtractorsFactory parserFactory = new DefaultExtractorsFactory();
                        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                        DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                        // Builds a progressive (single-file) source with no DRM, the default
                        // load-error policy and the default loading-check interval.
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, parserFactory).setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(MediaItem.fromUri(uri));

                        SimpleExoPlayer currentPlayer = player;
                        if (currentPlayer != null) {
                            currentPlayer.setMediaSource(mediaSource);
                            currentPlayer.prepare();
                            currentPlayer.setPlayWhenReady(true);
                            // Set only after prepare is called, so if an exception occurs earlier
                            // the old value stays.
                            currentPath = path;
                        }

                        Intrinsics.checkNotNullParameter(new Object[]{"setDataSource", uri.toString()}, "objects");
                    }
                } catch (Exception exception) {
                    Intrinsics.checkNotNullParameter(new Object[]{exception.getMessage()}, "objects");
                }

            }
        } else {
            synchronized (this) {
                try {
                    SimpleExoPlayer currentPlayer = this.player;
                    if (currentPlayer != null) {
                        // stop(true) resets the player and drops its media, which is why
                        // currentPath is cleared as well.
                        currentPlayer.stop(true);
                    }

                    this.currentPath = null;
                } catch (Exception ignored) {
                }

            }
        }
    }

    /**
     * In preview, the path comes from the model in DetailFragment's static preview pair: the URL
     * for local-storage models, otherwise the cached full video. Otherwise it comes from the saved
     * "key_save_video_path" preference.
     */
    public final Uri getVideoUri() {
        Objects.requireNonNull(DetailFragment.Companion);
        Pair previewPair = DetailFragment.previewWallpaperModel;

        WallpaperModel wallpaperModel;
        if (previewPair != null) {
            wallpaperModel = (WallpaperModel) previewPair.getSecond();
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

        Intrinsics.checkNotNullExpressionValue(uri, expression);
        return uri;
    }

}
