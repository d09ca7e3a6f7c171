package unnamed;

/**
 * Ignores the context and always returns the value given at construction, including null.
 */
public final class ConstantValueProvider implements ValueResolver {
    public final Object value;

    public ConstantValueProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public Object resolve(ResolveContext resolveContext) {
        return this.value;
    }
}
