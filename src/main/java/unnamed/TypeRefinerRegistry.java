/*
 * Holds one shared ModuleCapability named KotlinTypeRefiner, created once when the class is
 * loaded.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;

public abstract class TypeRefinerRegistry {
  public static final ModuleCapability kotlinTypeRefiner;

  static {
    kotlinTypeRefiner = new ModuleCapability("KotlinTypeRefiner");
  }

}
