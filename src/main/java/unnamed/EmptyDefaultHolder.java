/*
 * Final subclass of AlertDialogParams that adds no members.
 */
package unnamed;

public final class EmptyDefaultHolder extends AlertDialogParams {

}
