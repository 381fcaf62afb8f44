// Shim for androidx.navigation's navOptions { } builder function: hands on to NavOptionsBuilderKt.navOptions.
package s0;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.Unit;

public final class y_2 {
    private y_2() {
    }

    /** Builds navigation options by running the block on an options builder. */
    public static NavOptions a(bb.l_2<? super x_2, ?> block) {
        return NavOptionsBuilderKt.navOptions(builder -> {
            block.j(new x_2(builder));
            return Unit.INSTANCE;
        });
    }
}
