/*
 * StateBase subtype carrying one integer id that is fixed at construction.
 */
package unnamed;

public final class StateHolder7 extends StateBase {

  public final int stateId;

  public StateHolder7(int stateId) {
    this.stateId = stateId;
  }
}
