/*
 * Puts a LoginFragment and a RegisterFragment in a ViewPager and keeps it in step with a radio
 * group both ways. Checking a button turns the pager, and selecting a page checks the matching
 * button and shows only its index image. It uses no presenter and offers a LoadingDialog through
 * toShowProgress and toHideProgress.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.DetailTabAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.fragment.LoginFragment;
import net.norlador.air.ui.fragment.RegisterFragment;
import net.norlador.air.widget.LoadingDialog;

/**
 * 登录注册: a pager with LoginFragment and RegisterFragment, switched by the radio group (the
 * index image under the checked one shows). Login gates open it; the fragments finish it after a
 * login, which returns the user to the screen that asked.
 */
public class LauncherActivity extends PresenterActivity {

    @BindView(R.id.img_index_login)
    ImageView mLoginIndex;
    @BindView(R.id.img_index_register)
    ImageView mRegisterIndex;
    @BindView(R.id.rg_login_register)
    RadioGroup mLoginRegister;
    @BindView(R.id.rb_login)
    RadioButton mLogin;
    @BindView(R.id.rb_register)
    RadioButton mRegister;
    @BindView(R.id.vp_login_register)
    ViewPager mViewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private LoadingDialog mLoadingDialog;

    public static void jumpTo(Context context) {
        context.startActivity(new Intent(context, LauncherActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LoginFragment());
        fragments.add(new RegisterFragment());
        // Page titles are the radio buttons' own texts, and the list order fixes position 0 as
        // login and 1 as register, which both listeners below assume.
        mViewPager.setAdapter(new DetailTabAdapter(getSupportFragmentManager(), fragments,
                new String[]{mLogin.getText().toString(), mRegister.getText().toString()}));
        // Any checked id other than rb_register selects page 0.
        mLoginRegister.setOnCheckedChangeListener((group, checkedId) ->
                mViewPager.setCurrentItem(checkedId == R.id.rb_register ? 1 : 0));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 1 ? mRegister : mLogin).setChecked(true);
                mLoginIndex.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                mRegisterIndex.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Page 0 is already current, so the page listener does not run for it, and the register
        // index image is hidden here directly.
        mLogin.setChecked(true);
        mRegisterIndex.setVisibility(View.INVISIBLE);
    }

    @Override
    protected Presenter createPresenter() {
        // PresenterActivity gets null; nothing in this class calls getPresenter.
        return null;
    }

    public void onViewClicked() {
        finish();
    }

    public void toShowProgress() {
        // mLoadingDialog is created in onCreate, so these two methods must not be called before
        // it.
        mLoadingDialog.show();
    }

    public void toHideProgress() {
        mLoadingDialog.dismiss();
    }
}
