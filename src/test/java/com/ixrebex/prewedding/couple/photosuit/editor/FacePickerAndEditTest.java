/*
 * Robolectric tests of the face picker and the two image edit screens, using frames from a sync
 * that TestSupport runs before each test. chooseFrames copies the synced portrait and landscape
 * records into static frames fields on the two fragments. Each test then sets the static
 * AppUtils.selectedTitle and selectedIndex before it builds a screen. It runs once with "Portrait"
 * and once with "Landscape", and index i pairs each title with its edit screen.
 */
package com.ixrebex.prewedding.couple.photosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.prewedding.couple.photosuit.editor.All_Adapters.Thumbnail_Adapter;
import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;

import app.TestSupport;
import app.frames.picker.PortraitFragment;
import app.util.AppUtils;
import app.util.FrameRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacePickerAndEditTest {

    @Rule
    public TestSupport frames = new TestSupport();

    @Before
    public void chooseFrames() throws Exception {
        FrameRepository db = TestSupport.sync().db;
        // Static fields outlive a single activity, so they are assigned again before every test
        // from the records of this test's sync.
        PortraitFragment.frames = db.getPortraitRecords();
        Landscape_Fragment.frames = db.getLandscapeRecords();
    }

    @Test
    public void facePickerShowsTheChosenFrameAndNextOpensTheEditScreenOfItsTitle() throws Exception {
        Class<?>[] editScreens = {Portrait_Image_Edit_Activity.class, Landscape_Image_Edit_Activity.class};
        String[] titles = {"Portrait", "Landscape"};
        for (int i = 0; i < 2; i++) {
            AppUtils.selectedTitle = titles[i];
            AppUtils.selectedIndex = 1;
            Select_Face_Activity activity = Robolectric.buildActivity(Select_Face_Activity.class).setup().get();
            // Next is pressed only once the main frame ImageView holds a drawable, which waitUntil
            // keeps checking for.
            TestSupport.waitUntil(() -> activity.img_main_frame.getDrawable() != null);

            activity.btn_next.performClick();
            // The shadow records the Intent the picker started, so its component class name must
            // be the edit screen expected for titles[i].
            assertEquals(editScreens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.ic_back.performClick();
            // Back is checked only by isFinishing, so the test passes as long as the picker
            // finishes itself.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aTapOnAThumbnailFiltersThePreviewMovesTheSelectionAndTogglesThePanel() throws Exception {
        List<Class<? extends Image_Edit_Activity>> editScreens = List.of(Portrait_Image_Edit_Activity.class, Landscape_Image_Edit_Activity.class);
        String[] titles = {"Portrait", "Landscape"};
        for (int i = 0; i < 2; i++) {
            AppUtils.selectedTitle = titles[i];
            AppUtils.selectedIndex = 0;
            Image_Edit_Activity activity = Robolectric.buildActivity(editScreens.get(i)).setup().get();
            // filterOptionsLayout is a static field on each edit screen class, so the panel is
            // read from the class that matches i and not from the instance.
            LinearLayout panel = i == 0 ? Portrait_Image_Edit_Activity.filterOptionsLayout : Landscape_Image_Edit_Activity.filterOptionsLayout;
            RecyclerView thumbnails = activity.findViewById(R.id.recycle_thumbnails);
            Thumbnail_Adapter adapter = (Thumbnail_Adapter) thumbnails.getAdapter();
            TestSupport.waitUntil(() -> activity.img_preview.getDrawable() != null);
            // With selectedIndex 0, the first thumbnail's background colour is taken as the
            // selected colour, and after the tap it must move to the second thumbnail.
            int selected = ((ColorDrawable) thumbnails.getChildAt(0).getBackground()).getColor();

            thumbnails.getChildAt(1).performClick();
            // Idling the main looper runs the work the click posted, so the checks below see its
            // result.
            shadowOf(Looper.getMainLooper()).idle();

            // assertSame requires the preview to hold the very ColorFilter object stored in item
            // 1's field b, not merely an equal one.
            assertSame(adapter.items.get(1).b, activity.img_preview.getColorFilter());
            assertEquals(1, Thumbnail_Adapter.selectedPosition);
            assertEquals(selected, ((ColorDrawable) thumbnails.getChildAt(1).getBackground()).getColor());
            assertNotEquals(selected, ((ColorDrawable) thumbnails.getChildAt(0).getBackground()).getColor());
            assertEquals(View.VISIBLE, panel.getVisibility());

            thumbnails.getChildAt(0).performClick();
            // The looper is advanced by a full second, so main-thread work that the click delayed
            // also runs before the filter and the panel are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertNull(activity.img_preview.getColorFilter());
            assertEquals(View.GONE, panel.getVisibility());
        }
    }
}
