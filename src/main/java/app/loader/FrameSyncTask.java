/*
 * Runs a frame sync. doInBackground opens a FrameRepository and, when the network is reachable,
 * requests the couples JSON with high priority. The response goes to FrameJsonListener, which
 * fills the URL lists held here. The two static methods delete stored rows whose URL is absent
 * from those lists; they dereference db, so doInBackground must run first.
 */
package app.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import b.t.Q;

import d.b.b.g;
import d.b.b.k;
import app.util.AppUtils;
import app.util.FrameRepository;

import java.util.ArrayList;
import java.util.List;

public class FrameSyncTask extends AsyncTask<String, Void, String> {

    public Context context;

    /**
     * Null until doInBackground creates it.
     */
    public FrameRepository db;
    public List<String> landscapeUrls;

    public List<String> portraitUrls;
    public List<String> stickerUrls;


    public FrameSyncTask(Context context) {
        this.context = context;
        // The lists start empty and are filled only by the request's listeners.
        this.stickerUrls=new ArrayList<>();
        this.portraitUrls=new ArrayList<>();
        this.landscapeUrls=new ArrayList<>();

    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        db = new FrameRepository(context);
        if (AppUtils.isInternetAvailable(context)) {
            //calling json url from the AppUtils class
            String url = AppUtils.couplesUrl;

            //making the json object request and the response will be returned in FrameJsonListener
            g.a_2 request = Q.e(url);
            request.a(k.HIGH);
            request.a().a(new FrameJsonListener(this));

        }
        // Returns null whether or not the request was made; results arrive only through the
        // listener.
        return null;
    }


    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);


    }


    // deletes stored frames whose url is no longer in the server list
    public static void removeStaleFrames(FrameSyncTask task) {
        // With empty URL lists every stored row fails the contains test, e.g. three stored
        // portrait rows and no listed URLs leave none.
        List<FrameRepository.FrameRecord> frames = task.db.getPortraitRecords();
        for (int i = 0; i < frames.size(); i++) {
            if (!task.portraitUrls.contains(frames.get(i).url)) {

                // Passes the same type key that was written as I_TYPE when the row was inserted.
                task.db.deleteFrame(frames.get(i).id,"couple_potarait");
            }
        }
        frames = task.db.getLandscapeRecords();
        for (int i = 0; i < frames.size(); i++) {
            if (!task.landscapeUrls.contains(frames.get(i).url)) {

                task.db.deleteFrame(frames.get(i).id,"couple_landscape");
            }
        }

    }

    public static void removeStaleStickers(FrameSyncTask task) {
        List<FrameRepository.FrameRecord> list = task.db.getStickerRecords();
        for (int i = 0; i < list.size(); i++) {
            if (!task.stickerUrls.contains(list.get(i).url)) {
                SQLiteDatabase database = task.db.getWritableDatabase();
                // Sticker rows are deleted directly by id from Image_STICKER, not through
                // deleteFrame.
                database.delete("Image_STICKER", "id= ?", new String[]{list.get(i).id});
                database.close();
            }
        }

    }





}
