// Stand-in for ImageSelector (com.yuyh.library.imgsel): a window-less Activity that opens the
// system image picker and returns the chosen images as file paths, an ArrayList<String> under
// INTENT_RESULT ("result"). Images that are not plain files are copied into the cache directory.
// Must be declared in the app manifest.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * startActivity passes on only the config's multiSelect and maxNum, opens the system picker, and
 * returns paths for whatever comes back. Unlike the library, this stub shows no gallery grid of
 * its own, so the config's other settings and its ImageLoader go unused.
 */
public class ImgSelActivity extends Activity {
    private static final String INTENT_RESULT = "result";

    private static final String EXTRA_MULTI_SELECT = "multiSelect";
    private static final String EXTRA_MAX_NUM = "maxNum";
    private static final int PICK_IMAGES = 1;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImgSelActivity.class);
        intent.putExtra(EXTRA_MULTI_SELECT, config.multiSelect);
        intent.putExtra(EXTRA_MAX_NUM, config.maxNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false)
                && getIntent().getIntExtra(EXTRA_MAX_NUM, 1) > 1);
        try {
            startActivityForResult(pick, PICK_IMAGES);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false)
                    ? getIntent().getIntExtra(EXTRA_MAX_NUM, 1) : 1;
            for (Uri uri : chosen(data)) {
                // The system picker cannot be capped, so extra picks are dropped here: with maxNum
                // 3 and five images chosen, only the first three are returned.
                if (paths.size() >= max) {
                    break;
                }
                String path = toPath(uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, paths));
        }
        finish();
    }

    private static List<Uri> chosen(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(getCacheDir(), "imgsel_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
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
