/*
 * Shows a tips page by converting a Markdown string to HTML and loading it into a WebView. When
 * the text is empty, an empty-state layout is shown instead. The text is the fixed string set in
 * initView. The title bar's back icon closes the screen, and its more icon calls cllPhone.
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

import java.io.IOException;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;

import org.markdown4j.Markdown4jProcessor;

/**
 * Description :Tips
 */

public class TipsActivity extends PresenterActivity {

    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;
    @BindView(R.id.wv_tips)
    WebView mDetailWebView;
    @BindView(R.id.empty_data_layout)
    LinearLayout mEmptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        ButterKnife.bind(this);
        initView();
    }

    public static void jumpTo(Context mContext) {
        Intent mIntent = new Intent(mContext, TipsActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    private void initView() {
        // Fits the page to the view's width and lays it out in a single column. DOM storage is
        // enabled for the loaded page.
        mDetailWebView.getSettings().setLoadWithOverviewMode(true);
        mDetailWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDetailWebView.getSettings().setDomStorageEnabled(true);

        String desc = "Hello World";

        if (!TextUtils.isEmpty(desc)) {
            mEmptyData.setVisibility(View.GONE);
            try {
                // Markdown4jProcessor turns the Markdown into an HTML fragment, and getHtmlData
                // wraps that fragment into a full document.
                String descHtml = new Markdown4jProcessor().process(desc);
                // Loaded as inline data with UTF-8 encoding and no base URL.
                mDetailWebView.loadDataWithBaseURL(null, getHtmlData(descHtml), "text/html", "utf-8", null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mEmptyData.setVisibility(View.VISIBLE);
        }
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
     * Wraps the fragment in html, head and body tags. The style sets both min and max width to
     * 100%, so every image fills the full width, and auto height keeps its aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; min-width: 100%; width:auto; height: auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
