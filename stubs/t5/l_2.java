// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): full-screen ad events, no-ops until overridden.
package t5;

public class l_2 {
    /** The ad was shown. */
    public void e() {
    }

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 error) {
    }

    /** The ad was clicked. */
    public void a() {
    }
}
