package com.quanenia.common.retrofit_rx.http.cookie;

/**
 * One cached reply: the request's URL, the reply as JSON and when it was saved (ms).
 */
public class CookieResulte {

    private String url;

    private String resulte;

    private long time;

    /**
     * Gson fills these fields from the stored JSON, so the field names are the JSON keys. Renaming
     * one stops old entries from reading back.
     */
    public CookieResulte(String url, String resulte, long time) {
        this.url = url;
        this.resulte = resulte;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public String getResulte() {
        return resulte;
    }

    public long getTime() {
        return time;
    }
}
