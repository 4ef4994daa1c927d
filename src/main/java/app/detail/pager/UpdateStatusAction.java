/*
 * No-argument callback that asks the owning detail fragment to refresh its status view and returns
 * Unit, so it can be passed where a Kotlin function is expected.
 */
package app.detail.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.hd.video.wallpaper.ui.details.DetailFragment;

public final class UpdateStatusAction extends Lambda<Unit> implements Function0<Unit> {
  public final DetailFragment owner;

  public UpdateStatusAction(DetailFragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override public Unit invoke() {
    owner.updateStatusView();
    return Unit.INSTANCE;
  }
}
