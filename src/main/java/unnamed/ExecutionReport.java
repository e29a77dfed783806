/*
 * Groups the parts of one execution record: threads, binaries, exception, app exit info and
 * signal. All fields are final and set once by the constructor, and equals, hashCode and toString
 * are built from them field by field.
 */
package unnamed;

public final class ExecutionReport extends ExecutionInfo {
    public final ReportList threads;
    public final ReportList binaries;
    public final ExceptionInfo exception;
    public final ExitInfo appExitInfo;
    public final SignalInfo signal;

    /**
     * The parameter order is threads, exception, appExitInfo, signal, binaries. Binaries comes
     * last here even though it is declared second, so callers must pass lists by position
     * carefully.
     */
    public ExecutionReport(ReportList threads, ExceptionInfo exception, ExitInfo appExitInfo, SignalInfo signal, ReportList binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExecutionInfo)) {
            return false;
        }
        ExecutionReport other = (ExecutionReport) obj;
        // Threads, exception and appExitInfo are compared null-safely. Signal and binaries are
        // dereferenced directly, so they must be non-null on this object.
        if (!(this.threads == null ? other.threads == null : this.threads.equals(other.threads))
                || !(this.exception == null ? other.exception == null : this.exception.equals(other.exception))) {
            return false;
        }
        ExitInfo appExitInfo = this.appExitInfo;
        return (appExitInfo == null ? other.appExitInfo == null : appExitInfo.equals(other.appExitInfo)) && this.signal.equals(other.signal) && this.binaries.equals(other.binaries);
    }

    @Override
    public final int hashCode() {
        // This is a multiply-by-1000003, xor fold in a fixed field order, where a null field
        // contributes 0. Two reports whose first three fields are all null differ in hash only
        // through signal and binaries.
        int hashCode = (((1 * 1000003) ^ (this.threads == null ? 0 : this.threads.hashCode())) * 1000003) ^ (this.exception == null ? 0 : this.exception.hashCode());
        ExitInfo appExitInfo = this.appExitInfo;
        return (((((hashCode * 1000003) ^ (appExitInfo == null ? 0 : appExitInfo.hashCode())) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Execution{threads=");
        sb.append(this.threads);
        sb.append(", exception=");
        sb.append(this.exception);
        sb.append(", appExitInfo=");
        sb.append(this.appExitInfo);
        sb.append(", signal=");
        sb.append(this.signal);
        sb.append(", binaries=");
        sb.append(this.binaries);
        sb.append("}");
        return sb.toString();
    }
}
