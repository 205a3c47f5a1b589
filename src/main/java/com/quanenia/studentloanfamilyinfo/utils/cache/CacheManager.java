/*
 * Stores the user record and small values in SharedPreferences. With no file name it uses the
 * default preferences; with one it uses a private named file. The user is saved as Gson JSON under
 * a key built from the User type, in a file whose name is itself kept in the default preferences.
 * getCacheDic and getUserCacheDic build cache folders and create them on demand, the second one
 * per custId. The session methods keep typed primitives in the default preferences.
 */
package com.quanenia.studentloanfamilyinfo.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.model.User;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Keeps the user record and small values in SharedPreferences; the user is also held in a static
 * field after the first successful read or store.
 */
public class CacheManager {

    //存储本地文件的Dic路径
    private static String fileSaveDicPath = null;

    /**
     * Private, so getInstance is the only way callers reach the instance methods.
     */
    private CacheManager() {
    }

    private static CacheManager instance = null;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    //*******************************
    //   临时User数据缓存
    //
    //*******************************

    //User存储sp name key
    private final static String USER_SP_NAME_KEY = "user sp key";
    /**
     * File name used for the user record until setUserSpName stores another.
     */
    private static String USER_SP_NAME = "user sp";

    public static void setUserSpName(String spName) {
        // Null or empty names are ignored, so the previously stored name stays in effect.
        if (spName != null && spName.length() > 0) {
            getInstance().saveDataToCache(USER_SP_NAME_KEY, spName);
        }
    }

    public static String getUserSpName() {
        // getStringDataFromCache turns an empty stored value into null, so both a missing name and
        // an empty name fall back to "user sp".
        String spName = getInstance().getStringDataFromCache(USER_SP_NAME_KEY);
        return spName != null ? spName : USER_SP_NAME;
    }

