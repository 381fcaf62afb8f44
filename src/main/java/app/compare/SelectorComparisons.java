/*
 * Builds comparators that rank two objects by a list of selector functions, trying each selector
 * in order until one gives a nonzero result. Extracted values are compared with null ordered
 * before any non-null value. That comparison goes through ComparatorsKt.compareValues, which
 * forwards back to compareValues here.
 */
package app.compare;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

class SelectorComparisons {
    /** Compares two values by each selector in turn. */
    public static final int compareWithSelectors(Object first, Object second, Function1[] selectors) {
        return compareValuesBy(first, second, selectors);
    }

    public static <T> Comparator<T> compareBy(final Function1<? super T, ? extends Comparable<?>>... selectors) {
        Intrinsics.checkNotNullParameter(selectors, "selectors");
        // An empty selector array is rejected, so every returned comparator has at least one key
        // to compare.
        if (selectors.length > 0) {
            return new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return SelectorComparisons.compareWithSelectors(first, second, selectors);
                }
            };
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        // Identical references, including two nulls, give 0; for example, compareValues(null, 5)
        // returns -1 and compareValues(5, null) returns 1.
        return first == second ? 0 : first == null ? -1 : second == null ? 1 : ((Comparable) first).compareTo(second);
    }

    private static final <T> int compareValuesBy(T first, T second, Function1<? super T, ? extends Comparable<?>>[] selectors) {
        for (Function1 selector : selectors) {
            int result = ComparatorsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
