package unnamed;

/**
 * Processes a model at a given size with options, if it reports itself ready.
 */
public interface StateProcessor {
   LoadResult process(Object model, int width, int height, LoadOptions options);

   boolean isReady(Object model);
}
