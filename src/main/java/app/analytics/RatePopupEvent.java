/*
 * Holds the event names for the rating popup: the invite and its answers, the star rating,
 * feedback, and the jump to the Play Store.
 */
package app.analytics;

public enum RatePopupEvent implements TrackedEvent {

    //invite to rate
    ShowInviteRate("e2_rate_popup_invite_show"),
    ClickedLike("e2_rate_popup_invite_like"),
    ClickedDislike("e2_rate_popup_invite_dislike"),
    ClickedNotNow("e2_rate_popup_not_now"),
    E2RatePopupRate("e2_rate_popup_rate"),

    //rating
    Rated1Star("e2_rate_popup_rate_1_star"),
    Rated2Star("e2_rate_popup_rate_2_star"),
    Rated3Star("e2_rate_popup_rate_3_star"),
    Rated4Star("e2_rate_popup_rate_4_star"),
    Rated5Star("e2_rate_popup_rate_5_star"),


    //feed back
    ShowFeedback("e2_rate_popup_feedback_show"),
    SubmitFeedback("e2_rate_popup_feedback_submit"),

    //user rated go to google play market
    OpenStore("e2_rate_popup_jump_to_play_store"),

    FeedbackNoContent("e2_feedback_no_content"),
    FeedbackHard("e2_feedback_hard");

    public final String eventName;

    RatePopupEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
