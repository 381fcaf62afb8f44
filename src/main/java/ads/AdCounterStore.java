/*
 * Counts ad shows and clicks per placement tag and gates new ads against limits, keeping every
 * count in one SharedPreferences file. recordShow and recordClick each raise a total counter plus
 * the counter of the matching tag. canShowAd first clears all twelve counters when more than a day
 * has passed since REFRESH_TIME, then compares the totals and the tag's own pair against limits
 * held by AdManager. getPref and putPref are the shared typed accessors, choosing the
 * SharedPreferences method from the runtime type of the default or value. The preferences object
 * itself is opened lazily through PreferencesProvider on first access.
 */
package ads;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import net.welvirix.hotspotproxy.R;

import app.ui.AppContext;

// Keeps daily ad show and click counters in shared preferences.
public final class AdCounterStore {

    /**
     * Sole instance; the constructor is private, and since every method is static, callers never
     * need this reference.
     */
    public static final AdCounterStore INSTANCE = new AdCounterStore();
    /**
     * Read once in the static block; PreferencesProvider also uses it as the preferences file
     * name.
     */
    private static final String appName;
    /**
     * Built with Kotlin's lazy, whose default mode is synchronized, so the preferences are opened
     * at most once even if several threads touch them first.
     */
    private static final Lazy preferencesLazy;
    /**
     * 24 h in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), the window canShowAd measures from
     * REFRESH_TIME.
     */
    private static final long DAY_TIME = 86400000L;

