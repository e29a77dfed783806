/*
 * Starts a console appender bound to ConsoleTarget.SystemOut. While holding the inherited lock, it
 * closes the previous output stream, installs the target's stream and starts the encoder if one is
 * set. It then adds an error status for a missing encoder and another for a missing stream, and
 * sets started only when neither is missing.
 */
package unnamed;

import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

public final class SystemOutAppender extends BaseAppender {
    public final ConsoleTarget target = ConsoleTarget.SystemOut;

    @Override
    public final void start() {
        OutputStream stream = this.target.getStream();
        System.getProperty("os.name").startsWith("Windows");
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            // The old stream is closed before the field is overwritten.
            this.closeOutputStream();
            this.outputStream = stream;
            if (this.encoder == null) {
                this.addError("Encoder has not been set. Cannot invoke its init method.");
            } else {
                this.startEncoder();
            }
        } finally {
            lock.unlock();
        }

        // A null encoder is reported twice: once through addError inside the lock and once as an
        // ErrorStatus here. errorCount ranges from 0 to 2.
        int errorCount;
        if (this.encoder == null) {
            this.addStatus(new ErrorStatus(0,
                    StringBuilderUtils.appendTwoToString(new StringBuilder("No encoder set for the appender named \""),
                    this.name, "\"."), this));
            errorCount = 1;
        } else {
            errorCount = 0;
        }

        if (this.outputStream == null) {
            this.addStatus(new ErrorStatus(0,
                    StringBuilderUtils.appendTwoToString(new StringBuilder("No output stream set for the appender named \""),
                    this.name, "\"."), this));
            errorCount++;
        }

        if (errorCount == 0) {
            this.started = true;
        }
    }
}
