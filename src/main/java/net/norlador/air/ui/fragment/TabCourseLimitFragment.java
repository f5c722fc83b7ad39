/*
 * Shows the course enrollment-limit text passed in the fragment arguments, or the empty-data
 * layout when that text is missing or empty. init runs after super.onViewCreated and writes to
 * mDetailTextView and mEmptyData, so both must already be bound by then. No presenter is created.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.presenter.Presenter;

public class TabCourseLimitFragment extends PresenterFragment {

  /**
   * Argument key under which callers store the limit text.
   */
  public static final String COURSE_LIMIT = "Course_Enrollment";

  @BindView(R.id.detail_text_view)
  TextView mDetailTextView;

  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;

  public static TabCourseLimitFragment newInstance() {
    return new TabCourseLimitFragment();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_course_limit;
  }

  @Override
  public Presenter createPresenter() {
    // No presenter is used; the text comes only from the arguments.
    return null;
  }

  private void init() {
    // With no arguments bundle, neither branch runs and both views keep their layout-defined
    // visibility.
    if (getArguments() != null) {
      String limit = getArguments().getString(COURSE_LIMIT);
      // Both a missing key (null) and "" count as empty, so in either case only the empty-data
      // layout is shown.
      if (!TextUtils.isEmpty(limit)) {
        mDetailTextView.setText(limit);
        mEmptyData.setVisibility(View.GONE);
      } else {
        mEmptyData.setVisibility(View.VISIBLE);
      }
    }

  }
}
