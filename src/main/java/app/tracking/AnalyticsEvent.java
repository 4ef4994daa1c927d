/*
 * Enumerates tracked analytics events, each carrying a fixed six-character token string.
 */
package app.tracking;

public enum AnalyticsEvent {
    E1_REWARDED_EARNED_REWARD("xtez07"),
    E2_REWARDED_CLICK_VIEW("54xf37"),
    E2_DOWN_COUNT("syqbmp"),
    E2_DETAIL_OPEN("371fth"),
    E2_VIEW_WALL_COUNT("ixxhgj"),
    E0_IAP_PURCHASE_SUCCESS_MONTHLY("6xeoir"),
    E0_IAP_PURCHASE_SUCCESS_YEARLY("g2l0bi"),
    E0_IAP_PURCHASE_CLICK_START_MONTHLY("h6hgvl"),
    E0_IAP_PURCHASE_CLICK_START_YEARLY("5q1ply"),
    E2_USE_APP_1M("4whzlm"),
    E2_USE_APP_2M("1mi4we"),
    E2_USE_APP_3M("53omal"),
    E2_USE_APP_4M("4sjp7x"),
    E2_USE_APP_5M("xgxru7"),
    E2_USE_APP_6M("vaw3wb"),
    E2_REOPEN_APP_1("xqom6g"),
    E2_REOPEN_APP_2("w9i2pb"),
    E2_REOPEN_APP_3("amvm0u");
    
    /**
     * Set once per constant by the constructor, and callers read it directly.
     */
    public final String token;

    private AnalyticsEvent(String token) {
        this.token = token;
    }
}
