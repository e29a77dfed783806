package unnamed;

/**
 * Two kinds of token: a literal value or a variable.
 */
public enum TokenKind {
    LITERAL,
    VARIABLE
}
