/*
 * Defines protobuf extensions that attach image tag values to several message types, and adds them
 * to an extension registry on request. Most are repeated TagValue message extensions, FLASH is a
 * single FlashValue message, and ORIENTATION is a single int32 that defaults to 0. The static
 * block builds the rest once at class load, after ORIENTATION's own initializer has run.
 * registerAll has to run on the registry used for parsing, or these fields are kept as unknown
 * fields rather than read as extensions.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class TagDefinitions {
    public static final ProtoExtension DATE_TIME;
    public static final ProtoExtension DATE_TIME_ORIGINAL;
    public static final ProtoExtension EXPOSURE_TIME;
    public static final ProtoExtension F_NUMBER;
    public static final ProtoExtension FLASH;
    public static final ProtoExtension GPS_LATITUDE;
    public static final ProtoExtension GPS_LONGITUDE;
    public static final ProtoExtension IMAGE_HEIGHT;
    public static final ProtoExtension IMAGE_WIDTH;
    public static final ProtoExtension MAKE;
    public static final ProtoExtension MODEL;
    /**
     * Singular int32 extension on OrientationMessage with default 0 and field number 151.
     */
    public static final ProtoExtension ORIENTATION = GeneratedMessageBase.newSingularExtension(OrientationMessage.DEFAULT_INSTANCE, 0, null, 151, ProtoFieldType.INT32, Integer.class);

    static {
        ImageWidthMessage imageWidthDefault = ImageWidthMessage.DEFAULT_INSTANCE;
        TagValue tagValueDefault = TagValue.DEFAULT_INSTANCE;
        ProtoFieldType messageType = ProtoFieldType.MESSAGE;
        // Extension numbers only have to be unique within each extended type, so several
        // extensions reuse 150 on different messages.
        IMAGE_WIDTH = GeneratedMessageBase.newRepeatedExtension(imageWidthDefault, tagValueDefault, 150, messageType, TagValue.class);
        IMAGE_HEIGHT = GeneratedMessageBase.newRepeatedExtension(ImageHeightMessage.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
        MAKE = GeneratedMessageBase.newRepeatedExtension(ProtoProperty.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
        MODEL = GeneratedMessageBase.newRepeatedExtension(CaptureMessage.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
        // MODEL, DATE_TIME and DATE_TIME_ORIGINAL all extend CaptureMessage, so they take the
        // distinct numbers 150, 152 and 153, with FLASH on 151.
        DATE_TIME = GeneratedMessageBase.newRepeatedExtension(CaptureMessage.DEFAULT_INSTANCE, tagValueDefault, 152, messageType, TagValue.class);
        DATE_TIME_ORIGINAL = GeneratedMessageBase.newRepeatedExtension(CaptureMessage.DEFAULT_INSTANCE, tagValueDefault, 153, messageType, TagValue.class);
        FLASH = GeneratedMessageBase.newSingularExtension(CaptureMessage.DEFAULT_INSTANCE, FlashValue.DEFAULT_INSTANCE, FlashValue.DEFAULT_INSTANCE, 151, messageType, FlashValue.class);
        EXPOSURE_TIME = GeneratedMessageBase.newRepeatedExtension(ExposureMessage.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
        F_NUMBER = GeneratedMessageBase.newRepeatedExtension(ApertureMessage.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
        GPS_LATITUDE = GeneratedMessageBase.newRepeatedExtension(LatitudeMessage.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
        GPS_LONGITUDE = GeneratedMessageBase.newRepeatedExtension(LongitudeMessage.DEFAULT_INSTANCE, tagValueDefault, 150, messageType, TagValue.class);
    }

    /**
     * Adds every extension declared here; a registry missing one of them will not parse that field
     * as an extension.
     */
    public static void registerAll(ExtensionRegistryLite extensionRegistryLite) {
        extensionRegistryLite.add(ORIENTATION);
        extensionRegistryLite.add(IMAGE_WIDTH);
        extensionRegistryLite.add(IMAGE_HEIGHT);
        extensionRegistryLite.add(MAKE);
        extensionRegistryLite.add(MODEL);
        extensionRegistryLite.add(DATE_TIME);
        extensionRegistryLite.add(DATE_TIME_ORIGINAL);
        extensionRegistryLite.add(FLASH);
        extensionRegistryLite.add(EXPOSURE_TIME);
        extensionRegistryLite.add(F_NUMBER);
        extensionRegistryLite.add(GPS_LATITUDE);
        extensionRegistryLite.add(GPS_LONGITUDE);
    }
}
