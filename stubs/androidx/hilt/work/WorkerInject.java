// Stand-in for androidx.hilt.work.WorkerInject (androidx.hilt 1.0.0-alpha, which no registry here
// serves): marks the constructor a worker's assisted factory calls.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface WorkerInject {
}
