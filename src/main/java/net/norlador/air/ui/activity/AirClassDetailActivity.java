/*
 * Shows one class article. It reads an id from the launching Intent, asks the presenter for the
 * detail, and renders the result as a title plus Markdown converted to HTML in a WebView. The
 * presenter drives the screen through the contract callbacks showLoading, hideLoading, showError,
 * onNoNetwork and onDetailData. onCreate must bind the views and read the id before init, because
 * init builds the loading dialog and fires the request that the later callbacks depend on.
 */
package net.norlador.air.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirClassBean;
import net.norlador.air.presenter.DetailAirClassContract;
import net.norlador.air.presenter.DetailAirClassPresenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;

import org.markdown4j.Markdown4jProcessor;

public class AirClassDetailActivity extends PresenterActivity<DetailAirClassPresenter>
        implements DetailAirClassContract.View {
    /**
     * Intent extra key under which callers pass the class id that onCreate reads.
     */
    public static final String KEY_CLASS = "class_id";

    /**
     * Stays null when the Intent lacks the extra, and is passed unchanged to requestDetail.
     */
    private String classId;

    @BindView(R.id.detail_air_class_top_bar)
    RelativeLayout mTopBarLayout;
    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;
    @BindView(R.id.title_bar_name_text)
    TextView mTopBarTitleView;
    @BindView(R.id.title_bar_service_button)
    ImageView mServiceButton;
    @BindView(R.id.detail_air_class_title_view)
    TextView mDetailTitleView;
    @BindView(R.id.detail_air_class_content_text_view)
    WebView mDetailContentView;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;

    private LoadingDialog mLoading;
    /**
     * Assigned in createPresenter; init calls requestDetail on it, so createPresenter must already
     * have run by then.
     */
    private DetailAirClassPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_class_detail);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            classId = getIntent().getStringExtra(KEY_CLASS);
        }
        init();
    }

    @Override
    protected DetailAirClassPresenter createPresenter() {
        mPresenter = new DetailAirClassPresenter(this, this);
        return mPresenter;
    }

    private void init() {
        mTopBarLayout.setBackgroundResource(R.drawable.app_bg_cl);
        mTopBarTitleView.setText(R.string.class_detail_title_text);
        mLoading = new LoadingDialog(this);
        // The request goes out with classId as read, even when it is null.
        mPresenter.requestDetail(classId);
    }

    @OnClick(R.id.title_bar_back_button)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.title_bar_service_button)
    void onServiceClick() {
        cllPhone();
    }

    @Override
    public void showLoading() {
        mLoading.show();
        // Hiding the no-network layout here clears an earlier onNoNetwork state when a request
        // starts again.
        mNoNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(this, R.string.no_network);
    }

    @Override
    public void onNoNetwork() {
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailData(AirClassBean data) {
        // Null data leaves the screen unchanged. An empty title or empty content skips only that
        // part, so the other part still renders.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getTitle())) {
                mDetailTitleView.setText(data.getTitle());
            }
            if (!TextUtils.isEmpty(data.getContent())) {
                try {
                    // Markdown4j turns the content into an HTML fragment. On IOException the stack
                    // trace is printed and the WebView keeps whatever it showed before.
                    String html = new Markdown4jProcessor().process(data.getContent());
                    // Both the base URL and the history URL are null; the HTML is wrapped by
                    // getHtmlData before loading.
                    mDetailContentView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the body in a full HTML page. Its style caps images at the WebView width (max-width
     * 100%) and keeps their aspect ratio with auto width and height, so wide images do not force
     * horizontal scrolling.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<style>img{max-width: 100%; width:auto; height: auto;}"
                + "</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
