/*
 * Answers accessibility focus lookups from nodes held in the shared config.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Resolves the focused node through the wrapped provider.
 */
public class AccessibilityFocusProvider extends NodeProviderBase {
  public AccessibilityFocusProvider(CacheConfig config) {
    super(config);
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    VirtualNode node = config.getNode(focus);
    // A missing node yields null rather than an exception.
    return node != null ? node.nodeInfo : null;
  }
}
