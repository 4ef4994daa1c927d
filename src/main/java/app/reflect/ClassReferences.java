/*
 * Wraps a class in a new ClassReference on each call.
 */
package app.reflect;

public final class ClassReferences {
    private ClassReferences() {
    }

    public static <T> ClassReference<T> of(Class<T> clazz) {
        return new ClassReference<>(clazz);
    }
}
