package app.billing.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "subscriptions")
public final class SubscriptionEntity {

    /**
     * A value of 0 lets Room assign the key on insert, and fromUserSubscription passes 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryKey;

    /**
     * fromUserSubscription never sets this, so rows it maps keep it null.
     */
    public String subscriptionStatusJson;

    /**
     * fromUserSubscription always sets this to false.
     */
    public boolean isLocalPurchase;
    /**
     * fromUserSubscription leaves this null as well.
     */
    public String email;

    public String sku;

    public String purchaseToken;

    public boolean isEntitlementActive;

    public boolean willRenew;

    /**
     * Holds 0 when the source gives no value.
     */
    public long activeUntilMillisec;

    public boolean isFreeTrial;

    /**
     * fromUserSubscription never sets this flag, the account-hold flag or the paused flag, so all
     * three stay false on rows it maps.
     */
    public boolean isGracePeriod;

    public boolean isAccountHold;

    public boolean isPaused;

    public long autoResumeTimeMillis;

    /**
     * Never null; a missing reason is stored as an empty string.
     */
    public String cancelReason;

    public static final SubscriptionEntity fromUserSubscription(UserSubscription userSubscription) {
        Intrinsics.checkNotNullParameter(userSubscription, "userSubscription");
        // Starts from a row with key 0, null json and email, every flag false, both times 0 and an
        // empty reason. Later steps overwrite only the fields the source provides.
        SubscriptionEntity subscriptionEntity = new SubscriptionEntity(0, null, false, null, userSubscription.getSku(), userSubscription.getPurchaseToken(), false, false, 0L, false, false, false, false, 0L, "");
        subscriptionEntity.isLocalPurchase = false;
        subscriptionEntity.isEntitlementActive = userSubscription.isEntitlementActive();
        // The source value is a nullable Boolean; null becomes false instead of failing on
        // unboxing.
        Boolean willRenew = userSubscription.getWillRenew();
        boolean isFreeTrial = false;
        subscriptionEntity.willRenew = willRenew != null ? willRenew.booleanValue() : false;
        // A null expiry becomes 0.
        Long activeUntil = userSubscription.getActiveUntilMillisec();
        subscriptionEntity.activeUntilMillisec = activeUntil != null ? activeUntil.longValue() : 0L;
        // Any other value, or null, leaves isFreeTrial false: a state of 1 gives false, and 2
        // gives true.
        Integer paymentState = userSubscription.getPaymentState();
        // Payment state 2 marks a free trial
        if (paymentState != null && paymentState.intValue() == 2) {
            isFreeTrial = true;
        }
        subscriptionEntity.isFreeTrial = isFreeTrial;
        Long autoResumeTime = userSubscription.getAutoResumeTimeMillis();
        subscriptionEntity.autoResumeTimeMillis = autoResumeTime != null ? autoResumeTime.longValue() : 0L;
        String cancelReason = userSubscription.getCancelReason();
        if (cancelReason == null) {
            cancelReason = "";
        }
        // This check cannot fail, because the fallback above has already replaced null with an
        // empty string.
        Intrinsics.checkNotNullParameter(cancelReason, "<set-?>");
        subscriptionEntity.cancelReason = cancelReason;
        return subscriptionEntity;
    }

