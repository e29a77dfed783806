/*
 * Holds a list of items together with a listener, a stream source and a ContentResolver, all fixed
 * at construction.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class ContentSession {

	public final List items;
	public final SessionListener listener;
	public final StreamSource settings;
	public final ContentResolver resolver;

	static {
		// Runs once at class load, and the Counter it builds is discarded.
		new Counter(6);
	}

	public ContentSession(ArrayList items, SessionListener sessionListener, StreamSource streamSource, ContentResolver contentResolver) {
		listener = sessionListener;
		settings = streamSource;
		resolver = contentResolver;
		this.items = items;
	}

}
