package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A {@link Screen} that holds a name and an action.
 */
public abstract class NamedAction implements Screen {

  public final String name;
  public final Function1 action;

  /**
   * The action builds the screen's fragment.
   */
  public NamedAction(String name, Function1 action) {
    this.name = name;
    this.action = action;
  }

}
