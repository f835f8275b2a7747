/*
 * Builds a Retrofit REST adapter for an endpoint and API interface that a subclass supplies.
 * genApiClient wires together the shared OkHttp-backed client, a Jackson converter, the subclass
 * itself as request interceptor and a BasicErrorHandler, then returns a proxy of T. Subclasses
 * provide genEndPoint, intercept and getApi, and store the built proxy in mApi so later calls
 * reuse it.
 */
package com.miverix.lulu.data.service;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obsadex.android.artemis.common.IOUtils;
import com.obsadex.android.artemis.frame.data.ObjectMapperUtils;
import com.squareup.okhttp.OkHttpClient;
import com.miverix.lulu.data.service.error.BasicErrorHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.ConversionException;
import retrofit.converter.JacksonConverter;
import retrofit.mime.TypedInput;

public abstract class AbsClient<T> implements RequestInterceptor {

    /**
     * Holds the proxy built by genApiClient. It stays null until a subclass's getApi fills it,
     * which lets getApi build it lazily.
     */
    protected T mApi;
    private Client mClient;

    /**
     * Creates the OkClient on the first call and returns that same one afterwards, so every
     * adapter this instance builds shares one OkHttpClient.
     */
    protected Client genClient() {
        if (mClient == null) {
            mClient = new OkClient(getOkHttp());
        }

        return mClient;
    }

    /**
     * Each call builds a new adapter and a new proxy, so callers should keep the result rather
     * than call this per request.
     */
    protected T genApiClient(Class<T> service) {
        // Logging is off, so the headers and bodies of requests, including the headers
        // intercept adds, are not written to the log.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(genEndPoint())
                .setClient(genClient())
                .setConverter(new JsonConverter(ObjectMapperUtils.getMapperInstance()))
                .setRequestInterceptor(this)
                .setErrorHandler(new BasicErrorHandler())
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();
        return adapter.create(service);
    }


    public abstract String genEndPoint();


    public abstract T getApi();

    /**
     * Returns a new OkHttpClient on every call, with 50-second connect, write and read timeouts.
     * genClient calls it only while mClient is still null.
     */
    public OkHttpClient getOkHttp() {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(50L, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(50L, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(50L, TimeUnit.SECONDS);
        return okHttpClient;
    }

    public static class JsonConverter extends JacksonConverter {

        /**
         * Both flags are set on the mapper object passed in, not on a copy. Parsing then accepts
         * raw control characters inside JSON strings and reads an empty string as null for object
         * types.
         */
        public JsonConverter(ObjectMapper mapper) {
            super(mapper);
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        }

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            Object o;
            // For a String return type, the body is read as raw text without JSON parsing, so a
            // JSON string response keeps its quotes. A read failure is wrapped in
            // ConversionException, and every other type goes to Jackson.
            if (type.equals(String.class)) {
                try {
                    o = IOUtils.readToString(body.in());
                } catch (IOException e) {
                    throw new ConversionException(e);
                }
            } else {
                o = super.fromBody(body, type);
            }
            return o;
        }
    }
}
