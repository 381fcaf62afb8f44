// Stand-in for Google Mobile Ads' AdRequest (not served): a request with a timeout, built with f_2.a_2.
package t5;

public final class f_2 {
    private final int timeoutMillis;

    private f_2(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    /** Builder: d(timeout ms), then c() builds. */
    public static final class a_2 {
        private int timeoutMillis = 60000;

        public a_2 d(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public f_2 c() {
            return new f_2(timeoutMillis);
        }
    }
}
