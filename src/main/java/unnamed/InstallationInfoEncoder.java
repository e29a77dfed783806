/*
 * Writes installation details into a Firebase ObjectEncoderContext as seven named fields, using
 * one shared encoder instance. The encode method receives an untyped object and context, casts
 * both, then adds each field under its FieldKey in a fixed order.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InstallationInfoEncoder implements Encoder {
    public static final InstallationInfoEncoder INSTANCE = new InstallationInfoEncoder();
    /**
     * Each FieldKey holds the name under which one field is written, and every encode call adds
     * all seven keys.
     */
    public static final FieldKey KEY_IDENTIFIER = FieldKey.of("identifier");
    public static final FieldKey KEY_VERSION = FieldKey.of("version");
    public static final FieldKey KEY_DISPLAY_VERSION = FieldKey.of("displayVersion");
    public static final FieldKey KEY_ORGANIZATION = FieldKey.of("organization");
    public static final FieldKey KEY_INSTALLATION_UUID = FieldKey.of("installationUuid");
    public static final FieldKey KEY_DEVELOPMENT_PLATFORM = FieldKey.of("developmentPlatform");
    public static final FieldKey KEY_DEVELOPMENT_PLATFORM_VERSION =
            FieldKey.of("developmentPlatformVersion");

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        ReportHolder report = (ReportHolder) obj;
        ObjectEncoderContext encoder = (ObjectEncoderContext) ctx;
        // The object must be an InstallationInfo as well as a ReportHolder; anything else throws
        // ClassCastException before any field is added.
        InstallationInfo info = (InstallationInfo) report;
        encoder.add(KEY_IDENTIFIER, info.identifier);
        encoder.add(KEY_VERSION, info.version);
        encoder.add(KEY_DISPLAY_VERSION, info.displayVersion);
        // the organization is always written empty
        encoder.add(KEY_ORGANIZATION, null);
        encoder.add(KEY_INSTALLATION_UUID, info.installationUuid);
        encoder.add(KEY_DEVELOPMENT_PLATFORM, info.developmentPlatform);
        encoder.add(KEY_DEVELOPMENT_PLATFORM_VERSION, info.developmentPlatformVersion);
    }
}
