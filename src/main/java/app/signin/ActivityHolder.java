/*
 * Base for helpers that act on an activity held through a WeakReference, so the helper does not
 * keep the activity reachable; it also carries a settable SignInCallback.
 */
package app.signin;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class ActivityHolder {
    public final WeakReference<AppCompatActivity> activityRef;
    public SignInCallback callback;

    public ActivityHolder(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        this.activityRef = new WeakReference<>(appCompatActivity);
    }
}
