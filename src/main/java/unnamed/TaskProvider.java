package unnamed;

/**
 * Supplies the Annotations object produced as a task.
 */
public interface TaskProvider {
    Annotations getTask();
}
