/*
 * Downloads the frame and background images listed in the local repository, encodes each as a
 * string, and saves it back under its name. On a first run, marked by an empty saved count, it
 * fetches up to four landscape and portrait frames in pairs and up to four backgrounds, then
 * stores "done" through saveCount. Each run then reloads all three lists and fetches every
 * portrait frame, every landscape frame and every background, in that order. A failed item is
 * logged and skipped, and without network the method does nothing.
 */
package app.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import app.frames.model.FrameItem;
import app.util.AppUtils;
import app.util.FrameRepository;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageDownloadTask extends AsyncTask<String, Void, String> {

    public Context context;

    /**
     * Created only inside doInBackground when the network is up, so it and the three lists stay
     * null otherwise.
     */
    public FrameRepository db;

    /**
     * Each FrameItem's name is its save key and its url is the download source.
     */
    public List<FrameItem> landscapeFrames;
    public List<FrameItem> portraitFrames;
    public List<FrameItem> backgroundFrames;

    public ImageDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {

        if (AppUtils.isInternetAvailable(context)) {
            db = new FrameRepository(context);

            landscapeFrames = new ArrayList<>();
            portraitFrames = new ArrayList<>();
            backgroundFrames = new ArrayList<>();

            // first run: preload the first few frames and backgrounds
            if (AppUtils.getSavedCount(context).equals("")) {
                landscapeFrames = db.loadFrames("couple_landscape");
                portraitFrames = db.loadFrames("couple_potarait");
                backgroundFrames = db.loadBackgrounds();
                Log.i("LLLLL", "BACK SIZE " + backgroundFrames.size());
                Log.i("LLLLL", "frame SIZE " + landscapeFrames.size());
                Log.i("LLLLL", "portrait_frame SIZE " + portraitFrames.size());
                // The paired preload needs both lists to be non-empty; if either is empty, no
                // frame is preloaded, but backgrounds still are.
                if (landscapeFrames.size() != 0 && portraitFrames.size() != 0) {
                    // Bounded by four and by both sizes: with six landscape and two portrait
                    // frames, i runs 0 and 1 and fetches two of each.
                    for (int i = 0; i < 4 && i < landscapeFrames.size() && i < portraitFrames.size(); i++) {
                        String frameName = landscapeFrames.get(i).name;
                        // StrictMode thread policies are per thread, so permitAll lifts the checks
                        // only for this worker thread; the version test limits the call to
                        // releases after Gingerbread.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);

                        }
                        Bitmap image = null;
                        // A failed fetch leaves image null, and nothing is saved for that item.
                        try (InputStream in = (InputStream) new URL(landscapeFrames.get(i).url).getContent()) {
                            // decodeStream returns null for data it cannot decode, which also
                            // leaves nothing saved.
                            image = BitmapFactory.decodeStream(in);


                        } catch (IOException e) {
                            Log.e("LLLL_ERROR", String.valueOf(e.getMessage()));

                        }

                        if (image != null) {
                            // The bitmap becomes a string through encodeBitmap and is saved under
                            // its name with the landscape type key.
                            String encodedImage = AppUtils.encodeBitmap(image);
                            db.saveFrame(frameName, encodedImage, "couple_landscape");

                        }

                        frameName = portraitFrames.get(i).name;
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);

                        }
                        // Reset so that a landscape bitmap from this iteration is never saved
                        // under the portrait name when the portrait fetch fails.
                        image = null;
                        try (InputStream in = (InputStream) new URL(portraitFrames.get(i).url).getContent()) {
                            image = BitmapFactory.decodeStream(in);


                        } catch (IOException e) {
                            Log.e("LLLL_ERROR", String.valueOf(e.getMessage()));

                        }

                        if (image != null) {
                            String encodedImage = AppUtils.encodeBitmap(image);
                            db.saveFrame(frameName, encodedImage, "couple_potarait");

                        }
                    }
                }
                if (backgroundFrames.size() != 0) {

                    // Backgrounds are capped at four regardless of the frame list sizes.
                    for (int i = 0; i < 4 && i < backgroundFrames.size(); i++) {
                        String backName = backgroundFrames.get(i).name;
                        Bitmap back_image = null;
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);

                        }
                        try (InputStream in = (InputStream) new URL(backgroundFrames.get(i).url).getContent()) {
                            back_image = BitmapFactory.decodeStream(in);


                        } catch (IOException e) {
                            Log.e("LLLL_ERROR", String.valueOf(e.getMessage()));

                        }

                        if (back_image != null) {
                            String encodedImage = AppUtils.encodeBitmap(back_image);
                            // Backgrounds are saved by name alone, with no type key.
                            db.saveBackground(backName, encodedImage);
                        }
                    }
                }
                // Stored regardless of how many of the fetches above succeeded.
                AppUtils.saveCount(context, "done");
            }

            // clear empties the list object the field held before, and the field then points at a
            // fresh query result.
            portraitFrames.clear();
            portraitFrames = db.loadFrames("couple_potarait");
            landscapeFrames.clear();
            landscapeFrames = db.loadFrames("couple_landscape");
            backgroundFrames.clear();
            backgroundFrames = db.loadBackgrounds();
            Log.i("LLLLL", "frame SIZE " + landscapeFrames.size());
            Log.i("LLLLL", "portrait_frame SIZE " + portraitFrames.size());
            Log.i("LLLLL", "BACK SIZE " + backgroundFrames.size());


            // The full pass covers every row, including those preloaded above, so on a first run
            // those first items are fetched twice.
            if (portraitFrames.size() != 0) {
                for (int i = 0; i < portraitFrames.size(); i++) {
                    String frameName = portraitFrames.get(i).name;
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                    }
                    Bitmap image = null;
                    // Errors are caught per item, so one bad URL does not stop the loop.
                    try (InputStream in = (InputStream) new URL(portraitFrames.get(i).url).getContent()) {
                        image = BitmapFactory.decodeStream(in);


                    } catch (IOException e) {
                        Log.e("LLLL_ERROR", String.valueOf(e.getMessage()));

                    }

                    if (image != null) {
                        String encodedImage = AppUtils.encodeBitmap(image);
                        db.saveFrame(frameName, encodedImage, "couple_potarait");

                    }
                }
            }
            // Landscape frames follow portraits here, the reverse of the preload's order within
            // each pair.
            if (landscapeFrames.size() != 0) {
                for (int i = 0; i < landscapeFrames.size(); i++) {
                    String frameName = landscapeFrames.get(i).name;
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                    }
                    Bitmap image = null;
                    try (InputStream in = (InputStream) new URL(landscapeFrames.get(i).url).getContent()) {
                        image = BitmapFactory.decodeStream(in);


                    } catch (IOException e) {
                        Log.e("LLLL_ERROR", String.valueOf(e.getMessage()));

                    }

                    if (image != null) {
                        String encodedImage = AppUtils.encodeBitmap(image);
                        db.saveFrame(frameName, encodedImage, "couple_landscape");

                    }
                }
            }
            if (backgroundFrames.size() != 0) {

                for (int i = 0; i < backgroundFrames.size(); i++) {
                    String backName = backgroundFrames.get(i).name;
                    Bitmap back_image = null;
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                    }
                    // A fetch that throws is logged, and the loop moves on to the next background.
                    try (InputStream in = (InputStream) new URL(backgroundFrames.get(i).url).getContent()) {
                        back_image = BitmapFactory.decodeStream(in);


                    } catch (IOException e) {
                        Log.e("LLLL_ERROR", String.valueOf(e.getMessage()));

                    }

                    if (back_image != null) {
                        String encodedImage = AppUtils.encodeBitmap(back_image);
                        db.saveBackground(backName, encodedImage);
                    }
                }
            }


        }
        // Returns null in all cases, and onPostExecute adds nothing beyond the superclass call.
        return null;
    }


    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);


    }
}
