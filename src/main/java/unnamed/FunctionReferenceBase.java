/*
 * Kotlin FunctionReference subclass with two constructors. One binds the EmptySingleton receiver
 * and takes explicit flags; the other takes a caller-supplied receiver and uses flags 0.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

public class FunctionReferenceBase extends FunctionReference {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, EmptySingleton.INSTANCE, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
