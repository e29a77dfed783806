/*
 * Holds the provider authority, package and query that identify a font, plus a mutable Typeface
 * slot that the constructor leaves null.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public Typeface typeface;

    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
    }

}
