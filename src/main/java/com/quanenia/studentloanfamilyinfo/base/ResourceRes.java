package com.quanenia.studentloanfamilyinfo.base;

import lombok.Data;

/**
 * One entry of the resource list from the "url" call: a code such as "startPageUrl" or
 * "aboutUs", the link it stands for, and how the link opens ("self" or "blank").
 */
@Data
public class ResourceRes {
    /**
     * Each of the three fields stays null when the reply leaves it out.
     */
    private String code;
    private String linkUrl;
    private String target;
}
