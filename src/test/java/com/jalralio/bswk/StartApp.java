/*
 * Launches the app as a launcher would and walks from its launcher activity to MainActivity by
 * clicking each screen's splash_enter view. show builds and draws one screen, writes a PNG of it
 * and prints its visible texts, which collect gathers. The loop in start passes each show the
 * intent the previous screen started.
 */
package com.jalralio.bswk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server stand-in up, the launcher from the manifest started and followed to
 * MainActivity; each screen is saved under target/screens/ and its texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        // Restricting the query to this package means the manifest must declare exactly one
        // launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        // Setting the resolved component makes the intent explicit; show needs getComponent to
        // load the class.
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        Activity screen = show(main);
        // A screen without splash_enter fails the assertion with its class name instead of looping
        // forever.
        while (!(screen instanceof MainActivity)) {
            View enter = screen.findViewById(R.id.splash_enter);
            assertNotNull("no way on from " + screen.getClass().getName(), enter);
            enter.performClick();
            screen = show(shadowOf(screen).getNextStartedActivity());
        }
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is loaded by name, so show works for whatever screen the chain starts.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // One main-looper pass, so the screen's posted work runs before it is drawn.
        TestSupport.waitFor("the screen", () -> true);
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + type.getSimpleName() + ".png");
        // One file per screen class, so a screen shown twice overwrites its own picture.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println(type.getSimpleName() + " -> " + out + "\n  " + String.join(" | ", texts));
        return activity;
    }

    /**
     * Walks depth-first in child order, so texts come out in layout order. A view that is not
     * VISIBLE is skipped together with everything under it, and empty TextViews add nothing.
     */
    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
