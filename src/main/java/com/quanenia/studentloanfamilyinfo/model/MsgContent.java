/*
 * Message record built on BaseEntity. Lombok's generated equals and hashCode here use only the
 * fields declared in this class, not the inherited ones.
 */
package com.quanenia.studentloanfamilyinfo.model;

import lombok.Data;

@Data
public class MsgContent extends BaseEntity {
    private static final long serialVersionUID = -5057649539014278165L;

    private Long msgTempId;
    private Long toCustId;
    private String msgPushId;
    private String type;
    private String title;
    private String content;
    private String event;
    private Integer isRead;
    private Long readTime;
}
