/* Stand-in for ImageLoader (com.youth.banner.loader): how a Banner makes and fills the view of
 * one image. Subclasses load the picture at path into the view. Only what this project calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
