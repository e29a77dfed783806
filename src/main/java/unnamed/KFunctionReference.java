/*
 * Shared FunctionKind describing the name "KFunction" in the reflect built-ins package.
 */
package unnamed;

public final class KFunctionReference extends FunctionKind {
    public static final KFunctionReference INSTANCE = new KFunctionReference();

    public KFunctionReference() {
        super(BuiltInsPackage.REFLECT_PACKAGE, "KFunction");
    }
}
