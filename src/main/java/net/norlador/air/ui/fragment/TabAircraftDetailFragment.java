/*
 * Shows the details of one aircraft, chosen by the "craftMode" argument. onCreate casts the
 * serializable "paramBean" argument into one of three bean fields, and onCreateView binds the
 * views and calls initView. initView fills either the plane layout (fleet or jet mode) or the
 * helicopter layout, then takes the description text. A non-empty description is converted from
 * Markdown to HTML with Markdown4jProcessor and loaded into the WebView; an empty one shows the
 * empty-data view instead. The Unbinder kept from onCreateView is released in onDestroyView.
 */
package net.norlador.air.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.AircraftBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.ToastUtils;

import org.markdown4j.Markdown4jProcessor;

/**
 * 机型信息
 */
public class TabAircraftDetailFragment extends PresenterFragment {

  /**
   * Defaults to -1 when the argument is missing; any value other than FLEET_AIRCRAFT or
   * JET_AIRCRAFT is handled as the taxi/helicopter case.
   */
  private int craftMode;

  private AircraftBean mTaxiAircraftBean;

  private OrderBean.ContentBean.FleetCandidatesBean.FleetBean fleetBean;

  private AirJetFleets.ContentBean contentBean;

  /**
   * Markdown description taken from whichever bean is active; the empty string stands for "no
   * description".
   */
  private String html;


  @BindView(R.id.web_view)
  WebView mWebView;

  @BindView(R.id.empty_data_layout)
  View mEmptyData;

  @BindView(R.id.ll_aircraft_detail_helicopter_layout)
  LinearLayout mLlAircraftDetailHelicopterLayout;

  @BindView(R.id.tv_aircraft_detail_max_flyway)
  TextView mTvAircraftDetailMaxFlyway;

  @BindView(R.id.tv_aircraft_detail_load_count)
  TextView mTvAircraftDetailLoadCount;

  @BindView(R.id.tv_aircraft_detail_seat_count)
  TextView mTvAircraftDetailSeatCount;

  @BindView(R.id.tv_aircraft_detail_bed_count)
  TextView mTvAircraftDetailBedCount;

  @BindView(R.id.ll_aircraft_detail_plane_layout)
  LinearLayout mLlAircraftDetailPlaneLayout;

  @BindView(R.id.tv_aircraft_detail_helicopter_set_count)
  TextView mTvAircraftDetailHelicopterSetCount;

  @BindView(R.id.empty_data_text_view)
  TextView mEmptyDataTextView;

  Unbinder unbinder;

  @Override
  protected int layoutRes() {
    return R.layout.fragment_aircraft_detail_tab;
  }

  @Override
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Only the bean matching craftMode is read, so the other two bean fields stay null.
    if (getArguments() != null) {
      craftMode = getArguments().getInt("craftMode", -1);
      if (craftMode == NorlaDorConstant.FLEET_AIRCRAFT) {
        // The cast is checked at runtime, so a "paramBean" of another type throws
        // ClassCastException here.
        fleetBean = (OrderBean.ContentBean.FleetCandidatesBean.FleetBean) getArguments().getSerializable("paramBean");
      } else if (craftMode == NorlaDorConstant.JET_AIRCRAFT) {
        contentBean = (AirJetFleets.ContentBean) getArguments().getSerializable("paramBean");
      } else {
        mTaxiAircraftBean = (AircraftBean) getArguments().getSerializable("paramBean");
      }
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The views are bound to the root before initView runs, because initView writes to them
    // straight away.
    View root = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, root);
    initView();
    return root;
  }

  private void initView() {
    if (craftMode == NorlaDorConstant.FLEET_AIRCRAFT) {
      if (fleetBean == null) {
        // With no bean, the toast is shown and the method returns early, so neither layout is
        // switched and the empty-data view and WebView keep their layout defaults.
        ToastUtils.showShort(getActivity(), "获取机型失败");
        return;
      }
      mLlAircraftDetailPlaneLayout.setVisibility(View.VISIBLE);
      mLlAircraftDetailHelicopterLayout.setVisibility(View.GONE);

      // Appending "" turns each value into text for setText; a null boxed value would show as
      // "null".
      mTvAircraftDetailMaxFlyway.setText(fleetBean.getFullloadRange() + "");
      mTvAircraftDetailLoadCount.setText(fleetBean.getWeight() + "");
      mTvAircraftDetailSeatCount.setText(fleetBean.getCapacity());
      mTvAircraftDetailBedCount.setText(fleetBean.getBeds() + "");
      // A null description becomes "", so the single emptiness check below covers both cases.
      html = fleetBean.getDescription() == null ? "" : fleetBean.getDescription();
    } else if (craftMode == NorlaDorConstant.JET_AIRCRAFT) {
      if (contentBean == null) {
        ToastUtils.showShort(getActivity(), "获取机型失败");
        return;
      }
      mLlAircraftDetailPlaneLayout.setVisibility(View.VISIBLE);
      mLlAircraftDetailHelicopterLayout.setVisibility(View.GONE);

      mTvAircraftDetailMaxFlyway.setText(contentBean.getFullloadRange() + "");
      mTvAircraftDetailLoadCount.setText(contentBean.getWeight() + "");
      mTvAircraftDetailSeatCount.setText(contentBean.getCapacity());
      mTvAircraftDetailBedCount.setText(contentBean.getBeds() + "");
      html = contentBean.getDescription() == null ? "" : contentBean.getDescription();
    } else {
      if (mTaxiAircraftBean == null) {
        ToastUtils.showShort(getActivity(), "获取机型失败");
        return;
      }
      mLlAircraftDetailHelicopterLayout.setVisibility(View.VISIBLE);
      mLlAircraftDetailPlaneLayout.setVisibility(View.GONE);

      mTvAircraftDetailHelicopterSetCount.setText(mTaxiAircraftBean.getSeats() + "");
      html = mTaxiAircraftBean.getDescription() == null ? "" : mTaxiAircraftBean.getDescription();
    }
    // Every branch that reaches here has set html to a non-null string, so in practice the
    // empty-string test decides.
    if (html == null || "".equals(html)) {
      mEmptyData.setVisibility(View.VISIBLE);
    } else {
      mEmptyData.setVisibility(View.GONE);
      String htmlData;
      try {
        // If processing throws IOException, only the stack trace is printed: the empty view is
        // already hidden and the WebView stays blank.
        htmlData = new Markdown4jProcessor().process(html);
        openWebView(htmlData);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound view fields so the fragment does not hold the destroyed view tree.
    unbinder.unbind();
  }

  @SuppressLint("NewApi")
  private void openWebView(String urlDate) {
    // TEXT_AUTOSIZING only exists from API 19 (KITKAT), so older devices fall back to NORMAL.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    } else {
      mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }
    // A null base URL and an explicit utf-8 encoding are passed because the content is a string
    // built in memory, not a fetched page.
    mWebView.loadDataWithBaseURL(null, getHtmlData(urlDate), "text/html", "utf-8", null);
    mWebView.getSettings().setJavaScriptEnabled(false);
  }

  /**
   * Wraps the HTML body in a page whose style caps images at the container width while keeping
   * their aspect ratio, so wide images do not force horizontal scrolling.
   */
  private String getHtmlData(String bodyHTML) {
    String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
    return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
  }
}
