/*
 * Reads a possibly private field by name through reflection, returning null when the target is
 * null, the field is absent or cannot be read, or its value is null.
 */
package app.image;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    public static final  <T>T getField(Object target,String fieldName) {
        Intrinsics.checkNotNullParameter(fieldName,"field");
        T result = null;
        if (target==null) {
            return null;
        }
        T fallback = null;
        try {
            // Only fields declared on the target's own class are found, not inherited ones.
            Field f = target.getClass().getDeclaredField(fieldName);
            Intrinsics.checkNotNullExpressionValue(f,"f");
            if (!f.isAccessible()) {
                f.setAccessible(true);
            }
            Object value = f.get(target);
            if (value instanceof Object){
                result = (T

                )value;
            } else {
                result = fallback;
            }
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(new Object[]{e},"objects");
        }
        return result;
    }

}
