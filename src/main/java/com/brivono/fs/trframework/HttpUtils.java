/*
 * Helpers for one HttpURLConnection exchange: buildUrl adds a request's query parameters to its
 * URL, writeRequestBody sends bytes, readResponseBody picks the success or error stream by status
 * code, and parseResponse turns the bytes into a JSON object, a string or the bytes themselves
 * according to the content type. The two header methods iterate the response or request header
 * maps without producing anything and swallow any exception. The class keeps no state, so each
 * method depends only on its arguments.
 */
package com.brivono.fs.trframework;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpUtils {

    public static String buildUrl(HttpRequest request) {
        String url = request.url;
        HashMap<String, String> queryParams = request.queryParams;
        if (queryParams != null && !queryParams.isEmpty()) {
            final Uri.Builder builder = new Uri.Builder();
            for (String key : queryParams.keySet()) {
                builder.appendQueryParameter(key, queryParams.get(key));
            }
            url = new StringBuilder().append(url).append(builder.build().toString()).toString();
        }
        return url;
    }

    public static byte[] readResponseBody(HttpURLConnection connection) throws IOException {
        final BufferedInputStream input;
        // getResponseCode connects if needed; status 400 and above reads the error stream, which
        // can be null when there is no body, giving an empty array instead of an exception.
        if (connection.getResponseCode() >= 400) {
            if (connection.getErrorStream() == null) {
                return new byte[0];
            }
            input = new BufferedInputStream(connection.getErrorStream());
        } else {
            input = new BufferedInputStream(connection.getInputStream());
        }

        // Copies in 10240-byte chunks until read returns -1; the finally closes the stream even
        // when a read throws, and that IOException still reaches the caller.
        final byte[] buffer = new byte[10240];
        int length;
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            while ((length = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, length);
            }
        } finally {
            input.close();
        }
        return output.toByteArray();
    }

    public static void logResponseHeaders(HttpURLConnection connection) {
        try {
            final Map<String, List<String>> headers = connection.getHeaderFields();
            if (headers != null) {
                for (String key : headers.keySet()) {
                    for (String value : headers.get(key)) {
                        // values are only walked, nothing is done with them
                    }
                }
            }
        } catch (Exception e) {
            // failures while walking the headers are ignored
        }
    }

    public static void logRequestHeaders(HttpURLConnection connection) {
        try {
            final Map<String, List<String>> headers = connection.getRequestProperties();
            if (headers != null) {
                for (String key : headers.keySet()) {
                    for (String value : headers.get(key)) {
                        // values are only walked, nothing is done with them
                    }
                }
            }
        } catch (Exception e) {
            // failures while walking the headers are ignored
        }
    }

    public static void writeRequestBody(HttpURLConnection connection, byte[] body) {
        BufferedOutputStream out = null;
        try {
            // Every IOException from opening, writing or flushing is swallowed, so the caller
            // cannot tell whether the body was sent; close runs whenever the stream was opened.
            out = new BufferedOutputStream(connection.getOutputStream());
            out.write(body);
            out.flush();
        } catch (IOException e) {
            // write failures are ignored
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    // close failures are ignored
                }
            }
        }
    }

    public static Object parseResponse(String contentType, byte[] body) {
        Object responseObject = null;
        try {
            if (contentType != null) {
                // Prefix matching lets values with parameters such as "application/json;
                // charset=utf-8" match; new String(body) decodes with the platform default
                // charset, not the declared one.
                if (contentType.startsWith("application/json") ||
                        contentType.startsWith("text/json")) {
                    responseObject = JsonUtils.parseJsonObject(new String(body));
                } else if (contentType.startsWith("text")) {
                    responseObject = new String(body);
                }
            }
        } catch (Exception e) {
            // unparsable content falls back to the raw bytes
        }

        // A null content type, a non-text type, a parse exception or a null parse result all end
        // here, returning the same body array that was passed in.
        if (responseObject == null) {
            responseObject = body;
        }

        return responseObject;
    }
}
