package unnamed;

import java.util.List;

/**
 * Exposes a list result together with whether loading has finished.
 */
public interface ListHolder {

  ListOperationResult getResult();

  List getItems();

  boolean isComplete();
}
