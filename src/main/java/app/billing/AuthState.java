/*
 * Models a sign-in flow as a closed set of subclasses of one abstract base: idle, an email sent to
 * a stored address, success, failure, expired and cancelled.
 */
package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed-style set of sign-in states; the DefaultConstructorMarker constructor only lets the
 * nested classes call super(null).
 */
public abstract class AuthState {
    public AuthState(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public AuthState() {
    }

    public static final class Idle extends AuthState {

        public Idle() {
            super(null);
        }
    }

    public static final class EmailSent extends AuthState {

        public final String email;

        /**
         * A null email is rejected before it is stored, so every EmailSent instance holds an
         * address.
         */
        public EmailSent(String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }
    }

    public static final class Success extends AuthState {

        public Success() {
            super(null);
        }
    }

    public static final class Failure extends AuthState {

        public Failure(Throwable e) {
            super(null);
            Intrinsics.checkNotNullParameter(e, "e");
        }
    }

    public static final class Expired extends AuthState {
        public Expired() {
            super(null);
        }
    }

    public static final class Cancelled extends AuthState {
        public Cancelled() {
            super(null);
        }
    }
}
