/*
 * Produces a screenshot instead of checking behaviour: the single test fails only if the manifest
 * has no launcher or the picture cannot be drawn or written. The screen size and density come from
 * the class's qualifiers. Native graphics mode makes the Canvas draw real pixels.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app as Android does and writes a picture of its screen: the manifest's application
 * (built by Robolectric), then the launcher activity found from the manifest; the main looper runs
 * the app's clock for -Dstart.seconds (default 20), then the screen goes to -Dstart.png
 * (default target/start.png). Run by the README's start command, not by the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when no activity in the package handles the MAIN
        // and LAUNCHER intent.
        if (launch == null) throw new AssertionError("no launcher activity in the manifest");
        // The cast is unchecked, so a class that is not an Activity fails later, not at this line.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Frames come only as the clock runs, and the clock keeps pace with real time, which the
        // app's background threads go by.
        ShadowChoreographer.setPaused(true);
        // Passing the launch intent gives the activity the same intent a launcher tap would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Ten 100 ms steps per second, so the default of 20 seconds gives 200 steps.
        long steps = Long.getLong("start.seconds", 20) * 10;
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a 0 by 0 view would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png"));
        // The parent directories are created first so that the stream can open; a relative path
        // resolves against the working directory.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // steps / 10 gives back the number of whole seconds run.
        System.out.println("start: " + launcher.getName() + " after " + steps / 10 + " s -> " + png);
    }
}
