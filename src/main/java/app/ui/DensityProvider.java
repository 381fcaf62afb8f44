/*
 * Supplier for AppUtilsKt's lazy density: it reads DisplayMetrics.density from the application
 * resources, for example 2.0 on a 320-dpi screen, since density is dpi divided by 160.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DensityProvider extends Lambda<Float> implements Function0<Float> {
    public static final DensityProvider INSTANCE = new DensityProvider();

    DensityProvider() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(AppContext.INSTANCE.getResources().getDisplayMetrics().density);
    }
}
