package com.quanenia.studentloanfamilyinfo.finance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The finance tab: product banners and news rows.
 */
@Data
public class FinanceListRes {
    private List<BannerBean> banner;
    private List<NewsBean> news;

    /**
     * The JSON keys "native" and "name" are read into nativeX and nameX, because "native" is a
     * Java keyword and cannot name a field. A banner without "native" reads as false.
     */
    @Data
    public static class BannerBean {
        private String img;
        /**
         * true when the banner opens a page of the app (named by nameX) instead of its link.
         */
        @SerializedName("native")
        private boolean nativeX;
        @SerializedName("name")
        private String nameX;
        private String link;
    }

    @Data
    public static class NewsBean {
        private String icon;
        private String title;
        private String link;
    }
}
