package com.quanenia.studentloanfamilyinfo.model;

import lombok.Data;

/**
 * The start-page ad: its link and how the link opens ("self" in the app, "blank" in a browser).
 */
@Data
public class Resource {
    private String target;
    private String linkUrl;
}
