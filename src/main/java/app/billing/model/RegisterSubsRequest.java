/*
 * Request body for registering a subscription purchase, serialized by Gson under the keys token,
 * appId, mobileId, purchaseToken, packageName, sku and email. Six fields are required at
 * construction; only email may be null. appId is the only field with a getter. The other fields
 * are read by serialization and by equals, hashCode and toString, which cover all seven fields in
 * declaration order.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSubsRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("appId")
    private String appId;

    @SerializedName("mobileId")
    private String mobileId;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("sku")
    private String sku;

    @SerializedName("email")
    private String email;

    /**
     * Every required argument is checked before any field is assigned. A null in any of them
     * throws, so no partly filled request is built.
     */
    public RegisterSubsRequest(String token, String appId, String mobileId, String purchaseToken, String packageName, String sku, String email) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(mobileId, "mobileId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sku, "sku");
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
                // All seven fields are compared, so two requests for the same sku with different
                // purchase tokens are not equal.
                if (Intrinsics.areEqual(this.token, registerSubsRequest.token) && Intrinsics.areEqual(this.appId, registerSubsRequest.appId) && Intrinsics.areEqual(this.mobileId, registerSubsRequest.mobileId) && Intrinsics.areEqual(this.purchaseToken, registerSubsRequest.purchaseToken) && Intrinsics.areEqual(this.packageName, registerSubsRequest.packageName) && Intrinsics.areEqual(this.sku, registerSubsRequest.sku) && Intrinsics.areEqual(this.email, registerSubsRequest.email)) {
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
        // email is the only field the constructor allows to be null; a null email adds 0 to the
        // final sum.
        String str7 = this.email;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder u = new StringBuilder("RegisterSubsRequest(token=");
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
        // The text form prints every field in full, including both tokens.
        return u.append(this.email).append(")").toString();
    }
}
