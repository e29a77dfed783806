/*
 * Read-only reflective view of a type: name, modifiers, fields, supertypes.
 */
package unnamed;

public interface TypeInfo {
  TypeInfo getSuperclass();

  FieldInfo[] getDeclaredFields();

  TypeInfo[] getInterfaces();

  String getName();

  String getSimpleName();

  int getModifiers();
}
