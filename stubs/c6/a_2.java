// Stand-in for Google Mobile Ads' InterstitialAd (not served): loads a plain ad; showing reports shown, then dismissed.
package c6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private final String adUnitId;
    private t5.l_2 callback;
    private boolean shown;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads, reporting on the main looper: an empty ad unit id fails with a load error, any other loads. */
    public static void a(Context context, String adUnitId, t5.f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.a(new t5.m_2(t5.m_2.INVALID_REQUEST, "The ad unit id is empty."));
            } else {
                loadCallback.b(new a_2(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Sets the callback of the full-screen content. */
    public void b(t5.l_2 callback) {
        this.callback = callback;
    }

    /** Shows: posts e() (shown), then b() (dismissed); an ad already shown posts c(error) instead. */
    public void d(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                if (callback != null) {
                    callback.c(new t5.a_2(3, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        main.post(() -> {
            if (callback != null) {
                callback.e();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.b();
            }
        });
    }
}
