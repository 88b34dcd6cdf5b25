/*
 * Tests two parts of AppUtils: the horizontal expand and collapse animations on a real laid-out
 * view, and resetState together with startActivityAndFinish.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.prewedding.couple.photosuit.editor.Select_Face_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void horizontalAnimationsGrowAPanelToItsWidthAndShrinkItAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView panel = new TextView(activity);
        panel.setText("filter options");
        // Starts hidden, as a collapsed panel is.
        panel.setVisibility(View.GONE);
        FrameLayout root = new FrameLayout(activity);
        // The panel wraps its width, so the animation has a natural width to reach; the height is
        // fixed at 40 pixels.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40));
        activity.setContentView(root);

        AppUtils.expandHorizontally(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Expanding first makes the panel visible at width 1, and the animation then grows it.
        assertEquals(1, panel.getLayoutParams().width);
        // Two seconds of main-looper time are taken to be enough for the animation to end, after
        // which the width is back to WRAP_CONTENT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, panel.getLayoutParams().width);
        assertTrue(panel.getWidth() > 1);

        AppUtils.collapseHorizontally(panel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once collapsed, the panel is gone, not just zero wide.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void resetStateClearsTheSessionButKeepsTheIndexAndStartActivityAndFinishMovesOn() {
        AppUtils.frameBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        AppUtils.frameMatrix = new Matrix();
        AppUtils.selectedTitle = "Portrait";
        AppUtils.faceX = 3;
        AppUtils.adLoaded = true;
        AppUtils.selectedIndex = 2;
        AppUtils.adPending = true;

        // resetState clears the session fields set above and leaves selectedIndex and adPending as
        // they were.
        AppUtils.resetState();

        assertNull(AppUtils.frameBitmap);
        assertNull(AppUtils.frameMatrix);
        assertEquals("", AppUtils.selectedTitle);
        assertEquals(0, AppUtils.faceX);
        assertEquals(false, AppUtils.adLoaded);
        assertEquals(2, AppUtils.selectedIndex);
        assertEquals(true, AppUtils.adPending);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.startActivityAndFinish(activity, Select_Face_Activity.class);
        assertEquals(Select_Face_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first activity is finishing after the call, so going back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
