package com.ixrebex.prewedding.couple.photosuit.editor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.TestSupport;
import app.util.AppUtils;
import app.util.FrameRepository;

import frames.FramesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, against the frames server from stubs/, and writes
 * a picture of the frames screen. Not one of the tests: run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * The qualifiers fix a 360x640 dp screen at xhdpi (2 px per dp), so the picture is at most
     * 720x1280 px.
     */
    @Test
    public void start() throws Exception {
        FramesServer server = TestSupport.startServer();
        System.out.println("Frames server: " + server.url() + " serving " + server.folder);

        // first start: the frames sync and the image download run
        Robolectric.buildActivity(Frames_Activity.class).setup();
        FrameRepository db = new FrameRepository(RuntimeEnvironment.getApplication());
        // Waits for the first start's sync (stored stickers) and image download (saved count
        // "done") to finish, so the second start below is a returning user's.
        TestSupport.waitUntil(() -> !db.getStickerRecords().isEmpty()
                && AppUtils.getSavedCount(RuntimeEnvironment.getApplication()).equals("done"));

        // a returning user's start
        View screen = TestSupport.showFrames().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The first draw can post work to the main looper. A second of looper time lets that work
        // run before the second draw paints over the same bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(picture));
        // This path is relative to the working directory, which is the module folder under Maven.
        File png = new File("target", "frames-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Frames screen: " + png);
        server.stop();
    }
}
