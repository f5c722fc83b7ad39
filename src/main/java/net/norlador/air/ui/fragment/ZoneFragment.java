/*
 * Shows the signed-in user's profile, points total and daily sign-in state, and routes taps on its
 * rows to other screens. A null userProfileBean means nobody is signed in, and most taps then open
 * LauncherActivity instead. Data arrives on three paths: the presenter calls back into
 * successUser, onSignDailyData and onSignInSuccess; EventBus subscribers deliver sign-in, avatar
 * and profile updates; and onViewCreated reads a cached profile. successUser is the central step:
 * it stores the profile in Constant and in the cache, redraws the views, then asks for sign-in
 * info, so profile and sign state stay in step.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import net.norlador.air.App;
import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.SignInBean;
import net.norlador.air.bean.SignInDailyBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.eventbus.SignInEvent;
import net.norlador.air.eventbus.UpLoadImageEvent;
import net.norlador.air.eventbus.WebReLoadEvent;
import net.norlador.air.presenter.SignInDailyContract;
import net.norlador.air.presenter.SignInDailyPresenter;
import net.norlador.air.ui.activity.AboutUsActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.NoticeListActivity;
import net.norlador.air.ui.activity.OrdersActivity;
import net.norlador.air.ui.activity.PassengerInfoActivity;
import net.norlador.air.ui.activity.PointsRuleActivity;
import net.norlador.air.ui.activity.UserAddPointListActivity;
import net.norlador.air.ui.activity.UserInfoActivity;
import net.norlador.air.ui.activity.UserSettingActivity;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.CropCircleTransformation;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *user可能为空
 */
