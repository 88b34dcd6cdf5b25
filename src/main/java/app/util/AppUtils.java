package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.viapps.applibrery.Activity.AdSource;

import java.io.ByteArrayOutputStream;

/**
 * Holds static state and helpers shared across the app. Other classes set and read its bitmaps,
 * matrices, face box and selection fields, and resetState clears most of them. It also converts
 * between bitmaps and base64, stores a count string in preferences, runs height and width expand
 * or collapse animations timed at one millisecond per dp, and checks connectivity.
 */
public class AppUtils {

    public static String couplesUrl = "http://frames-host.example/frames/couple";
    public static String stickersUrl = "http://frames-host.example/frames/Sticker";

    public static Bitmap frameBitmap;
    public static Bitmap stickerBitmap;
    public static Bitmap backgroundBitmap;
    public static Bitmap foregroundBitmap;
    public static Bitmap previewBitmap;
    public static String savedCount = "";
    public static boolean adLoaded;
    public static boolean adShown;

    public static String selectedTitle;
    public static int screenWidth;
    public static int screenHeight;
    public static int faceX, faceY, faceWidth, faceHeight;
    public static Matrix frameMatrix;
    public static Matrix stickerMatrix;
    public static int selectedIndex, lastIndex;
    public static AdSource adSource;
    /**
     * The ad listeners' d callbacks set this to true, and their a callbacks set it back to false.
     */
    public static boolean adPending;
    public static boolean backPressed;

    /**
     * Returns maxMemory minus totalMemory in MiB, which is how far the heap can still grow, not
     * counting free space inside memory already allocated. With a 256 MiB limit and 64 MiB
     * allocated, it returns 192.
     */
    public static float freeMemoryMb() {
        float used = (float) Runtime.getRuntime().totalMemory() / (1024 * 1024);
        float max = (float) Runtime.getRuntime().maxMemory() / (1024 * 1024);
        return max - used;
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
     * callers can get either outcome.
     */
    public static Bitmap decodeBase64(String base64) {

        byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    public static void initAdSource(Activity activity) {
        adSource = new AdSource(activity);
    }

    /**
     * from must be an Activity: the cast runs after startActivity, so any other Context starts the
     * target and then throws ClassCastException.
     */
    public static void startActivityAndFinish(Context from, Class to) {
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
        ((Activity) from).finish();
    }

    /**
     * commit writes synchronously and its boolean result is ignored. getSavedCount reads the same
     * preference file and key back.
     */
    public static void saveCount(Context context, String count) {
        SharedPreferences prefs = context.getSharedPreferences(
                "Photo_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Count", count);
        editor.commit();
    }

    /**
     * resetState leaves selectedIndex, lastIndex, the screen sizes, adSource, adPending and
     * backPressed unchanged.
     */
    public static void resetState() {
        frameBitmap = null;
        stickerBitmap = null;
        backgroundBitmap = null;
        foregroundBitmap = null;
        previewBitmap = null;
        faceX = faceY = faceWidth = faceHeight = 0;
        selectedTitle = "";
        savedCount = "";
        adLoaded = adShown = false;
        frameMatrix = null;
        stickerMatrix = null;
    }

    /**
     * Returns the empty string when no count has been saved yet.
     */
    public static String getSavedCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "Photo_PREF", Context.MODE_PRIVATE);
        return prefs.getString("Count", "");
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT output
     * contains line breaks, which decodeBase64 accepts when decoding.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Uses the last measured height, so v must already have been laid out. The duration is one
     * millisecond per dp: for example, 300 px at density 2.0 gives 150 ms.
     */
    public static void collapseVertically(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new HeightCollapseAnimation(v, initialHeight);
        final int duration = (int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density) * 1;
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void expandVertically(final View v) {

        // Measures at the parent's width with an unbounded height to find the natural size to grow to.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starting from 1 px before the view is made visible keeps it from appearing at full size
        // before the first animation frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        Animation a = new HeightExpandAnimation(v, targetHeight);
        final int duration = (int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density) * 1;
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Uses the same timing as collapseVertically but on the measured width, so a view that was
     * never laid out measures 0 and gets a zero-length animation.
     */
    public static void collapseHorizontally(final View v) {
        final int initialWidth = v.getMeasuredWidth();

        Animation a = new WidthCollapseAnimation(v, initialWidth);
        final int duration = (int)(initialWidth / v.getContext().getResources().getDisplayMetrics().density) * 1;
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void expandHorizontally(final View v) {
        // Measures with an unbounded width and the parent's current height to find the natural
        // width to grow to.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getHeight(), View.MeasureSpec.EXACTLY));
        final int targetWidth = v.getMeasuredWidth();

        v.getLayoutParams().width = 1;
        v.setVisibility(View.VISIBLE);

        Animation a = new WidthExpandAnimation(v, targetWidth);
        final int duration = (int)(targetWidth / v.getContext().getResources().getDisplayMetrics().density) * 1;
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Returns false for a null context, for no active network, or for an active network that is
     * not connected; it returns true only when getActiveNetworkInfo reports a connection.
     */
    public static boolean isInternetAvailable(Context context)
    {
        if (context == null)
        {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        if (netInfo == null)
        {
            Log.d("no interent", "no internet connection");

            return false;
        }

        if (netInfo.isConnected())
        {
            Log.d("interent", " internet connection available...");

            return true;
        }

        Log.d("interent connection", " internet connection");
        return false;
    }
}
