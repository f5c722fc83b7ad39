/*
 * The main tabbed screen: three bottom tabs (home, order, me), each showing one fragment in a
 * single shared container. Both tab clicks and the "selectedTab" intent extra go through
 * setLayoutSelected. It restyles the four parallel lists of tab views and calls switchFragment,
 * which hides the current fragment and then adds or shows the new one. Fragments are created
 * lazily and kept, so switching tabs hides them rather than destroying them. The screen also asks
 * for a second back press before exiting, hides the soft keyboard on touches outside the focused
 * EditText, and stays registered with EventBus only between onStart and onStop.
 */
package net.norlador.air.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import net.norlador.air.ui.fragment.FlyTaxiFragment;
import net.norlador.air.ui.fragment.HomeFragment;
import net.norlador.air.ui.fragment.ZoneFragment;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.ViewUtil;

import org.simple.eventbus.EventBus;

public class HomeActivity extends PresenterActivity {

  /**
   * Set to the instance that most recently ran init, so other code can reach the running home
   * screen statically.
   */
  public static HomeActivity mHomeActivity;

  /**
   * Sends no "selectedTab" extra, so the screen opens on tab 0. It finishes the caller, so context
   * must be an Activity or the cast fails.
   */
  public static void jumpTo(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
    ((Activity) context).finish();
  }

  /**
   * NEW_TASK lets a non-Activity context start the screen. The caller is not finished. If an
   * existing instance receives this intent, onNewIntent applies the tab.
   */
  public static void jumpTo(Context context, int selectedTab) {
    Intent intent = new Intent();
    intent.setClass(context, HomeActivity.class);
    intent.putExtra("selectedTab", selectedTab);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @BindView(R.id.view_home_home) View viewHomeHome;
  @BindView(R.id.iv_home_home) ImageView ivHomeHome;
  @BindView(R.id.tv_home_home) TextView tvHomeHome;
  @BindView(R.id.ll_home_home) LinearLayout llHomeHome;

  @BindView(R.id.view_home_order) View viewHomeOrder;
  @BindView(R.id.iv_home_order) ImageView ivHomeOrder;
  @BindView(R.id.tv_home_order) TextView tvHomeOrder;
  @BindView(R.id.ll_home_order) LinearLayout llHomeOrder;

  @BindView(R.id.view_home_me) View viewHomeMe;
  @BindView(R.id.iv_home_me) ImageView ivHomeMe;
  @BindView(R.id.tv_home_me) TextView tvHomeMe;
  @BindView(R.id.ll_home_me) LinearLayout llHomeMe;

  /**
   * The fragment currently shown in the container. It stays null until the first switchFragment
   * call adds one.
   */
  private Fragment currentFragment;
  private HomeFragment homeFragment;
  private FlyTaxiFragment flyTaxiFragment;
  private ZoneFragment zoneFragment;

  /**
   * The pending transaction. It is set to null after every commit so each switch starts a fresh
   * one, because a committed transaction cannot be reused.
   */
  private FragmentTransaction fragmentTransaction;
  private int selectedTab = 0;

  /**
   * The four lists are parallel and indexed by tab number: 0 home, 1 order, 2 me. init must add
   * the views in the same order to each list.
   */
  ArrayList<LinearLayout> llList = new ArrayList<>();
  ArrayList<ImageView> ivList = new ArrayList<>();
  ArrayList<TextView> tvList = new ArrayList<>();
  ArrayList<View> viewList = new ArrayList<>();

  /**
   * -1 means no back press yet, so the first press always falls into the toast branch.
   */
  private long lastTime = -1;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Tab fragments restored by the system are dropped so init can add fresh ones.
      FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
      for (Fragment f : getSupportFragmentManager().getFragments()) {
        if (f != null && f.getId() == R.id.fl_home_fragments) {
          restored.remove(f);
        }
      }
      restored.commitNow();
    }
    setContentView(R.layout.activity_home_tab);
    ButterKnife.bind(this);
    init();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registers on start and unregisters on stop, so events reach this screen only while it is
    // visible.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  private void init() {
    selectedTab = getIntent().getIntExtra("selectedTab", 0);
    mHomeActivity = this;

    llList.add(llHomeHome);
    llList.add(llHomeOrder);
    llList.add(llHomeMe);

    viewList.add(viewHomeHome);
    viewList.add(viewHomeOrder);
    viewList.add(viewHomeMe);

    ivList.add(ivHomeHome);
    ivList.add(ivHomeOrder);
    ivList.add(ivHomeMe);

    tvList.add(tvHomeHome);
    tvList.add(tvHomeOrder);
    tvList.add(tvHomeMe);

