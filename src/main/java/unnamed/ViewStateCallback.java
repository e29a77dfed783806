package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

/**
 * Lets a view ask for a selectable wrapper around a model and check whether it is ready.
 */
public interface ViewStateCallback {
	UnwrappedType createSelectable(KotlinType item);

	boolean isReady();
}
