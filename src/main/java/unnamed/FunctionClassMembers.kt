package unnamed

class FunctionClassMembers(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {

    override fun computeMembers(): List<Any> {
        val descriptor = classDescriptor as FunctionClassDescriptor
        val classKind = descriptor.functionKind

        // Only plain and suspend function kinds get an invoke member; the flag passed to the
        // factory marks the suspend case.
        return when {
            classKind == PlainFunctionKind.INSTANCE -> {
                ListFactory.singletonList(InvokeDescriptorFactory.create(descriptor, false))
            }
            classKind == SuspendFunctionKind.INSTANCE -> {
                ListFactory.singletonList(InvokeDescriptorFactory.create(descriptor, true))
            }
            else -> {
                // Any other function kind yields no members rather than failing.
                EmptyLists.INSTANCE
            }
        }
    }
}
