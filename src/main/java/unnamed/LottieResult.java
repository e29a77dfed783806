/*
 * Holds either a composition or a failure, with each constructor setting one field and nulling the
 * other. Equality checks values first and otherwise compares throwables by their string form,
 * which the hash also uses.
 */
package unnamed;

import java.util.Arrays;

public final class LottieResult {
    public final Object value;
    public final Throwable throwable;

    public LottieResult(com.airbnb.lottie.LottieComposition progressRange) {
        this.value = progressRange;
        this.throwable = null;
    }

    public LottieResult(Throwable th) {
        this.throwable = th;
        this.value = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LottieResult)) {
            return false;
        }
        LottieResult result5 = (LottieResult) obj;
        Object obj2 = this.value;
        // A null value falls through to the throwable check, so two results whose value and
        // throwable are both null are unequal unless they are the same instance.
        if (obj2 != null && obj2.equals(result5.value)) {
            return true;
        }
        Throwable th2 = this.throwable;
        if (th2 == null || result5.throwable == null) {
            return false;
        }
        // Throwable.toString gives the class name and message, so separate exception instances
        // with the same text count as equal.
        return th2.toString().equals(result5.throwable.toString());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.throwable == null ? null : this.throwable.toString()});
    }
}
