/*
 * Abstract subclass of BaseBottomSheetParent that adds no members of its own.
 */
package unnamed;

public abstract class BaseBottomSheet extends BaseBottomSheetParent {}
