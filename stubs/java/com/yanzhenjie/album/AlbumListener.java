/* Stand-in for AlbumListener (com.yanzhenjie.album): receives what an Album request gave back,
 * or that it was cancelled. */
package com.yanzhenjie.album;

import android.support.annotation.NonNull;

public interface AlbumListener<T> {

    void onAlbumResult(int requestCode, @NonNull T result);

    void onAlbumCancel(int requestCode);
}
