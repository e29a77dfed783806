package unnamed;

/**
 * A screen's view model, made on first use: the lazy its fragment hands over (BaseFragment reads its
 * value when it is created).
 */
public interface ResultProvider {
    kotlin.Lazy<?> provideResult();
}
