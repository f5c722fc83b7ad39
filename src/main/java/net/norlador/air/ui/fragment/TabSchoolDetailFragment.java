/*
 * Shows a flight school's detail text, read as Markdown from the fragment's arguments under
 * "School_Desc", in the bound web view. The HTML rendering and the switch to the empty layout are
 * done by TabFlightFragment.showMarkdown once the views exist.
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
 * A flight school's detail text (Markdown, from the argument School_Desc) shown as HTML.
 */
public class TabSchoolDetailFragment extends PresenterFragment {

  @BindView(R.id.detail_text_view)
  WebView mDetailTextView;

  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;

  public static TabSchoolDetailFragment newInstance() {
    return new TabSchoolDetailFragment();
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_school_detail;
  }

  @Override
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without arguments nothing is called, so the views keep the layout's own state. A missing key
    // gives null, which showMarkdown turns into the empty layout.
    if (getArguments() != null) {
      TabFlightFragment.showMarkdown(mDetailTextView, mEmptyData, getArguments().getString("School_Desc"));
    }
  }
}
