package app.billing.model;

import b.i.e.t;

import c.x.c.j_2;

/**
 * Response body mapped by Gson from the keys in each annotation; renaming a key breaks parsing for
 * that field.
 */
public final class BaseResponse<T> {

    @b.i.e.e0.b_2("message")
    private String message;

    @b.i.e.e0.b_2("status")
    private int status;

    @b.i.e.e0.b_2("data")
    private T data;
    @b.i.e.e0.b_2("dataError")
    private t dataError;

    public final T getData() {
        return this.data;
    }

    public final t getDataError() {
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
                // Status is compared as a primitive; the other fields compare null-safely.
                if (j_2.a(this.message, baseResponse.message) && this.status == baseResponse.status && j_2.a(this.data, baseResponse.data) && j_2.a(this.dataError, baseResponse.dataError)) {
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
        // With message null and status 1 this gives (0*31 + 1)*31 = 31 before data is added.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.status) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        t element = this.dataError;
        if (element != null) {
            i = element.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder u = b.d.b.a.a.M("BaseResponse(message=");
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
