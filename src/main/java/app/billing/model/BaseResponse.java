/*
 * Envelope for server responses mapped by Gson. The JSON keys message, status, data and dataError
 * fill private fields that the getters expose read-only. The caller's type parameter decides the
 * type of data, while dataError stays a raw JSON object. Equality, hashing and the text form
 * follow data-class conventions over the four fields.
 */
package app.billing.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse<T> {

    @SerializedName("message")
    private String message;

    /**
     * status is a primitive, so a response without a status key reads as 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private T data;
    @SerializedName("dataError")
    private JsonObject dataError;

    public final T getData() {
        return this.data;
    }

    public final JsonObject getDataError() {
        return this.dataError;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            boolean z = false;
            if (obj instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) obj;
                if (Intrinsics.areEqual(this.message, baseResponse.message) && this.status == baseResponse.status && Intrinsics.areEqual(this.data, baseResponse.data) && Intrinsics.areEqual(this.dataError, baseResponse.dataError)) {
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
        String str = this.message;
        int i = 0;
        // status is added as its raw int value, unlike the other fields, whose hashCode is used.
        // For example, a null message and status 200 give (0*31+200)*31 = 6200 before data is
        // added.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.status) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        JsonObject element = this.dataError;
        if (element != null) {
            i = element.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder u = new StringBuilder("BaseResponse(message=");
        u.append(this.message);
        u.append(", status=");
        u.append(this.status);
        u.append(", data=");
        u.append(this.data);
        u.append(", dataError=");
        u.append(this.dataError);
        u.append(")");
        return u.toString();
    }
}
