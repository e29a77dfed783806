/*
 * Shared IntArrayBase instance built over a 32-element int array in which every entry is 5.
 */
package unnamed;

import java.util.Arrays;

public final class FiveArrayHolder extends IntArrayBase {
    public static final FiveArrayHolder instance = new FiveArrayHolder();
    public FiveArrayHolder() {
        super(createFiveArray());
    }

    private static int[] createFiveArray() {
        int[] array = new int[32];
        Arrays.fill(array, 5);
        return array;
    }
}
