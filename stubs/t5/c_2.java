// Stand-in for Google Mobile Ads' AdListener (not served): ad events, each a no-op until overridden; called on the main looper.
package t5;

public class c_2 {
    /** The ad failed to load. */
    public void g(m_2 error) {
    }

    /** The ad loaded. */
    public void n() {
    }

    /** The ad was closed. */
    public void p() {
    }

    /** The ad was clicked. */
    public void M() {
    }

    /** An impression was recorded. */
    public void f() {
    }
}
