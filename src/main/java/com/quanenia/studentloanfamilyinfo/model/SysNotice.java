package com.quanenia.studentloanfamilyinfo.model;

import lombok.Data;

/**
 * One row of the system notice list; id and type ask for its content.
 */
@Data
public class SysNotice {
    private String id;
    private String type;
    private String title;
    private String imgUrl;
    //发布时间（毫秒），0 表示没有
    private long date;
}
