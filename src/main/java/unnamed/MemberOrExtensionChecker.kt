/*
 * Accepts a function only if it has a dispatch receiver or an extension receiver, so one with
 * neither fails.
 */
package unnamed

object MemberOrExtensionChecker : FunctionChecker("must be a member or an extension function", 0, 0) {
    override fun accept(functionDescriptor: FunctionDeclaration): Boolean =
        functionDescriptor.dispatchReceiver != null || functionDescriptor.extensionReceiver != null
}
