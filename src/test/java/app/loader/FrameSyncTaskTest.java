/*
 * Runs real syncs against a temporary copy of the stub files and reads the stored rows back. A
 * first sync must store each served URL once with no image, and a second sync after some files are
 * deleted must add nothing and drop the rows of the removed files. With no network or no server,
 * nothing may be stored.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.TestSupport;
import app.util.FrameRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FrameSyncTaskTest {

    Context context = RuntimeEnvironment.getApplication();

    @Rule
    public TestSupport frames = new TestSupport();

    static List<String> urls(List<FrameRepository.FrameRecord> records) {
        List<String> urls = new ArrayList<>();
        for (FrameRepository.FrameRecord record : records) {
            // Each record must still have an empty image, since a sync stores URLs only.
            assertEquals("", record.base64Image);
            urls.add(record.url);
        }
        return urls;
    }

    @Test
    public void storesEveryServedFrameAndStickerOnceWithEmptyImageAndFlagZero() throws Exception {
        FrameRepository db = TestSupport.sync().db;

        String base = frames.server.url();
        // Compared as lists, so both the row count and the id order are checked, with p1 to p3
        // stored in that order.
        assertEquals(List.of(base + "/portrait/p1.png", base + "/portrait/p2.png", base + "/portrait/p3.png"), urls(db.getPortraitRecords()));
        assertEquals(List.of(base + "/landscape/l1.png", base + "/landscape/l2.png", base + "/landscape/l3.png"), urls(db.getLandscapeRecords()));
        assertEquals(List.of(base + "/sticker/s1.png", base + "/sticker/s2.png"), urls(db.getStickerRecords()));
        // simpleQueryForString reads the first row of the result, here the flag "0" that the
        // inserts set.
        assertEquals("0", db.getReadableDatabase().compileStatement("select distinct I_FLAG from Image_STICKER").simpleQueryForString());
    }

    @Test
    public void aSecondSyncAddsNoneTwiceAndDropsTheRowsOfRemovedFiles() throws Exception {
        // The first sync fills the tables, and the files are deleted only after it, so the second
        // sync sees them as removed.
        TestSupport.sync();
        assertTrue(new File(frames.server.folder, "portrait/p2.png").delete());
        assertTrue(new File(frames.server.folder, "landscape/l1.png").delete());
        assertTrue(new File(frames.server.folder, "sticker/s1.png").delete());

        FrameRepository db = TestSupport.sync().db;

        String base = frames.server.url();
        assertEquals(List.of(base + "/portrait/p1.png", base + "/portrait/p3.png"), urls(db.getPortraitRecords()));
        assertEquals(List.of(base + "/landscape/l2.png", base + "/landscape/l3.png"), urls(db.getLandscapeRecords()));
        assertEquals(List.of(base + "/sticker/s2.png"), urls(db.getStickerRecords()));
    }

    @Test
    public void offlineOrWithTheServerDownNothingIsStored() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The first pass has no active network; the second restores it but stops the server, so
        // both the offline check and a failed request are covered.
        for (boolean offline : new boolean[]{true, false}) {
            shadowOf(connectivity).setActiveNetworkInfo(offline ? null : online);
            if (!offline) {
                frames.server.stop();
            }
            new FrameSyncTask(context).execute().get(10, TimeUnit.SECONDS);
            // Gives a late response time to arrive and its callback a turn on the main looper, so
            // a row stored after the task ends would still be counted.
            Thread.sleep(500);
            shadowOf(context.getMainLooper()).idle();

            FrameRepository db = new FrameRepository(context);
            assertEquals(0, db.getPortraitRecords().size() + db.getLandscapeRecords().size() + db.getStickerRecords().size());
        }
    }
}
