/*
 * Callback for text query edits and submissions, each returning a boolean.
 */
package unnamed;

public interface QueryTextListener {
    boolean onQueryTextChange(String newText);

    boolean onQueryTextSubmit(String query);
}
