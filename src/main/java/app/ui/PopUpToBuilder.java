package app.ui;

import bb.l_2;

import cb.m_2;
import cb.n_2;

import pa.v_2;

import s0.f0_2;

/**
 * Pop-up-to settings used by VpnNavOptions. The single shared INSTANCE fixes both flags for every
 * navigation.
 */
final class PopUpToBuilder extends n_2 implements l_2 {
    public static final PopUpToBuilder INSTANCE = new PopUpToBuilder();

    PopUpToBuilder() {
        super(1);
    }

    @Override
    public Object j(Object o) {
        invoke((f0_2) o);
        return v_2.a;
    }

    public final void invoke(f0_2 popUpTo) {
        m_2.e(popUpTo, "$this$popUpTo");
        popUpTo.c(true);
        popUpTo.d(false);
    }
}
