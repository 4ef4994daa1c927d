/*
 * Timer task that, when run, pushes its stored payload into the event hub's shared subject.
 */
package app.cache;

import java.util.TimerTask;

public final class DelayedEmitTask extends TimerTask {
    public final Object data;

    public DelayedEmitTask(Object data) {
        this.data = data;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        EventHub.instance.getSubject().onNext(this.data);
    }
}
