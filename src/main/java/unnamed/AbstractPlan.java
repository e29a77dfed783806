/*
 * Abstract cloneable message type whose subclasses supply a NestedEntry descriptor and a parser
 * for protobuf streams.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class AbstractPlan implements Cloneable, PlanSpec {
  public abstract NestedEntry createDescriptor();

  /**
   * Parse failures are reported as InvalidMessageException.
   */
  public abstract AbstractPlan execute(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException;
}
