/*
 * Kotlin callable that also hands out a property getter through getMarker.
 */
package unnamed;

public interface PropertyRef extends kotlin.reflect.KCallable {
    kotlin.reflect.KProperty.Getter getMarker();
}
