/*
 * Runs the main and second screens' frame downloads under Robolectric against a PhotoHost built
 * over a temporary folder, with the served files laid out by each URL's path. A test writes frames
 * with serve or serveNumbered, clicks the download button, then pumps the main looper through
 * idleUntil until the screen reaches an end state, keeping every progress text it passes.
 * Assertions then read frames back from app-private storage through stored and check the saved
 * background index in default shared preferences. Completed downloads are also reopened through
 * assertStillWhenMemoryRunsOut, which makes one stored-frame read fail.
 */
package com.u.masayuki.vibrator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import photohost.PhotoHost;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Each test gets a fresh root, so frames written for one test are never served to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Created per test in startHost and closed in stopHost; its requests list is how tests count
     * the frame fetches a download made.
     */
    private PhotoHost host;
    /**
     * A LinkedHashSet keeps each distinct info text once, in the order first seen, so a test can
     * require a midway value such as "45%" however many looper passes showed it.
     */
    private final Set<String> progress = new LinkedHashSet<>();

    @Before
    public void startHost() throws Exception {
        // As on Android, data that is no image (a frame stored empty) decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The host is built on the folder root here so it exists before any serve call writes
        // frames under that root.
        host = new PhotoHost(folder.getRoot());
    }

    @After
    public void stopHost() {
        // Runs after every test, passing or failing, so the host is closed each time.
        host.close();
    }

    /** Frame i of a set is a plain image i + 10 pixels wide. */
    private void serve(String... urls) throws Exception {
        for (int i = 0; i < urls.length; i++) {
            // Width encodes the index: three URLs give frames 10, 11 and 12 pixels wide, all 8
            // high, and tests tell stored frames apart by width.
            BufferedImage image = new BufferedImage(10 + i, 8, BufferedImage.TYPE_INT_RGB);
            // Color rejects a red value above 255, so this helper handles at most 13 frames (index
            // 12 gives 240).
            image.setRGB(0, 0, new Color(20 * i, 100, 200).getRGB());
            // A URL ending in /lt/5.png is written to lt/5.png under the root, the file
            // missingFrameFailsAndKeepsNothing deletes.
            File file = new File(folder.getRoot(), new URL(urls[i]).getPath());
            // The set's folder does not exist yet, and ImageIO.write cannot create it.
            file.getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
        }
    }

    /** The main screen's frames are numbered from 0 under one folder of the host. */
    private void serveNumbered(String set, int count) throws Exception {
        // serveNumbered("lt", 11) writes lt/0.png to lt/10.png, 10 to 20 pixels wide.
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            urls[i] = "https://photos.example/" + set + "/" + i + ".png";
        }
        serve(urls);
    }

    /**
     * Polls against a 20 second wall-clock deadline because the fetches run on background threads
     * that main-looper idling alone cannot finish; fail throws, which ends the loop with the last
     * info text in the message.
     */
    private void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        TextView info = activity.findViewById(R.id.download_information);
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("download did not end; text: " + info.getText());
            }
            // Runs queued main-thread work, which is where DownloadTask delivers each result
            // through onPostExecute.
            shadowOf(Looper.getMainLooper()).idle();
            progress.add(info.getText().toString());
            // The short sleep gives the background fetch time to progress between passes.
            Thread.sleep(2);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static Bitmap stored(String name) throws Exception {
        // A name never stored makes openFileInput throw, so the test errors instead of getting a
        // null bitmap.
        try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private MainActivity mainOn(int background) {
        // setup takes the screen through create, start and resume before any click; in these tests
        // three config clicks reach the lt set and four reach flowerWhite.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < background; i++) {
            click(activity, R.id.config_Button);
        }
        return activity;
    }

    @Test
    public void mainScreenDownloadsStoresAndAnimatesFrames() throws Exception {
        MainActivity activity = mainOn(3);
        serveNumbered("lt", 11);
        // Before downloading, the info text shows the set's size.
        assertEquals("1.5MB", ((TextView) activity.findViewById(R.id.download_information)).getText().toString());
        click(activity, R.id.download_free_button);
        View download = activity.findViewById(R.id.download_free_button);
        // The download button turning invisible is the sign of a completed download.
        idleUntil(activity, () -> download.getVisibility() == View.INVISIBLE);

        assertTrue(progress.toString(), progress.contains("45%"));
        for (int i = 0; i <= 10; i++) {
            // Frame i must be stored as "lt" + i with width 10 + i, so lt10 is the 20 pixel frame
            // from 10.png.
            assertEquals(10 + i, stored("lt" + i).getWidth());
        }
        // The index 3 is saved only once the download succeeds; a failed one leaves 2.
        assertEquals(3, prefs().getInt("BackgroundNum", 0));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.download_information).getVisibility());
        CompoundButton toggle = activity.findViewById(R.id.switch1);
        assertTrue(toggle.isEnabled());
        toggle.setChecked(true);
        AnimationDrawable animation = (AnimationDrawable) activity.findViewById(R.id.background).getBackground();
        assertEquals(11, animation.getNumberOfFrames());
        assertTrue(animation.isRunning());
        // lt10 is the still the main screen must show when its stored frames cannot be loaded.
        assertStillWhenMemoryRunsOut(MainActivity.class, R.drawable.lt10);
    }

    /** Reopened on its stored frames with too little memory, a screen shows its still image. */
    private static void assertStillWhenMemoryRunsOut(Class<? extends Activity> screen, int still) {
        // Only the next FileInputStream decode throws; the flag clears itself, so later reads
        // decode normally.
        ShadowNullSafeBitmapFactory.outOfMemoryOnce = true;
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        AnimationDrawable shown = (AnimationDrawable) activity.findViewById(R.id.background).getBackground();
        // A single frame built from the still resource means the screen gave up on the stored
        // frames.
        assertEquals(1, shown.getNumberOfFrames());
        assertEquals(still, shadowOf(shown.getFrame(0)).getCreatedFromResId());
    }

    @Test
    public void missingFrameFailsAndKeepsNothing() throws Exception {
        MainActivity activity = mainOn(3);
        serveNumbered("lt", 11);
        // Removing frame 5 makes that one fetch fail while the other ten succeed.
        new File(folder.getRoot(), "lt/5.png").delete();
        click(activity, R.id.download_free_button);
        TextView info = activity.findViewById(R.id.download_information);
        idleUntil(activity, () -> info.getText().toString().startsWith("Sorry... LoadingFaliled"));

        // All 11 frames are still requested, since a failed fetch hands null to the listener and
        // the chain goes on.
        assertEquals(11, host.requests.size());
        // No frame at all may remain in private storage after a failure, not even the ten that
        // arrived.
        assertEquals(0, activity.fileList().length);
        assertTrue(activity.findViewById(R.id.download_free_button).isEnabled());
        // 2 is the index before the download click, so a failed download does not save the new
        // background.
        assertEquals(2, prefs().getInt("BackgroundNum", 0));
    }

    @Test
    public void configButtonCancelsDownload() throws Exception {
        MainActivity activity = mainOn(3);
        serveNumbered("lt", 11);
        click(activity, R.id.download_free_button);
        click(activity, R.id.config_Button);
        TextView info = activity.findViewById(R.id.download_information);
        idleUntil(activity, () -> info.getText().toString().equals("Sorry... download Canceled\n"));
        // The pause and extra idle let an in-flight fetch end and deliver, so the count of 1 shows
        // no later frame was started after the cancel.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.requests.size());
        assertTrue(activity.findViewById(R.id.download_free_button).isEnabled());
    }

    @Test
    public void whiteFlowerFrameFourIsItsOwnPicture() throws Exception {
        MainActivity activity = mainOn(4);
        serveNumbered("flowerWhite", 13);
        click(activity, R.id.download_free_button);
        View download = activity.findViewById(R.id.download_free_button);
        idleUntil(activity, () -> download.getVisibility() == View.INVISIBLE);

        // Width 14 means flowerWhite4 came from 4.png and not from another frame's file.
        assertEquals(14, stored("flowerWhite4").getWidth());
        assertEquals(4, prefs().getInt("BackgroundNum", 0));
    }

    @Test
    public void secondPageDownloadsItsBackground() throws Exception {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            click(activity, R.id.config_Button);
        }
        // The second screen's own URL list is served, whatever paths it holds.
        serve(activity.yFlowerURL);
        click(activity, R.id.download_free_button);
        View download = activity.findViewById(R.id.download_free_button);
        idleUntil(activity, () -> download.getVisibility() == View.INVISIBLE);

        assertNotNull(stored("flowerYellow9"));
        // The second screen saves under Background2Num and must leave the main screen's key unset.
        assertEquals(5, prefs().getInt("Background2Num", 0));
        assertFalse(prefs().contains("BackgroundNum"));
        assertStillWhenMemoryRunsOut(Main2Activity.class, R.drawable.yflower);
    }
}
