package unnamed;

/**
 * A cloneable plan that can describe itself and be rebuilt from coded input.
 */
public abstract class AbstractPlan implements Cloneable, PlanSpec {
  public abstract NestedEntry createDescriptor();

  public abstract AbstractPlan execute(CodedInput input,
                                       ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException;
}
