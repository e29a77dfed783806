/*
 * Deferred registration of an activity-result launcher for a fragment: register fetches an
 * ActivityResultRegistry from the supplied function, registers the contract and callback under a
 * key the fragment generates, with the fragment as lifecycle owner, and publishes the returned
 * launcher through the shared AtomicReference.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherRegistration extends PreAttachedListener {
    public final RegistryFunction registryFunction;
    public final Fragment execuorEntity;
    public final AtomicReference launcherRef;
    public final IntentResultContract registryProvider;
    public final ResultCallback callback;

    public LauncherRegistration(Fragment fragment, RegistryFunction function, AtomicReference reference, IntentResultContract registryProvider, ResultCallback callback) {
        this.execuorEntity = fragment;
        this.registryFunction = function;
        this.launcherRef = reference;
        this.registryProvider = registryProvider;
        this.callback = callback;
    }

    @Override // unnamed.PreAttachedListener
    public final void register() {
        String strGenerateActivityResultKey = this.execuorEntity.generateActivityResultKey();
        // The function is applied to null and its result cast, so it must return an
        // ActivityResultRegistry; readers of the reference before register runs see its prior
        // value.
        this.launcherRef.set(((ActivityResultRegistry) this.registryFunction.apply(null)).register(strGenerateActivityResultKey, this.execuorEntity, this.registryProvider, this.callback));
    }
}
