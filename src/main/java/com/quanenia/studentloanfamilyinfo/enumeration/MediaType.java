/*
 * Gives each media kind a fixed integer code from 1 to 6 that getValue returns; the two identity
 * sides use 1 and 4, not neighbouring codes.
 */
package com.quanenia.studentloanfamilyinfo.enumeration;

import java.io.Serializable;

/**
 * 这里是媒体类型
 */
public enum MediaType implements Serializable {

    Identity_Front(1),
    RealAvatar(2),
    RealVideo(3),
    Identity_Back(4),
    NormalPicture(5),
    NormalVideo(6);

    private int value;

    private MediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }


}
