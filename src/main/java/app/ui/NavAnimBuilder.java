package app.ui;

import bb.l_2;

import cb.m_2;
import cb.n_2;

import pa.v_2;

/**
 * Sets all four transitions: enter, exit, pop-enter and pop-exit. Used by VpnNavOptions. Edits
 * here leave DefaultNavOptions unchanged.
 */
final class NavAnimBuilder extends n_2 implements l_2 {
    public static final NavAnimBuilder INSTANCE = new NavAnimBuilder();

    NavAnimBuilder() {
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
