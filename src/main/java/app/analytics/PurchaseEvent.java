/*
 * Holds the event names for in-app purchases: subscription button taps, monthly and yearly
 * success, views of the VIP offer by entry point, and billing failures or API load time.
 */
package app.analytics;

public enum PurchaseEvent implements TrackedEvent {

    PurchaseSuccess("e0_iap_purchase_success"),
    PurchaseClickStartTrial("e0_iap_purchase_click_start_trial"),

    E0PurchaseClickStart("e0_iap_purchase_click_start"),
    /**
     * This name ends in an underscore, so a case name is appended to it to form the full event
     * name.
     */
    PurchaseClickTrialStartCase("e0_iap_purchase_click_start_case_"),

    /**
     * Each pair differs only by the trailing underscore: the underscore form takes an appended
     * suffix, and the Firebase form is already a complete name.
     */
    PurchaseSuccessMonth("e0_iap_purchase_success_monthly_"),
    PurchaseSuccessMonthFirebase("e0_iap_purchase_success_monthly"),
    PurchaseSuccessYear("e0_iap_purchase_success_yearly_"),
    PurchaseSuccessYearFirebase("e0_iap_purchase_success_yearly"),

    PurchaseChooseYearly("e0_iap_choose_yearly"),
    PurchaseSuccessYearlySale("e0_iap_purchase_success_year_sale_"),
    PurchaseChooseMonthly("e0_iap_choose_monthly"),

    E0IapViewVip("e0_iap_view_vip"),
    E0IapViewVipInviteExpire("e0_iap_view_vip_invite_expire"),
    E0IapViewVipInviteSaleIn("e0_iap_view_vip_noti_sale_in_app"),
    E0IapViewVipInviteSaleOut("e0_iap_view_vip_noti_sale_out_app"),
    E0IapViewVipTopBar("e0_iap_view_vip_top_bar"),
    E0IapViewVipBackDetail("e0_iap_view_vip_back_detail"),
    E0IapViewVipBackDetailQuit2s("e0_iap_view_vip_back_detail_quit_in_2s"),
    /**
     * This is a prefix; the name of the screen that led to the VIP offer is appended to it.
     */
    E0IapClickVipFrom("e0_iap_click_vip_from_"),

    E0IapBuyFailure("e0_iap_buy_failure"),
    E0IapTimeLoadApi("e0_iap_time_load_api"),
    E0IapConnectBillingClientFailure("e0_iap_connect_billing_client_failure"),
    ;
    public final String eventName;

    PurchaseEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
