// Stand-in for MultipleImagePicker (io.valuesfeng.picker): turns the system picker's result into
// file paths. file: URIs give their path; other images are copied into the temporary directory
// (the app's cache directory on Android).
package io.valuesfeng.picker.utils;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A URI that cannot be copied is dropped, so the list can be shorter than the selection. Each copy
 * is named by the time and by the number of paths gathered so far.
 */
public final class PicturePickerUtils {
    private PicturePickerUtils() {
    }

    public static List<String> obtainResult(ContentResolver resolver, Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(resolver, uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(ContentResolver resolver, Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(System.getProperty("java.io.tmpdir"),
                "picker_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
