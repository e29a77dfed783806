/*
 * Base appender that writes encoded log events to an OutputStream. doAppend blocks re-entry on the
 * same thread, turns away calls before start, runs the filter chain and hands the event to
 * writeEvent, which encodes it and writes it through writeBytes. Header, footer and event bytes
 * all go through writeBytes under the shared lock, with an optional flush. stop writes the footer,
 * closes the stream and clears started. An IO failure on any write also clears started, so later
 * events are dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

public abstract class OutputStreamAppender extends ContextAwareBase implements Appender {
    public Encoder2 encoder;
    public String name;
    public OutputStream outputStream;
    public boolean started = false;
    /**
     * Per-thread flag that is set while doAppend runs, so an event logged during appending on the
     * same thread is dropped instead of recursing.
     */
    public final ThreadLocal appendGuard = new ThreadLocal();
    public final ReviewManagerBuilder filterChain = new ReviewManagerBuilder(12);
    /**
     * Counts appends made before start; only the first three produce a warning.
     */
    public int startWarningCount = 0;
    /**
     * Counts failed appends; only the first three are traced.
     */
    public int appendFailureCount = 0;
    public final ReentrantLock lock = new ReentrantLock(false);
    /**
     * When true, every non-empty writeBytes call flushes after writing.
     */
    public boolean immediateFlush = true;

    public final String describe() {
        return TextUtils2.appendTwoAndBuild(new StringBuilder().append(getClass().getName()).append("["), this.name, "]");
    }

    /**
     * Needs both an encoder and a stream. A null formatter gives null bytes, which writeBytes
     * ignores, and an IO failure marks the appender stopped.
     */
    public final void writeHeader() {
        Encoder2 encoder2 = encoder;
        if (encoder2 == null || outputStream == null) {
            return;
        }
        try {
            LogFormatter logFormatter = (LogFormatter) encoder2;
            byte[] bArr = null;
            if (logFormatter.formatter != null) {
                StringBuilder sb = new StringBuilder();
                logFormatter.formatter.getClass();
                logFormatter.formatter.getClass();
                if (sb.length() > 0) {
                    sb.append(Constants.LINE_SEPARATOR);
                }
                bArr = sb.toString().getBytes();
            }
            writeBytes(bArr);
        } catch (IOException e) {
            this.started = false;
            addStatus(new StatusMessage(0, this, TextUtils2.appendTwoAndBuild(new StringBuilder("Failed to initialize encoder for appender named ["), this.name, "]."), e));
        }
    }

    @Override
    public final void doAppend(LogEvent logEvent) {
        Boolean bool = Boolean.TRUE;
        ThreadLocal threadLocal = this.appendGuard;
        // Re-entry check: if this thread is already inside doAppend, return at once.
        if (bool.equals(threadLocal.get())) {
            return;
        }
        try {
            threadLocal.set(bool);
            if (!this.started) {
                int i = this.startWarningCount;
                this.startWarningCount = i + 1;
                // Post-increment warns for counts 0, 1 and 2, so at most three warnings appear
                // while the counter keeps growing.
                if (i < 3) {
                    addStatus(new StatusMessage(2, "Attempted to append to non started appender [" + this.name + "].", this));
                }
                return;
            }
            FilterAttachable filterAttachable = (FilterAttachable) this.filterChain.value;
            filterAttachable.refreshSnapshot();
            Filter[] filterArr = (Filter[]) filterAttachable.snapshot;
            FilterReply filterReply = FilterReply.NEUTRAL;
            // The first DENY or ACCEPT ends the loop, while NEUTRAL moves on to the next filter.
            // With no filters the reply stays NEUTRAL and the event is written. For example,
            // replies NEUTRAL, ACCEPT, DENY stop at ACCEPT.
            for (Filter filter : filterArr) {
                filterReply = filter.decide(logEvent);
                if (filterReply == FilterReply.DENY || filterReply == FilterReply.ACCEPT) {
                    break;
                }
            }
            if (filterReply == FilterReply.DENY) {
                return;
            }
            writeEvent(logEvent);
        } catch (Exception e) {
            int i2 = this.appendFailureCount;
            this.appendFailureCount = i2 + 1;
            if (i2 < 3) {
                traceWithCause("Appender [" + this.name + "] failed to append.", e);
            }
        } finally {
            // Clears the guard on every exit path, including the early returns, so the next call
            // on this thread is not skipped.
            threadLocal.set(Boolean.FALSE);
        }
    }

    /**
     * writeFooter handles its own IO errors, so only close can land here. The field is nulled only
     * after a successful close, so a failed close leaves the stream set.
     */
    public final void closeOutputStream() {
        if (this.outputStream != null) {
            try {
                writeFooter();
                this.outputStream.close();
                this.outputStream = null;
            } catch (IOException e) {
                addStatus(new StatusMessage(0, this, "Could not close output stream for OutputStreamAppender.", e));
            }
        }
    }

    /**
     * With a formatter present the footer bytes are empty, and without one they are null;
     * writeBytes skips both.
     */
    public final void writeFooter() {
        byte[] bArr;
        Encoder2 encoder2 = this.encoder;
        if (encoder2 == null || this.outputStream == null) {
            return;
        }
        try {
            FormatSegment formatSegment = ((LogFormatter) encoder2).formatter;
            if (formatSegment == null) {
                bArr = null;
            } else {
                formatSegment.getClass();
                bArr = "".getBytes();
            }
            writeBytes(bArr);
        } catch (IOException e) {
            this.started = false;
            addStatus(new StatusMessage(0, this, TextUtils2.appendTwoAndBuild(new StringBuilder("Failed to write footer for appender named ["), this.name, "]."), e));
        }
    }

    /**
     * Null or empty arrays return before locking. Otherwise outputStream must be non-null. The
     * lock is reentrant, so stop, which already holds it, can still reach this method through
     * closeOutputStream.
     */
    public final void writeBytes(byte[] bArr) throws IOException {
        if (bArr == null || bArr.length == 0) {
            return;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.outputStream.write(bArr);
            if (this.immediateFlush) {
                this.outputStream.flush();
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The event is prepared before encoding. An IO failure clears started, so doAppend afterwards
     * only warns.
     */
    public final void writeEvent(LogEvent logEvent) {
        if (!this.started) {
            return;
        }
        try {
            logEvent.prepare();
            writeBytes(this.encoder.encode(logEvent));
        } catch (IOException e) {
            this.started = false;
            addStatus(new StatusMessage(0, this, "IO failure in appender", e));
        }
    }

    @Override
    public final void setName(String str) {
        this.name = str;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void stop() {
        // Holding the lock keeps the close from interleaving with a write in progress.
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            closeOutputStream();
            this.started = false;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final boolean isStarted() {
        return this.started;
    }

    @Override
    public final String toString() {
        return describe();
    }
}
