/*
 * Immutable holder tying a URL to a descriptor and a display name, all set once in the
 * constructor.
 */
package unnamed;

import java.net.URL;

public final class ResourceLocator {

  public final BaseMarker descriptor;
  public final String displayName;
  public final URL url;

  public ResourceLocator(URL url, BaseMarker descriptor,
                         String displayName) {
    this.url = url;
    this.descriptor = descriptor;
    this.displayName = displayName;
  }
}
