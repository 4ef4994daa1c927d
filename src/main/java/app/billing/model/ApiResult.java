/*
 * Immutable holder for the outcome of an API call: a required status plus an optional payload,
 * numeric code, message and error object. Equality, hashing and the text form all cover the five
 * fields in declaration order, in the style of a Kotlin data class.
 */
package app.billing.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {
    public static final Companion Companion = new Companion(null);

    public final ResultStatus status;

    public final T data;

    public final Integer code;

    public final String message;

    public final Object dataError;

    public ApiResult(ResultStatus status, T data, Integer code, String message, Object dataError) {
        // status is the only argument checked for null; the other four may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
        this.dataError = dataError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            boolean z = false;
            if (obj instanceof ApiResult) {
                ApiResult apiResult = (ApiResult) obj;
                // Fields are compared with null-aware equality, so two results that both have null
                // data and equal other fields count as equal.
                if (Intrinsics.areEqual(this.status, apiResult.status) && Intrinsics.areEqual(this.data, apiResult.data) && Intrinsics.areEqual(this.code, apiResult.code) && Intrinsics.areEqual(this.message, apiResult.message) && Intrinsics.areEqual(this.dataError, apiResult.dataError)) {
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
        ResultStatus resultStatus = this.status;
        int i = 0;
        // Field hashes are folded with a multiplier of 31, and a null field counts as 0. For
        // example, a status hash s with every other field null gives s*31^4.
        int hashCode = (resultStatus != null ? resultStatus.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        Integer num = this.code;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str = this.message;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.dataError;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        StringBuilder u = new StringBuilder("ApiResult(status=");
        u.append(this.status);
        u.append(", data=");
        u.append(this.data);
        u.append(", code=");
        u.append(this.code);
        u.append(", message=");
        u.append(this.message);
        u.append(", dataError=");
        u.append(this.dataError);
        u.append(")");
        return u.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
