package com.quanenia.studentloanfamilyinfo.constant;

/**
 * 多媒体相关常量
 */
public class MediaDefine
{
    /**多媒体文件类型key */
    public static final String MEDIA_TYPE_KEY = "media type key";

    /**多媒体文件完整路径key */
    public static final String MEDIA_FILE_PATH_KEY = "media file path key";

    /**多媒体操作（拍照、摄像、录音、图片选择等）的具体动作key */
    public static final String MEDIA_ACTION_KEY = "media action key";

    /** 相机前后置镜头类型key */
    public static final String MEDIA_CAMERA_FACE_TYPE_KEY = "media face type key";

    /**多媒体错误信息key */
    public static final String MEDIA_ERROR_MSG_KEY = "media error msg key";
}
