/*
 * Screen where a user proposes a new take-off and landing point by entering latitude, longitude
 * and an address, and by attaching four photos. Photos come from the camera or a gallery picker,
 * each behind a runtime permission request. Every result is compressed by Luban before its path is
 * added to mImageList and shown in the four-column grid. Submitting validates the form, checks
 * that the coordinate lies inside the pointZone rectangle, then asks the presenter to upload the
 * photos. uploadPhotosSuccess builds the point bean from the returned URLs and asks the presenter
 * to submit it. The loading dialog opened in submitPoint is closed by whichever success or failure
 * callback ends that chain, and the compressed temp files are deleted in onDestroy.
 */
package net.norlador.air.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.PhotoListAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AddPointBean;
import net.norlador.air.presenter.UserAddPointPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IUploadPhotosView;
import net.norlador.air.view.IUserAddPointView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加降落点Activity
 */

public class UserAddPointActivity extends PresenterActivity<UserAddPointPresenter> implements IUserAddPointView,
        IUploadPhotosView, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "UserAddPointActivity";
    /**
     * Request codes: 2 and 3 tag the permission requests for the camera and gallery paths, while 1
     * and TAKE_PHOTO tag the activity results handled in onActivityResult.
     */
    private static final int READ_EXTERNAL_CAMERA_AND_STORAGE = 2;
    private static final int READ_EXTERNAL_STORAGE_PER = 3;
    private static final int SELECT_IMAGE_RESULT = 1;
    private static final int TAKE_PHOTO = 0x113;

    /**
     * Target file of the current camera capture; it is set just before ACTION_IMAGE_CAPTURE starts
     * and read back in onActivityResult, because the camera writes to this path rather than
     * returning the image in the result intent.
     */
    private String mFilePath;

    private PhotoListAdapter mPhotoListAdapter;
    /**
     * Photo source chooser, rebuilt on each showSelectorPop call; onPermissionsGranted dismisses
     * it again, so it must exist before any permission result arrives.
     */
    private Dialog bottomDialog;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;
    @BindView(R.id.rvPhotoList)
    NoScrollRecyclerView mRvPhotoList;

    /**
     * Absolute paths of compressed photos, appended as each one finishes; this list is passed to
     * the adapter, the photo browser and the upload, and submitPoint requires its size to reach 4.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Compressed output files, kept so onDestroy can delete them.
     */
    private List<File> tempFileList = new ArrayList<>();
    @BindView(R.id.et_add_point_lng)
    EditText mEtAddPointLng;
    @BindView(R.id.et_add_point_lat)
    EditText mEtAddPointLat;
    @BindView(R.id.et_add_point_address)
    EditText mEtAddPointAddress;

    private LoadingDialog mLoadingDialog;
    /**
     * Corners of the rectangle that a submitted coordinate must fall in, each as latitude then
     * longitude.
     */
    private ArrayList<LatLng> pointZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_point);
        ButterKnife.bind(this);
        // Paired with the unregister call at the start of onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {

        mTvTitleBarBlueName.setText("添加起降点");
        mLoadingDialog = new LoadingDialog(this);

        // Four columns match the four-photo limit given to PhotoListAdapter and to the picker
        // counts.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvPhotoList.setLayoutManager(manager);
        mRvPhotoList.setHasFixedSize(true);
        mPhotoListAdapter = new PhotoListAdapter(4);
        mPhotoListAdapter.setOnClickListener(new PhotoListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the full-screen browser at the tapped index over the current path list.
                Intent intent = new Intent(UserAddPointActivity.this, PhotoBrowseActivity.class);
                intent.putExtra("IndexPosition", position);
                intent.putStringArrayListExtra("PhotoList", mImageList);
                startActivity(intent);
            }

            @Override
            public void onGalleryPick() {
                showSelectorPop();
            }
        });
        mPhotoListAdapter.setPhotoList(mImageList);
        mRvPhotoList.setAdapter(mPhotoListAdapter);

        // Limit latitude input to six decimal places
        mEtAddPointLat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                // Trims one digit past the sixth decimal. For example, typing into "39.123456"
                // gives "39.1234567": posDot is 2 and 10 - 2 - 1 = 7 > 6, so the character at
                // index 9 is removed. Editing the Editable here fires this watcher again, so a
                // longer pasted tail is cut one digit per call.
                int posDot = temp.indexOf(".");
                // No dot, or a dot in first position, leaves the text unchanged.
                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 6) {
                    edt.delete(posDot + 7, posDot + 8);
                }
            }
        });

        // Limit longitude input to six decimal places
        mEtAddPointLng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                // Same trimming rule as the latitude watcher, applied to the longitude field.
                int posDot = temp.indexOf(".");
                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 6) {
                    edt.delete(posDot + 7, posDot + 8);
                }
            }
        });

        // Bounding box of China, corners in polygon order
        pointZone = new ArrayList<>();
        // Each LatLng is (latitude, longitude), the same order submitPoint uses when it builds the
        // entered point.
        pointZone.add(new LatLng(3.86,73.66));
        pointZone.add(new LatLng(53.55,73.66));
        pointZone.add(new LatLng(53.55,135.05));
        pointZone.add(new LatLng(3.86,135.05));

        // Bounds the address field through the app's shared watcher, passing 100 as its limit.
        mEtAddPointAddress.addTextChangedListener(new AppUtil.AirTextWatcher(this, mEtAddPointAddress, 100));

    }

    /**
     * 添加降落点
     *
     * @param mContext 上下文
     */
    public static void jumpTo(Context mContext) {
        // Plain launch with no extras, so the screen always starts with empty fields and no
        // photos.
        Intent mIntent = new Intent(mContext, UserAddPointActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected UserAddPointPresenter createPresenter() {
        // The activity serves as both view interfaces that the presenter reports back to.
        return new UserAddPointPresenter(this, this, this);
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more,
            R.id.tv_add_point_confirm, R.id.tv_title_bar_blue_name})
    public void onViewClicked(View view) {
        // The title text is bound to this handler but falls to default, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_add_point_confirm:
                submitPoint();
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            default:
                break;
        }
    }

    private void submitPoint() {
        // Checks run in order and only the first failing one is shown: coordinates, then address,
        // then photo count, then network.
        if (TextUtils.isEmpty(mEtAddPointLat.getText()) || TextUtils.isEmpty(mEtAddPointLng.getText())){
            ToastUtils.showShort(this, "经纬度不能为空");
        }else if (TextUtils.isEmpty(mEtAddPointAddress.getText())){
            ToastUtils.showShort(this, "详细地址不能为空");
        }else if (mImageList.size() < 4){
            ToastUtils.showShort(this, "亲，请上传4张照片哦");
        }else if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.showLong(this, getResources().getString(R.string.no_network));
        }else {
            // The dialog stays up across the upload and submit calls; it is dismissed in the
            // out-of-zone branch here or in the later presenter callbacks.
            mLoadingDialog.show();
            // Latitude goes first in LatLng. For example, 39.9 and 116.4 lie inside the 3.86–53.55
            // by 73.66–135.05 rectangle, so that point proceeds to the upload.
            try {
                if (!SpatialRelationUtil.isPolygonContainsPoint(pointZone, new LatLng(Double.parseDouble(mEtAddPointLat.getText().toString()),
                        Double.parseDouble(mEtAddPointLng.getText().toString())))){
                    mLoadingDialog.dismiss();
                    ToastUtils.showShort(this, "请填写中国区域内的正确经纬度");
                }else {
                    getPresenter().uploadPhotos(mImageList);
                }
            } catch (NumberFormatException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShort(this, "请填写中国区域内的正确经纬度");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rechecks both permissions because this callback can report a partial grant; only with
        // both held does the request code pick the picker or the camera. The picker count is what
        // remains of four, e.g. with 1 photo already chosen it allows 3 more.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA) && requestCode == READ_EXTERNAL_STORAGE_PER) {
            Picker.from(this)
                    .count(4 - mImageList.size())
                    .enableCamera(true)
                    .setEngine(new GlideEngine())
                    .forResult(SELECT_IMAGE_RESULT);
            bottomDialog.dismiss();
        } else if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA) && requestCode == READ_EXTERNAL_CAMERA_AND_STORAGE) {
            bottomDialog.dismiss();
            // Same capture steps as the chooser's photo button: a timestamp-named JPEG under the
            // public Pictures directory becomes EXTRA_OUTPUT.
            File extDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES);
            if (!extDir.exists()) {
                extDir.mkdirs();
            }
            mFilePath = extDir.getPath() + File.separator + (new Date()).getTime() + ".jpg";
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri = Uri.fromFile(new File(mFilePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, TAKE_PHOTO);
        } else if (requestCode == READ_EXTERNAL_CAMERA_AND_STORAGE) {
            ToastUtils.showLong(this, R.string.permission_camera_hint);
        } else if (requestCode == READ_EXTERNAL_STORAGE_PER) {
            ToastUtils.showLong(this, R.string.permission_storage_hint);
        } else {
            ToastUtils.showShort(this, "权限不完整");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each denial shows the hint for the path that made the request.
        if (requestCode == READ_EXTERNAL_CAMERA_AND_STORAGE) {
            ToastUtils.showLong(this, R.string.permission_camera_hint);
        } else if (requestCode == READ_EXTERNAL_STORAGE_PER) {
            ToastUtils.showLong(this, R.string.permission_storage_hint);
        } else {
            ToastUtils.showShort(this, "权限拒绝");
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Deletes every compressed photo so none is left in the Luban target directory; the
        // iterator lets entries be removed while looping.
        Iterator<File> it = tempFileList.iterator();
        while (it.hasNext()) {
            File x = it.next();
            if (x != null) {
                if (x.getAbsolutePath().startsWith(getPath())) {
                    x.delete();
                }
                it.remove();
            }
        }
        super.onDestroy();
    }

    //*********************bottomPop**********************
    private void showSelectorPop() {
        // Full-width dialog anchored to the bottom edge with its own animation; a tap outside it
        // cancels it.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();


        TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_pop_photo);
        TextView tvSelect = (TextView) contentView.findViewById(R.id.tv_pop_select);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        tvPhoto.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // The camera path requests both permissions under code 2; once they are granted,
            // onPermissionsGranted repeats the capture steps below.
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_hint_camera_title), READ_EXTERNAL_CAMERA_AND_STORAGE, perms);
                bottomDialog.dismiss();
            } else {
                bottomDialog.dismiss();
                File extDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES);
                if (!extDir.exists()) {
                    extDir.mkdirs();
                }
                mFilePath = extDir.getPath() + File.separator + (new Date()).getTime() + ".jpg";
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri = Uri.fromFile(new File(mFilePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, TAKE_PHOTO);
            }

        });
        tvSelect.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // The gallery path requests both permissions under code 3, because the picker is
            // opened with its own camera enabled.
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_hint_camera_title), READ_EXTERNAL_STORAGE_PER, perms);
                bottomDialog.dismiss();
            } else {
                Picker.from(this)
                        .count(4 - mImageList.size())
                        .enableCamera(true)
                        .setEngine(new GlideEngine())
                        .forResult(SELECT_IMAGE_RESULT);
                bottomDialog.dismiss();
            }

        });
        tvCancel.setOnClickListener(v -> bottomDialog.dismiss());
    }

    @Override
    public void getAddPointListSuccess(AddPointBean contentBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // A presenter error ends the submission chain, so the loading dialog is closed here.
        LogUtil.show(TAG, "---->提交报错了............." + message);
        ToastUtils.showShort(UserAddPointActivity.this, "提交报错了.." + message);
        mLoadingDialog.dismiss();
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void submitAddPointSuccess(String msg) {
        LogUtil.show(TAG, "---->提交成功!!!");
        mLoadingDialog.dismiss();
        ToastUtils.showShort(UserAddPointActivity.this, "提交成功");
        // Broadcasts an empty payload under the USER_ADD_POINT_SUCCESS tag so subscribers can
        // react, then closes the screen.
        EventBus.getDefault().post("", "USER_ADD_POINT_SUCCESS");
        finish();

    }

    @Override
    public void submitAddPointFailed(String errorMsg) {
        LogUtil.show(TAG, "---->提交报错了............." + errorMsg);
        mLoadingDialog.dismiss();
        ToastUtils.showShort(UserAddPointActivity.this, "提交失败，" + errorMsg);
    }

    @Override
    public void getAddPointListLoadMoreSuccess(AddPointBean contentBean) {

    }

    @Override
    public void getAddPointListLoadMoreFailed() {

    }

    @Override
    public void uploadPhotosSuccess(List<String> urls) {
        // Second step of submission: called with the uploaded photo URLs, it rebuilds the point
        // from the current field values and hands it to the presenter.
        AddPointBean.ContentBean mBean = new AddPointBean.ContentBean();
        mBean.setName("name到底能不能为空呢");
        mBean.setLocation(new AddPointBean.ContentBean.LocationBean
                (Double.parseDouble(mEtAddPointLat.getText().toString()), Double.parseDouble(mEtAddPointLng.getText().toString())));
        mBean.setAddress(mEtAddPointAddress.getText().toString());
        StringBuffer sUrls = new StringBuffer();
        // Joins the URLs with commas, e.g. [a, b, c] gives "a,b,c"; an empty list gives an empty
        // string.
        for (int i = 0; i < urls.size(); i++) {
            switch (i) {
                case 0:
                    sUrls.append(urls.get(i));
                    break;
                default:
                    sUrls.append("," + urls.get(i));
                    break;
            }
        }
        mBean.setImages(sUrls.toString());
        mBean.setDescription("我是描述信息");

        getPresenter().submitAddPoint(mBean);
    }

    @Override
    public void uploadPhotosFailed() {
        ToastUtils.showShort(UserAddPointActivity.this, "图片上传失败，请稍后重试");
        mLoadingDialog.dismiss();
    }

    /************************ActivityResult****************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled capture leaves mFilePath set but adds
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_IMAGE_RESULT:
                    // Picker results are compressed together as one batch.
                    List<String> urls = PicturePickerUtils.obtainResult(getContentResolver(), data);
                    compressWithLs(urls);
                    break;
                case TAKE_PHOTO:
                    // The result intent is not used here; the image is read from the path that was
                    // given as EXTRA_OUTPUT.
                    compressWithLs(mFilePath);
                    break;
                default:
                    break;
            }
        }
    }

    /************************Luban多文件压缩****************************/
    private void compressWithLs(List<String> photos) {
        // Luban skips compressing files under 100 KB and writes its output to getPath(). onSuccess
        // runs for each finished file, appending its path and refreshing the grid.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        tempFileList.add(file);
                        mImageList.add(file.getAbsolutePath());
                        mPhotoListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(UserAddPointActivity.this, "图片压缩失败，请重新选择");
                    }
                }).launch();
    }


    private void compressWithLs(String mFilePath) {
        // Single-file variant used for camera captures, with the same 100 KB threshold, target
        // directory and per-file handling as the list version.
        Luban.with(this)
                .load(mFilePath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        tempFileList.add(file);
                        mImageList.add(file.getAbsolutePath());
                        mPhotoListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(UserAddPointActivity.this, "图片压缩失败，请重新选择");
                    }
                }).launch();
    }


    private String getPath() {
        // Creates the Luban output folder on external storage if it is missing; mkdirs returns
        // false when the folder already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/LubanAir/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

}
