/*
 * Represents one log entry with a severity level, a message, an optional origin object and an
 * optional throwable, stamped with the wall-clock time when it is built. Equality and hashing use
 * only the concrete class, the level and the message, so two records that differ only in origin,
 * cause or time are equal. maxLevel walks the children recursively to find the highest level, and
 * toString turns that level into a label before appending the origin, message and cause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class LogRecord implements LogNode {
    /**
     * A single list shared by every record through childIterator. As declared it starts empty, so
     * with nothing added maxLevel simply returns the record's own level.
     */
    public static final ArrayList children = new ArrayList(0);
    public final int level;
    public final String message;
    public final Object origin;
    public final Throwable cause;
    public final long timestamp;

    public LogRecord (int level, Object origin, String message, Throwable cause) {
        this.level = level;
        this.message = message;
        this.origin = origin;
        this.cause = cause;
        this.timestamp = System.currentTimeMillis();
    }

    public final synchronized boolean isMuted() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LogRecord logRecord = (LogRecord) obj;
        if (this.level != logRecord.level) {
            return false;
        }
        String otherMessage = logRecord.message;
        String ownMessage = this.message;
        if (ownMessage == null) {
            if (otherMessage != null) {
                return false;
            }
        } else if (!ownMessage.equals(otherMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so equal records hash alike. Example:
        // level 2 with a null message gives (2 + 31) * 31 + 0 = 1023.
        int i = (this.level + 31) * 31;
        String message = this.message;
        return i + (message == null ? 0 : message.hashCode());
    }

    public final synchronized Iterator childIterator() {
        return children.iterator();
    }

    public final synchronized int maxLevel() {
        int i = this.level;
        Iterator childIterator = childIterator();
        while (true) {
            if (!childIterator.hasNext()) {
                break;
            }
            // Each child is cast to LogRecord, so any other kind of LogNode in children throws
            // ClassCastException here.
            int maxLevel = ((LogRecord) ((LogNode) childIterator.next())).maxLevel();
            if (maxLevel > i) {
                i = maxLevel;
            }
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int maxLevel = maxLevel();
        // Levels 0, 1 and 2 map to INFO, WARN and ERROR; any other level appends no label, so the
        // text starts with a space. Example: level 1, origin "Net", message "down" and no cause
        // give "WARN in Net - down".
        if (maxLevel != 0) {
            if (maxLevel != 1) {
                if (maxLevel == 2) {
                    sb.append("ERROR");
                }
            } else {
                sb.append("WARN");
            }
        } else {
            sb.append("INFO");
        }
        Object origin = this.origin;
        if (origin != null) {
            sb.append(" in ");
            sb.append(origin);
            sb.append(" -");
        }
        sb.append(" ");
        // A null message is appended as the text "null".
        sb.append(this.message);
        Throwable cause = this.cause;
        if (cause != null) {
            sb.append(" ");
            sb.append(cause);
        }
        return sb.toString();
    }
}
