package ads;

import android.content.SharedPreferences;

import bb.a_2;

import cb.n_2;

import app.ui.AppContext;

// Supplies the shared preferences named after the app.
final class PreferencesProvider extends n_2<SharedPreferences> implements a_2<SharedPreferences> {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    PreferencesProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences a() {
        // The file is named by app_name, so changing that string starts from empty counters. Mode
        // 0 keeps the file private to the app.
        return AppContext.INSTANCE.getSharedPreferences(AdCounterStore.getAppName(), 0);
    }
}
