package com.quanenia.studentloanfamilyinfo.applyInfo;

import java.util.List;

import lombok.Data;

/**
 * The banner at the foot of the application page.
 */
@Data
public class ApplyBottomBanner {
    private List<BannerBean> banner;

    @Data
    public static class BannerBean {
        private String img;
        private String link;
    }
}
