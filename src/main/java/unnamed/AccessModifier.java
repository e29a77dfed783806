package unnamed;

/**
 * A declaration's visibility: its name, whether it is part of the public API, and the text it is
 * shown as (the name unless a visibility says otherwise, as PrivateToThis does).
 */
public abstract class AccessModifier {
    public final String name;
    public final boolean isPublicApi;

    protected AccessModifier(String name, boolean isPublicApi) {
        this.name = name;
        this.isPublicApi = isPublicApi;
    }

    public String getDisplayName() {
        return name;
    }
}
