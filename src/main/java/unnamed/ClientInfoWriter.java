/*
 * Writes the clientType and androidClientInfo of a ClientInfoHolder into a MapWriter under two
 * fixed field keys, using one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoWriter implements ChildMarker {
    public static final ClientInfoWriter INSTANCE = new ClientInfoWriter();
    public static final FieldKey CLIENT_TYPE_FIELD = FieldKey.of("clientType");
    public static final FieldKey ANDROID_CLIENT_INFO_FIELD = FieldKey.of("androidClientInfo");

    @Override
    public final void write(Object writerInputParent, Object mapWriterParent) throws IOException {
        ClientInfoHolder clientInfoHolder = (ClientInfoHolder) writerInputParent;
        MapWriter mapWriter = (MapWriter) mapWriterParent;
        mapWriter.add(CLIENT_TYPE_FIELD, clientInfoHolder.clientType);
        mapWriter.add(ANDROID_CLIENT_INFO_FIELD, clientInfoHolder.androidClientInfo);
    }
}
