/*
 * Encodes a log event as one text line of timestamp, thread name, level, logger name and message,
 * followed by the rendered throwable when the event carries one, and returns it as bytes.
 */
package unnamed;

import java.util.ArrayList;

public class LogFormatter extends LogEncoderBase {
    public LogLayout formatter;

    @Override
    public final byte[] encode(Object obj) {
        // Expects the formatter to be a SimpleLogLayout; any other LogLayout fails this cast.
        SimpleLogLayout layout = (SimpleLogLayout) this.formatter;
        layout.getClass();
        LogEvent event = (LogEvent) obj;
        StringBuilder sb = new StringBuilder();
        // With the layout disabled nothing is appended, so the result is an empty byte array.
        if (layout.enabled) {
            sb.append(layout.dateFormatter.format(event.getTimestamp()));
            sb.append(" [");
            sb.append(event.getThreadName());
            sb.append("] ");
            sb.append(event.getLevel().label);
            sb.append(" ");
            sb.append(event.getLoggerName());
            sb.append(" - ");
            sb.append(event.getFormattedMessage());
            sb.append(LogConstants.LINE_SEPARATOR);
            if (event.getThrowableInfo() != null) {
                ThrowableRenderer renderer = layout.throwableRenderer;
                renderer.getClass();
                ThrowableInfo throwableInfo = event.getThrowableInfo();
                // Throwable text is rendered into this separate buffer and then appended after the
                // line separator.
                StringBuilder sb2 = new StringBuilder(2048);
                if (throwableInfo != null) {
                    ArrayList arrayList = renderer.evaluators;
                    if (arrayList != null && arrayList.size() > 0) {
                        EvaluatorSupport.evaluate(renderer.evaluators.get(0));
                        throw null;
                    }
                    renderer.render(sb2, null, 1, throwableInfo);
                }
                sb.append(sb2.toString());
            }
        }
        // getBytes uses the platform default charset.
        return sb.toString().getBytes();
    }

    @Override
    public final boolean isStarted() {
        // Always reports not started, and start and stop do nothing.
        return false;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
