package unnamed;

import kotlin.Lazy;

/**
 * Reads the owner a lazily created view model is scoped to: the fragment view-model factories hold
 * the owner (a ViewModelStoreOwner, maybe also a HasDefaultViewModelProviderFactory or a holder of
 * creation extras) behind a kotlin.Lazy and look it up again on every call, so each call sees
 * whatever the lazy value yields now. The result is typed by the caller.
 */
public final class OwnerLocator {

    private OwnerLocator() {
    }

    /** The owner held by {@code owner}, a kotlin.Lazy; created on first use. */
    @SuppressWarnings("unchecked")
    public static <T> T locateOwner(Object owner) {
        return (T) ((Lazy<?>) owner).getValue();
    }

    /** Same as {@link #locateOwner}, for the callers that need the owner's view-model store. */
    public static <T> T resolveOwner(Object lazy) {
        return locateOwner(lazy);
    }

    /**
     * A fragment's lazy view model of class {@code viewModelClass} (androidx's createViewModelLazy
     * in the form the robot footer part calls it by): made on first read in the store
     * {@code storeProducer} gives, by the factory {@code factoryProducer} gives, with the creation
     * extras {@code extrasProducer} gives.
     */
    public static <VM extends androidx.lifecycle.ViewModel> androidx.lifecycle.ViewModelLazy<VM> locateViewModel(
            androidx.fragment.app.Fragment fragment,
            kotlin.reflect.KClass<VM> viewModelClass,
            kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> storeProducer,
            kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> extrasProducer,
            kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer) {
        return new androidx.lifecycle.ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * The same lazy view model as {@link #locateViewModel} as this package's {@code ViewModelLazy}
     * (the registration screen's form, SocialAuthViewModel.createViewModel).
     */
    public static <VM extends androidx.lifecycle.ViewModel> ViewModelLazy<VM> viewModelLazy(
            androidx.fragment.app.Fragment fragment,
            kotlin.reflect.KClass<VM> viewModelClass,
            kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> storeProducer,
            kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> extrasProducer,
            kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer) {
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
