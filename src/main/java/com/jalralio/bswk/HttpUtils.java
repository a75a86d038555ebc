package com.jalralio.bswk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls; callers run them off the main thread.
 */
public class HttpUtils {

    /** GETs the url and returns the body. */
    public static String getJsonContent(String url) throws IOException {
        HttpURLConnection conn = open(url);
        try {
            return read(conn);
        } finally {
            conn.disconnect();
        }
    }

    /** POSTs an empty body to the url (its parameters are in the query) and returns the reply, or null on failure. */
    public static String submitPostDataNull(String url) {
        try {
            HttpURLConnection conn = open(url);
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.getOutputStream().close();
                return read(conn);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getURL());
        }
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
