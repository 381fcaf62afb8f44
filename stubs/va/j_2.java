// Stand-in for the Kotlin standard library's restricted continuation implementation (empty context; minimal).
package va;

import ta.d_2;
import ta.g_2;

public abstract class j_2 extends a_2 {
    public j_2(d_2<?> completion) {
        super(completion);
    }

    @Override
    public g_2 getContext() {
        return ta.h_2.o;
    }
}
