/*
 * Hosts three tabs, each a fragment shown in one container under a tab strip. The parallel lists
 * llList, ivList, tvList and viewList hold the tab widgets in the same index order (0, 1, 2), and
 * setLayoutSelected uses that index both to restyle the strip and to pick the fragment.
 * switchFragment adds a fragment the first time it is shown and afterwards only hides and shows,
 * so fragments keep their state across tab changes. The back button calls
 * AirJetLxjhFragment.topPull while that class's static bgView is GONE, and finishes only
 * otherwise.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.fragment.AirJetFerryFlightsFragment;
import net.norlador.air.ui.fragment.AirJetHighEndTravelFragment;
import net.norlador.air.ui.fragment.AirJetLxjhFragment;

public class AirJetActivity extends PresenterActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_service)
    ImageView btnService;
    @BindView(R.id.iv_lxjh)
    ImageView ivLxjh;
    @BindView(R.id.view_lxjh)
    View viewLxjh;
    @BindView(R.id.tv_lxjh)
    TextView tvLxjh;
    @BindView(R.id.ll_lxjh)
    LinearLayout llLxjh;
    @BindView(R.id.iv_ymfx)
    ImageView ivYmfx;
    @BindView(R.id.view_ymfx)
    View viewYmfx;
    @BindView(R.id.tv_ymfx)
    TextView tvYmfx;
    @BindView(R.id.ll_ymfx)
    LinearLayout llYmfx;
    @BindView(R.id.iv_gdcx)
    ImageView ivGdcx;
    @BindView(R.id.view_gdcx)
    View viewGdcx;
    @BindView(R.id.tv_gdcx)
    TextView tvGdcx;
    @BindView(R.id.ll_gdcx)
    LinearLayout llGdcx;
    @BindView(R.id.ll_home_tabLayout)
    LinearLayout llHomeTabLayout;
    @BindView(R.id.fl_home_fragments)
    FrameLayout flHomeFragments;
    /**
     * Created lazily and discarded after each commit, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * The fragment now visible in fl_home_fragments. It is null until the first switch, and it
     * decides between adding and hide/show.
     */
    private Fragment currentFragment;
    private AirJetFerryFlightsFragment ferryflightsFragment;
    private AirJetHighEndTravelFragment travelFragment;
    private AirJetLxjhFragment airJetLxjhFragment;

    /**
     * Parallel lists filled by init in tab order. Any index passed to setLayoutSelected must be
     * below their size of 3.
     */
    ArrayList<LinearLayout> llList = new ArrayList<>();
    ArrayList<ImageView> ivList = new ArrayList<>();
    ArrayList<TextView> tvList = new ArrayList<>();
    ArrayList<View> viewList = new ArrayList<>();

    private long lastTime = -1;


    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AirJetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jet_tab);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != null && f.getId() == R.id.fl_home_fragments) restored.remove(f);
            }
            restored.commitAllowingStateLoss();
        }
        init();
    }

    private void init() {
        btnService.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        tvTitle.setText("公务出行");
        llList.add(llLxjh);
        llList.add(llYmfx);
        llList.add(llGdcx);
        viewList.add(viewLxjh);
        viewList.add(viewYmfx);
        viewList.add(viewGdcx);
        ivList.add(ivLxjh);
        ivList.add(ivYmfx);
        ivList.add(ivGdcx);
        tvList.add(tvLxjh);
        tvList.add(tvYmfx);
        tvList.add(tvGdcx);

        // Created up front so tab 0 can show at once; setLayoutSelected(0) then adds it as the
        // first fragment.
        airJetLxjhFragment = (AirJetLxjhFragment) AirJetLxjhFragment.newInstance(null);
        setLayoutSelected(0);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @OnClick({R.id.btn_back, R.id.ll_lxjh, R.id.ll_ymfx, R.id.ll_gdcx, R.id.btn_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // bgView and topPull are static on AirJetLxjhFragment, so this branch reads that
                // class's shared state rather than an instance. While bgView is GONE, back keeps
                // the activity open.
                if (AirJetLxjhFragment.bgView.getVisibility() == View.GONE) {
                    AirJetLxjhFragment.topPull();
                } else {
                    finish();
                }

                break;
            case R.id.ll_lxjh:
                setLayoutSelected(0);
                break;
            case R.id.ll_ymfx:
                setLayoutSelected(1);
                break;
            case R.id.ll_gdcx:
                setLayoutSelected(2);
                break;
            case R.id.btn_service:
                cllPhone();
                break;
        }
    }

    /**
     * Index of the selected tab; -1 means nothing is selected yet, so the first call always runs.
     */
    int initNum = -1;

    private void setLayoutSelected(int num) {
        // Tapping the current tab again does nothing. For example, with initNum 1,
        // setLayoutSelected(1) is ignored, while setLayoutSelected(2) restyles the strip and
        // switches fragments.
        if (initNum == -1 || num != initNum) {
            initNum = num;
            // Every tab is reset to the normal look first, so only the chosen index ends up
            // highlighted.
            for (int i = 0; i < llList.size(); i++) {
                llList.get(i).setSelected(false);
                ivList.get(i).setSelected(false);
                viewList.get(i).setBackgroundColor(getResources().getColor(R.color.home_tabButton_normal));
                tvList.get(i).setTextColor(getResources().getColor(R.color.white));
            }
            llList.get(num).setSelected(true);
            ivList.get(num).setSelected(true);
            viewList.get(num).setBackgroundColor(getResources().getColor(R.color.light_pink));
            tvList.get(num).setTextColor(getResources().getColor(R.color.light_pink));
            // Opens the transaction that switchFragment then reuses.
            initFragmentTransaction();
            switch (num) {
                case 0:
                    // Each fragment is created on its first selection and reused afterwards.
                    if (airJetLxjhFragment == null) {
                        airJetLxjhFragment = (AirJetLxjhFragment) AirJetLxjhFragment.newInstance(null);
                    }
                    switchFragment(airJetLxjhFragment);
                    break;
                case 1:
                    if (ferryflightsFragment == null)
                        ferryflightsFragment = new AirJetFerryFlightsFragment();
                    switchFragment(ferryflightsFragment);
                    break;
                case 2:
                    if (travelFragment == null) travelFragment = new AirJetHighEndTravelFragment();
                    switchFragment(travelFragment);
                    break;
            }
        }

    }

    private void initFragmentTransaction() {
        if (fragmentTransaction == null)
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    public void switchFragment(Fragment to) {
        initFragmentTransaction();
        // Switching to the fragment already visible commits nothing; the transaction is simply
        // dropped.
        if (currentFragment != to) {
            if (currentFragment == null) {//第一次
                // On the first switch there is nothing to hide, so the fragment is only added.
                // commitAllowingStateLoss lets the commit go through even after state is saved,
                // though that change may be lost on restore.
                fragmentTransaction.add(R.id.fl_home_fragments, to).commitAllowingStateLoss();
                currentFragment = to;
                fragmentTransaction = null;
                return;
            }
            // Adding an already added fragment throws IllegalStateException, so a fragment shown
            // before is made visible again instead of being added a second time.
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentTransaction.hide(currentFragment).add(R.id.fl_home_fragments, to).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(currentFragment).show(to).commitAllowingStateLoss();
            }
        }
        currentFragment = to;
        // Cleared so the next switch starts a fresh transaction.
        fragmentTransaction = null;
    }
}
