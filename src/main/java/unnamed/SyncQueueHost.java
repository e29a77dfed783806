/*
 * Adds each appender to one FilterAttachable through addIfAbsent. It then calls refresh after
 * every call, whether or not the list changed.
 */
package unnamed;

public final class SyncQueueHost implements AppenderRegistry {
	public final FilterAttachable attachable = new FilterAttachable(new Appender[0]);
	static{
		System.currentTimeMillis();
	}
	
	@Override
	public final void addAppender(Appender appender) {
		attachable.appenders.addIfAbsent(appender);
		attachable.refresh();
	}

}
