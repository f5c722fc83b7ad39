/*
 * Shows and edits the signed-in user's profile, with the cached profile stored under
 * "user_profile" as the source for every view. onResume reads the cache, fills the labels and
 * avatar, and rebuilds userModifyBean. A gender pick from the bottom dialog, or a new avatar,
 * changes that bean and sends it through ModifyUserInfoPresenter. An avatar takes two steps:
 * picReport passes the picked path to modifyPic, then upLoadImageSuccess sends the returned URL
 * through modifyProfile. The presenter answers through the ModifyView callbacks, and success
 * writes the result back to the cache and the views.
 */
package net.norlador.air.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.UpLoadImageBean;
import net.norlador.air.bean.UserModifyBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.eventbus.UpLoadImageEvent;
import net.norlador.air.presenter.ModifyUserInfoPresenter;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.ModifyView;
import net.norlador.air.widget.CropCircleTransformation;
import net.norlador.air.widget.LoadingDialog;

import org.simple.eventbus.EventBus;

public class UserInfoActivity extends PresenterActivity<ModifyUserInfoPresenter> implements ModifyView {

    /**
     * Gender picker built once in initOptionMenu during onCreate; onViewClicked only calls show,
     * so it must exist before any row click.
     */
    private Dialog dlg;
    @BindView(R.id.rl_headpic)
    RelativeLayout rlHeadpic;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_fullname)
    RelativeLayout rlFullname;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_fullname)
    TextView tvFullname;
    @BindView(R.id.img_arrow3)
    ImageView imgArrow3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_arrow1)
    ImageView imgArrow1;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.rl_pic)
    ImageView mAvatarImage;
    private LoadingDialog mLoadingDialog;

    /**
     * Only REQUEST_CODE_IMAGE is checked in onActivityResult; the nickname and full-name codes tag
     * their launches, but no result handling matches them.
     */
    private static final int REQUEST_CODE_IMAGE = 0x06;
    private static final int REQUESTCODE_NICK_NAME = 0x02;
    private static final int REQUESTCODE_FULL_NAME = 0x03;
    private static final int REQUESTCODE_EMAIL = 0x05;
    private static final int REQUESTCODE_PHONE = 0x04;
    /**
     * Payload for every modifyProfile call, rebuilt from the cache on each onResume. Gender and
     * avatar changes mutate it in place, so each later send also carries the earlier changes made
     * since the last resume.
     */
    private UserModifyBean userModifyBean;
    /**
     * Last gender picked in the dialog, "male" or "female", read by modifyUserSex.
     */
    private String sex;

    /**
     * Starts the screen with no extras, because all data comes from the profile cache.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs once from onCreate after ButterKnife.bind, since it uses bound views; back finishes the
     * screen, the right icon calls cllPhone.
     */
    private void initView() {
        mLoadingDialog = new LoadingDialog(this);
        tvTitleBarBlueName.setText("个人资料");
        ivTitleBarBlueBack.setVisibility(View.VISIBLE);
        ivTitleBarBlueBack.setOnClickListener(v -> finish());
        ivTitleBarBlueMore.setVisibility(View.VISIBLE);
        ivTitleBarBlueMore.setOnClickListener(v -> cllPhone());
        initOptionMenu();
    }

    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter(this, this);
    }

    /**
     * The intent is built and given the bean for every row but is only launched by the two name
     * rows. Option 2 with the shown nickname, or 3 with the shown full name, goes to
     * ModifyUserInfoActivity; the avatar row opens the image picker and the gender row shows dlg.
     */
    @OnClick({ R.id.rl_nickname, R.id.rl_fullname, R.id.rl_sex, R.id.rl_headpic })
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, ModifyUserInfoActivity.class);
        intent.putExtra("userModify", userModifyBean);
        switch (view.getId()) {
            case R.id.rl_headpic:
                selectPic();
                break;
            case R.id.rl_nickname:
                intent.putExtra("option", 2);
                intent.putExtra("info", tvNickname.getText());
                startActivityForResult(intent, REQUESTCODE_NICK_NAME);
                break;
            case R.id.rl_fullname:
                intent.putExtra("option", 3);
                intent.putExtra("info", tvFullname.getText());
                startActivityForResult(intent, REQUESTCODE_FULL_NAME);
                break;
            case R.id.rl_sex:
                dlg.show();
                break;
        }

    }

    /**
     * ImgSelActivity shows each image path through this loader, which hands it to Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Opens the picker for exactly one image with the camera allowed and cropping off; the chosen
     * path comes back to onActivityResult under REQUEST_CODE_IMAGE.
     */
    private void selectPic() {
        ImgSelConfig build = new ImgSelConfig.Builder(this, loader)
                .multiSelect(false)
                .btnText("Confirm")//设置确定按钮文字
                .btnTextColor(Color.WHITE)//设置确定按钮文字颜色
                .statusBarColor(Color.parseColor("#3F51B5"))//设置状态栏颜色
                .backResId(R.mipmap.back)//设置返回键图标
                .title("图片")//设置标题
                .titleColor(Color.WHITE)//设置标题文字颜色
                .titleBgColor(Color.parseColor("#3F51B5"))//设置标题栏背景色
                .allImagesText("All Images")//设置全部图片文件夹的文字
                .needCrop(false)//设置启动裁剪功能
                .cropSize(1, 1, 200, 200)//设置裁剪比例
                .needCamera(true)//设置需要相机
                .maxNum(1) // 设置最大选择数
                .build();
        ImgSelActivity.startActivity(this, build, REQUEST_CODE_IMAGE);
    }

    /**
     * Reads the cache on every resume rather than once, so the views and userModifyBean match the
     * cached profile each time the user comes back. A gender other than "male" or "female", or an
     * empty mobile or avatar, leaves that view as it was.
     */
    @Override protected void onResume() {
        super.onResume();
        UserProfileBean userProfileBean =
            (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        tvNickname.setText(userProfileBean.getNickName());
        tvFullname.setText(userProfileBean.getRealName());
        if ("male".equals(userProfileBean.getGender())) {
            tvUserSex.setText("男");
        } else if ("female".equals(userProfileBean.getGender())) {
            tvUserSex.setText("女");
        }

        if (!TextUtils.isEmpty(userProfileBean.getMobile())) {
            tvPhone.setText(userProfileBean.getMobile());
        }

        if (!TextUtils.isEmpty(userProfileBean.getAvatar())) {
            Glide.with(this)
                .load(userProfileBean.getAvatar())
                .placeholder(R.mipmap.head_pic)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(mAvatarImage);
        }

        // A fresh bean replaces the old one; mobile is not copied into it.
        userModifyBean = new UserModifyBean();
        userModifyBean.setId(userProfileBean.getId());
        userModifyBean.setAvatar(userProfileBean.getAvatar());
        userModifyBean.setBirthday(userProfileBean.getBirthday());
        userModifyBean.setCity(userProfileBean.getCity());
        userModifyBean.setGender(userProfileBean.getGender());
        userModifyBean.setHobbies(userProfileBean.getHobbies());
        userModifyBean.setNickName(userProfileBean.getNickName());
        userModifyBean.setRealName(userProfileBean.getRealName());
    }

    /**
     * Cancelled or failed results are dropped before the request code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                picReport(data);
                break;
        }
    }

    /**
     * Init Option Menu
     */
    private void initOptionMenu() {
        // Each gender item sets the label at once, closes the dialog, stores sex and sends the
        // change; the cancel item only closes the dialog.
        dlg = new Dialog(this, R.style.NewRequestDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.option_menu, null);
        layout.setMinimumWidth(10000);
        TextView itm_man = (TextView) layout.findViewById(R.id.tv_item_man);
        itm_man.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvUserSex.setText("男");
                dlg.cancel();
                sex = "male";
                modifyUserSex();
            }
        });

        TextView item_weman = (TextView) layout.findViewById(R.id.tv_item_weman);
        item_weman.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvUserSex.setText("女");
                dlg.cancel();
                sex = "female";
                modifyUserSex();
            }
        });
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        itm_man.setText("男");
        item_weman.setText("女");
        tv_cancel.setText("取消");

        // The dialog window is anchored to the bottom, and its new attributes are applied before
        // the content is set; a touch outside cancels it.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
    }

    /**
     * Sends the whole bean, not just gender; the answer arrives in success or showError.
     */
    private void modifyUserSex() {
        userModifyBean.setGender(sex);
        getPresenter().modifyProfile(userModifyBean);
    }

    /**
     * A null intent or an empty "result" list stops here; otherwise only the first path is
     * uploaded, and upLoadImageSuccess continues the flow.
     */
    private void picReport(Intent data) {
        if (data == null) {
            return;
        }
        List<String> pathList = data.getStringArrayListExtra("result");
        if (pathList.isEmpty()) {
            return;
        }
        getPresenter().modifyPic(pathList.get(0));
    }

    /**
     * The presenter calls these around its requests to show and hide the loading dialog.
     */
    @Override public void showLoading() {
        mLoadingDialog.show();
    }

    @Override public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override public void showError(String message) {
        ToastUtils.showLong(this, message);
    }

    @Override public void onNoNetwork() {
        ToastUtils.showLong(this, "网络异常");
    }

    /**
     * Only gender and avatar from the server copy are merged into the cached profile, saved under
     * the same key onResume reads. Non-empty fields then refresh the views, and the event hands
     * the user to EventBus subscribers.
     */
    @Override public void success(UserProfileBean user) {
        UserProfileBean userProfileBean =
                (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        userProfileBean.setGender(user.getGender());
        userProfileBean.setAvatar(user.getAvatar());
        RxUtils.saveData("user_profile", userProfileBean);

        if (!TextUtils.isEmpty(user.getNickName())) {
            tvNickname.setText(user.getNickName());
        }
        if (!TextUtils.isEmpty(user.getRealName())) {
            tvFullname.setText(user.getRealName());
        }
        if ("male".equals(user.getGender())) {
            tvUserSex.setText("男");
        } else if ("female".equals(user.getGender())) {
            tvUserSex.setText("女");
        }

        if (!TextUtils.isEmpty(user.getMobile())) {
            tvPhone.setText(user.getMobile());
        }
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(this)
                .load(user.getAvatar())
                .placeholder(R.mipmap.head_pic)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(mAvatarImage);
        }

        EventBus.getDefault().post(new UpLoadImageEvent(user));
    }

    /**
     * A null reply or an empty URL ends the avatar flow. Otherwise the URL goes into the bean and
     * a profile update is sent, so success runs only after both requests.
     */
    @Override public void upLoadImageSuccess(UpLoadImageBean data) {
        if (data == null || TextUtils.isEmpty(data.getUrl())) {
            return;
        }
        userModifyBean.setAvatar(data.getUrl());
        getPresenter().modifyProfile(userModifyBean);
    }
}
