/*
 * Builds Encoder instances that share one options object and one config, but only for encodings in
 * the set given at construction; any other encoding raises an IllegalArgumentException naming the
 * supported set.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderProvider {
    public final EncoderConfig encoderConfig;
    public final EncoderOptions options;
    public final Set supportedEncodings;

    public EncoderFactory(Set set, EncoderOptions encoderOptions, EncoderConfig emptyEncoderConfig) {
        this.supportedEncodings = set;
        this.options = encoderOptions;
        this.encoderConfig = emptyEncoderConfig;
    }

    /**
     * The string and transform config go unchanged to the Encoder constructor.
     */
    public final Encoder createEncoder(String str, CharsetEncoding charsetEncoding, TransformConfig appLogsTransformConfig) {
        if (this.supportedEncodings.contains(charsetEncoding)) {
            return new Encoder(this.options, str, charsetEncoding, appLogsTransformConfig, this.encoderConfig);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", charsetEncoding, this.supportedEncodings));
    }
}
