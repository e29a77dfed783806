/*
 * Operating-system kinds encoded as proto enum values, each carrying the fixed wire number
 * returned by getNumber.
 */
package unnamed;

public enum PlatformType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    private final int number;

    private PlatformType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
