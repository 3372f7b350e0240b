package com.u.masayuki.vibrator2020;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches one animation frame off the main thread. The result goes to the listener on the main
 * thread, null when the fetch failed, so the caller's download chain always goes on.
 */
public class DownloadTask extends AsyncTask<String, Void, Bitmap> {

    public interface Listener {
        void onSuccess(Bitmap bitmap);
    }

    /** The private file name that the caller stores this frame under. */
    String saveName;
    private Listener listener;

    public DownloadTask(String saveName) {
        this.saveName = saveName;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        try (InputStream in = new URL(params[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (listener != null) {
            listener.onSuccess(bitmap);
        }
    }
}
