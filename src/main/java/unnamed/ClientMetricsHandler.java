/*
 * Singleton whose class setup registers the clientMetrics key and whose accept always ends by
 * throwing.
 */
package unnamed;

public final class ClientMetricsHandler implements ChildMarker {
    public static final ClientMetricsHandler INSTANCE = new ClientMetricsHandler();

    static {
        FieldKey.of("clientMetrics");
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TextUtils2.checkIsNull(obj);
        // Reached only if checkIsNull returns; throwing null raises a NullPointerException.
        throw null;
    }
}
