package unnamed;

import okhttp3.Headers;

/**
 * Immutable pairing of a Headers and a RequestBody, exposed as public fields.
 */
public final class PairHolder {
	public final Headers first;
	public final RequestBody second;

    public PairHolder(Headers first, RequestBody second) {
		this.first = first;
		this.second = second;
	}
}
