/*
 * Drives the second screen under Robolectric: each test opens a fresh Main2Activity, works its
 * switches, speed radio buttons and stop, lock, config and return buttons through small view
 * helpers, and reads the vibrator through its ShadowVibrator. looping asserts that a pattern is
 * vibrating and repeats from index 0 before returning it, so pattern checks only pass for running
 * loops. Saved background choices are seeded and read in default shared preferences under the keys
 * BackgroundNum and Background2Num.
 */
package com.u.masayuki.vibrator2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Child indexes in the speed radio group; index 1 is never clicked in these tests.
     */
    private static final int SLOW = 0;
    private static final int FAST = 2;
    private Main2Activity activity;

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void open() {
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /**
     * Generic so callers get the view type they assign to without a cast.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void check(int id, boolean on) {
        ((CompoundButton) view(id)).setChecked(on);
    }

    private void speed(int index) {
        ((RadioGroup) view(R.id.radio_group)).getChildAt(index).performClick();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * A repeat index of 0 means the whole pattern loops from its start rather than playing once.
     */
    private long[] looping() {
        assertTrue(vibrator().isVibrating());
        assertEquals(0, vibrator().getRepeat());
        return vibrator().getPattern();
    }

    private String startedClass() {
        // getNextStartedActivity consumes the intent it returns, so a second call reports the next
        // start rather than the same one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensOnItsOwnSavedBackground() {
        // The two keys get different values so the expected bo1 shows which key the second screen
        // reads.
        prefs().edit().putInt("BackgroundNum", 2).putInt("Background2Num", 1).commit();
        open();
        assertEquals(R.drawable.bo1, shadowOf(view(R.id.background).getBackground()).getCreatedFromResId());
    }

    @Test
    public void switchLoopsItsPatternAtTheChosenSpeed() {
        open();
        check(R.id.switch1, true);
        // The pattern at the speed the screen opens with.
        assertArrayEquals(new long[]{20, 50, 137, 50, 210, 50, 210, 50, 137, 50, 20, 50, 137, 50, 210, 50, 210, 50, 137, 50}, looping());
        speed(SLOW);
        // Choosing a speed turns the running switch off and stops vibration.
        assertFalse(((CompoundButton) view(R.id.switch1)).isChecked());
        assertFalse(vibrator().isVibrating());
        check(R.id.switch1, true);
        // The third entry is 137 at the opening speed, 206 after SLOW and 103 after FAST.
        assertEquals(206, looping()[2]);
        speed(FAST);
        check(R.id.switch1, true);
        assertEquals(103, looping()[2]);
    }

    @Test
    public void switchesRunOneAtATimeAndRandomShowsItsNameAtSpeed() {
        open();
        check(R.id.switch2, true);
        check(R.id.switch5, true);
        // Turning switch5 on turns switch2 off, so only one pattern loops.
        assertFalse(((CompoundButton) view(R.id.switch2)).isChecked());
        assertEquals(30, looping()[0]);

        speed(SLOW);
        TextView name = view(R.id.touch_info_text);
        // The random switch is toggled up to 1000 times until it happens to pick Pattern3; every
        // pick must show a nonblank name.
        for (int i = 0; i < 1000 && !name.getText().toString().equals("        Pattern3"); i++) {
            check(R.id.switch6, false);
            check(R.id.switch6, true);
            assertTrue(name.getText().toString().trim().length() > 0);
        }
        // Pattern3's loop at SLOW speed.
        assertArrayEquals(new long[]{15, 95, 1490, 78, 1677, 80, 1299, 81, 1314, 750}, looping());
    }

    @Test
    public void stopAndLockCoverSpeedAndReturnButtons() {
        open();
        check(R.id.switch3, true);
        view(R.id.stop_button).performClick();
        assertFalse(vibrator().isVibrating());
        assertFalse(((CompoundButton) view(R.id.switch3)).isChecked());

        RadioGroup speeds = view(R.id.radio_group);
        View[] locked = {view(R.id.switch1), view(R.id.switch6), view(R.id.stop_button), view(R.id.config_Button),
                view(R.id.returnPage_button), speeds.getChildAt(0), speeds.getChildAt(1), speeds.getChildAt(2)};
        // Two clicks are needed to lock, and a third unlocks.
        view(R.id.lock_Button).performClick();
        view(R.id.lock_Button).performClick();
        for (View control : locked) {
            assertFalse(control.isEnabled());
        }
        assertEquals(View.VISIBLE, view(R.id.lock_image).getVisibility());
        view(R.id.lock_Button).performClick();
        for (View control : locked) {
            assertTrue(control.isEnabled());
        }
    }

    @Test
    public void backgroundChoiceIsKeptUnderItsOwnKey() {
        prefs().edit().putInt("BackgroundNum", 2).commit();
        open();
        // A config click here must move only Background2Num and leave the main screen's
        // BackgroundNum at 2.
        view(R.id.config_Button).performClick();
        open();
        assertEquals(R.drawable.bo1, shadowOf(view(R.id.background).getBackground()).getCreatedFromResId());
        assertEquals(2, prefs().getInt("BackgroundNum", 0));
    }

    @Test
    public void returnButtonAndBackKeyStopAndGoToMainScreen() {
        open();
        check(R.id.switch4, true);
        view(R.id.returnPage_button).performClick();
        assertFalse(vibrator().isVibrating());
        assertEquals(MainActivity.class.getName(), startedClass());
        // The return button also finishes this screen after starting the main one.
        assertTrue(activity.isFinishing());

        open();
        check(R.id.switch4, true);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(vibrator().isVibrating());
        assertFalse(((CompoundButton) view(R.id.switch4)).isChecked());
        assertEquals(MainActivity.class.getName(), startedClass());
    }
}
