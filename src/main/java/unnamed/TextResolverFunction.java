/*
 * Zero-argument Kotlin function that reads text from the model's details. Variant 0 yields the
 * title and any other variant yields the subtitle. Both yield null when details is null. Both
 * branches of invoke make the same call, and resolveText does the choosing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextResolverFunction extends Lambda implements Function0 {
    public final int variant;
    public final ModelA model;

    public TextResolverFunction(ModelA modelA, int i) {
        super(0);
        this.variant = i;
        this.model = modelA;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return resolveText();
            default:
                return resolveText();
        }
    }

    public final String resolveText() {
        switch (this.variant) {
            case 0:
                // details is read on every call, so changes made to the model after construction
                // are seen.
                ModelB modelB2 = this.model.details;
                if (modelB2 == null) {
                    return null;
                }
                return modelB2.title;
            // Any non-zero variant, such as 1 or 7, lands here and returns the subtitle.
            default:
                ModelB modelB3 = this.model.details;
                if (modelB3 == null) {
                    return null;
                }
                return modelB3.subtitle;
        }
    }
}
