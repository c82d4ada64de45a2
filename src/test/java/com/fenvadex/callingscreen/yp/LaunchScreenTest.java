/*
 * Starts an activity under Robolectric on a 360x640dp xhdpi screen with native graphics, so views
 * really draw, and saves the result as a PNG. The package's launch intent must name HomeActivity,
 * and its class name is the default for the screen property, so the same run can start any other
 * activity by class name. The test passes when the written file is not empty.
 */
package com.fenvadex.callingscreen.yp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenvadex.callingscreen.yp.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and writes its screen to target/screen.png. With
 * -Dscreen=<activity class> it starts that activity instead (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreenTest {

    @Test
    public void launcherActivityStartsAndShowsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        String screen = System.getProperty("screen", launch.getComponent().getClassName());
        Intent intent = new Intent().setClassName(context, screen);
        Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
        // Twenty rounds of idling with a 10 ms real sleep between them, about 200 ms in all, give
        // work posted from other threads time to reach the main looper before the capture.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        View decor = activity.getWindow().getDecorView();
        // The size comes from the decor view as setup() laid it out; createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative path, resolved against the test process's working directory; the target folder
        // must already exist or the stream cannot be opened.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
