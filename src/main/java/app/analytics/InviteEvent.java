/*
 * Holds the event names for the invite dialog: showing it, opening or installing the invited app,
 * and skipping it.
 */
package app.analytics;

public enum InviteEvent implements TrackedEvent {

    InviteAppDialogOpen("e2_invite_app_dialog"),
    InviteAppOpen("e2_invite_app_open"),
    InviteAppInstall("e2_invite_app_install"),
    InviteAppSkip("e2_invite_app_skip");

    public final String eventName;

    InviteEvent(String name){
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
