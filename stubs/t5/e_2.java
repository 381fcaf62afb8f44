// Stand-in for Google Mobile Ads' AdLoader for native ads (not served): loads a plain NativeAd, or fails for an empty ad unit id.
package t5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class e_2 {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener loadedListener;
    private final c_2 adListener;

    private e_2(a_2 builder) {
        this.adUnitId = builder.adUnitId;
        this.loadedListener = builder.loadedListener;
        this.adListener = builder.adListener;
    }

    /**
     * Loads, reporting on the main looper: an empty ad unit id gives the ad listener's g(error);
     * any other id gives the loaded listener a plain ad, then the ad listener's n().
     */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.g(new m_2(m_2.INVALID_REQUEST, "The ad unit id is empty."));
                }
                return;
            }
            NativeAd ad = NativeAd.plain();
            if (loadedListener != null) {
                loadedListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.n();
            }
        });
    }

    /** Builder for one ad unit: c(loaded listener), e(ad listener), f(options), then a() builds. */
    public static final class a_2 {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private c_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public a_2 e(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        public a_2 f(g6.b_2 options) {
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
