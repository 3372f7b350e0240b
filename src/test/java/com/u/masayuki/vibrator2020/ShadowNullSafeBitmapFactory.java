package com.u.masayuki.vibrator2020;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Robolectric's default (legacy) BitmapFactory throws for a null stream, where Android returns
 * null; the activities read a frame that is not stored that way. The native graphics mode would
 * not, but it has no Linux Arm library in the pinned native runtime.
 */
@Implements(BitmapFactory.class)
public class ShadowNullSafeBitmapFactory extends ShadowBitmapFactory {
    /** Set by a test: the next stored frame that is read runs out of memory, as on a small device. */
    static boolean outOfMemoryOnce;

    @Implementation
    protected static Bitmap decodeStream(InputStream is) {
        if (outOfMemoryOnce && is instanceof FileInputStream) {
            outOfMemoryOnce = false;
            throw new OutOfMemoryError();
        }
        return is == null ? null : ShadowBitmapFactory.decodeStream(is);
    }
}
