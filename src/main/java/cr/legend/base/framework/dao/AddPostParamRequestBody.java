package cr.legend.base.framework.dao;

import android.net.Uri;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/** A request body implementation that appends params to a post request body. */
public class AddPostParamRequestBody extends RequestBody {

    public final RequestBody body;
    public final String parameters;

    public AddPostParamRequestBody(RequestBody body, String key, String value) {
        this.body = body;

        // Each parameter gets a leading '&' so it joins an existing form body: key a, value 1
        // appends "&a=1". Key and value are percent-encoded. A null key or value throws.
        String concatenation = "&".concat(Uri.encode(key)).concat("=").concat(Uri.encode(value));
        this.parameters = concatenation;
    }

    public AddPostParamRequestBody(RequestBody body, Map<String, String> params) {
        this.body = body;
        // An empty map leaves parameters empty, and only the wrapped body is written.
        String concatenation = "";
        for (Map.Entry<String, String> entry : params.entrySet())
            concatenation = concatenation.concat("&").concat(Uri.encode(entry.getKey())).concat("=").concat(Uri.encode(entry.getValue()));
        this.parameters = concatenation;
    }

    @Override
    public long contentLength() throws IOException {
        // Length in bytes, as written by writeTo
        return body.contentLength() + parameters.getBytes(Charset.forName("UTF-8")).length;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
        // Uses the same UTF-8 encoding as contentLength; change both together or the declared
        // length will be wrong.
        sink.writeString(parameters, Charset.forName("UTF-8"));
    }
}
