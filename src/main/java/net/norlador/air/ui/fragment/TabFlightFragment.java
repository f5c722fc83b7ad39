package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import java.io.IOException;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;

import org.markdown4j.Markdown4jProcessor;

/**
 * 产品详情: the sightseeing product's Markdown description, read from the hosting
 * AirTaxiDetailActivity, shown as HTML; the empty-data layout when there is none.
 */
public class TabFlightFragment extends PresenterFragment {

  @BindView(R.id.tab_introduction_web_view)
  WebView mWebView;

  @BindView(R.id.empty_data_layout)
  View mEmptyData;

  public static TabFlightFragment newInstance() {
    return new TabFlightFragment();
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_flight_tab;
  }

  @Override
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showMarkdown(mWebView, mEmptyData, ((AirTaxiDetailActivity) getActivity()).airTaxiDetailBean.getDescription());
  }

  /**
   * Shared by the detail tabs: Markdown to HTML into the web view, or the empty view when the
   * text is null or empty.
   */
  static void showMarkdown(WebView webView, View emptyView, String markdown) {
    if (markdown == null || markdown.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      return;
    }
    emptyView.setVisibility(View.GONE);
    try {
      String body = new Markdown4jProcessor().process(markdown);
      webView.loadDataWithBaseURL(null, "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
              + body + "</body></html>", "text/html", "utf-8", null);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
