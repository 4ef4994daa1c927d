package app.billing;

import c.x.c.f_2;
import c.x.c.j_2;

/**
 * Sealed-style set of sign-in states; the f_2 constructor only lets the nested classes call
 * super(null).
 */
public abstract class AuthState {
    public AuthState(f_2 defaultConstructorMarker) {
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
         * Rejects a null email; the email is kept for display after the link is sent.
         */
        public EmailSent(String email) {
            super(null);
            j_2.e(email, "email");
            this.email = email;
        }
    }

    public static final class Success extends AuthState {

        public Success() {
            super(null);
        }
    }

    public static final class Failure extends AuthState {

        /**
         * Rejects a null cause but does not keep it, so the error is not available later.
         */
        public Failure(Throwable e) {
            super(null);
            j_2.e(e, "e");
        }
    }

    public static final class Cancelled extends AuthState {
        public Cancelled() {
            super(null);
        }
    }
}
