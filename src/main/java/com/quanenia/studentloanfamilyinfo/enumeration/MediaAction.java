package com.quanenia.studentloanfamilyinfo.enumeration;

import java.io.Serializable;

/**
 * Lists media modes: editable or read-only preview, capture, and preview after capture.
 */
public enum MediaAction implements Serializable{

    PREVIEW_ENABLE_EDIT_MEDIA,
    PREVIEW_UNABLE_EDIT_MEDIA,
    CREATE_MEDIA,
    PREVIEW_AFTER_CREATE_MEDIA,

}