    /**
     * The folder path is computed from the user's custId and reused until a user is stored again.
     * Returns null while no user is cached.
     */
    public static String getUserCacheDic() {
        if (getInstance().getUserCache() == null) {
            return null;
        } else if (fileSaveDicPath != null) {
            return fileSaveDicPath;
        } else {
            // For example, with a cache dir of "/x/cache/" and custId "42", this gives
            // "/x/cache/42/".
            fileSaveDicPath = getCacheDic() + getInstance().getUserCache().getCustId() + File.separator;
            File file = new File(fileSaveDicPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            return fileSaveDicPath;
        }
    }

    /**
     * Uses the external cache dir when storage is mounted or built in; that dir can still be null,
     * and then null is returned. Either path ends with a separator, so callers can append a name.
     */
    public static String getCacheDic() {
        String dicPath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            File f = ApplicationController.getContext().getExternalCacheDir();
            if (f != null) {
                dicPath = f.getPath() + File.separator;
            }
        } else {
            // Taken only when external storage is neither mounted nor built in.
            dicPath = ApplicationController.getContext().getCacheDir().getPath() + File.separator;
        }
        if (dicPath != null) {
            File file = new File(dicPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return dicPath;
    }

    /**
     * Static, so every use of this.user below reads and writes one shared value, whichever
     * instance it is reached through.
     */
    private static User user;

    public User getUserCache() {
        User user;
        if (this.user != null) {
            user = this.user;
        } else {
            try {
                Type type = new TypeToken<User>() {
                }.getType();
                // The key is the type's string form, the same key setUserCache writes, so both
                // must keep using the same TypeToken. If the read or parse fails, the result is
                // null and the field stays unset, so the next call reads the preferences again.
                Object cacheObj = getObjectDataFromCache(getUserSpName(), type.toString(), type);
                if (cacheObj != null) {
                    user = (User) cacheObj;
                    this.user = user;
                } else {
                    user = null;
                }
            } catch (Exception ex) {

                ex.printStackTrace();
                user = null;
            }
        }
        return user;
    }

    /**
     * A null user is ignored, so this never clears the stored record. The static field takes the
     * new user, and the user's folder is worked out again for it.
     */
    public void setUserCache(User user) {
        if (user != null) {
            try {
                Type type = new TypeToken<User>() {
                }.getType();
                saveDataToCache(getUserSpName(), type.toString(),
                        new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(user));
                this.user = user;
                fileSaveDicPath = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void clearUserData() {
        User temp = getUserCache();
        Type type = new TypeToken<User>() {
        }.getType();
        // With a cached user, the static copy is dropped and the record key is removed from the
        // preferences file named by that user's custId.
        if (temp != null) {
            user = null;
            clearCacheData(temp.getCustId(), type.toString());
        } else if (getUserSpName().equals(USER_SP_NAME)) {
            try {
                if (getInstance().getUserCache() != null && getUserCacheDic() != null) {
                    File file = new File(getUserCacheDic());
                    if (file.exists()) {
                        if (file.isDirectory()) {
                            // Deletes only entries directly inside the folder. A nested folder
                            // that still has contents is not removed by delete().
                            for (File f : file.listFiles()) {
                                f.delete();
                            }
                        } else
                            file.delete();
                    }
                    user = null;
                    // A null key makes clearCache call clear() on the whole "user sp" file instead
                    // of removing a single entry.
                    getInstance().clearCacheData(USER_SP_NAME, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void saveDataToCache(String cacheKey, String value) {
        // A null file name sends the value to the default preferences.
        storeCache(ApplicationController.getContext(), null, cacheKey, value);
    }

    public void saveDataToCache(String spName, String cacheKey, String value) {
        storeCache(ApplicationController.getContext(), spName, cacheKey, value);
    }

    public void clearCacheData(String spName, String cacheKey) {
        clearCache(ApplicationController.getContext(), spName, cacheKey);
    }

    public void clearCacheData(String cacheKey) {
        clearCache(ApplicationController.getContext(), null, cacheKey);
    }

    public String getStringDataFromCache(String cacheKey) {
        String cacheValue = getCache(ApplicationController.getContext(), null, cacheKey, null);
        // An empty stored string is reported as null, the same as a missing one.
        return TextUtils.isEmpty(cacheValue) ? null : cacheValue;
    }

    public String getStringDataFromCache(String spName, String cacheKey) {
        String cacheValue = getCache(ApplicationController.getContext(), spName, cacheKey, null);
        return TextUtils.isEmpty(cacheValue) ? null : cacheValue;
    }

    /**
     * Returns null when the value is missing or empty, or when Gson cannot parse it into the given
     * type.
     */
    public Object getObjectDataFromCache(String spName, String cacheKey, Type type) {
        String cacheValue = getCache(ApplicationController.getContext(), spName, cacheKey, null);
        Object cacheObj = null;
        if (!TextUtils.isEmpty(cacheValue)) {
            try {
                cacheObj = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(cacheValue, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return cacheObj;
    }

    /**
     * A null context makes this do nothing. apply() updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    private void storeCache(Context context, String spName, String name, String value) {
        if (context != null) {
            if (TextUtils.isEmpty(spName)) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString(name, value);
                edit.apply();
            } else {
                SharedPreferences pref = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString(name, value);
                edit.apply();
            }
        }
    }

    /**
     * The given default is both the fallback and the return value, so a null context returns it
     * unchanged.
     */
    private String getCache(Context context, String spName, String name, String defaultValue) {
        if (context != null) {
            if (TextUtils.isEmpty(spName)) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                defaultValue = pref.getString(name, defaultValue);
            } else {
                SharedPreferences pref = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
                defaultValue = pref.getString(name, defaultValue);
            }
        }
        return defaultValue;
    }

    private void clearCache(Context context, String spName, String name) {

        if (context != null) {
            // The default preferences are used only when there is a key to remove. If both
            // arguments are empty, the other branch opens spName as given and clears everything in
            // it.
            if (TextUtils.isEmpty(spName) && !TextUtils.isEmpty(name)) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor edit = pref.edit();
                edit.remove(name);
                edit.apply();
            } else {
                SharedPreferences pref = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                if (TextUtils.isEmpty(name))
                    edit.clear();
                else
                    edit.remove(name);
                edit.apply();
            }
        }
    }

    //********************************************************************
    // 存储用户状态session
    // 适用于临时存储需要业务层正常作用的session数据
    //********************************************************************


    public static void storeUserSession(Context context, String name, Object value) {
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = pref.edit();
            // A null value, or one of any other type, writes nothing, although apply() still runs
            // on the empty edit.
            if (value instanceof String) {
                edit.putString(name, (String) value);
            } else if (value instanceof Integer) {
                edit.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                edit.putLong(name, (Long) value);
            } else if (value instanceof Boolean) {
                edit.putBoolean(name, (Boolean) value);
            } else if (value instanceof Float) {
                edit.putFloat(name, (Float) value);
            }
            edit.apply();
        }
    }

    public static Object getUserSession(Context context, String name, Object defaultValue) {
        Object obj = defaultValue;
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // The type of the default picks the getter. If the value stored under the name has
            // another type, SharedPreferences throws ClassCastException. A null default, or one of
            // any other type, is returned without reading anything.
            if (defaultValue instanceof String) {
                obj = pref.getString(name, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                obj = pref.getInt(name, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                obj = pref.getLong(name, (Long) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                obj = pref.getBoolean(name, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                obj = pref.getFloat(name, (Float) defaultValue);
            }
        }
        return obj;
    }

    public static void clearUserSession(Context context, String name) {
        // A null name is ignored. An unknown name makes remove a no-op.
        if (context != null && name != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = pref.edit();
            edit.remove(name);
            edit.apply();
        }
    }
}
