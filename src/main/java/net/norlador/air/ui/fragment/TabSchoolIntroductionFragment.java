/*
 * Shows a flight school's introduction, read as Markdown from the fragment's arguments under
 * "School_Intro", in the bound web view. The HTML rendering and the empty-layout switch are left
 * to TabFlightFragment.showMarkdown, called after the views are bound.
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
 * A flight school's introduction (Markdown, from the argument School_Intro) shown as HTML.
 */
public class TabSchoolIntroductionFragment extends PresenterFragment {

  @BindView(R.id.tab_introduction_web_view)
  WebView mWebView;

  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;

  public static TabSchoolIntroductionFragment newInstance() {
    return new TabSchoolIntroductionFragment();
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_school_introduction;
  }

  @Override
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no arguments the views are left untouched. An absent "School_Intro" key gives null, and
    // showMarkdown then shows the empty layout.
    if (getArguments() != null) {
      TabFlightFragment.showMarkdown(mWebView, mEmptyData, getArguments().getString("School_Intro"));
    }
  }
}
