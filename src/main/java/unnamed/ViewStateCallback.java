package unnamed;

/**
 * Lets a view ask for a selectable wrapper around a model and check whether it is ready.
 */
public interface ViewStateCallback {
	SelectableItem createSelectable(AbstractEquatableModel item);

	boolean isReady();
}
