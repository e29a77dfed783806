/*
 * Two shape kinds, each tied to an int code; forValue scans them and returns null for unknown
 * codes such as 3.
 */
package unnamed;

public enum ShapeType {
    STAR(1),
    POLYGON(2);
    
    private final int value;

    ShapeType(int i) {
        this.value = i;
    }

    public static ShapeType forValue(int i) {
        for (ShapeType shapeType : values()) {
            if (shapeType.value == i) {
                return shapeType;
            }
        }
        return null;
    }
}
