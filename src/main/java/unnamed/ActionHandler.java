/*
 * Contract for handlers tied to one action type that run, cancel, or rewrite action nodes and
 * trees.
 */
package unnamed;

public interface ActionHandler {
    ActionType getType();

    void execute(ActionNode node);

    void cancel(ActionNode node);

    ActionTree transform(ActionTree root);
}
