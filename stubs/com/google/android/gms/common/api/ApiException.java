// Stand-in for com.google.android.gms.common.api.ApiException (Google Play services): a failed call,
// with its status code (12501 = the user cancelled sign-in).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
