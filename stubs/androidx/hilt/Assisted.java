// Stand-in for androidx.hilt.Assisted (androidx.hilt 1.0.0-alpha, which no registry here serves): marks
// the constructor parameters of a @WorkerInject worker that WorkManager supplies.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
