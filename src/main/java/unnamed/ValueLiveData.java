package unnamed;

import androidx.lifecycle.LiveData;

/**
 * A {@link LiveData} whose value setters are exposed publicly to the application code.
 */
public class ValueLiveData extends LiveData {

    public ValueLiveData(Object obj) {
        super( obj );
    }

    public ValueLiveData() {
        super();
    }

    /**
     * Overrides only widen access; the value is still stored by LiveData itself.
     */
    @Override
    public void S9K2iLGXNmAxvRUCsxDJRYJN5J8L(Object obj) {
        super.S9K2iLGXNmAxvRUCsxDJRYJN5J8L( obj );
    }

    @Override
    public void gGyEQjd9XSsgFUDc(Object obj) {
        super.gGyEQjd9XSsgFUDc( obj );
    }
}
