/*
 * Type accessors: the setter takes a ValueKind, and the getter returns a TypeInfo.
 */
package unnamed;

public interface TypeHolder2 {
  void setType(ValueKind type);
  TypeInfo getType();
}
