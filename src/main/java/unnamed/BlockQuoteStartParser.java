/*
 * Starts and continues Markdown container blocks, with behaviour set by the type fixed at
 * construction. Type 0 recognises block quotes marked by '>' and continues them line by line. Type
 * 1 always continues at the parser's current index. Every other type never continues. The
 * constructor pairs each type with a BlockNode that getInlineParser hands back, cast to the class
 * the constructor chose. isCompatible and isInterruptible return true for types 0 and 1.
 */
package unnamed;

public final class BlockQuoteStartParser extends ViewNode {
    public final int type;
    public final BlockNode inlineParser;

    public BlockQuoteStartParser(int i) {
        super();
        this.type = i;
        // Type 1 gets a RenderHandler, type 2 a SingleLineBlock, and every other value a
        // BlockQuoteBlock; the casts in getInlineParser depend on this pairing.
        if (i == 1) {
            this.inlineParser = new RenderHandler();
        } else if (i != 2) {
            this.inlineParser = new BlockQuoteBlock();
        } else {
            this.inlineParser = new SingleLineBlock();
        }
    }

    /**
     * A '>' counts only when the indent is under 4 and the position lies inside the line; a
     * position at or past the end returns false rather than throwing.
     */
    public static boolean isBlockQuoteStart(ParserState parserState, int firstLeftDelimiterPos) {
        MarkdownParser thiz = (MarkdownParser) parserState;
        CharSequence charSequence = thiz.line;
        return thiz.indent < 4 && firstLeftDelimiterPos < charSequence.length() && charSequence.charAt(firstLeftDelimiterPos) == '>';
    }

    /**
     * Added lines are ignored, so no text is kept for these blocks.
     */
    @Override // unnamed.ViewNode
    public final void addLine(CharSequence charSequence) {
    }

    @Override // unnamed.ViewNode
    public final ContinueResult tryParse(ParserState parserState) {
        boolean hasSpaceOrTab;
        switch (this.type) {
            case 0:
                int i = ((MarkdownParser) parserState).nextNonSpaceIndex;
                if (isBlockQuoteStart(parserState, i)) {
                    MarkdownParser thiz = (MarkdownParser) parserState;
                    int i2 = i + 1;
                    // The column just past the '>' is the current column plus the indent plus one
                    // for the marker.
                    int i3 = thiz.column + thiz.indent + 1;
                    CharSequence charSequence = thiz.line;
                    // One space or tab after '>' is taken as part of the marker, so the column
                    // moves one further. Example: "  > x" at column 0 with indent 2 gives 0+2+1=3,
                    // then 4 because of the space.
                    if (i2 < charSequence.length()) {
                        char charAt = charSequence.charAt(i2);
                        if (charAt == '\t' || charAt == ' ') {
                            hasSpaceOrTab = true;
                        } else {
                            hasSpaceOrTab = false;
                        }
                    } else {
                        hasSpaceOrTab = false;
                    }
                    // Passes -1 in the index slot and the computed column.
                    return new ContinueResult(-1, hasSpaceOrTab ? i3 + 1 : i3, false);
                }
                // A line without the marker returns null, so the quote ends.
                return null;
            case 1:
                // Continues at the current index and consumes nothing.
                return ContinueResult.atIndex(((MarkdownParser) parserState).index);
            default:
                return null;
        }
    }

    @Override // unnamed.ViewNode
    public final BlockNode getInlineParser() {
        switch (this.type) {
            case 0:
                return (BlockQuoteBlock) this.inlineParser;
            case 1:
                return (RenderHandler) this.inlineParser;
            default:
                return (SingleLineBlock) this.inlineParser;
        }
    }

    @Override // unnamed.ViewNode
    public final boolean isCompatible(BlockNode blockNode) {
        switch (this.type) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.ViewNode
    public final boolean isInterruptible() {
        switch (this.type) {
            case 0:
            case 1:
                return true;
            default:
                // For other types, the result depends on whether this instance is also a
                // ContainerMarker.
                return (Object) this instanceof ContainerMarker;
        }
    }
}
