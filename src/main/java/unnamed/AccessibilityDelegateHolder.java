package unnamed;

/**
 * Holds the running WebSocketService while the app is bound to it; null until it is assigned.
 */
public final class AccessibilityDelegateHolder {
    public android.app.Service service;
}
