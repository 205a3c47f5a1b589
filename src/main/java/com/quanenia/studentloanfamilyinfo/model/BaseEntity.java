/*
 * Serializable base model whose Lombok @Data accessors give every subclass shared id, code, name,
 * creator and modifier fields.
 */
package com.quanenia.studentloanfamilyinfo.model;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.Data;

@Data
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 8855904392112202397L;

    private int rowCount = 0;
    private Long id;
    private String code;
    private String name;
    private Long createrId;
    private String createrName;
    /**
     * Creation time is held as a Long, unlike modTime, which uses java.sql.Timestamp.
     */
    private Long createTime;

    private Long modId;
    private String modName;
    private Timestamp modTime;
}
