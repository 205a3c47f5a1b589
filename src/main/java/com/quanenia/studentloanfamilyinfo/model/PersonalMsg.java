package com.quanenia.studentloanfamilyinfo.model;

import lombok.Data;

/**
 * One row of the personal message list.
 */
@Data
public class PersonalMsg {
    private String id;
    private String title;
    private String content;
    //发送时间（毫秒）
    private long date;
}
