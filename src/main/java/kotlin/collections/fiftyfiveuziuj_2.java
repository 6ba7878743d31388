/*
 * Wraps an array in a fixed-size List backed by it, using Arrays.asList.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class fiftyfiveuziuj_2 {
    public static <T> List<T> fiftyfivekczgsbg(T[] array) {
        return Arrays.asList(array);
    }
}
