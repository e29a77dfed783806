package unnamed;

/**
 * A mutable pair. The value starts as an empty string, and the name starts null.
 */
public final class NamedValue extends BaseModel {

    public String name;
    public String value = "";
}
