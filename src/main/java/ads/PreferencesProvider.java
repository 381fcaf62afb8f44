/*
 * Opens the SharedPreferences file named by AdCounterStore's app name in mode 0 (private), as the
 * initializer for AdCounterStore's lazy preferences field.
 */
package ads;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.AppContext;

// Supplies the shared preferences named after the app.
final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    PreferencesProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContext.INSTANCE.getSharedPreferences(AdCounterStore.getAppName(), 0);
    }
}
