/*
 * Builds a multipart/form-data POST: each collected parameter becomes a text part, followed by one
 * part per registered file, named by its map key, with the file's own name as filename.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 文件上传：multipart 表单，参数在前，每个文件一个 part（part 名为 map 的 key）。
 */
public class UploadBuilder extends OkHttpRequestBuilder<UploadBuilder> {

    /**
     * Insertion-ordered so file parts are sent in the order they were added; a repeated key keeps
     * its position but holds the last File.
     */
    private final Map<String, File> mFiles = new LinkedHashMap<>();

    public UploadBuilder(int reqId, EdbHttpClient client, Context context) {
        super(reqId, client, context);
    }

    /**
     * Returns this rather than self(), which is the same object because the type argument is
     * UploadBuilder; entries with a null key or file are skipped.
     */
    public UploadBuilder files(Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    mFiles.put(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    @Override
    protected Request.Builder buildRequest() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : mParams.entrySet()) {
            body.addFormDataPart(p.getKey(), p.getValue());
        }
        for (Map.Entry<String, File> f : mFiles.entrySet()) {
            File file = f.getValue();
            // Content type is guessed from the file name's extension, e.g. photo.jpg gives
            // image/jpeg; a name with no known type falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            // The file is read when OkHttp writes the body, not here, so a missing file fails
            // during the call and arrives as a status-0 failure.
            body.addFormDataPart(f.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return new Request.Builder().url(mUrl).post(body.build());
    }
}
