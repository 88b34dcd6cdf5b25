/*
 * Drives the frames screen against the stub server after a real sync. The tests check that each
 * list shows one row per stored frame, that the portrait grid uses the stored image before the
 * URL, and that a tap records the selection in AppUtils and opens the face picker.
 */
package app.frames.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.prewedding.couple.photosuit.editor.Frames_Activity;
import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;
import com.ixrebex.prewedding.couple.photosuit.editor.R;
import com.ixrebex.prewedding.couple.photosuit.editor.Select_Face_Activity;

import app.TestSupport;
import app.util.AppUtils;
import app.util.FrameRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;

/**
 * The tall screen qualifier gives each list room to lay out all three rows, so getChildCount
 * counts every frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FramePickerTest {

    @Rule
    public TestSupport frames = new TestSupport();

    FrameRepository db;

    @Before
    public void syncFrames() throws Exception {
        db = TestSupport.sync().db;
    }

    /**
     * A set makes the comparison ignore order and duplicates.
     */
    static HashSet<String> urls(List<FrameRepository.FrameRecord> records) {
        HashSet<String> urls = new HashSet<>();
        records.forEach(record -> urls.add(record.url));
        return urls;
    }

    @Test
    public void landscapeListShowsOneRowPerStoredFrameWithItsImage() throws Exception {
        RecyclerView list = TestSupport.showFrames().findViewById(R.id.landscape_fragment);

        assertEquals(3, list.getChildCount());
        assertEquals(urls(db.getLandscapeRecords()), urls(Landscape_Fragment.frames));
    }

    @Test
    public void portraitGridShowsTwoColumnsAndTheStoredImageBeforeTheUrl() throws Exception {
        Bitmap stored = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.GREEN);
        // Every portrait row gets a URL the server has no file for, plus a stored green bitmap, so
        // the grid can show images only if it reads I_IMAGE before I_URL.
        db.getWritableDatabase().execSQL("update Image_Portrait_FRAME set I_URL = ?, I_IMAGE = ?",
                new Object[]{frames.server.url() + "/gone.png", AppUtils.encodeBitmap(stored)});

        RecyclerView grid = TestSupport.showFrames().findViewById(R.id.portrait_fragment);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three cells, each with an image, since showFrames returns only once every laid-out cell
        // has a drawable.
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void aTapOnAFrameStoresItsTitleAndIndexThenOpensTheFacePicker() throws Exception {
        String[] titles = {"Portrait", "Landscape"};
        int[] lists = {R.id.portrait_fragment, R.id.landscape_fragment};
        for (int i = 0; i < 2; i++) {
            Frames_Activity activity = TestSupport.showFrames();
            RecyclerView list = activity.findViewById(lists[i]);

            // Position 2 is the third frame; the test then waits for the activity to finish before
            // it reads the stored title and index.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            TestSupport.waitUntil(activity::isFinishing);

            assertEquals(titles[i], AppUtils.selectedTitle);
            assertEquals(2, AppUtils.selectedIndex);
            // getNextStartedActivity reports the intent that the tap started, without running the
            // face picker.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Select_Face_Activity.class.getName(), next.getComponent().getClassName());
        }
    }
}
