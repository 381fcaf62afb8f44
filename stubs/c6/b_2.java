// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served): load result, no-ops until overridden.
package c6;

public class b_2 {
    /** The ad failed to load. */
    public void a(t5.m_2 error) {
    }

    /** The ad loaded. */
    public void b(a_2 interstitialAd) {
    }
}
