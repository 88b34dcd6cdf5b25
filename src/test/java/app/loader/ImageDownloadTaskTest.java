/*
 * Runs the image downloader over rows stored by a real sync and checks each stored base64 image by
 * decoding it and reading its centre pixel. It also checks the run marker from
 * AppUtils.getSavedCount, which is "done" after a run and empty when offline.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import app.TestSupport;
import app.util.AppUtils;
import app.util.FrameRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTaskTest {

    Context context = RuntimeEnvironment.getApplication();

    @Rule
    public TestSupport frames = new TestSupport();

    FrameRepository db;

    @Before
    public void syncFrames() throws Exception {
        db = TestSupport.sync().db;
    }

    void download() throws Exception {
        new ImageDownloadTask(context).execute().get(20, TimeUnit.SECONDS);
    }

    /** Checks the stored image of each row by its centre colour, 0 where no image is stored. */
    static void assertImages(List<FrameRepository.FrameRecord> records, int... colours) {
        // Rows are matched to colours in id order.
        assertEquals(colours.length, records.size());
        for (int i = 0; i < colours.length; i++) {
            String image = records.get(i).base64Image;
            if (colours[i] == 0) {
                // The row's URL is the failure message, so a failing check names the row.
                assertEquals(records.get(i).url, "", image);
            } else {
                Bitmap bitmap = AppUtils.decodeBase64(image);
                assertEquals(records.get(i).url, colours[i], bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            }
        }
    }

    @Test
    public void fillsTheImageOfEveryFrameWithThePngOfItsFileAndMarksTheRunDone() throws Exception {
        download();

        // The expected colours are the centre pixels of the stub files, portrait p1 to p3 and
        // landscape l1 to l3.
        assertImages(db.getPortraitRecords(), 0xFFC2185B, 0xFF7B1FA2, 0xFF1976D2);
        assertImages(db.getLandscapeRecords(), 0xFF388E3C, 0xFFF57C00, 0xFF00838F);
        assertEquals("done", AppUtils.getSavedCount(context));
    }

    @Test
    public void aFailingUrlLeavesItsRowEmptyWhileTheOthersAndTheBackgroundsAreFilled() throws Exception {
        // Two background rows: one points at a served sticker file, the other at a path with no
        // file.
        for (String url : new String[]{frames.server.url() + "/sticker/s2.png", frames.server.url() + "/missing.png"}) {
            ContentValues values = new ContentValues();
            values.put("I_URL", url);
            values.put("I_IMAGE", "");
            db.getWritableDatabase().insert("Image_BACKGROUND", null, values);
        }
        // SQL || appends ".gone" to p2's URL, giving a path with no file, while p1 and p3 keep
        // their URLs.
        db.getWritableDatabase().execSQL("update Image_Portrait_FRAME set I_URL = I_URL || '.gone' where I_URL like '%p2.png'");

        download();

        assertImages(db.getPortraitRecords(), 0xFFC2185B, 0, 0xFF1976D2);
        // Read through records: the first background row gets the sticker's image, and the missing
        // URL leaves the second row empty.
        assertImages(db.records("Image_BACKGROUND"), 0xFF5D4037, 0);
    }

    @Test
    public void offlineNothingChanges() throws Exception {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        download();

        // With no active network the images stay empty and no run is marked.
        assertImages(db.getPortraitRecords(), 0, 0, 0);
        assertEquals("", AppUtils.getSavedCount(context));
    }
}
