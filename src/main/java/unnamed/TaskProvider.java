/*
 * Interface for objects that expose an Annotations value through getTask.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public interface TaskProvider {
    Annotations getTask();
}
