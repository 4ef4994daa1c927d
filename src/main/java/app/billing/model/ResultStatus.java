/*
 * Three-state outcome tag: success, error, or still loading.
 */
package app.billing.model;

public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING;

    private ResultStatus() {
    }
}
