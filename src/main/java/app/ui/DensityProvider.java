package app.ui;

import cb.n_2;

/**
 * Called by displayDensityLazy in AppUtilsKt to obtain the display density.
 */
final class DensityProvider extends n_2<Float> implements bb.a_2<Float> {
    public static final DensityProvider INSTANCE = new DensityProvider();

    DensityProvider() {
        super(0);
    }

    @Override
    public final Float a() {
        return Float.valueOf(AppContext.INSTANCE.getResources().getDisplayMetrics().density);
    }
}
