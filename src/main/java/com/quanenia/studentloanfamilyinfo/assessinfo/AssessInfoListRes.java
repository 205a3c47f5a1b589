package com.quanenia.studentloanfamilyinfo.assessinfo;

import java.util.List;

import lombok.Data;

/**
 * The people to assess; url is the page used when a row has none of its own.
 */
@Data
public class AssessInfoListRes {
    private List<PageBean> page;
    private String url;

    @Data
    public static class PageBean {
        private String icon;
        private String applyCustName;
        //0 待评估
        private int status;
        private String url;
        private String applyCustId;
    }
}
