/*
 * Singleton encoder that writes a library entry's arch, libraryName and buildId into a Firebase
 * ObjectEncoderContext, each under its own field key.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LibraryInfoSerializer implements Encoder {
    public static final LibraryInfoSerializer INSTANCE = new LibraryInfoSerializer();

    /**
     * These key names become the field names in the encoded output.
     */
    public static final FieldKey archKey = FieldKey.of("arch");
    public static final FieldKey libraryNameKey     = FieldKey.of("libraryName");
    public static final FieldKey buildIdKey    = FieldKey.of("buildId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be a LibraryInfo and the context an ObjectEncoderContext, or a cast
        // throws ClassCastException.
        InfoEntry libraryInfo = (InfoEntry) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;

        String arch = ((LibraryInfo) libraryInfo).arch;
        ctx.write(archKey, arch);

        String libraryName = ((LibraryInfo) libraryInfo).libraryName;
        ctx.write(libraryNameKey, libraryName);
        ctx.write(buildIdKey, ((LibraryInfo) libraryInfo).buildId);
    }
}
