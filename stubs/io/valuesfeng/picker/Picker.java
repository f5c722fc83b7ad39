// Stand-in for MultipleImagePicker (io.valuesfeng.picker): opens the system image picker
// (ACTION_GET_CONTENT, image/*) for the caller's request code, allowing several images when count
// is above one. The system picker cannot cap the number chosen or add a camera tile, so count only
// switches multiple selection and enableCamera is left to the system. Read the result with
// PicturePickerUtils.obtainResult.
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import io.valuesfeng.picker.engine.GlideEngine;

public final class Picker {
    private final Activity activity;
    private int count = 1;

    private Picker(Activity activity) {
        this.activity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    public Picker count(int count) {
        this.count = count;
        return this;
    }

    public Picker enableCamera(boolean enable) {
        return this;
    }

    public Picker setEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        try {
            activity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            // No picker on the device: the caller gets no result, as if nothing was chosen.
        }
    }
}
