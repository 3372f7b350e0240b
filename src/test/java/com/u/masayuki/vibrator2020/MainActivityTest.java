/*
 * Tests the main screen under Robolectric: the touch pad, slider, preset and random switches, stop
 * and lock buttons, background cycling and the rewarded pass that opens the second screen. Each
 * test opens a fresh MainActivity through an ActivityController, acts through small view helpers,
 * and judges results by the ShadowVibrator's last pattern and repeat index, the resource each
 * background was created from, and default shared preferences. Reward callbacks are called
 * directly on the activity, and passStored seeds a pass so tests can set its age in days.
 */
package com.u.masayuki.vibrator2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * switch1's looping pattern, checked in two tests.
     */
    private static final long[] PATTERN1 = {50, 800, 100, 50, 50, 50, 50, 50};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes the pass flag and a show date daysAgo days back at the current time of day, in the
     * yyyy/MM/dd HH:mm:ss form the tests read back; Calendar.add crosses month ends, so daysAgo 2
     * on the 1st gives a date in the previous month.
     */
    private static void passStored(int daysAgo) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        prefs().edit().putBoolean("RewardAdStatus", true)
                .putString("RewardAdShowDate", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date.getTime()))
                .commit();
    }

    private void open() {
        // The controller is kept so pad tests can send window focus changes after the screen is
        // set up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void check(int id, boolean on) {
        ((CompoundButton) view(id)).setChecked(on);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int drawable(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Checks the exact pattern and a repeat index of 0, meaning an endless loop.
     */
    private void assertLooping(long... pattern) {
        assertTrue(vibrator().isVibrating());
        assertArrayEquals(pattern, vibrator().getPattern());
        assertEquals(0, vibrator().getRepeat());
    }

    private boolean animating() {
        // A still background is not an AnimationDrawable and counts as not animating.
        return view(R.id.background).getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) view(R.id.background).getBackground()).isRunning();
    }

    /** Touches the pad at a fraction of its size from its top left corner. */
    private void touch(int action, float fx, float fy) {
        // Converts a fraction to window coordinates: for a pad at x 40 and 400 pixels wide, fx 0.5
        // gives x 240; fractions above 1 land outside the pad.
        View pad = view(R.id.imagePeriodView);
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                at[0] + fx * pad.getWidth(), at[1] + fy * pad.getHeight(), 0));
    }

    /** The pad's loop {20, on, off}, checked against the text it shows. */
    private long[] padLoop() {
        // The pattern is read first so assertLooping can require exactly three entries led by 20,
        // whatever the on and off times are.
        long[] pattern = vibrator().getPattern();
        assertLooping(20, pattern[1], pattern[2]);
        // The shown text must echo the same on and off times the vibrator got.
        assertEquals(String.format(" Vibration %s ms  Stop %s ms ", pattern[1], pattern[2]), text(R.id.touch_info_text));
        return pattern;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainScreenOnSavedBackgroundAndMoreButton() throws Exception {
        prefs().edit().putInt("BackgroundNum", 2).commit();
        passStored(0);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Builds whichever activity the launch intent names; the cast to MainActivity fails the
        // test if the launcher is another screen.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        for (int id : new int[]{R.id.imagePeriodView, R.id.seekbar, R.id.switch5, R.id.lock_Button, R.id.touch_info_text}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        // A stored BackgroundNum of 2 opens on gy0.
        assertEquals(R.drawable.gy0, drawable(R.id.background));
        assertEquals(View.VISIBLE, view(R.id.changePage_button).getVisibility());
        // A pass stored today shows the three-days image on a visible more button.
        assertEquals(R.drawable.moreimage_threedays, drawable(R.id.changePage_button));
    }

    @Test
    public void touchPadLoopsFromTouchThenFromLiftPoint() {
        open();
        // Pad tests give the window focus before any touch, and again after moving the pad.
        controller.windowFocusChanged(true);
        touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        long[] down = padLoop();
        touch(MotionEvent.ACTION_MOVE, 0.6f, 0.5f);
        // Moving the finger stops vibration until it lifts.
        assertFalse(vibrator().isVibrating());
        touch(MotionEvent.ACTION_UP, 0.9f, 0.5f);
        // On lift the loop restarts from the lift point; 0.9 across gives a longer on-time than
        // 0.5.
        assertTrue(padLoop()[1] > down[1]);
    }

    @Test
    public void touchPadTimingsFollowPositionOutsideAndLock() {
        open();
        controller.windowFocusChanged(true);
        touch(MotionEvent.ACTION_DOWN, 0.2f, 0.2f);
        long[] start = padLoop();
        touch(MotionEvent.ACTION_DOWN, 0.8f, 0.2f);
        long[] right = padLoop();
        touch(MotionEvent.ACTION_DOWN, 0.2f, 0.8f);
        long[] lower = padLoop();
        // Moving right lengthens only the on-time, moving down only the off-time.
        assertTrue(right[1] > start[1]);
        assertEquals(start[2], right[2]);
        assertTrue(lower[2] > start[2]);
        assertEquals(start[1], lower[1]);
        // A pad away from the window's left edge takes touches across its whole width.
        view(R.id.imagePeriodView).offsetLeftAndRight(view(R.id.imagePeriodView).getWidth());
        controller.windowFocusChanged(true);
        touch(MotionEvent.ACTION_DOWN, 0.9f, 0.9f);
        assertTrue(padLoop()[1] > lower[1]);

        click(R.id.stop_button);
        String shown = text(R.id.touch_info_text);
        // After the stop button, a touch just below the pad must neither vibrate nor change the
        // text.
        touch(MotionEvent.ACTION_DOWN, 0.5f, 1.05f);
        assertFalse(vibrator().isVibrating());
        assertEquals(shown, text(R.id.touch_info_text));

        // Two lock clicks lock the screen, after which pad touches are ignored.
        click(R.id.lock_Button);
        click(R.id.lock_Button);
        touch(MotionEvent.ACTION_DOWN, 0.9f, 0.9f);
        assertFalse(vibrator().isVibrating());
        assertEquals(shown, text(R.id.touch_info_text));
    }

    @Test
    public void sliderStopsSwitchAndLoopsItsRhythm() {
        open();
        check(R.id.switch1, true);
        ((SeekBar) view(R.id.seekbar)).setProgress(5);
        // Moving the slider turns a running preset switch off and loops its own rhythm, 110 on and
        // 110 off at position 5.
        assertFalse(((CompoundButton) view(R.id.switch1)).isChecked());
        assertLooping(110, 110);
    }

    @Test
    public void sliderEndsLoopSlowestAndFastest() {
        open();
        SeekBar seekBar = view(R.id.seekbar);
        seekBar.setProgress(seekBar.getMax());
        // The maximum position gives the fastest loop, 10 and 10, and position 0 the slowest, 160
        // and 160.
        assertLooping(10, 10);
        seekBar.setProgress(0);
        assertLooping(160, 160);
    }

    @Test
    public void presetSwitchLoopsItsPatternUntilTurnedOff() {
        open();
        check(R.id.switch1, true);
        assertLooping(PATTERN1);
        assertTrue(animating());
        check(R.id.switch1, false);
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void presetSwitchesRunOneAtATimeAndRandomShowsItsName() {
        open();
        check(R.id.switch2, true);
        check(R.id.switch1, true);
        // Turning switch1 on turns switch2 off, so only one preset loops.
        assertFalse(((CompoundButton) view(R.id.switch2)).isChecked());
        assertLooping(PATTERN1);

        // switch5 picks at random, so it is toggled up to 1000 times until it shows Beethoven;
        // every pick must show a nonblank name.
        for (int i = 0; i < 1000 && !text(R.id.touch_info_text).equals("     Beethoven"); i++) {
            check(R.id.switch5, false);
            check(R.id.switch5, true);
            assertTrue(text(R.id.touch_info_text).trim().length() > 0);
        }
        assertFalse(((CompoundButton) view(R.id.switch1)).isChecked());
        // The random switch turned switch1 off and loops the Beethoven pattern.
        assertLooping(10, 30, 65, 36, 49, 43, 70, 699, 778, 25, 196, 36, 182, 37, 213, 829);
    }

    @Test
    public void stopButtonAndBackKeyStopEverything() {
        open();
        check(R.id.switch3, true);
        click(R.id.stop_button);
        assertFalse(vibrator().isVibrating());
        assertFalse(((CompoundButton) view(R.id.switch3)).isChecked());
        assertFalse(animating());

        check(R.id.switch3, true);
        // The back key must stop vibration, the switch and the animation just as the stop button
        // does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(vibrator().isVibrating());
        assertFalse(((CompoundButton) view(R.id.switch3)).isChecked());
        assertFalse(animating());
    }

    @Test
    public void lockButtonUnlocksOnOddAndLocksOnEvenClicks() {
        open();
        int[] locked = {R.id.seekbar, R.id.switch1, R.id.switch5, R.id.stop_button, R.id.changePage_button, R.id.config_Button};
        click(R.id.lock_Button);
        // The first click shows lockbutton_image and leaves the lock image hidden; the second
        // locks every listed control.
        assertEquals(R.drawable.lockbutton_image, drawable(R.id.lock_Button));
        assertEquals(View.INVISIBLE, view(R.id.lock_image).getVisibility());
        click(R.id.lock_Button);
        for (int id : locked) {
            assertFalse(view(id).isEnabled());
        }
        assertEquals(View.VISIBLE, view(R.id.lock_image).getVisibility());
        assertEquals(R.drawable.releasebutton_image, drawable(R.id.lock_Button));
        click(R.id.lock_Button);
        for (int id : locked) {
            assertTrue(view(id).isEnabled());
        }
    }

    @Test
    public void configButtonBuzzesChangesAndSavesBackground() {
        open();
        click(R.id.config_Button);
        // A repeat index of -1 means the config buzz plays once rather than looping.
        assertArrayEquals(new long[]{10, 50, 50, 50}, vibrator().getPattern());
        assertEquals(-1, vibrator().getRepeat());
        assertEquals(R.drawable.wv0, drawable(R.id.background));
        // One click moves to background 1, wv0, and saves it at once.
        assertEquals(1, prefs().getInt("BackgroundNum", 0));
        check(R.id.switch4, true);
        assertTrue(animating());
        // Seven frames forward, then back from the last down to the second.
        AnimationDrawable frames = (AnimationDrawable) view(R.id.background).getBackground();
        assertEquals(13, frames.getNumberOfFrames());
        assertEquals(R.drawable.wv11, shadowOf(frames.getFrame(6)).getCreatedFromResId());
        assertEquals(R.drawable.wv11, shadowOf(frames.getFrame(7)).getCreatedFromResId());
        assertEquals(R.drawable.wv2, shadowOf(frames.getFrame(12)).getCreatedFromResId());
    }

    @Test
    public void backgroundsCycleAndUnstoredDownloadWaits() {
        open();
        click(R.id.config_Button);
        click(R.id.config_Button);
        click(R.id.config_Button);
        // The third click reaches a set not yet stored: it shows the download size and button,
        // disables switch1 and keeps the saved index at 2.
        assertEquals("1.5MB", text(R.id.download_information));
        assertEquals(View.VISIBLE, view(R.id.download_free_button).getVisibility());
        assertFalse(view(R.id.switch1).isEnabled());
        assertEquals(2, prefs().getInt("BackgroundNum", 0));
        click(R.id.config_Button);
        click(R.id.config_Button);
        click(R.id.config_Button);
        // The sixth click wraps back to background 0, bv1, which needs no download.
        assertEquals(R.drawable.bv1, drawable(R.id.background));
        assertEquals(0, prefs().getInt("BackgroundNum", -1));
        assertTrue(view(R.id.switch1).isEnabled());
    }

    @Test
    public void completedAdFromMoreButtonStoresPassAndOpensSecondPage() {
        open();
        assertEquals(View.INVISIBLE, view(R.id.changePage_button).getVisibility());
        // The more button appears only once a rewarded ad has loaded.
        activity.onRewardedVideoAdLoaded();
        assertEquals(View.VISIBLE, view(R.id.changePage_button).getVisibility());
        click(R.id.changePage_button);
        // Clicking it before the ad completes starts nothing.
        assertNull(started());
        activity.onRewardedVideoCompleted();
        assertTrue(prefs().getBoolean("RewardAdStatus", false));
        // Only the first ten characters, the date, are compared, so a clock tick between the two
        // reads cannot fail the test.
        assertEquals(MainActivity.getNowDate().substring(0, 10), prefs().getString("RewardAdShowDate", "").substring(0, 10));
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void passLastsThreeDaysAndDownloadAdGrantsNothing() {
        int[] images = {R.drawable.moreimage_threedays, R.drawable.moreimage_twodays, R.drawable.moreimage_oneday};
        for (int days = 0; days < 3; days++) {
            // A pass stored 0, 1 and 2 days ago shows three, two and one days left, and the button
            // still opens the second screen.
            passStored(days);
            open();
            assertEquals(images[days], drawable(R.id.changePage_button));
            click(R.id.changePage_button);
            assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        }
        passStored(3);
        open();
        // A pass stored three days ago has expired: the button shows the lock image, stays hidden
        // and opens nothing even after an ad loads.
        assertEquals(R.drawable.moreimage_lock, drawable(R.id.changePage_button));
        assertEquals(View.INVISIBLE, view(R.id.changePage_button).getVisibility());
        activity.onRewardedVideoAdLoaded();
        click(R.id.changePage_button);
        assertNull(started());
        assertEquals(R.drawable.moreimage_lock, drawable(R.id.changePage_button));

        prefs().edit().clear().commit();
        open();
        click(R.id.download_free_button);
        // An ad completed after the download button grants no pass and opens no screen.
        activity.onRewardedVideoCompleted();
        assertFalse(prefs().contains("RewardAdStatus"));
        assertNull(started());
    }
}
