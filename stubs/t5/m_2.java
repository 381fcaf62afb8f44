// Stand-in for Google Mobile Ads' LoadAdError (not served): why an ad failed to load.
package t5;

public class m_2 extends a_2 {
    /** The code given when the ad unit id is empty. */
    public static final int INVALID_REQUEST = 1;

    public m_2(int code, String message) {
        super(code, message);
    }
}
