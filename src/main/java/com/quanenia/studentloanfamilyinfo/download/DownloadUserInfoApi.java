/*
 * Describes a request that downloads user information: it builds a Retrofit service and calls its
 * download endpoint with the parameter map held by the base request class. The fields keep a
 * file's full path, storage path, size, name and a bitmap, each read and written through plain
 * accessors. A private helper streams an input into a file at a given path. The listener and
 * fragment the base class needs arrive through an injected constructor qualified with "download".
 */
package com.quanenia.studentloanfamilyinfo.download;

import android.graphics.Bitmap;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

@Data
public class DownloadUserInfoApi extends ReqBaseApi {

    private String mFileFullPath;
    private String mStoreFilePath;
    private String mFileSize;
    private String mFileName;
    private Bitmap mBitmap;

    public String getmFileFullPath() {
        return mFileFullPath;
    }

    public void setmFileFullPath(String mFileFullPath) {
        this.mFileFullPath = mFileFullPath;
    }

    public String getmStoreFilePath() {
        return mStoreFilePath;
    }

    public void setmStoreFilePath(String mStoreFilePath) {
        this.mStoreFilePath = mStoreFilePath;
    }

    /**
     * Both arguments carry the "download" qualifier, so the injector must bind a listener and a
     * fragment under that name; they are passed straight to the base request class.
     */
    @Inject
    public DownloadUserInfoApi(@Named("download") HttpBaseListener listener, @Named("download") BaseFragmentF fragment) {
        super(listener, fragment);
    }

    /**
     * Creates the service interface from the given Retrofit instance on every call and asks it for
     * the user-info download, passing the map returned by getParams().
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);
        return service.downloadUserInfo(getParams());
    }

    @Override
    protected void setParams() {
        // The map is left empty and stored through the base class's setParams overload, so this
        // request sends no parameters.
        HashMap<String, String> params = new HashMap<>();

        setParams(params);
    }

    public String getmFileSize() {
        return mFileSize;
    }

    public void setmFileSize(String mFileSize) {
        this.mFileSize = mFileSize;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    /**
     * Replaces any file at path with the bytes read from is: an existing file is deleted first and
     * missing parent folders are created. Data is copied in 4096-byte chunks until read returns
     * -1, then flushed. The inner finally closes the output stream, any exception during copying
     * is printed rather than thrown, and the outer finally closes the input stream once copying
     * has begun.
     */
    private void writeDataToPath(String path, InputStream is) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream output = new FileOutputStream(file);
        try {
            try {
                byte buffer[] = new byte[4096];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            is.close();
        }
    }
}
