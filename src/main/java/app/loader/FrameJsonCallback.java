package app.loader;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import d.b.f.b_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener for the stickers JSON: records and stores new sticker URLs like FrameJsonListener
 * does for frames, then drops the frames and stickers that the server no longer lists.
 */
public class FrameJsonCallback implements b_2 {

    /**
     * Owned by the caller; the stickers response is stored on listener.task, the same sync task as
     * the frames.
     */
    public final FrameJsonListener listener;

    public FrameJsonCallback(FrameJsonListener listener) {
        this.listener = listener;
    }

    /**
     * Request errors are ignored, as for the frames request.
     */
    @Override
    public void a(d.b.d.a_2 error) {
    }

    @Override
    public void a(JSONObject response) {
        FrameSyncTask task = listener.task;
        try {
            JSONArray stickers = response.getJSONArray("Sticker");
            // Every listed URL goes into stickerUrls, stored before or not, so stickerUrls holds
            // the whole server list and not only the new ones.
            for (int i = 0; i < stickers.length(); i++) {
                String url = stickers.get(i).toString();
                task.stickerUrls.add(url);

                // Looked up by URL, so a stored URL keeps its row, id and image, and a second sync
                // adds no duplicate.
                Cursor cursor = task.db.getWritableDatabase().rawQuery(
                        "Select * from Image_STICKER where I_URL = ?", new String[]{url});
                boolean exists = cursor.getCount() > 0;
                cursor.close();

                if (!exists) {
                    SQLiteDatabase database = task.db.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("I_URL", url);
                    // An empty image marks the row as not yet downloaded.
                    values.put("I_IMAGE", "");
                    values.put("I_TYPE", "Sticker");
                    values.put("I_FLAG", "0");
                    database.insert("Image_STICKER", null, values);
                }
            }
            // Reached only after the whole array parsed: a JSONException skips both removals, so
            // nothing is deleted on a malformed response.
            FrameSyncTask.removeStaleFrames(task);
            FrameSyncTask.removeStaleStickers(task);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
