/*
 * Builds either an error alert dialog or a method signature, depending on which lambda instance it
 * is. invoke dispatches on variant: variant 1 fills AlertDialogParams with an error icon, a title,
 * an optional message and an OK button. Every other variant hands its argument to defineFunction,
 * which uses message as the type for each parameter and return it adds to a
 * MethodSignatureBuilder. The dialog path accepts a null message; the signature path throws
 * NullPointerException on one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

// Several lambdas share this class; [variant] selects which body runs.
public final class ErrorAlertLambda(public final val message: String?, public final val variant: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * The cast follows variant, not the argument's real type, so a mismatched argument throws
     * ClassCastException. Both paths return Unit.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (variant) {
            1 -> {
                val params = p1 as AlertDialogParams
                params.setIcon(DrawableIds2.ic_error_big)
                params.setTitle(StringResources.an_error_occured_text)
                val text: String? = message
                // With a null message the dialog keeps only its icon, title and OK button, with no
                // body text.
                if (text != null) {
                    params.setMessage(text)
                }
                // The null and the 6 are passed to DialogButtonHelper.addButton as they stand.
                DialogButtonHelper.addButton(params, StringResources.darken_alert_dialog_ok, null, 6)
                return Unit
            }
            else -> {
                defineFunction(p1 as MethodSignatureBuilder)
                return Unit
            }
        }
    }

    /**
     * Each branch makes its builder calls in the order shown. How many qualifier arguments go with
     * one type differs by branch: variant 12 passes three, and variant 16 passes four. invoke
     * never sends variant 1 here, but a direct call with variant 1 reaches the else branch.
     */
    public final fun defineFunction(builder: MethodSignatureBuilder): Unit {
        // The signature lambdas captured a type descriptor, never null (only the dialog's text is).
        val message: String = message!!
        // Any variant outside 2..21 falls to else. For example, variant 22 or 0 adds two
        // parameters and a boolean return.
        when (variant) {
            2 -> {
                // One qualifiers value is read once and reused for every argument of the branch.
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers, qualifiers)
            }
            3 -> {
                builder.addParameter(message, ParamTypes.BASE_QUALIFIERS)
            }
            4 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
            }
            5 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.setReturnTypeWithQualifiers(message, qualifiers)
            }
            6 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
                builder.setReturnTypeWithQualifiers(message, qualifiers)
            }
            7 -> {
                builder.setReturnTypeWithQualifiers(message, ParamTypes.BASE_QUALIFIERS)
            }
            8 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers, qualifiers)
                // The boolean return is a fixed JvmPrimitiveType and takes no qualifiers, unlike the calls
                // that go through setReturnTypeWithQualifiers.
                builder.setReturnType(returnType = JvmPrimitiveType.BOOLEAN)
            }
            // Variants 9 and 10 make the same call, so each gives the same signature.
            9 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.setReturnTypeWithQualifiers(message, qualifiers, qualifiers)
            }
            10 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.setReturnTypeWithQualifiers(message, qualifiers, qualifiers)
            }
            11 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers, qualifiers)
            }
            12 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers, qualifiers, qualifiers)
            }
            13 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
                // Variants 13 and 14 make identical calls: two base-qualified parameters and a
                // return with RETURN_QUALIFIERS in place of BASE_QUALIFIERS.
                builder.setReturnTypeWithQualifiers(message, ParamTypes.RETURN_QUALIFIERS)
            }
            14 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
                builder.setReturnTypeWithQualifiers(message, ParamTypes.RETURN_QUALIFIERS)
            }
            15 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
                // Variant 15 differs from the else branch only by a third parameter.
                builder.setReturnType(returnType = JvmPrimitiveType.BOOLEAN)
            }
            16 -> {
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers, qualifiers, qualifiers, qualifiers)
            }
            17 -> {
                // SECONDARY_QUALIFIERS appear only in variants 17 to 19. Here it follows
                // BASE_QUALIFIERS on the return type, and in variant 18 it stands alone.
                builder.setReturnTypeWithQualifiers(message, ParamTypes.BASE_QUALIFIERS, ParamTypes.SECONDARY_QUALIFIERS)
            }
            18 -> {
                builder.setReturnTypeWithQualifiers(message, ParamTypes.SECONDARY_QUALIFIERS)
            }
            19 -> {
                builder.addParameter(message, ParamTypes.BASE_QUALIFIERS, ParamTypes.SECONDARY_QUALIFIERS)
            }
            20 -> {
                // Variant 20 sets just a return type with RETURN_QUALIFIERS and adds no
                // parameters.
                builder.setReturnTypeWithQualifiers(message, ParamTypes.RETURN_QUALIFIERS)
            }
            21 -> {
                builder.addParameter(message, ParamTypes.BASE_QUALIFIERS)
                builder.setReturnType(returnType = JvmPrimitiveType.BOOLEAN)
            }
            else -> {
                // The fallback adds two base-qualified parameters and a boolean return, the same
                // as variant 21 plus one more parameter.
                val qualifiers: JavaTypeQualifiers = ParamTypes.BASE_QUALIFIERS
                builder.addParameter(message, qualifiers)
                builder.addParameter(message, qualifiers)
                builder.setReturnType(returnType = JvmPrimitiveType.BOOLEAN)
            }
        }
    }
}
