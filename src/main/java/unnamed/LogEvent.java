/*
 * Value holder for one log event: wall-clock and uptime timestamps, an optional event code, the
 * source extension as bytes and as JSON, a timezone offset and network info. equals and hashCode
 * both cover all seven fields in constructor order, and toString prints them all.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractHolder {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkInfo2 networkConnectionInfo;

    /**
     * The byte array is kept by reference, so equals, hashCode and toString see any later change
     * the caller makes to it.
     */
    public LogEvent(long j, Integer num, long j2, byte[] bArr, String str, long j3, NetworkInfo2 networkConnectionInfo2) {
        this.eventTimeMs = j;
        this.eventCode = num;
        this.eventUptimeMs = j2;
        this.sourceExtension = bArr;
        this.sourceExtensionJsonProto3 = str;
        this.timezoneOffsetSeconds = j3;
        this.networkConnectionInfo = networkConnectionInfo2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        Integer num;
        if (obj == this) {
            return true;
        }
        // Comparison runs in constructor order and returns false at the first field that differs;
        // nullable fields count as equal only when both are null.
        if (obj instanceof AbstractHolder) {
            LogEvent logEvent = (LogEvent) ((AbstractHolder) obj);
            if (this.eventTimeMs == logEvent.eventTimeMs && ((num = this.eventCode) == null ? logEvent.eventCode == null : num.equals(logEvent.eventCode)) && this.eventUptimeMs == logEvent.eventUptimeMs) {
                byte[] bArr = obj instanceof LogEvent ? ((LogEvent) ((AbstractHolder) obj)).sourceExtension : logEvent.sourceExtension;
                // Arrays.equals compares element by element and treats two null arrays as equal.
                if (Arrays.equals(this.sourceExtension, bArr)) {
                    String str2 = logEvent.sourceExtensionJsonProto3;
                    String str = this.sourceExtensionJsonProto3;
                    if ((str == null ? str2 == null : str.equals(str2)) && this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds) {
                        NetworkInfo2 networkInfo2 = logEvent.networkConnectionInfo;
                        NetworkInfo2 networkInfo22 = this.networkConnectionInfo;
                        if (networkInfo22 == null) {
                            equals = networkInfo2 == null;
                        } else {
                            equals = networkInfo22.equals(networkInfo2);
                        }
                        if (equals) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimeMs;
        Integer num = this.eventCode;
        long j2 = this.eventUptimeMs;
        String str = this.sourceExtensionJsonProto3;
        // Each step XORs in one field's hash and multiplies by 1000003; a long becomes an int by
        // XOR of its high and low halves, and a null field adds 0. For example, eventTimeMs 5
        // gives 5 ^ 1000003 = 1000006 before the first multiply.
        int hashCode = (((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (num == null ? 0 : num.hashCode())) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long j3 = this.timezoneOffsetSeconds;
        // The timezone offset and network info continue the same chain, so two events that equals
        // accepts produce the same hash when their NetworkInfo2 values agree on equals and
        // hashCode.
        int i = (((int) (j3 ^ (j3 >>> 32))) ^ hashCode) * 1000003;
        NetworkInfo2 networkInfo2 = this.networkConnectionInfo;
        return (networkInfo2 == null ? 0 : networkInfo2.hashCode()) ^ i;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes' values instead of the array's identity.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
