// Shim for androidx.navigation's PopUpToBuilder: a thin wrapper that hands each call on to the real builder.
package s0;

import androidx.navigation.PopUpToBuilder;

public final class f0_2 {
    private final PopUpToBuilder builder;

    public f0_2(PopUpToBuilder builder) {
        this.builder = builder;
    }

    /** Whether the pop-up-to destination itself is popped too. */
    public void c(boolean inclusive) {
        builder.setInclusive(inclusive);
    }

    /** Whether the popped entries' state is saved. */
    public void d(boolean saveState) {
        builder.setSaveState(saveState);
    }
}
