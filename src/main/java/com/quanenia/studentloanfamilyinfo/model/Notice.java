/*
 * Notice model on top of BaseEntity, adding title, content, image, type, timing, read-count and
 * status fields as plain Lombok-generated properties.
 */
package com.quanenia.studentloanfamilyinfo.model;

import lombok.Data;

@Data
public class Notice extends BaseEntity {
    private static final long serialVersionUID = 3865908266087143544L;

    private String title;
    private String content;
    private String imgUrl;
    private Integer type;
    //置顶时间
    private Long topTime;
    //发布时间
    private Long pubTime;
    //查看历史
    private Integer readTimes;
    private Integer status;

    private String resRootUrl;
}
