/*
 * Runnable that delivers one fixed event code to every listener registered on a RequestMonitor, on
 * whichever thread runs it.
 */
package app.utility;

public class ListenerNotifier implements Runnable {

    public final RequestMonitor manager;
    public final int event;

    public ListenerNotifier(RequestMonitor manager, int event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        for (RequestMonitor.StateListener listener : manager.listeners) {
            listener.onStateChanged(event);
        }
    }
}
