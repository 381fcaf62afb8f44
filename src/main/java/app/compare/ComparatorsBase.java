package app.compare;

/**
 * The base of ComparatorsKt, which holds only static entry points.
 */
public class ComparatorsBase {
}
