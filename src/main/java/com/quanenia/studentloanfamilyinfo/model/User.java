/*
 * Serializable user holder of four string fields, with Lombok-generated getters, setters, equals,
 * hashCode and toString.
 */
package com.quanenia.studentloanfamilyinfo.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class User implements Serializable{
    private String custId;
    private String telNo;
    private String headImg;
    private String token;

}
