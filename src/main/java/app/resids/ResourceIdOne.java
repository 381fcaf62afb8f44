/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package app.resids;

public final class ResourceIdOne {

    public static final int resourceId = 2131296774;
}
