/*
 * Runs the Google Sign-In flow for an activity and reports the outcome through the inherited
 * SignInCallback. The constructor registers an activity-result launcher whose callback reads the
 * account from the returned intent. startSignIn is throttled to one call per second; it signs out
 * any cached account and then launches the sign-in intent. signInClient must be assigned before
 * startSignIn or signOut is called, or they throw an uninitialized-property exception.
 */
package app.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public final class GoogleSignInHelper extends ActivityHolder {
    /**
     * Starts at construction time, so a startSignIn within the first second after construction is
     * ignored.
     */
    public long lastAttemptTime;
    public GoogleSignInClient signInClient;
    public ActivityResultLauncher<Intent> signInLauncher;

    private final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
        SignInResultCallback() {
        }

        @Override // androidx.activity.result.ActivityResultCallback
        public final void onActivityResult(ActivityResult activityResult) {
            Intrinsics.checkNotNullExpressionValue(activityResult, "result");
            // Any code other than RESULT_OK, such as a cancel, reports failure with a null
            // throwable.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // getResult rethrows an ApiException stored in the task, which the catch below
                // turns into onFailure.
                final Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
                Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "task");
                try {
                    final GoogleSignInAccount googleSignInAccount = signedInAccountFromIntent.getResult(ApiException.class);
                    // An unsuccessful task or a missing account reports the task's exception, then
                    // signs the client out.
                    if (!signedInAccountFromIntent.isSuccessful() || googleSignInAccount == null) {
                        SignInCallback callback = GoogleSignInHelper.this.callback;
                        if (callback != null) {
                            callback.onFailure(signedInAccountFromIntent.getException());
                        }
                        GoogleSignInHelper.this.signOut();
                    } else {
                        SignInCallback callback = GoogleSignInHelper.this.callback;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                    return;
                } catch (Exception e) {
                    SignInCallback callback = GoogleSignInHelper.this.callback;
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    Timber.e(e);
                    return;
                }
            }
            SignInCallback callback = GoogleSignInHelper.this.callback;
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }

    public final void startSignIn() {
        // Synchronized so that two concurrent calls cannot both pass the throttle check.
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated sign-in requests within one second
            if (currentTimeMillis - this.lastAttemptTime < 1000) {
                return;
            }
            // Updated before the activity check, so a call made after the activity was collected
            // still uses up the one-second window.
            this.lastAttemptTime = currentTimeMillis;
            AppCompatActivity activity = this.activityRef.get();
            if (activity != null) {
                if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                    signOut();
                }
                GoogleSignInClient googleSignInClient = this.signInClient;
                if (googleSignInClient == null) {
                    // Throws when signInClient was never assigned; the following throw null is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                    throw null;
                }
                Intent signInIntent = googleSignInClient.getSignInIntent();
                Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
                this.signInLauncher.launch(signInIntent);
            }
        }
    }

    public final void signOut() {
        GoogleSignInClient googleSignInClient = this.signInClient;
        if (googleSignInClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
            throw null;
        }
        // signOut returns a Task that is not awaited here.
        googleSignInClient.signOut();
    }

    public GoogleSignInHelper(AppCompatActivity activity, String appId) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.lastAttemptTime = System.currentTimeMillis();
        // Registration happens in the constructor because the AndroidX result API requires it
        // before the activity reaches STARTED.
        ActivityResultLauncher<Intent> registerForActivityResult = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback());
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "activity.registerForActi…          }\n            }");
        this.signInLauncher = registerForActivityResult;
    }
}
