package app.reflect;

/**
 * The type a stored value is read back as.
 */
public final class ClassReference<T> {
    /**
     * This is the runtime class that a stored value is read back as.
     */
    private final Class<T> javaClass;

    public ClassReference(Class<T> javaClass) {
        this.javaClass = javaClass;
    }

    public Class<T> getJavaClass() {
        return javaClass;
    }
}
