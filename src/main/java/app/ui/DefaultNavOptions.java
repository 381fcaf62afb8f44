package app.ui;

import bb.l_2;

import cb.m_2;
import cb.n_2;

import pa.v_2;

import s0.x_2;

/**
 * Like VpnNavOptions but without a pop-up-to step, and only g(true) is set. Animations come from
 * DefaultAnimBuilder.
 */
final class DefaultNavOptions extends n_2 implements l_2 {
    public static final DefaultNavOptions INSTANCE = new DefaultNavOptions();

    DefaultNavOptions() {
        super(1);
    }

    @Override
    public Object j(Object o) {
        invoke((x_2) o);
        return v_2.a;
    }

    public final void invoke(x_2 navOptions) {
        m_2.e(navOptions, "$this$navOptions");
        navOptions.a(DefaultAnimBuilder.INSTANCE);
        navOptions.g(true);
    }
}
