/*
 * Sign-in outcome callback: onFailure receives the cause or null, and onSuccess may throw
 * InterruptedException.
 */
package app.signin;

public interface SignInCallback {
    void onFailure(Throwable th);

    void onSuccess() throws InterruptedException;
}
