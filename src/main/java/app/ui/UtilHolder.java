package app.ui;

/**
 * The private constructor means only nested classes can extend this class.
 */
public abstract class UtilHolder {
    private UtilHolder() {
    }
}
