package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;
import com.ixrebex.prewedding.couple.photosuit.editor.Frames_Activity;
import com.ixrebex.prewedding.couple.photosuit.editor.R;

import app.loader.FrameSyncTask;
import app.util.AppUtils;

import frames.FramesServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the frames server from stubs/ (as a rule, stopped after each test), a sync,
 * and waiting on the main looper.
 */
public final class TestSupport extends ExternalResource {

    public FramesServer server;

    @Override
    protected void before() throws IOException {
        server = startServer();
    }

    @Override
    protected void after() {
        server.stop();
    }

    static {
        // On Android URLConnection.getContent() is the body's stream whatever its type, as
        // ImageDownloadTask expects; the JVM's own handler makes an AWT image of image/png.
        try {
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySetInAnotherSandbox) {
            // the factory is JVM-wide and stays set
        }
    }

    /** Serves a copy of stubs/frames (so a test may change it) and points the app's URLs at it. */
    public static FramesServer startServer() throws IOException {
        // A fresh temp copy on every start, so a test that deletes files leaves stubs/ and other
        // tests untouched.
        Path copy = Files.createTempDirectory("frames");
        for (String sub : new String[]{"portrait", "landscape", "sticker"}) {
            Files.createDirectory(copy.resolve(sub));
            // stubs/frames must hold all three folders: for a missing one listFiles returns null
            // and the loop throws.
            for (File file : Paths.get("stubs", "frames", sub).toFile().listFiles()) {
                Files.copy(file.toPath(), copy.resolve(sub).resolve(file.getName()));
            }
        }
        FramesServer server = new FramesServer(copy.toFile());
        // Points the static app URLs at this server; every start overwrites them.
        AppUtils.couplesUrl = server.url() + "/frames/couple";
        AppUtils.stickersUrl = server.url() + "/frames/Sticker";
        return server;
    }

    /** Runs a frame sync to its end, the stickers response included, and returns its task. */
    public static FrameSyncTask sync() throws Exception {
        FrameSyncTask task = new FrameSyncTask(RuntimeEnvironment.getApplication());
        // The task's own run ends here, but the stickers response can come later on the main
        // looper, hence the wait below.
        task.execute().get(10, TimeUnit.SECONDS);
        // A non-empty stickerUrls shows the stickers callback ran; a server with no stickers would
        // fail this wait.
        waitUntil(() -> !task.stickerUrls.isEmpty());
        return task;
    }

    /** Starts the frames screen and waits until every cell laid out in its two lists shows an image. */
    public static Frames_Activity showFrames() throws InterruptedException {
        Frames_Activity activity = Robolectric.buildActivity(Frames_Activity.class).setup().get();
        waitUntil(() -> showsImages(activity.findViewById(R.id.portrait_fragment)) && showsImages(activity.findViewById(R.id.landscape_fragment)));
        return activity;
    }

    static boolean showsImages(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((Landscape_Fragment.FrameViewHolder) list.getChildViewHolder(list.getChildAt(i))).img_frame.getDrawable() == null) {
                return false;
            }
        }
        // An empty list counts as not yet showing, so the wait cannot pass before the first
        // layout.
        return list.getChildCount() > 0;
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give the ten seconds; the assert below reports a timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
