/*
 * Receives the JSON response of the couples request started by FrameSyncTask. It copies the
 * response's two URL arrays into the task's landscape and portrait lists. Each URL not yet in its
 * SQLite table is inserted as a row with an empty image and flag "0". Once both arrays are stored,
 * it starts the sticker request and hands that response to a FrameJsonCallback built on this
 * listener, so the sticker step runs only after a successful parse here.
 */
package app.loader;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import b.t.Q;

import d.b.b.g;
import d.b.b.k;
import d.b.f.b_2;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameJsonListener implements b_2 {

    public final FrameSyncTask task;

    /**
     * Error callback: a failed request is dropped without logging, and the task's URL lists are
     * not filled here.
     */
    @Override
    public void a(d.b.d.a_2 error) {
    }

    @Override
    public void a(JSONObject response) {
        try {
            //create json arrays from json response
            JSONArray jsonarray = response.getJSONArray("couple_potarait");
            // Both arrays are read before any row is written, so a missing key in either throws
            // JSONException and no list or table changes.
            JSONArray jsonarray_landscape=response.getJSONArray("couple_landscape");

            for (int i = 0; i < jsonarray_landscape.length(); i++) {
                // Every URL is listed even when its row already exists; removeStaleFrames compares
                // stored rows against these lists.
                task.landscapeUrls.add(jsonarray_landscape.get(i).toString());

                Cursor cursor = task.db.getWritableDatabase().rawQuery(
                        "Select * from Image_Landscape_FRAME where I_URL = ?",
                        new String[]{jsonarray_landscape.get(i).toString()});
                // A URL repeated in the same array finds the row inserted on its first occurrence,
                // so it is added to the list twice but stored once.
                boolean exists = cursor.getCount() > 0;
                cursor.close();

                if (!exists) {
                    SQLiteDatabase database = task.db.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("I_URL", jsonarray_landscape.get(i).toString());
                    values.put("I_IMAGE", "");
                    values.put("I_TYPE", "couple_landscape");
                    // New rows start with an empty image and flag "0"; I_TYPE holds the same key
                    // that deleteFrame receives for this table.
                    values.put("I_FLAG", "0");
                    database.insert("Image_Landscape_FRAME", null, values);
                    database.close();
                }

            }

            for (int i = 0; i < jsonarray.length(); i++) {
                task.portraitUrls.add(jsonarray.get(i).toString());

                Cursor cursor = task.db.getWritableDatabase().rawQuery(
                        "Select * from Image_Portrait_FRAME where I_URL = ?",
                        new String[]{jsonarray.get(i).toString()});
                boolean exists = cursor.getCount() > 0;
                cursor.close();

                if (!exists) {
                    SQLiteDatabase database = task.db.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("I_URL", jsonarray.get(i).toString());
                    values.put("I_IMAGE", "");
                    values.put("I_TYPE", "couple_potarait");
                    values.put("I_FLAG", "0");
                    database.insert("Image_Portrait_FRAME", null, values);
                    database.close();
                }

            }

             String url = AppUtils.stickersUrl;

            //making the sticker json request, the response is handled in FrameJsonCallback
            g.a_2 request = Q.e(url);
            // Same high priority as the couples request in FrameSyncTask.
            request.a(k.HIGH);

            request.a().a(new FrameJsonCallback(this));

          Log.i("LLLLL_DATA",task.db.getLandscapeRecords().size()+" ***-*-*");


        } catch (JSONException e) {
            // A parse failure ends here, so the sticker request is never made.
            e.printStackTrace();
        }
    }


    public FrameJsonListener(FrameSyncTask task) {
        this.task = task;
    }
}
