// Stand-in for androidx.hilt.lifecycle.ViewModelInject (androidx.hilt 1.0.0-alpha, which no registry here
// serves): marks the constructor a ViewModel's assisted factory calls.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
