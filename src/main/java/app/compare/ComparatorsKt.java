/*
 * Public entry points that forward selector-based comparator building and null-aware value
 * comparison to SelectorComparisons without adding logic.
 */
package app.compare;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class ComparatorsKt extends ComparatorsBase {
    public static Comparator compareBy(Function1... selectors) {
        return SelectorComparisons.compareBy(selectors);
    }

    public static int compareValues(Comparable first, Comparable second) {
        return SelectorComparisons.compareValues(first, second);
    }
}