    static {
        // This is read during class initialization, so AppContext.INSTANCE must be set before
        // this class is first used.
        String string = AppContext.INSTANCE.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "VPNContext.resources.getString(R.string.app_name)");
        appName = string;
        // Only the provider is stored here; the SharedPreferences lookup waits until
        // getPreferences first asks for the value, by which time appName above is already
        // assigned.
        preferencesLazy = LazyKt.lazy(PreferencesProvider.INSTANCE);
    }

    private AdCounterStore() {
    }

    public static final String getAppName() {
        return appName;
    }

    private static SharedPreferences getPreferences() {
        // Forces the lazy value on the first call and returns the same object afterwards; the cast
        // holds because PreferencesProvider returns SharedPreferences.
        Object value = preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mPreferences>(...)");
        return (SharedPreferences) value;
    }

    /**
     * Raises the total click count and, for the five known tags, that tag's count; any other tag
     * raises only the total. REFRESH_TIME is not checked here, so counts reset only when canShowAd
     * runs.
     */
    public static <T> void recordClick(AdManager.AdModel<T> adModel) {
        Intrinsics.checkNotNullParameter(adModel, "adModel");
        // All six counts are read before any write, so each stored value is the one read plus one;
        // with a total of 4 and CONNECT at 1, a CONNECT click leaves 5 and 2.
        int allClicks = ((Number) getPref("AD_ALL_CLICK_COUNT", 0)).intValue();
        int loadingClicks = ((Number) getPref("AD_LOADING_CLICK_COUNT", 0)).intValue();
        int homeNativeClicks = ((Number) getPref("AD_HOME_NATIVE_CLICK_COUNT", 0)).intValue();
        int connectClicks = ((Number) getPref("AD_CONNECT_CLICK_COUNT", 0)).intValue();
        int disClicks = ((Number) getPref("AD_DIS_CLICK_COUNT", 0)).intValue();
        int resultNativeClicks = ((Number) getPref("AD_RESULT_NATIVE_CLICK_COUNT", 0)).intValue();
        // Written before the tag is looked at, so the total rises even for a tag outside the
        // switch.
        putPref("AD_ALL_CLICK_COUNT", Integer.valueOf(allClicks + 1));
        String tag = adModel.getTag();
        // String switch: the hash picks a case and equals confirms it, so a different string with
        // a colliding hash returns without writing.
        switch (tag.hashCode()) {
            case -1904765911:
                if (tag.equals("DIS_TAG")) {
                    putPref("AD_DIS_CLICK_COUNT", Integer.valueOf(disClicks + 1));
                    return;
                }
                return;
            case -531379534:
                if (tag.equals("HOME_NATIVE_TAG")) {
                    putPref("AD_HOME_NATIVE_CLICK_COUNT", Integer.valueOf(homeNativeClicks + 1));
                    return;
                }
                return;
            case -416742779:
                if (tag.equals("CONNECT_TAG")) {
                    putPref("AD_CONNECT_CLICK_COUNT", Integer.valueOf(connectClicks + 1));
                    return;
                }
                return;
            case 798206132:
                if (tag.equals("RESULT_NATIVE_TAG")) {
                    putPref("AD_RESULT_NATIVE_CLICK_COUNT", Integer.valueOf(resultNativeClicks + 1));
                    return;
                }
                return;
            case 1922363863:
                if (tag.equals("LOADING_TAG")) {
                    putPref("AD_LOADING_CLICK_COUNT", Integer.valueOf(loadingClicks + 1));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Show-side twin of recordClick, using the *_SHOW_COUNT keys with the same tag handling; an
     * unknown tag still raises AD_ALL_SHOW_COUNT.
     */
    public static <T> void recordShow(AdManager.AdModel<T> adModel) {
        Intrinsics.checkNotNullParameter(adModel, "adModel");
        int allShows = ((Number) getPref("AD_ALL_SHOW_COUNT", 0)).intValue();
        int loadingShows = ((Number) getPref("AD_LOADING_SHOW_COUNT", 0)).intValue();
        int homeNativeShows = ((Number) getPref("AD_HOME_NATIVE_SHOW_COUNT", 0)).intValue();
        int connectShows = ((Number) getPref("AD_CONNECT_SHOW_COUNT", 0)).intValue();
        int disShows = ((Number) getPref("AD_DIS_SHOW_COUNT", 0)).intValue();
        int resultNativeShows = ((Number) getPref("AD_RESULT_NATIVE_SHOW_COUNT", 0)).intValue();
        putPref("AD_ALL_SHOW_COUNT", Integer.valueOf(allShows + 1));
        String tag = adModel.getTag();
        switch (tag.hashCode()) {
            case -1904765911:
                if (tag.equals("DIS_TAG")) {
                    putPref("AD_DIS_SHOW_COUNT", Integer.valueOf(disShows + 1));
                    return;
                }
                return;
            case -531379534:
                if (tag.equals("HOME_NATIVE_TAG")) {
                    putPref("AD_HOME_NATIVE_SHOW_COUNT", Integer.valueOf(homeNativeShows + 1));
                    return;
                }
                return;
            case -416742779:
                if (tag.equals("CONNECT_TAG")) {
                    putPref("AD_CONNECT_SHOW_COUNT", Integer.valueOf(connectShows + 1));
                    return;
                }
                return;
            case 798206132:
                if (tag.equals("RESULT_NATIVE_TAG")) {
                    putPref("AD_RESULT_NATIVE_SHOW_COUNT", Integer.valueOf(resultNativeShows + 1));
                    return;
                }
                return;
            case 1922363863:
                if (tag.equals("LOADING_TAG")) {
                    putPref("AD_LOADING_SHOW_COUNT", Integer.valueOf(loadingShows + 1));
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Resets all counters once a day, then checks the overall and per-placement limits.
    public static <T> boolean canShowAd(AdManager.AdModel<T> adModel) {
        Intrinsics.checkNotNullParameter(adModel, "adModel");
        // REFRESH_TIME defaults to 0L, so the very first call sees a huge gap and resets, which
        // also stores the first refresh time; the Long default routes getPref to getLong.
        long longValue = ((Number) getPref("REFRESH_TIME", 0L)).longValue();
        // Strictly greater: with stored T, a call at T + 86,400,000 keeps the counts and one at T
        // + 86,400,001 clears them. The window rolls from the last reset rather than from
        // midnight, and a clock set back gives a negative gap and no reset.
        if (System.currentTimeMillis() - longValue > DAY_TIME) {
            // currentTimeMillis is read again here, so the stored time can be slightly later than
            // the one just compared.
            putPref("REFRESH_TIME", Long.valueOf(System.currentTimeMillis()));
            // Each putPref opens its own editor and calls apply, so the reset is twelve separate
            // writes plus the time; the reads below already see zeros because apply updates memory
            // at once.
            putPref("AD_ALL_CLICK_COUNT", 0);
            putPref("AD_ALL_SHOW_COUNT", 0);
            putPref("AD_LOADING_CLICK_COUNT", 0);
            putPref("AD_LOADING_SHOW_COUNT", 0);
            putPref("AD_HOME_NATIVE_CLICK_COUNT", 0);
            putPref("AD_HOME_NATIVE_SHOW_COUNT", 0);
            putPref("AD_CONNECT_CLICK_COUNT", 0);
            putPref("AD_CONNECT_SHOW_COUNT", 0);
            putPref("AD_DIS_CLICK_COUNT", 0);
            putPref("AD_DIS_SHOW_COUNT", 0);
            putPref("AD_RESULT_NATIVE_CLICK_COUNT", 0);
            putPref("AD_RESULT_NATIVE_SHOW_COUNT", 0);
        }
        // Read after the possible reset, so a reset that just happened shows up as zeros.
        int allClicks = ((Number) getPref("AD_ALL_CLICK_COUNT", 0)).intValue();
        int allShows = ((Number) getPref("AD_ALL_SHOW_COUNT", 0)).intValue();
        int loadingClicks = ((Number) getPref("AD_LOADING_CLICK_COUNT", 0)).intValue();
        int loadingShows = ((Number) getPref("AD_LOADING_SHOW_COUNT", 0)).intValue();
        int homeNativeClicks = ((Number) getPref("AD_HOME_NATIVE_CLICK_COUNT", 0)).intValue();
        int homeNativeShows = ((Number) getPref("AD_HOME_NATIVE_SHOW_COUNT", 0)).intValue();
        int connectClicks = ((Number) getPref("AD_CONNECT_CLICK_COUNT", 0)).intValue();
        int connectShows = ((Number) getPref("AD_CONNECT_SHOW_COUNT", 0)).intValue();
        int disClicks = ((Number) getPref("AD_DIS_CLICK_COUNT", 0)).intValue();
        int disShows = ((Number) getPref("AD_DIS_SHOW_COUNT", 0)).intValue();
        int resultNativeClicks = ((Number) getPref("AD_RESULT_NATIVE_CLICK_COUNT", 0)).intValue();
        int resultNativeShows = ((Number) getPref("AD_RESULT_NATIVE_SHOW_COUNT", 0)).intValue();
        // Limits are strict: with a maximum of 3, counts 0, 1 and 2 pass and 3 fails, and a
        // maximum of 0 blocks. Total clicks are checked against getMaxClick() and total shows
        // against getMaxShow().
        if (allClicks < AdManager.INSTANCE.getMaxClick() && allShows < AdManager.INSTANCE.getMaxShow()) {
            // Per-placement limits come from AdManager's model for this tag, and both its click
            // and show counts must be under them.
            String tag = adModel.getTag();
            switch (tag.hashCode()) {
                case -1904765911:
                    if (tag.equals("DIS_TAG")) {
                        return disClicks < AdManager.INSTANCE.getDisconnectModel().getMaxClick() && disShows < AdManager.INSTANCE.getDisconnectModel().getMaxShow();
                    }
                    break;
                case -531379534:
                    if (tag.equals("HOME_NATIVE_TAG")) {
                        return homeNativeClicks < AdManager.INSTANCE.getHomeNativeModel().getMaxClick() && homeNativeShows < AdManager.INSTANCE.getHomeNativeModel().getMaxShow();
                    }
                    break;
                case -416742779:
                    if (tag.equals("CONNECT_TAG")) {
                        return connectClicks < AdManager.INSTANCE.getConnectModel().getMaxClick() && connectShows < AdManager.INSTANCE.getConnectModel().getMaxShow();
                    }
                    break;
                case 798206132:
                    if (tag.equals("RESULT_NATIVE_TAG")) {
                        return resultNativeClicks < AdManager.INSTANCE.getResultNativeModel().getMaxClick() && resultNativeShows < AdManager.INSTANCE.getResultNativeModel().getMaxShow();
                    }
                    break;
                case 1922363863:
                    if (tag.equals("LOADING_TAG")) {
                        return loadingClicks < AdManager.INSTANCE.getLoadingModel().getMaxClick() && loadingShows < AdManager.INSTANCE.getLoadingModel().getMaxShow();
                    }
                    break;
            }
        }
        // Reached when a total limit is hit or the tag matches none of the five cases; with
        // getMaxShow() at 10 and 10 shows recorded, every placement is refused.
        return false;
    }

    /**
     * The runtime class of defaultValue picks the typed getter, and a null default or another type
     * such as Double throws IllegalArgumentException. SharedPreferences getters throw
     * ClassCastException when the key holds another type, so each key must be read with the same
     * boxed type it was written with: 0 (Integer) for counters, 0L (Long) for REFRESH_TIME.
     */
    public static <T> T getPref(String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences();
        Object value;
        if (defaultValue instanceof Long) {
            value = Long.valueOf(preferences.getLong(key, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Integer) {
            value = Integer.valueOf(preferences.getInt(key, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof String) {
            value = preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = Float.valueOf(preferences.getFloat(key, ((Number) defaultValue).floatValue()));
        } else if (defaultValue instanceof Boolean) {
            value = Boolean.valueOf(preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else {
            throw new IllegalArgumentException("Type error");
        }
        // Unchecked cast: T is right only if the caller picked the matching default; getPref(key,
        // 0) yields an Integer, which callers above read through Number.
        return (T) value;
    }

    /**
     * Mirrors getPref's dispatch: the boxed type of value decides the stored type, so putPref(key,
     * 0) stores an int and putPref(key, 0L) a long.
     */
    public static <T> void putPref(String key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A new editor per call; nothing is batched across calls.
        SharedPreferences.Editor edit = getPreferences().edit();
        SharedPreferences.Editor editor;
        if (value instanceof Long) {
            editor = edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Integer) {
            editor = edit.putInt(key, ((Number) value).intValue());
        } else if (value instanceof String) {
            editor = edit.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor = edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Boolean) {
            editor = edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else {
            // Thrown before apply, so nothing is written for an unsupported type.
            throw new IllegalArgumentException("Type error");
        }
        // apply updates memory at once and writes to disk in the background, returning no result
        // to check.
        editor.apply();
    }
}
