package com.obsadex.android.artemis.frame.data;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one Jackson mapper of the app. Replies carry more fields than the models declare, so
 * unknown fields are skipped.
 */
public final class ObjectMapperUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ObjectMapperUtils() {
    }

    public static ObjectMapper getMapperInstance() {
        return MAPPER;
    }
}
