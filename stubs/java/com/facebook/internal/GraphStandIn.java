// Stands in for Facebook's Graph API host (graph.facebook.com), which these machines must not
// reach. ServerProtocol points the SDK at URLs of this stand-in's own scheme ("fbgraph-stand-in"),
// whose connections are answered in memory: `me` (or the user's id) with the stand-in user's
// fields, limited to those asked for; the SDK's own calls (app settings, gatekeepers, app events)
// with empty answers. No socket is opened. A test sets the user with setUser.
package com.facebook.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class GraphStandIn {

    static final String SCHEME = "fbgraph-stand-in";
    private static JSONObject user = defaultUser();
    private static boolean installed;

    private GraphStandIn() {
    }

    /** The signed-in Facebook user's fields ("id", "first_name", "last_name", "name", "email", "birthday"...). */
    public static synchronized void setUser(JSONObject fields) {
        user = fields;
    }

    public static synchronized JSONObject getUser() {
        return user;
    }

    /** Base URL of the stand-in; its scheme is registered with java.net.URL on first use. */
    static synchronized String urlBase() {
        if (!installed) {
            installed = true;
            try {
                URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                    @Override
                    public URLStreamHandler createURLStreamHandler(String protocol) {
                        return SCHEME.equals(protocol) ? new Handler() : null;
                    }
                });
            } catch (Error alreadySet) {
                // another copy of this class (another Robolectric sandbox) registered the scheme
            }
        }
        return SCHEME + "://graph";
    }

    static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) {
            return new Connection(url);
        }
    }

    /** An HTTP exchange answered in memory; what the SDK posts (app events) is read and dropped. */
    static final class Connection extends HttpURLConnection {
        private final ByteArrayOutputStream posted = new ByteArrayOutputStream();
        private byte[] body;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void connect() {
            connected = true;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public OutputStream getOutputStream() {
            return posted;
        }

        @Override
        public int getResponseCode() {
            return HTTP_OK;
        }

        @Override
        public String getContentType() {
            return "application/json; charset=UTF-8";
        }

        @Override
        public synchronized InputStream getInputStream() {
            if (body == null) {
                try {
                    body = answer(url.getPath(), url.getQuery()).getBytes("UTF-8");
                } catch (UnsupportedEncodingException impossible) {
                    throw new IllegalStateException(impossible);
                }
            }
            return new ByteArrayInputStream(body);
        }

        @Override
        public InputStream getErrorStream() {
            return null;
        }
    }

    /** path "/v3.2/me", query "fields=a,b&access_token=..." */
    static String answer(String path, String query) {
        String fields = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("fields=")) {
                    try {
                        fields = URLDecoder.decode(pair.substring(7), "UTF-8");
                    } catch (UnsupportedEncodingException impossible) {
                        fields = null;
                    }
                }
            }
        }
        String[] parts = path.replaceFirst("^/(v[0-9.]+/)?", "").split("/");
        JSONObject me = getUser();
        try {
            if (parts.length == 1 && (parts[0].equals("me") || parts[0].equals(me.optString("id")))) {
                if (fields == null) {
                    return me.toString();
                }
                JSONObject some = new JSONObject().put("id", me.optString("id"));
                for (String field : fields.split(",")) {
                    String f = field.trim();
                    if (me.has(f)) {
                        some.put(f, me.get(f));
                    }
                }
                return some.toString();
            }
            if (parts.length == 1) {
                return new JSONObject().put("id", parts[0]).toString(); // the app's settings: defaults
            }
            if (parts[parts.length - 1].equals("activities")) {
                return new JSONObject().put("success", true).toString();
            }
            return new JSONObject().put("data", new JSONArray()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static JSONObject defaultUser() {
        try {
            return new JSONObject()
                    .put("id", "100000000000001")
                    .put("first_name", "Alex")
                    .put("last_name", "Tester")
                    .put("name", "Alex Tester")
                    .put("email", "alex.tester@example.com")
                    .put("birthday", "01/31/1990");
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
