package app.download;

import android.net.Uri;
import android.util.Log;

import com.ellerix.kidsguard.net.Api;
import com.ellerix.main.App;
import com.ellerix.main.activity.role.ImageFilesKt;

import app.media.LocaleHelper;
import app.network2.MultipartUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import api.aimaker.VideoApi;

import coroutines.Continuation;

import http.MultipartRequest;

public final class UploadImageRepo {
    public final String tag = "UploadImageRepo";

    /**
     * Copies the image into the cache directory, then uploads it with a signed timestamp; a null
     * uri throws.
     */
    public final Object uploadImage(Uri uri, String preMessageId, Continuation continuation) {
        if (uri == null) {
            throw new IllegalArgumentException("Invalid image URI");
        }
        Log.d(this.tag, "uploadImage: " + uri);

        TreeMap<String, String> treeMap = new TreeMap<>();
        // Seconds, not milliseconds, e.g. 12345 ms becomes "12".
        treeMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign covers only entries already in the map, so any signed field must be added
        // before this line.
        treeMap.put("sign", LocaleHelper.INSTANCE.generateSign(treeMap));
        String cacheDirPath = App.Companion.getContext().getCacheDir().getAbsolutePath();
        StringBuilder sb = new StringBuilder();
        sb.append("/imageCache/character_");
        sb.append(System.currentTimeMillis());
        sb.append(".jpg");
        // The same path string is reused below, so the uploaded file is the one just saved.
        ImageFilesKt.saveImage(cacheDirPath + sb.toString(), uri);

        MultipartRequest.FilePart imagePart = MultipartUtils.createFilePart(new File(cacheDirPath + sb.toString()), "image", "image/jpeg");
        Map params = MultipartUtils.createPartMap(treeMap);
        Api api = Api.INSTANCE;

        VideoApi videoApi = api.withOther(VideoApi.class);
        return videoApi.uploadImage(imagePart, params, preMessageId, continuation);
    }
}
