package unnamed;

/**
 * Mutable holder whose delegate field starts out null until it is assigned.
 */
public final class AccessibilityDelegateHolder {
    public AccessibilityDelegateType accessibilityDelegate;
}
