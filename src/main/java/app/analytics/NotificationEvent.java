/*
 * Holds the event names for notifications received and opened. They are split by scheduled day
 * (D1, D2, D4, D7), by the weekly repeat and by FCM delivery, with totals across all
 * notifications.
 */
package app.analytics;

public enum NotificationEvent implements TrackedEvent {

    DayOneNotificationReceived("e3_noti_receive_D1"),
    DayTwoNotificationReceived("e3_noti_receive_D2"),
    DayFourNotificationReceived("e3_noti_receive_D4"),
    DaySevenNotificationReceived("e3_noti_receive_D7"),
    WeeklyNotificationReceived("e3_noti_receive_repeat_each_week"),
    DayOneNotificationOpen("e3_noti_open_D1"),
    DayTwoNotificationOpen("e3_noti_open_D2"),
    DayFourNotificationOpen("e3_noti_open_D4"),
    DaySevenNotificationOpen("e3_noti_open_D7"),
    /**
     * The trailing underscore leaves this name as a prefix for a suffix that is appended to it.
     */
    NotificationReceiveFcm("e3_noti_receive_fcm_"),
    /**
     * The All names count every notification regardless of day, alongside the per-day names.
     */
    NotificationReceiveAll("e3_noti_receive_all"),
    NotificationOpenAll("e3_noti_open_all"),

    E3NotificationReceive("e3_noti_receive"),
    E3NotificationOpen("e3_noti_open"),
    WeeklyNotificationOpen("e3_noti_open_repeat_each_week"),
    ;

    public final String eventName;

    NotificationEvent(String event){
        this.eventName = event;
    }
    @Override
    public String getEventName() {
        return this.eventName;
    }

}
