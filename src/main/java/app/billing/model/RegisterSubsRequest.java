package app.billing.model;

import c.x.c.j_2;

/**
 * Request body for subscription registration; the annotation keys are the JSON field names sent,
 * so renaming them changes the payload.
 */
public final class RegisterSubsRequest {

    @b.i.e.e0.b_2("token")
    private String token;

    @b.i.e.e0.b_2("appId")
    private String appId;

    @b.i.e.e0.b_2("mobileId")
    private String mobileId;

    @b.i.e.e0.b_2("purchaseToken")
    private String purchaseToken;

    @b.i.e.e0.b_2("packageName")
    private String packageName;

    @b.i.e.e0.b_2("sku")
    private String sku;

    @b.i.e.e0.b_2("email")
    private String email;

    /**
     * All fields but email must be non-null; email may be null and is then serialized under Gson's
     * null handling.
     */
    public RegisterSubsRequest(String token, String appId, String mobileId, String purchaseToken, String packageName, String sku, String email) {
        j_2.e(token, "token");
        j_2.e(appId, "appId");
        j_2.e(mobileId, "mobileId");
        j_2.e(purchaseToken, "purchaseToken");
        j_2.e(packageName, "packageName");
        j_2.e(sku, "sku");
        this.token = token;
        this.appId = appId;
        this.mobileId = mobileId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.sku = sku;
        this.email = email;
    }

    public final String getAppId() {
        return this.appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            boolean z = false;
            if (obj instanceof RegisterSubsRequest) {
                RegisterSubsRequest registerSubsRequest = (RegisterSubsRequest) obj;
                // Equal only when all seven fields match, with email compared null-safely.
                if (j_2.a(this.token, registerSubsRequest.token) && j_2.a(this.appId, registerSubsRequest.appId) && j_2.a(this.mobileId, registerSubsRequest.mobileId) && j_2.a(this.purchaseToken, registerSubsRequest.purchaseToken) && j_2.a(this.packageName, registerSubsRequest.packageName) && j_2.a(this.sku, registerSubsRequest.sku) && j_2.a(this.email, registerSubsRequest.email)) {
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
        String str = this.token;
        int i = 0;
        // Fields are folded in declaration order with multiplier 31; null fields contribute 0,
        // which in practice applies only to email.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.appId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.mobileId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.purchaseToken;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.packageName;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.sku;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.email;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        // The output includes the token and purchase token in plain text, so anything that logs
        // this string writes them out.
        StringBuilder u = b.d.b.a.a.M("RegisterSubsRequest(token=");
        u.append(this.token);
        u.append(", appId=");
        u.append(this.appId);
        u.append(", mobileId=");
        u.append(this.mobileId);
        u.append(", purchaseToken=");
        u.append(this.purchaseToken);
        u.append(", packageName=");
        u.append(this.packageName);
        u.append(", sku=");
        u.append(this.sku);
        u.append(", email=");
        return b.d.b.a.a.B(u, this.email, ")");
    }
}