    // Created up front. Case 0 of setLayoutSelected still creates it if it is null.
    homeFragment = (HomeFragment) HomeFragment.newInstance(null);
    setLayoutSelected(selectedTab);
  }

  @Override
  public void onBackPressed() {
    // Example: a press at t shows the toast. A second press at t+1000 gives 1000 ≤ 1800 and
    // finishes. A second press at t+2000 instead shows the toast again and restarts the window.
    if (System.currentTimeMillis() - lastTime > 1800) {
      ToastUtils.showShort(this, "再按一次退出程序");
      lastTime = System.currentTimeMillis();
    } else {
      finish();
    }
  }

  @Override protected Presenter createPresenter() {
    return null;
  }

  /**
   * Maps the three tab containers to indices 0, 1 and 2 in the parallel lists.
   */
  @OnClick({ R.id.ll_home_home, R.id.ll_home_order, R.id.ll_home_me})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_home_home:
        setLayoutSelected(0);
        break;
      case R.id.ll_home_order:
        setLayoutSelected(1);
        break;
      case R.id.ll_home_me:
        setLayoutSelected(2);
        break;
    }
  }

  /**
   * The last tab applied. -1 means none yet.
   */
  int initNum = -1;

  public void setLayoutSelected(int num) {

    // Selecting the tab that is already shown does nothing, which avoids restyling and an empty
    // fragment transaction.
    if (initNum == -1 || num != initNum) {

      initNum = num;
      // Resets every tab to the normal colors first, so exactly one tab ends up highlighted.
      for (int i = 0; i < llList.size(); i++) {

        llList.get(i).setSelected(false);
        ivList.get(i).setSelected(false);

        viewList.get(i).setBackgroundColor(getResources().getColor(R.color.home_tabButton_normal));
        tvList.get(i).setTextColor(getResources().getColor(R.color.white));
      }
      // num must be 0 to 2, or these list lookups throw.
      llList.get(num).setSelected(true);
      ivList.get(num).setSelected(true);

      viewList.get(num).setBackgroundColor(getResources().getColor(R.color.light_pink));
      tvList.get(num).setTextColor(getResources().getColor(R.color.light_pink));

      initFragmentTransaction();
      switch (num) {
        case 0:
          if (homeFragment == null) {
            homeFragment = (HomeFragment) HomeFragment.newInstance(null);
          }
          switchFragment(homeFragment);
          break;
        case 1:
          if (flyTaxiFragment == null) {
            flyTaxiFragment = new FlyTaxiFragment();
          }
          switchFragment(flyTaxiFragment);
          break;
        case 2:
          if (zoneFragment == null) {
            zoneFragment = new ZoneFragment();
          }
          switchFragment(zoneFragment);
          break;
      }
    }
  }

  private void initFragmentTransaction() {
    if (fragmentTransaction == null) {
      fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }
  }

  /**
   * The first call only adds the fragment. Later calls hide the current one and either add the
   * target or, if it is already added, just show it. Example: tab 0 adds home, tab 2 hides home
   * and adds zone, and tab 0 again hides zone and shows home. commitAllowingStateLoss does not
   * throw when called after state has been saved, such as from onNewIntent.
   */
  public void switchFragment(Fragment to) {
    initFragmentTransaction();
    if (currentFragment != to) {
      if (currentFragment == null) {
        fragmentTransaction.add(R.id.fl_home_fragments, to).commitAllowingStateLoss();
        currentFragment = to;
        fragmentTransaction = null;
        return;
      }
      // The isAdded check keeps a fragment from being added twice. Once added, it is only hidden
      // or shown, so its views and state survive tab switches.
      if (!to.isAdded()) {
        fragmentTransaction.hide(currentFragment)
            .add(R.id.fl_home_fragments, to)
            .commitAllowingStateLoss();
      } else {
        fragmentTransaction.hide(currentFragment).show(to).commitAllowingStateLoss();
      }
    }
    // This also runs when the target is already current. In that case it just drops the unused
    // transaction.
    currentFragment = to;
    fragmentTransaction = null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    View v = getCurrentFocus();
    // A touch inside the focused EditText leaves the keyboard alone. Any other touch while some
    // view has focus hides it. The event is always passed on to super.
    if (v instanceof EditText && ViewUtil.inTouchInView(ev, v)) {
    } else {
      if (v != null) {
        InputMethodManager im =
            (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A reused instance reselects its tab from the new intent. A missing extra means tab 0.
    selectedTab = intent.getIntExtra("selectedTab", 0);
    setLayoutSelected(selectedTab);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is forwarded to the FlyTaxiFragment. flyTaxiFragment is only assigned once tab
    // 1 has been selected.
    if (requestCode == 1) {
      flyTaxiFragment.showPermissionSettingInfo();
    }
  }
}