public class ZoneFragment extends PresenterFragment<SignInDailyPresenter> implements SignInDailyContract.View {
    /**
     * The bound view fields are set by ZoneFragment_ViewBinding when onCreateView binds, and set
     * back to null by unbind in onDestroyView, so code that touches them outside that window sees
     * null.
     */
    @BindView(R.id.img_headicon)
    ImageView imgHeadicon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.img_user_sex)
    ImageView imgUserSex;
    @BindView(R.id.lv_name)
    LinearLayout lvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.img_question)
    ImageView imgQuestion;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.img_traveller)
    ImageView imgTraveller;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    @BindView(R.id.rl_order_center)
    RelativeLayout rlOrderCenter;
    @BindView(R.id.rl_traveller)
    RelativeLayout rlTraveller;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_user_info)
    LinearLayout rlUserInfo;
    @BindView(R.id.img_about)
    ImageView mImgAbout;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;
    /**
     * Set in onCreateView and released in onDestroyView; the two calls must stay paired.
     */
    Unbinder unbinder;
    /**
     * Assigned only inside createPresenter, so it stays null until the base class has created the
     * presenter.
     */
    private SignInDailyPresenter mPresenter;


    /**
     * Null means signed out. onViewCreated fills it from the cache, toSetData replaces it, and the
     * exit tap clears it.
     */
    @Nullable
    private UserProfileBean userProfileBean;

    /**
     * 签到数据
     */
    @Nullable
    private SignInDailyBean mSignBean;
    /**
     * Last known points total; toSetSign and onSignInSuccess both overwrite it.
     */
    private int points;

    /**
     * Registers with EventBus here and unregisters in onDestroyView, because subscribers like
     * toSetSign touch bound views, which are null after it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // "user_profile" is the same cache key that successUser writes and the exit tap clears.
        userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        PreferenceUtil.getString("token", "");
        // The fresh profile comes back through successUser, which then requests sign info itself;
        // the request below only adds an early fetch when a cached profile already exists.
        getPresenter().getProfile();
        if (userProfileBean != null) {
            mPresenter.requestSignInfo();
        }

    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_user_setting;
    }


    @Override
    public SignInDailyPresenter createPresenter() {
        // Kept in mPresenter as well, so later methods can reach the presenter directly.
        mPresenter = new SignInDailyPresenter(this, getActivity());
        return mPresenter;
    }

    /**
     * Of the ten ids, only rl_about and img_question open their screen without a signed-in user;
     * the other gated ids send a signed-out user to LauncherActivity.
     */
    @OnClick({ R.id.img_headicon, R.id.btn_sign, R.id.rl_order_center, R.id.rl_traveller, R.id.rl_add_notice,  R.id.rl_add_point, R.id.rl_setting, R.id.rl_about, R.id.btn_exit,R.id.img_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_question:
                PointsRuleActivity.jumpTo(getActivity());
                break;
            case R.id.img_headicon://跳转到用户信息界面

                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {
                    UserInfoActivity.jumpTo(getActivity());
                }
                break;
            case R.id.btn_sign://签到
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {
                    // onSign decides whether a sign-in request is actually sent.
                    onSign();
                }


                break;
            case R.id.rl_order_center://订单中心
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {

                    OrdersActivity.jumpTo(getActivity());
                }
                break;
            case R.id.rl_traveller://旅伴信息
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {
                    PassengerInfoActivity.jumpTo(getActivity());
                }

                break;

            case R.id.rl_add_notice://通知
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {
                    NoticeListActivity.jumpTo(getActivity());
                }


                break;
            case R.id.rl_add_point://加分项
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {

                    UserAddPointListActivity.jumpTo(getActivity());
                }
                break;
            case R.id.rl_setting://设置
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(getActivity());
                } else {
                    UserSettingActivity.jumpTo(getActivity());
                }

                break;
            case R.id.rl_about://关于
                AboutUsActivity.jumpTo(getActivity());
                break;
            case R.id.btn_exit://注销
                // The order matters: removeAll wipes every preference, so the mobile number must
                // be saved under "username" after it and read before userProfileBean is nulled.
                // The views are then put back in the signed-out state, and push is stopped.
                RxUtils.saveData("user_profile", null);
                PreferenceUtil.removeAll();
                PreferenceUtil.commitString("username", userProfileBean.getMobile());
                EventBus.getDefault().post(new WebReLoadEvent());
                userProfileBean = null;
                Constant.userProfileBean = null;
                rlUserInfo.setVisibility(View.INVISIBLE);
                btnSign.setVisibility(View.GONE);
                btnExit.setVisibility(View.GONE);
                imgHeadicon.setImageResource(R.mipmap.djdl);
                mApp.getJPushManager().stopJPush();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile is refetched on every resume, so edits made on other screens show up when
        // the user returns; the result arrives in successUser.
        getPresenter().getProfile();
    }

    /**
     * Stores the bean even when it is null; a null bean leaves every view as it was. A gender
     * other than "male" or "female" keeps the current icon. An empty avatar shows head_pic;
     * otherwise Glide loads it circle-cropped, with head_pic as the placeholder.
     */
    private void toSetData(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
        if (userProfileBean != null) {
            tvNickname.setText(userProfileBean.getNickName());
            if ("male".equals(userProfileBean.getGender())) {
                imgUserSex.setImageResource(R.mipmap.man);
            } else if ("female".equals(userProfileBean.getGender())) {
                imgUserSex.setImageResource(R.mipmap.woman);
            }
            tvScore.setText(String.valueOf(userProfileBean.getPoints()));
            rlUserInfo.setVisibility(View.VISIBLE);
            btnSign.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.VISIBLE);
            //用户头像
            if (!TextUtils.isEmpty(userProfileBean.getAvatar())) {
                Glide.with(getActivity())
                        .load(userProfileBean.getAvatar())
                        .placeholder(R.mipmap.head_pic)
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .into(imgHeadicon);
            } else {
                imgHeadicon.setImageResource(R.mipmap.head_pic);
            }

        }

    }

    /**
     * 签到事件
     */
    @Subscriber
    void onSignEvent(SignInEvent event) {
        // Forwards any SignInEvent posted on the bus to the same handler that successUser uses.
        toSetSign(event);
    }

    /**
     * 显示签到状态
     */
    private void toSetSign(SignInEvent event) {
        // A null event is ignored. If dailySignin is null, the button shows the sign-in label, the
        // same as a day not yet signed.
        if (event != null) {
            //签到状态
            mSignBean = event.getSignInBean().getDailySignin();
            //积分
            points = event.getSignInBean().getPoints();
            tvScore.setText(String.valueOf(event.getSignInBean().getPoints()));

            if (event.getSignInBean().getDailySignin() != null &&
                    event.getSignInBean().getDailySignin().isSignin()) {
                btnSign.setText(getString(R.string.sign_in_already));
            } else {
                btnSign.setText(getString(R.string.sign_in));
            }
        }
    }

    @Subscriber
    void onLoadAvatar(UpLoadImageEvent event) {
        // The avatar is reloaded only when the event, its user and a non-empty avatar URL are all
        // present; otherwise the current image stays.
        if (event != null && event.getUser() != null && !TextUtils.isEmpty(event.getUser().getAvatar())) {
            Glide.with(getActivity())
                    .load(event.getUser().getAvatar())
                    .placeholder(R.mipmap.head_pic)
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(imgHeadicon);
        }
    }

    /**
     * 签到
     */
    public void onSign() {


        // Example: if the known state says already signed, nothing is sent. If the state is not
        // yet known (mSignBean null), the request is sent anyway, and onSignInSuccess reports the
        // server's answer.
        if (mSignBean != null) {
            if (!mSignBean.isSignin()) {
                mPresenter.signIn(userProfileBean);
            }


        } else {
            mPresenter.signIn(userProfileBean);
        }


    }

    /**
     * Receives only events tagged "to_set_user_info", and on the main thread, because toSetData
     * touches views.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_set_user_info")
    public void toSet(@Nullable UserProfileBean bean) {

        toSetData(bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // The message is not shown; mApp.showError takes only the activity.
        mApp.showError(getActivity());
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onSignDailyData(UserProfileBean data) {
        //签到数据获取成功
        mSignBean = data.getDailySignin();
        // A null dailySignin keeps whatever label the button already had.
        if (data.getDailySignin() != null) {

            if (data.getDailySignin().isSignin()) {
                //已签到
                btnSign.setText(getString(R.string.sign_in_already));

            } else {
                //未签到
                btnSign.setText(getString(R.string.sign_in));

            }
        }
    }

    @Override
    public void onSignInSuccess(SignInBean signInBean) {
        // The button reads as already signed for any non-null result; isSuccess only chooses which
        // toast to show.
        if (signInBean != null) {
            btnSign.setText(getString(R.string.sign_in_already));
            if (signInBean.isSuccess()) {
                ToastUtils.showShort(getActivity(), getString(R.string.sign_in_success_text));
                //显示加分
                points = userProfileBean.getPoints();
                tvScore.setText(String.valueOf(signInBean.getPointsEarned() + points));
                userProfileBean.setPoints(signInBean.getPointsEarned() + points);
                Constant.userProfileBean.setPoints(signInBean.getPointsEarned() + points);
                getPresenter().getProfile();

            } else {
                ToastUtils.showShort(getActivity(), getString(R.string.sign_already));

            }

        }
    }

    @Override
    public void onSignInFail() {
        ToastUtils.showShort(getActivity(), getString(R.string.sign_in_fail));
    }


    /**
     * 用户数据获取成功
     */
    @Override
    public void successUser(@Nullable UserProfileBean user) {
        if (user != null) {

            // Constant.userProfileBean is the shared copy that onSignInSuccess also updates.
            Constant.userProfileBean = user;
            //更新缓存
            RxUtils.saveData("user_profile", user);
            //等到用户数据之后再去请求签到数据
            toSetSign(new SignInEvent(user));
            toSetData(user);
            mPresenter.requestSignInfo();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here so the view fields exist before onViewCreated and its presenter
        // callbacks use them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbind, so no bus event can reach a handler after its view
        // fields are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
