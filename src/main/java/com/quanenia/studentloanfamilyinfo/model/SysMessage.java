/*
 * Serializable wrapper that holds a list of MsgContent together with count, index, page and time
 * fields, all with Lombok accessors.
 */
package com.quanenia.studentloanfamilyinfo.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SysMessage implements Serializable{
    private List<MsgContent> msgList;
    private int totalRows;
    private int rowIndex;
    private long lastGetTime;
    private int currentPage;
    //消息图片或附件地址
    private String resRootUrl;
}
