package com.quanenia.studentloanfamilyinfo.applyInfo;

import java.util.List;

import lombok.Data;

/**
 * The application steps and whether they were submitted (0 not yet).
 */
@Data
public class ApplyInfoListRes {
    private List<PageBean> page;
    private int submitStatus;

    @Data
    public static class PageBean {
        //1 必填
        private int isRequired;
        //0 未完成
        private int status;
        private String name;
        private String icon;
        private String url;
    }
}
