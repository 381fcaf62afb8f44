// Shim for the Kotlin standard library's lazy value: a kotlin.Lazy (getValue(), isInitialized()).
package pa;

import kotlin.Lazy;

public interface h_2<T> extends Lazy<T> {
}
