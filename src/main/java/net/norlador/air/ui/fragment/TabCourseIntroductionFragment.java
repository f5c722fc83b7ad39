/*
 * Reads two strings from the fragment's arguments once the view exists and joins them. It then
 * hands the result, with the web view and the empty layout, to TabFlightFragment.showMarkdown.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.presenter.Presenter;

/**
 * A course's introduction: its description and service (Markdown, from the arguments Course_Desc
 * and Course_Service) shown as HTML.
 */
public class TabCourseIntroductionFragment extends PresenterFragment {

  @BindView(R.id.detail_text_view)
  WebView mDetailTextView;

  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;

  /**
   * Sets no arguments, so the caller must set them with Course_Desc and Course_Service before
   * display, or onViewCreated skips showMarkdown.
   */
  public static TabCourseIntroductionFragment newInstance() {
    return new TabCourseIntroductionFragment();
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_course_introduction;
  }

  @Override
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      String desc = getArguments().getString("Course_Desc");
      String service = getArguments().getString("Course_Service");
      // An empty or missing service passes desc alone, which may be null. Otherwise a null desc
      // becomes "", so desc "A" with service "B" gives "A\n\nB", and a null desc gives "\n\nB".
      TabFlightFragment.showMarkdown(mDetailTextView, mEmptyData,
              service == null || service.isEmpty() ? desc : (desc == null ? "" : desc) + "\n\n" + service);
    }
  }
}
