/*
 * A Kotlin reflection SourceElement that also exposes a string label through getLabel.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface LabeledSource extends SourceElement {
    String getLabel();
}
