/*
 * Supplies the wrapped LinkedHashMap itself as its value, through the map field it inherits.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapWrapper extends MapHolder implements ValueSupplier {
    public LinkedMapWrapper(LinkedHashMap data) {
        super(data);
    }

    @Override
    public final Object get() {
        return this.map;
    }
}
