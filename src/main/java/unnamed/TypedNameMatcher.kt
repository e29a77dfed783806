package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

// Matches functions whose computed name is one of the registered element names.
val TypedNameMatcher = lambda@ { callable: CallableMemberDescriptor ->
    if (callable !is FunctionDescriptor) {
        // A callable that is not a function never matches, whatever its name.
        return@lambda false
    }
    val name = callable.nameOf()
    NameRegistry.elementNames.contains(name)
}
