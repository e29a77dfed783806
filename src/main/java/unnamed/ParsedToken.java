/*
 * Holds one of two token shapes, told apart by kind. Kind 0 is a parsed text line, and its
 * toString returns that line. Kind 1 holds a coroutine context plus name and suffix sources.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ParsedToken {
    public final int count;
    public final int kind;
    public final Object name;
    public final Object raw;
    public final Object source;

    public ParsedToken(String message) {
        this.kind = 0;
        // Splits on runs of spaces into at most three parts, so "a 3 b c" gives name a, count 3
        // and raw "b c"; fewer than two parts throws.
        String[] parts = message.split(" +", 3);
        if (parts.length >= 2) {
            this.name = parts[0];
            this.count = Integer.parseInt(parts[1]);
            this.raw = parts.length == 3 ? parts[2] : null;
            this.source = message;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return (String) this.source;
            default:
                return super.toString();
        }
    }

    public ParsedToken(int i, CoroutineContext coroutineContext, SuffixSource suffixSource, NameSource nameSource) {
        this.kind = 1;
        this.name = nameSource;
        this.count = i;
        this.raw = suffixSource;
        this.source = coroutineContext;
    }
}
