package app.ui;

import bb.l_2;

import cb.m_2;
import cb.n_2;

import pa.v_2;

/**
 * Uses the same four resources as NavAnimBuilder. Changing one leaves the other navigation style
 * unchanged.
 */
final class DefaultAnimBuilder extends n_2 implements l_2 {
    public static final DefaultAnimBuilder INSTANCE = new DefaultAnimBuilder();

    DefaultAnimBuilder() {
        super(1);
    }

    @Override
    public Object j(Object o) {
        invoke((s0.c_2) o);
        return v_2.a;
    }

    public final void invoke(s0.c_2 anim) {
        m_2.e(anim, "$this$anim");
        anim.e(net.welvirix.hotspotproxy.R.anim.nav_default_enter_anim);
        anim.f(net.welvirix.hotspotproxy.R.anim.nav_default_exit_anim);
        anim.g(net.welvirix.hotspotproxy.R.anim.nav_default_pop_enter_anim);
        anim.h(net.welvirix.hotspotproxy.R.anim.nav_default_pop_exit_anim);
    }
}
