// Shim for androidx.navigation's NavOptionsBuilder: a thin wrapper that hands each call on to the real builder.
package s0;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

public final class x_2 {
    private final NavOptionsBuilder builder;

    public x_2(NavOptionsBuilder builder) {
        this.builder = builder;
    }

    /** Sets the transitions through the block, run on an animation builder. */
    public void a(bb.l_2<? super c_2, ?> animBlock) {
        builder.anim(anim -> {
            animBlock.j(new c_2(anim));
            return Unit.INSTANCE;
        });
    }

    /** Pops up to the destination id first, configured by the block. */
    public void c(int id, bb.l_2<? super f0_2, ?> popUpToBlock) {
        builder.popUpTo(id, popUpTo -> {
            popUpToBlock.j(new f0_2(popUpTo));
            return Unit.INSTANCE;
        });
    }

    /** launchSingleTop. */
    public void d(boolean singleTop) {
        builder.setLaunchSingleTop(singleTop);
    }

    /** restoreState. */
    public void g(boolean restoreState) {
        builder.setRestoreState(restoreState);
    }
}
