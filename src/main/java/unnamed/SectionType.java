/*
 * Nine shared instances of a SectionTypeBase subtype, each created once when the class loads. The
 * class declares no fields and no constructor arguments, so here the instances carry no data of
 * their own and are told apart by reference.
 */
package unnamed;

public final class SectionType extends SectionTypeBase {
    public static final SectionType VARIANT_1 = new SectionType();
    public static final SectionType VARIANT_2 = new SectionType();
    public static final SectionType VARIANT_3 = new SectionType();
    public static final SectionType VARIANT_4 = new SectionType();
    public static final SectionType VARIANT_5 = new SectionType();
    public static final SectionType VARIANT_6 = new SectionType();
    public static final SectionType VARIANT_7 = new SectionType();
    public static final SectionType VARIANT_8 = new SectionType();
    public static final SectionType VARIANT_9 = new SectionType();
}
