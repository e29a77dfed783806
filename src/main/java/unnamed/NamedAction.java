package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A {@link BindingSource} that holds a name and an action.
 */
public abstract class NamedAction extends BindingSource {

  public final String name;
  public final Function1 action;

  /**
   * The action is stored as a Function1, so any DispatchLambda passed here must implement it.
   */
  public NamedAction(String name, DispatchLambda action) {
    this.name = name;
    this.action = action;
  }

}
