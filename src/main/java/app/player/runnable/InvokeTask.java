package app.player.runnable;

import c.x.b.Function0;
import c.x.c.Intrinsics;

/**
 * Runnable wrapper that calls the function and fails if it returns null, since the result is
 * checked as non-null.
 */
public final class InvokeTask implements Runnable {
    public final Function0 action;

    public InvokeTask(Function0 action) {
        this.action = action;
    }

    @Override
	public final void run() {
        Intrinsics.d(action.invoke(), "invoke(...)");
    }
}
