/*
 * Shares one stateless ImageTransition instance, and its factory returns that instance for every
 * data source and first-resource flag.
 */
package unnamed;

public class EmptyProvider<R> implements ImageTransition<R> {

    public static final ImageTransitionFactory<?> FACTORY = new Factory<>();
    public static final EmptyProvider<?> INSTANCE = new EmptyProvider<>();

    /**
     * Always hands out the shared {@link #INSTANCE}.
     */
    public static class Factory<R> implements ImageTransitionFactory<R> {

		@SuppressWarnings("unchecked")
		@Override
        public ImageTransition<R> create(ImageDataSource dataSource, boolean isFirstResource) {
            // One object serves every R because the cast changes only the generic type.
            return (ImageTransition<R>) INSTANCE;
        }

    }

}
