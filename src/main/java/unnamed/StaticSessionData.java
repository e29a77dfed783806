/*
 * Holds app, OS and device data together, with value-based equality and hashing and a readable
 * string form.
 */
package unnamed;

public final class StaticSessionData {

    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    /**
     * Stores the references as given, with no null checks.
     */
    public StaticSessionData(final AppData appData,
                             final OsData osData,
                             final DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof StaticSessionData) {
            final StaticSessionData that = (StaticSessionData) o;

            // Each field of this object must be non-null; a null one makes equals and hashCode
            // throw NullPointerException.
            if (this.appData.equals(that.appData) &&
                this.osData.equals(that.osData) &&
                this.deviceData.equals(that.deviceData)) return true;
            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Alternates XOR and multiplication by 1000003, starting from 1000003: ((1000003 ^ app) *
        // 1000003 ^ os) * 1000003 ^ device. Overflow wraps as usual for int.
        final int h = 1000003;
        final int h$ = (h ^ this.appData.hashCode()) * 1000003 ^ this.osData.hashCode();
        return h$ * 1000003 ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{" +
            "appData=" + this.appData +
            ", osData=" + this.osData +
            ", deviceData=" + this.deviceData +
            "}";
    }

}
