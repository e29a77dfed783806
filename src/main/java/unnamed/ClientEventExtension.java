/*
 * Stateless singleton marker. Loading the class passes the name "messagingClientEventExtension" to
 * FieldKey.properties.
 */
package unnamed;

public final class ClientEventExtension implements ChildMarker {
    public static final ClientEventExtension instance = new ClientEventExtension();
    static {
        FieldKey.properties("messagingClientEventExtension");
    }

    @Override
    public final void onEvent(Object t, Object o) {
        TextUtils2.checkIsNull(t);
        MapWriter writer = (MapWriter) o;
        throw null;
    }
}
