package io.dcloud.ldcyl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import io.dcloud.ldcyl.activity.ADActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.StartActivity;

/**
 * Runs the program for a person to look at (README: `mvn test -Dtest=AppTour`): the stand-in server
 * with the sample seed, the launcher, the ad, then each tab of MainActivity, with a screenshot of
 * each screen in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour extends AppTest {

    @Test
    public void tour() throws IOException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shot(start, "0_start");
        // Runs 1.1 seconds of the looper clock. The next line then fails unless the launcher has
        // started ADActivity by that point.
        advance(Duration.ofMillis(1100));
        ADActivity ad = next(start, ADActivity.class);
        settle();
        shot(ad, "1_ad");
        // Six seconds of looper time pass on the ad screen before MainActivity is expected to be
        // the screen it started.
        advance(Duration.ofSeconds(6));
        MainActivity main = next(ad, MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.activity_main_rg_tab);
        // Takes one screenshot per child of the tab group, named 2_tab0, 2_tab1 and so on.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            settle();
            shot(main, "2_tab" + i);
        }
    }

    /** Lets the server's answers arrive. */
    private static void settle() {
        // The loop runs for 1.5 real seconds and moves the looper forward 50ms on each pass. This
        // lets both answers from the network thread and the simulated timers run.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            advance(Duration.ofMillis(50));
        }
    }

    private static void shot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // createBitmap needs a laid-out decor view with a nonzero width and height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
