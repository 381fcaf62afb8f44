/*
 * Groups static UI helpers: dp-to-pixel scaling, asset bitmap decoding, Glide image loading,
 * status-bar spacer sizing, NavOptions built from the lambda singletons in this package, passing
 * results between navigation back-stack entries, and copying a remote ad JSON config into
 * AdManager's per-placement models. Density and asset access go through AppContext.INSTANCE, so
 * the application instance must already exist when these are first called. getSavedLiveData and
 * setSavedValue are used as a pair: a screen leaving the stack writes a key that the screen
 * beneath it then observes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;

import ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

import net.welvirix.hotspotproxy.bean.AllConfig;
import net.welvirix.hotspotproxy.bean.ConnectInterstitial;
import net.welvirix.hotspotproxy.bean.DisInterstitial;
import net.welvirix.hotspotproxy.bean.FirebaseADBean;
import net.welvirix.hotspotproxy.bean.HomeNative;
import net.welvirix.hotspotproxy.bean.LoadingInterstitial;
import net.welvirix.hotspotproxy.bean.ResultNative;

public final class AppUtilsKt {

    /**
     * Density is read once, on the first getDensity call, through DensityProvider; every later
     * call reuses the cached Float.
     */
    private static final Lazy displayDensityLazy = LazyKt.lazy(DensityProvider.INSTANCE);

    /**
     * Options for jumping to a top-level VPN screen: standard animations, pop through vpn_nav
     * inclusive, and single-top launch, as configured in VpnNavOptions.
     */
    public static final NavOptions navOptionsVpn() {
        return NavOptionsBuilderKt.navOptions(VpnNavOptions.INSTANCE);
    }

    public static final float scaleDp(float dp) {
        // Adding 0.5 makes a later truncation to int round to the nearest pixel; for example 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, and 3dp at density 1.5 gives 5.0.
        return (dp * getDensity()) + 0.5f;
    }

    /**
     * Returns null when the asset is missing or opening or decoding throws;
     * BitmapFactory.decodeStream also returns null for data it cannot decode, so callers must
     * null-check.
     */
    public static final Bitmap loadAssetBitmap(String fileName) {
        Bitmap bitmapDecodeStream;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        InputStream inputStream = null;
        try {
            try {
                inputStream = AppContext.INSTANCE.getAssets().open(fileName);
                bitmapDecodeStream = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                bitmapDecodeStream = null;
            }
            return bitmapDecodeStream;
        } finally {
            // The stream is closed on every path; a close failure is rethrown through sneakyThrow,
            // so a caller can receive an IOException that the signature does not declare, and it
            // replaces the bitmap result.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    private static final float getDensity() {
        return ((Number) displayDensityLazy.getValue()).floatValue();
    }

    /**
     * Each JSON section is optional: a missing section leaves that model's earlier values as they
     * were, so a partial config updates only what it contains. An empty string skips parsing
     * entirely.
     */
    public static final void applyAdConfig(String adJson) {
        Intrinsics.checkNotNullParameter(adJson, "adJson");
        if (adJson.length() > 0) {
            try {
                // Malformed JSON throws here, before anything is applied; the JSON literal null
                // makes Gson return null, and the NullPointerException on the next line is caught
                // the same way.
                FirebaseADBean firebaseADBean = new Gson().fromJson(adJson, FirebaseADBean.class);
                AllConfig allConfig = firebaseADBean.getAllConfig();
                // Top-level counts go onto AdManager itself, separately from the values each
                // placement model receives below.
                if (allConfig != null) {
                    AdManager.INSTANCE.setMaxShow(allConfig.getMaxShow());
                    AdManager.INSTANCE.setMaxClick(allConfig.getMaxClick());
                }
                ConnectInterstitial connectInterstitial = firebaseADBean.getConnectInterstitial();
                if (connectInterstitial != null) {
                    AdManager.INSTANCE.getConnectModel().setAdId(connectInterstitial.getAdId());
                    AdManager.INSTANCE.getConnectModel().setMaxShow(connectInterstitial.getMaxShow());
                    AdManager.INSTANCE.getConnectModel().setMaxClick(connectInterstitial.getMaxClick());
                }
                DisInterstitial disInterstitial = firebaseADBean.getDisInterstitial();
                if (disInterstitial != null) {
                    AdManager.INSTANCE.getDisconnectModel().setAdId(disInterstitial.getAdId());
                    AdManager.INSTANCE.getDisconnectModel().setMaxShow(disInterstitial.getMaxShow());
                    AdManager.INSTANCE.getDisconnectModel().setMaxClick(disInterstitial.getMaxClick());
                }
                HomeNative homeNative = firebaseADBean.getHomeNative();
                if (homeNative != null) {
                    AdManager.INSTANCE.getHomeNativeModel().setAdId(homeNative.getAdId());
                    AdManager.INSTANCE.getHomeNativeModel().setMaxShow(homeNative.getMaxShow());
                    AdManager.INSTANCE.getHomeNativeModel().setMaxClick(homeNative.getMaxClick());
                }
                LoadingInterstitial loadingInterstitial = firebaseADBean.getLoadingInterstitial();
                if (loadingInterstitial != null) {
                    AdManager.INSTANCE.getLoadingModel().setAdId(loadingInterstitial.getAdId());
                    AdManager.INSTANCE.getLoadingModel().setMaxShow(loadingInterstitial.getMaxShow());
                    AdManager.INSTANCE.getLoadingModel().setMaxClick(loadingInterstitial.getMaxClick());
                }
                ResultNative resultNative = firebaseADBean.getResultNative();
                if (resultNative != null) {
                    AdManager.INSTANCE.getResultNativeModel().setAdId(resultNative.getAdId());
                    AdManager.INSTANCE.getResultNativeModel().setMaxShow(resultNative.getMaxShow());
                    AdManager.INSTANCE.getResultNativeModel().setMaxClick(resultNative.getMaxClick());
                }
            } catch (Exception e) {
                // Any exception is only printed, so a bad config never reaches the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts any source Glide can load, such as a URL, file or resource id. With cross-fade
     * enabled, the old drawable fades out over 300 ms while the new one fades in, instead of the
     * new image simply appearing over the old one.
     */
    public static final void loadImage(Context context, Object any, ImageView iv) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(any, "any");
        Intrinsics.checkNotNullParameter(iv, "iv");
        DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(context).load(any).transition(DrawableTransitionOptions.with(options)).into(iv);
    }

    /**
     * Options for ordinary forward navigation: animations plus restore state, with the back stack
     * left intact.
     */
    public static final NavOptions navOptionsDefault() {
        return NavOptionsBuilderKt.navOptions(DefaultNavOptions.INSTANCE);
    }

    /**
     * Returns null when there is no back-stack entry or saved state, so callers must null-check.
     * This reads from the current entry, while setSavedValue writes to the previous entry.
     */
    public static final <T> MutableLiveData<T> getSavedLiveData(Fragment fragment, String key) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // NavHostFragment.findNavController throws if the fragment is not hosted inside a
        // navigation host.
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        if (backStackEntry == null) {
            return null;
        }
        SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
        if (savedState != null) {
            return savedState.getLiveData(key);
        }
        return null;
    }

    /**
     * Does nothing when there is no previous entry or saved state.
     */
    public static final <T> void setSavedValue(Fragment fragment, T t, String key) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The previous entry is the screen shown once this one pops, so the value is waiting there
        // when the user returns.
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
            if (savedState != null) {
                savedState.set(key, t);
            }
        }
    }

    /**
     * Sets the view's height, not its padding, to the status bar height, so the view acts as a
     * spacer. The view must already have layout params; if the platform dimen is not found,
     * getIdentifier yields 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static final void applyStatusBarPadding(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dimensionPixelSize;
        view.setLayoutParams(layoutParams);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