    public SubscriptionEntity(int primaryKey, String subscriptionStatusJson, boolean isLocalPurchase, String email, String sku, String purchaseToken, boolean isEntitlementActive, boolean willRenew, long activeUntilMillisec, boolean isFreeTrial, boolean isGracePeriod, boolean isAccountHold, boolean isPaused, long autoResumeTimeMillis, String cancelReason) {
        // Only these three strings are checked; subscriptionStatusJson and email may be null.
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(cancelReason, "cancelReason");
        this.primaryKey = primaryKey;
        this.subscriptionStatusJson = subscriptionStatusJson;
        this.isLocalPurchase = isLocalPurchase;
        this.email = email;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.isEntitlementActive = isEntitlementActive;
        this.willRenew = willRenew;
        this.activeUntilMillisec = activeUntilMillisec;
        this.isFreeTrial = isFreeTrial;
        this.isGracePeriod = isGracePeriod;
        this.isAccountHold = isAccountHold;
        this.isPaused = isPaused;
        this.autoResumeTimeMillis = autoResumeTimeMillis;
        this.cancelReason = cancelReason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            boolean z = false;
            if (obj instanceof SubscriptionEntity) {
                SubscriptionEntity subscriptionEntity = (SubscriptionEntity) obj;
                // Every field is compared, including the generated primaryKey, so the same
                // subscription saved under two different keys is not equal.
                if (this.primaryKey == subscriptionEntity.primaryKey && Intrinsics.areEqual(this.subscriptionStatusJson, subscriptionEntity.subscriptionStatusJson) && this.isLocalPurchase == subscriptionEntity.isLocalPurchase && Intrinsics.areEqual(this.email, subscriptionEntity.email) && Intrinsics.areEqual(this.sku, subscriptionEntity.sku) && Intrinsics.areEqual(this.purchaseToken, subscriptionEntity.purchaseToken) && this.isEntitlementActive == subscriptionEntity.isEntitlementActive && this.willRenew == subscriptionEntity.willRenew && this.activeUntilMillisec == subscriptionEntity.activeUntilMillisec && this.isFreeTrial == subscriptionEntity.isFreeTrial && this.isGracePeriod == subscriptionEntity.isGracePeriod && this.isAccountHold == subscriptionEntity.isAccountHold && this.isPaused == subscriptionEntity.isPaused && this.autoResumeTimeMillis == subscriptionEntity.autoResumeTimeMillis && Intrinsics.areEqual(this.cancelReason, subscriptionEntity.cancelReason)) {
                    z = true;
                }
                return z;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.primaryKey * 31;
        String str = this.subscriptionStatusJson;
        int i2 = 1;
        int i3 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        boolean z = this.isLocalPurchase;
        // Each boolean adds 1 or 0. The long fields use Long.hashCode, which XORs their high and
        // low 32 bits.
        int i4 = (hashCode + (z ? 1 : 0)) * 31;
        String str2 = this.email;
        int hashCode2 = (i4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.sku;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.purchaseToken;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        boolean z2 = this.isEntitlementActive;
        int i5 = (hashCode4 + (z2 ? 1 : 0)) * 31;
        boolean z3 = this.willRenew;
        int a = (Long.hashCode(this.activeUntilMillisec) + ((i5 + (z3 ? 1 : 0)) * 31)) * 31;
        boolean z4 = this.isFreeTrial;
        int i6 = (a + (z4 ? 1 : 0)) * 31;
        boolean z5 = this.isGracePeriod;
        int i7 = (i6 + (z5 ? 1 : 0)) * 31;
        boolean z6 = this.isAccountHold;
        int i8 = (i7 + (z6 ? 1 : 0)) * 31;
        boolean z7 = this.isPaused;
        // i2 starts at 1 and drops to 0 when isPaused is false, giving the same 1-or-0
        // contribution as the other booleans.
        if (!z7) {
            i2 = z7 ? 1 : 0;
        }
        int a2 = (Long.hashCode(this.autoResumeTimeMillis) + ((i8 + i2) * 31)) * 31;
        String str5 = this.cancelReason;
        if (str5 != null) {
            i3 = str5.hashCode();
        }
        return a2 + i3;
    }

    @Override
    public String toString() {
        // The text form begins with SubscriptionStatus, not the class name, so searching logs for
        // SubscriptionEntity will not find these lines.
        StringBuilder u = new StringBuilder("SubscriptionStatus(primaryKey=");
        u.append(this.primaryKey);
        u.append(", subscriptionStatusJson=");
        u.append(this.subscriptionStatusJson);
        u.append(", isLocalPurchase=");
        u.append(this.isLocalPurchase);
        u.append(", email=");
        u.append(this.email);
        u.append(", sku=");
        u.append(this.sku);
        u.append(", purchaseToken=");
        u.append(this.purchaseToken);
        u.append(", isEntitlementActive=");
        u.append(this.isEntitlementActive);
        u.append(", willRenew=");
        u.append(this.willRenew);
        u.append(", activeUntilMillisec=");
        u.append(this.activeUntilMillisec);
        u.append(", isFreeTrial=");
        u.append(this.isFreeTrial);
        u.append(", isGracePeriod=");
        u.append(this.isGracePeriod);
        u.append(", isAccountHold=");
        u.append(this.isAccountHold);
        u.append(", isPaused=");
        u.append(this.isPaused);
        u.append(", autoResumeTimeMillis=");
        u.append(this.autoResumeTimeMillis);
        u.append(", cancelReason=");
        return u.append(this.cancelReason).append(")").toString();
    }
}
