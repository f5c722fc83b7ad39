/*
 * Hosts three training fragments behind a bottom navigator and swaps them in one container.
 * onCreate inflates the layout and binds views before initNavigator, which builds the fragment
 * list, wraps it in an adapter and a FragmentNavigator, and registers this activity as the
 * navigator view's item listener. A tap on a navigator item goes through setCurrentTab, which
 * shows the fragment, marks the item and recolours the title bar. The navigator saves its state in
 * onSaveInstanceState so that it can restore the selected tab on re-creation.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.fragmentnavigator.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.TrainingFragmentAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.fragment.TrainingAviationSchoolFragment;
import net.norlador.air.ui.fragment.TrainingCourseFragment;
import net.norlador.air.ui.fragment.TrainingFlyFragment;
import net.norlador.air.widget.TrainingNavigatorView;

public class AirTrainingActivity extends PresenterActivity
    implements TrainingNavigatorView.OnBottomNavigatorViewItemClickListener {

  private static final int DEFAULT_POSITION = 0;

  @BindView(R.id.title_bar_back_button) ImageView mBackButton;
  @BindView(R.id.title_bar_service_button) ImageView mServiceButton;
  @BindView(R.id.training_title_bar) RelativeLayout mTitleLayout;
  @BindView(R.id.title_bar_name_text) TextView mTitleView;
  @BindView(R.id.training_bottom_navigator_view) TrainingNavigatorView mNavigatorView;

  private List<Fragment> mFragmentList;
  private TrainingFragmentAdapter mFragmentAdapter;
  private FragmentNavigator mNavigator;

  /**
   * Starts this screen with an explicit intent; it passes no extras, so the screen always opens on
   * the default or restored tab.
   */
  public static void jumpTo(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, AirTrainingActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_air_training);
    // Binding must come before initNavigator, which uses mNavigatorView and mTitleLayout through
    // setCurrentTab.
    ButterKnife.bind(this);

    initNavigator(savedInstanceState);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Without this, a re-created activity would fall back to DEFAULT_POSITION instead of the tab
    // the user had chosen.
    mNavigator.onSaveInstanceState(outState);
  }

  @OnClick(R.id.title_bar_back_button) void setBackButton() {
    finish();
  }

  @OnClick(R.id.title_bar_service_button) void setServiceButton() {
    cllPhone();
  }

  @Override protected Presenter createPresenter() {
    return null;
  }

  @Override public void onBottomNavigatorViewItemClick(int position, View v) {
    setCurrentTab(position);
  }

  private void initNavigator(Bundle savedInstanceState) {
    initFragment();

    mFragmentAdapter = new TrainingFragmentAdapter(mFragmentList);
    mNavigator = new FragmentNavigator(getSupportFragmentManager(), mFragmentAdapter,
        R.id.training_container);
    // Set before onCreate so the navigator starts at position 0 when the bundle holds no saved
    // position.
    mNavigator.setDefaultPosition(DEFAULT_POSITION);
    mNavigator.onCreate(savedInstanceState);

    if (mNavigatorView != null) {
      mNavigatorView.setOnBottomNavigatorViewItemClickListener(this);
    }

    // Syncs the bottom bar and title colour with whatever position the navigator restored.
    setCurrentTab(mNavigator.getCurrentPosition());
  }

  /**
   * Insertion order fixes the tab positions: 0 fly, 1 aviation school, 2 course.
   */
  private void initFragment() {
    mFragmentList = new ArrayList<>();
    TrainingFlyFragment flyFragment = TrainingFlyFragment.newInstance();
    mFragmentList.add(flyFragment);
    TrainingAviationSchoolFragment schoolFragment = TrainingAviationSchoolFragment.newInstance();
    mFragmentList.add(schoolFragment);
    TrainingCourseFragment courseFragment = TrainingCourseFragment.newInstance();
    mFragmentList.add(courseFragment);
  }

  private void setCurrentTab(int position) {
    mNavigator.showFragment(position);
    mNavigatorView.select(position);

    // Only the first tab gets a solid colour; for example, selecting position 2 shows the course
    // fragment and sets the app_bg_cl drawable instead.
    if (position == 0) {
      mTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_user_setting));
    } else {
      mTitleLayout.setBackgroundResource(R.drawable.app_bg_cl);
    }
  }
}
