/*
 * Firebase encoder that writes a DeviceInfo as four named fields: platform, version, buildVersion
 * and jailbroken. A single shared instance and its static keys are used for every call.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DeviceInfoWriter implements Encoder {

    public static final DeviceInfoWriter instance = new DeviceInfoWriter();
    
    public static final FieldKey PLATFORM_KEY = FieldKey.of("platform");
    public static final FieldKey VERSION_KEY = FieldKey.of("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.of("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.of("jailbroken");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be a DeviceInfo and the context an ObjectEncoderContext. Any other type
        // throws ClassCastException before a field is written.
        AbstractPlaceholder placeholder = (AbstractPlaceholder) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        DeviceInfo devInfo = (DeviceInfo) placeholder;
        encoderContext.put(PLATFORM_KEY, devInfo.platform);
        encoderContext.put(VERSION_KEY, devInfo.version);
        encoderContext.put(BUILD_VERSION_KEY, devInfo.buildVersion);
        encoderContext.put(JAILBROKEN_KEY, devInfo.jailbroken);
    }
}
