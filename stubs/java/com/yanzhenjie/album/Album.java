/* Stand-in for Album (com.yanzhenjie.album), camera part only, in the
 * Album.camera(activity).image().requestCode(n).listener(l).start() form this project calls.
 * It stands in for the device camera: start() takes no photo but writes a plain grey JPEG picture
 * into the app's cache folder and hands its path to the listener's onAlbumResult (or calls
 * onAlbumCancel when the file cannot be written). */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Album {

    private Album() {
    }

    public static Camera camera(Activity activity) {
        return new Camera(activity);
    }

    public static final class Camera {
        private final Activity mActivity;

        private Camera(Activity activity) {
            mActivity = activity;
        }

        public ImageCamera image() {
            return new ImageCamera(mActivity);
        }
    }

    public static final class ImageCamera {
        private final Context mContext;
        private int mRequestCode;
        private AlbumListener<String> mListener;

        private ImageCamera(Context context) {
            mContext = context;
        }

        public ImageCamera requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public ImageCamera listener(AlbumListener<String> listener) {
            mListener = listener;
            return this;
        }

        public void start() {
            File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            boolean written;
            try (OutputStream out = new FileOutputStream(file)) {
                written = picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                written = false;
            } finally {
                picture.recycle();
            }
            // The listener runs before start() returns; with the library it is called later, after
            // the camera screen closes.
            if (mListener == null) {
                return;
            }
            if (written) {
                mListener.onAlbumResult(mRequestCode, file.getAbsolutePath());
            } else {
                mListener.onAlbumCancel(mRequestCode);
            }
        }
    }
}
