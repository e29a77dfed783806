/*
 * Builds a fixed set of field descriptors once, at class load, through
 * GeneratedMessageBase.newField and newTypedField. Each descriptor ties a containing type's root
 * instance to a default value, a field number from 100 to 104, a FieldKind and a Java class. The
 * static block is the only writer of these final fields, so all of them are set before any code
 * can read the class.
 */
package unnamed;

public abstract class FieldDescriptors {

  public static final FieldHolder messageStringField;

  public static final FieldHolder messageStringFieldAlt;

  public static final FieldHolder intZeroField;

  public static final FieldHolder enumTagField;

  public static final FieldHolder intOneField;

  public static final FieldHolder boolField;

  public static final FieldHolder boolFalseField;

  public static final FieldHolder boolRepeatedField;

  public static final FieldHolder intTwoField;

  public static final FieldHolder nestedMessageField;

  public static final FieldHolder intThreeField;

  public static final FieldHolder intFourField;

  public static final FieldHolder intFiveField;

  public static final FieldHolder nestedMessageAltField;

  static {
    // i stays 0 and is the default value for every INT32 field below.
    int i = 0;
    // Message-kind fields pass their default instance twice, as the default value and as the
    // message type, after the containing type.
    messageStringField = GeneratedMessageBase.newField(Label.OPTIONAL, MessageType.DEFAULT,
        MessageType.DEFAULT, 100, FieldKind.MESSAGE, MessageType.class);
    messageStringFieldAlt = GeneratedMessageBase.newField(ProtoProperty.ROOT, 
        MessageType.DEFAULT, MessageType.DEFAULT, 100, FieldKind.MESSAGE, 
        MessageType.class);
    // Scalar fields pass null where message fields pass their message default instance.
    intZeroField = GeneratedMessageBase.newField(ProtoProperty.ROOT, i, null, 101, 
        FieldKind.INT32, Integer.class);
    enumTagField = GeneratedMessageBase.newField(NestedKind.ROOT, EnumKind.ENUM, 
        EnumKind.ENUM, 100, FieldKind.MESSAGE, EnumKind.class);
    intOneField = GeneratedMessageBase.newField(NestedKind.ROOT, i, null, 101, 
        FieldKind.INT32, Integer.class);
    // newTypedField takes one argument fewer: containing type, default value, number, kind and
    // class.
    boolField = GeneratedMessageBase.newTypedField(BoolKind.BOOL_FIELD, BoolType.DEFAULT, 100, 
        FieldKind.MESSAGE, BoolType.class);
    
    // Boolean.FALSE is the boolean default; the BoolKind.BOOL_FIELD owner carries number 100 for
    // its message field and 101 for this one.
    boolFalseField = GeneratedMessageBase.newField(BoolKind.BOOL_FIELD, Boolean.FALSE, null, 101, 
        FieldKind.BOOL, Boolean.class);
    boolRepeatedField = GeneratedMessageBase.newTypedField(RepeatedSource.REPEATED, BoolType.DEFAULT, 
        100, FieldKind.MESSAGE, BoolType.class);
    
    // Numbers repeat across containing types but not within one: IntKind.ROOT, for example, holds
    // 101, 102, 103 and 104.
    intTwoField = GeneratedMessageBase.newField(IntKind.ROOT, i, null, 101, FieldKind.INT32,
        Integer.class);
    // NestedKind.ROOT is the value type here, while enumTagField and intOneField use it as their
    // containing type.
    nestedMessageField = GeneratedMessageBase.newTypedField(IntKind.ROOT, NestedKind.ROOT, 102,
        FieldKind.MESSAGE, NestedKind.class);
    intThreeField = GeneratedMessageBase.newField(IntKind.ROOT, i, null, 103, FieldKind.INT32,
        Integer.class);
    intFourField = GeneratedMessageBase.newField(IntKind.ROOT, i, null, 104, FieldKind.INT32,
        Integer.class);
    // OneOfKind.ONE_OF repeats the pairing of an INT32 at 101 and a NestedKind message at 102 used
    // under IntKind.ROOT.
    intFiveField = GeneratedMessageBase.newField(OneOfKind.ONE_OF, i, null, 101, FieldKind.INT32,
        Integer.class);
    nestedMessageAltField = GeneratedMessageBase.newTypedField(OneOfKind.ONE_OF, NestedKind.ROOT,
        102, FieldKind.MESSAGE, NestedKind.class);
  }
}
