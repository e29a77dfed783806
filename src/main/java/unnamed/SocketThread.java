/*
 * Names four thread roles: reading, writing, connecting and finishing.
 */
package unnamed;

public enum SocketThread {
    READING_THREAD, WRITING_THREAD, CONNECT_THREAD, FINISH_THREAD
}
