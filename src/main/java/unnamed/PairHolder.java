package unnamed;

import okhttp3.Headers;

/**
 * Immutable pairing of a Headers and a Reference2, exposed as public fields.
 */
public final class PairHolder {
	public final Headers first;
	public final Reference2 second;

    public PairHolder(Headers first, Reference2 second) {
		this.first = first;
		this.second = second;
	}
}
