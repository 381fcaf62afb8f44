/*
 * Holds a single resource identifier as a compile-time int constant.
 */
package app.resids;

public final class ResourceIdThree {

    public static final int resourceId = 2131820781;
}
