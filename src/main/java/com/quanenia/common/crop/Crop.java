package com.quanenia.common.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

/**
 * Crops a picture file with Durban's crop screen. The cropped picture is written into the
 * destination's folder under a name Durban chooses; getOutput reads it back from the result.
 */
public class Crop {

    private final Uri source;
    private final Uri destination;
    private boolean square;

    private Crop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /**
     * source and destination are file uris.
     */
    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * 裁剪为正方形
     */
    public Crop asSquare() {
        square = true;
        return this;
    }

    /**
     * Opens the crop screen; the result comes back to the fragment's onActivityResult (to the
     * activity's when fragment is null) with requestCode.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        // With a fragment the result goes to that fragment's onActivityResult. Only a null
        // fragment sends it to the activity.
        Durban durban = fragment != null ? Durban.with(fragment) : Durban.with(activity);
        // Only the destination's folder is passed on. Its file name is never used, so read the
        // real output path with getOutput.
        durban.inputImagePaths(source.getPath())
                .outputDirectory(new File(destination.getPath()).getParent())
                .compressFormat(Durban.COMPRESS_JPEG)
                .requestCode(requestCode);
        // Without asSquare no aspect ratio is set.
        if (square) {
            durban.aspectRatio(1f, 1f);
        }
        durban.start();
    }

    /**
     * The cropped picture of a crop result, or null when there is none.
     */
    public static Uri getOutput(Intent result) {
        // A null result (for example after a cancelled crop) and a result without paths both give
        // null.
        ArrayList<String> paths = result == null ? null : Durban.parseResult(result);
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        // Only one input path is sent, so only the first output is read.
        return Uri.fromFile(new File(paths.get(0)));
    }
}
