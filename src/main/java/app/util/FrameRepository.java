/*
 * Keeps four SQLite tables of the same shape, each holding one row per remote image URL with its
 * downloaded image as text. The tables are read two ways: full records for display, and
 * id-plus-URL items for the downloader, whose results come back through saveImage keyed by the row
 * id. A frame type string picks the portrait or landscape table.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.frames.model.FrameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the frame, sticker and background URLs and of their downloaded images (base64).
 */
public class FrameRepository extends SQLiteOpenHelper {

    /**
     * All four tables are created with the same columns in onCreate, which SQLiteOpenHelper runs
     * only when the database file is first made, so a table added here does not reach a database
     * that already exists at version 1.
     */
    public static final String[] TABLES = {"Image_Portrait_FRAME", "Image_Landscape_FRAME", "Image_STICKER", "Image_BACKGROUND"};

    public FrameRepository(Context context) {
        super(context, "frames.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, I_URL TEXT, I_IMAGE TEXT, I_TYPE TEXT, I_FLAG TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** One stored row: name is its type, base64Image its downloaded image ("" until fetched). */
    public static class FrameRecord {
        public String id;
        public String url;
        public String name;
        public String base64Image;
    }

    public List<FrameRecord> getPortraitRecords() {
        return records("Image_Portrait_FRAME");
    }

    public List<FrameRecord> getLandscapeRecords() {
        return records("Image_Landscape_FRAME");
    }

    public List<FrameRecord> getStickerRecords() {
        return records("Image_STICKER");
    }

    public void deleteFrame(String id, String type) {
        getWritableDatabase().delete(frameTable(type), "id= ?", new String[]{id});
    }

    /** Frames of a type as the downloader reads them: name is the row id, url the URL to fetch. */
    public List<FrameItem> loadFrames(String type) {
        return items(frameTable(type));
    }

    public List<FrameItem> loadBackgrounds() {
        return items("Image_BACKGROUND");
    }

    public void saveFrame(String name, String image, String type) {
        saveImage(frameTable(type), name, image);
    }

    public void saveBackground(String name, String image) {
        saveImage("Image_BACKGROUND", name, image);
    }

    /**
     * Only the exact string "couple_potarait" maps to the portrait table, and every other type,
     * including a misspelling, maps to the landscape table; a null type throws
     * NullPointerException.
     */
    public static String frameTable(String type) {
        return type.equals("couple_potarait") ? "Image_Portrait_FRAME" : "Image_Landscape_FRAME";
    }

    public List<FrameRecord> records(String table) {
        List<FrameRecord> list = new ArrayList<>();
        // Rows come back in id order, which with AUTOINCREMENT is insertion order, and the column
        // order given here fixes the indexes read below.
        Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "I_URL", "I_TYPE", "I_IMAGE"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            FrameRecord record = new FrameRecord();
            record.id = cursor.getString(0);
            record.url = cursor.getString(1);
            // name is filled from I_TYPE, the stored type text.
            record.name = cursor.getString(2);
            record.base64Image = cursor.getString(3);
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /** Reads only the id and URL: the stored images are not needed to fetch them again. */
    public List<FrameItem> items(String table) {
        List<FrameItem> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "I_URL"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            FrameItem item = new FrameItem();
            // The row id goes into name as text so callers can pass it back unchanged as
            // saveImage's id.
            item.name = cursor.getString(0);
            item.url = cursor.getString(1);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public void saveImage(String table, String id, String image) {
        ContentValues values = new ContentValues();
        values.put("I_IMAGE", image);
        // An id that matches no row updates nothing and raises no error.
        getWritableDatabase().update(table, values, "id= ?", new String[]{id});
    }
}
