package app.detail.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateStatusAction extends Lambda implements Function0<Unit> {
  public final StatusActions owner;

  public UpdateStatusAction(StatusActions owner) {
    super(0);
    this.owner = owner;
  }

  /**
   * Refreshes the status view of the owning fragment on each call; always returns Unit.
   */
  @Override public Unit invoke() {
    owner.fragment.updateStatusView();
    return Unit.INSTANCE;
  }
}
