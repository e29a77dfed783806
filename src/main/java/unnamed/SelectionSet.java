/*
 * Set of SelectionItem values that offers boolean add and remove alongside void select and
 * deselect, as well as membership checks and copying.
 */
package unnamed;

public interface SelectionSet {
	boolean add(SelectionItem selectedItem);

	boolean remove(SelectionItem deselectedItem);

	boolean isEmpty();

	SelectionSet copy();

	void deselect(SelectionItem deselectedItem);
	
    boolean contains(SelectionItem itemInEditMode);

    void select(SelectionItem selectedItem);
}
