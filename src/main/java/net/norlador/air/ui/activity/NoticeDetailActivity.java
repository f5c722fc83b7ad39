/*
 * Shows one notice. The title comes straight from the "noticeTitle" extra, and the body is fetched
 * by NoticePresenter.getNoticeDetail using the "noticeID" extra. A loading dialog is shown in
 * initView and is dismissed by whichever of getNoticeDetailSuccess, showError or
 * onNoNetwork arrives. AirLoadingLayout switches between the content, empty and no-network states,
 * and the WebView renders the description wrapped by getHtmlData.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.NoticeBean;
import net.norlador.air.presenter.NoticePresenter;
import net.norlador.air.view.INoticeView;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.LoadingDialog;

public class NoticeDetailActivity extends PresenterActivity<NoticePresenter> implements INoticeView {

    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;
    @BindView(R.id.wv_notice_detail)
    WebView mDetailWebView;
    @BindView(R.id.loading_layout_notice_detail)
    AirLoadingLayout mLoadingLayout;
    @BindView(R.id.empty_data_layout)
    LinearLayout mEmptyData;

    /**
     * Created and shown in initView, before the detail request is sent.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Puts both extras into the intent; the title is shown as is and the ID is passed to the
     * presenter.
     */
    public static void jumpTo(Context mContext, String noticeTitle, String noticeID) {
        Intent mIntent = new Intent(mContext, NoticeDetailActivity.class);
        mIntent.putExtra("noticeTitle", noticeTitle);
        mIntent.putExtra("noticeID", noticeID);
        mContext.startActivity(mIntent);
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this, this);
    }

    private void initView() {
        mTvTitleBarBlueName.setText(getIntent().getStringExtra("noticeTitle"));
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
        // Overview mode, single-column layout and DOM storage are set before any HTML is loaded,
        // so the first render already uses them.
        mDetailWebView.getSettings().setLoadWithOverviewMode(true);
        mDetailWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDetailWebView.getSettings().setDomStorageEnabled(true);
        // The request goes out last, after the title, dialog and WebView settings are in place.
        getPresenter().getNoticeDetail(getIntent().getStringExtra("noticeID"));
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps an HTML fragment in a full page whose style stretches every image to the page width,
     * with height following. For example, "<p>x</p>" becomes
     * "<html><head><style>…</style></head><body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; min-width: 100%; width:auto; height: auto;}</style></head>";

        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // The message is ignored; any failure dismisses the dialog and shows the empty state.
        mLoadingDialog.dismiss();
        mLoadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        mLoadingDialog.dismiss();
        mLoadingLayout.showNoNetView();
    }

    @Override
    public void getNoticeListLoadMoreFailed() {

    }

    @Override
    public void getNoticeListSuccess(NoticeBean mBean) {

    }

    @Override
    public void getNoticeListLoadMoreSuccess(NoticeBean mBean) {

    }

    @Override
    public void getNoticeDetailSuccess(NoticeBean.ContentBean mBean) {
        // A null bean shows the empty state. Otherwise the content view is shown, and a non-empty
        // description is rendered while an empty one reveals mEmptyData inside the content.
        if (mBean == null) {
            mLoadingDialog.dismiss();
            mLoadingLayout.showEmptyView();
        } else {
            mLoadingLayout.showContentView();
            String desc = mBean.getDescription();
            if (!TextUtils.isEmpty(desc)) {
                mEmptyData.setVisibility(View.GONE);
                // With a null base URL, relative links and image paths in the description have no
                // server to resolve against, so only absolute URLs load.
                mDetailWebView.loadDataWithBaseURL(null, getHtmlData(desc), "text/html", "utf-8", null);
            } else {
                mEmptyData.setVisibility(View.VISIBLE);
            }
            mLoadingDialog.dismiss();
        }

    }
}
