/*
 * Lets Gson turn a java.sql.Timestamp into a JSON string and back, with the same fixed pattern in
 * both directions, so a value written by serialize parses again in deserialize; BaseApi registers
 * it with the Gson it builds for every request.
 */
package com.quanenia.common.retrofit_rx.http.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Writes and reads a Timestamp as "yyyy-MM-dd HH:mm:ss", e.g. "2020-01-02 03:04:05".
 */
public class TimestampTypeAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        return new JsonPrimitive(new SimpleDateFormat(PATTERN, Locale.CHINA).format(src));
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // Seconds survive the round trip but milliseconds are dropped, because the pattern has
            // no fraction of a second.
            return new Timestamp(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(json.getAsString()).getTime());
        } catch (ParseException e) {
            // Wrapping the ParseException keeps the failure in Gson's own exception type, so a
            // reply with "2020/01/02" fails the whole parse.
            throw new JsonParseException(e);
        }
    }
}
