// Stand-in for Google Mobile Ads' NativeAdOptions (not served): holds the video options, built with b_2.a_2.
package g6;

import t5.v_2;

public final class b_2 {
    private final v_2 videoOptions;

    private b_2(v_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public v_2 getVideoOptions() {
        return videoOptions;
    }

    /** Builder: g(video options), then a() builds. */
    public static final class a_2 {
        private v_2 videoOptions;

        public a_2 g(v_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public b_2 a() {
            return new b_2(videoOptions);
        }
    }
}
