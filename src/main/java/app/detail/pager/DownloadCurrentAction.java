/*
 * Callback that looks up the wallpaper at the fragment's current pager position in the view
 * model's adapter and downloads it; with no data at that position it does nothing, and it returns
 * Unit.
 */
package app.detail.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.details.DetailViewModel;

public final class DownloadCurrentAction extends Lambda<Unit> implements Function0<Unit> {
  public final DetailFragment owner;

  public DownloadCurrentAction(DetailFragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override public Unit invoke() {
    WallpaperModel wallpaperModel = ((DetailViewModel) owner.getViewModel())
        .getAdapter()
        .getDataOrNull(owner.currentPosition);
    if (wallpaperModel != null) {
      owner.downloadData(wallpaperModel);
    }
    return Unit.INSTANCE;
  }
}
