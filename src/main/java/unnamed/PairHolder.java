package unnamed;

/**
 * Immutable pairing of a Values and a Reference2, exposed as public fields.
 */
public final class PairHolder {
	public final Values first;
	public final Reference2 second;

    public PairHolder(Values first, Reference2 second) {
		this.first = first;
		this.second = second;
	}
}
