/*
 * Immutable value holder for an encoding name: the constructor rejects null, equality and hashing
 * use only the name, and toString renders it as Encoding{name="..."}.
 */
package unnamed;

public final class CharsetEncoding {
    public final String name;

    public CharsetEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CharsetEncoding)) return false;

        CharsetEncoding encoding = (CharsetEncoding) o;
        return name.equals(encoding.name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal string hashes, so XOR with a fixed constant keeps hashCode
        // consistent with equals.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendTwoAndBuild(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
