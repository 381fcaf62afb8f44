// Stand-in for Google Mobile Ads' VideoOptions (not served): built with v_2.a_2; holds nothing.
package t5;

public final class v_2 {
    private v_2() {
    }

    /** Builder: a() builds. */
    public static final class a_2 {
        public v_2 a() {
            return new v_2();
        }
    }
}
