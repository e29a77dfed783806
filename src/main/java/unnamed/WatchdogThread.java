/*
 * Thread that either runs a given Runnable or, when built with no arguments, acts as a daemon
 * watchdog over the AsyncTimeout queue. The watchdog calls timedOut on each node the queue hands
 * back and exits when awaitTimeout returns the head.
 */
package unnamed;

public final class WatchdogThread extends Thread {
	// 1 runs the timeout watchdog loop, 0 runs the given Runnable
	public final int mode;

	public WatchdogThread(Runnable runnable, String name) {
		super(runnable, name);
		this.mode = 0;
	}

	public WatchdogThread() {
		super("Okio Watchdog");
		this.mode = 1;
		// As a daemon, this thread does not keep the JVM running.
		this.setDaemon(true);
	}

	@Override
	public final void run() {
		switch (mode) {
			case 1:
				do {
					AsyncTimeout node;
					try {
						synchronized (AsyncTimeout.class) {
							// Waits while holding the class lock, and getting the head back means
							// the watchdog should clear it and stop.
							node = TimeoutQueue.awaitTimeout();

							if (node == AsyncTimeout.head) {
								AsyncTimeout.head = null;

								return;
							}
						}

						// Null means the wait ended without an expired node, so the loop waits
						// again.
						if (node == null) {
							continue;
						}

						// Runs after the lock is released, so timeout handling does not hold the
						// class lock.
						node.timedOut();
					} catch (InterruptedException ignore) {
					}
				} while (true);
			default:
				super.run();
		}
	}
}
