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
    public void postValue(Object obj) {
        super.postValue( obj );
    }

    @Override
    public void setValue(Object obj) {
        super.setValue( obj );
    }
}
