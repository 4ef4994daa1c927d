/*
 * Holds the event names for the outcome of a permission request, denied or allowed.
 */
package app.analytics;

public enum PermissionEvent implements TrackedEvent {

    // permission
    DeniedPermission("e2_permission_denied"),
    AllowPermission("e2_permission_allowed");

    public final String eventName;

    PermissionEvent(String name){
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
