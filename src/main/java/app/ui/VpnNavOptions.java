package app.ui;

import bb.l_2;

import cb.m_2;
import cb.n_2;

import pa.v_2;

import s0.x_2;

/**
 * Navigation options that apply the default animations and pop back to vpn_nav before navigating.
 */
final class VpnNavOptions extends n_2 implements l_2 {
    public static final VpnNavOptions INSTANCE = new VpnNavOptions();

    VpnNavOptions() {
        super(1);
    }

    @Override
    public Object j(Object o) {
        invoke((x_2) o);
        return v_2.a;
    }

    public final void invoke(x_2 navOptions) {
        m_2.e(navOptions, "$this$navOptions");
        navOptions.a(NavAnimBuilder.INSTANCE);
        // How the pop is done is set by PopUpToBuilder.
        navOptions.c(net.welvirix.hotspotproxy.R.id.vpn_nav, PopUpToBuilder.INSTANCE);
        navOptions.d(true);
        navOptions.g(true);
    }
}
