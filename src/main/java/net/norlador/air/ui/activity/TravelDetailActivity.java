/*
 * Shows one travel product in one of two modes: with a "link" extra it asks the presenter for that
 * link, and otherwise it asks for the travel detail by the id extra. Either way the presenter
 * answers through the contract callbacks. onTravelData fills the banner, name, Markdown
 * description and price. showLoading, hideLoading and onNoNetwork switch the dialog and a retry
 * panel. The loaded bean is kept in mTravelBean and handed whole to TravelOrderActivity when the
 * order button is pressed. The link field decides both the request and the title text, so it must
 * be read before getData runs.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.presenter.TravelDetailContract;
import net.norlador.air.presenter.TravelDetailPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.GlideImageLoader;

import org.markdown4j.Markdown4jProcessor;

public class TravelDetailActivity extends PresenterActivity<TravelDetailPresenter> implements TravelDetailContract.View {

    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;
    @BindView(R.id.travel_detail_banner)
    Banner mBannerView;
    @BindView(R.id.travel_detail_title_view)
    TextView mDetailTitleView;
    @BindView(R.id.travel_detail_price_view)
    TextView mPriceView;
    @BindView(R.id.travel_detail_web_view)
    WebView mDetailView;
    @BindView(R.id.travel_order_button)
    Button mOrderButton;
    @BindView(R.id.travel_detail_top_bar)
    RelativeLayout mTopBarLayout;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;
    @BindView(R.id.title_bar_name_text)
    TextView mTopBarTitleView;
    @BindView(R.id.title_bar_service_button)
    ImageView mServiceButton;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;

    private LoadingDialog mLoading;
    private TravelDetailPresenter mPresenter;

    private AirJetHighEndTravelBean mTravelBean;
    /**
     * Only used when no link extra is present; it stays null if the intent carries neither extra.
     */
    private String mTravelId;
    /**
     * Source list for the banner; onTravelData appends the bean's image here before handing the
     * list to the banner.
     */
    private List<String> mBannerImageList;

    /**
     * Extra key under which a caller passes the travel id; initIntent reads it.
     */
    public static final String ID_KEY = "travel_id";
    private String link;

    /**
     * Starts the product mode: the link goes under the "link" extra and no travel id is sent, so
     * getData takes the requestLink branch.
     */
    public static void jumpTo(Context context, String link) {
        Intent intent = new Intent();
        intent.putExtra("link", link);
        intent.setClass(context, TravelDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_detail);
        ButterKnife.bind(this);
        // initIntent must run before init, because init's first request may use mTravelId.
        initIntent();
        init();

    }

    @Override
    protected TravelDetailPresenter createPresenter() {
        // The presenter is also kept in mPresenter, because getData and the retry panel call it
        // directly.
        mPresenter = new TravelDetailPresenter(this, this);
        return mPresenter;
    }

    private void initIntent() {
        if (getIntent() != null) {
            mTravelId = getIntent().getStringExtra(ID_KEY);
        }
    }

    /**
     * Both title bars' back icons close the screen, and both right-hand icons call cllPhone.
     */
    @OnClick({R.id.iv_title_bar_blue_back, R.id.title_bar_back_button, R.id.iv_title_bar_blue_more, R.id.title_bar_service_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back:
            case R.id.title_bar_back_button:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
            case R.id.title_bar_service_button:
                cllPhone();
                break;
        }
    }

    @OnClick(R.id.travel_order_button)
    void onOrderClick() {
        // With no profile in Constant.userProfileBean the user is sent to LauncherActivity instead
        // of the order screen.
        if (Constant.userProfileBean == null) {
            LauncherActivity.jumpTo(this);
        } else {
            Intent intent = new Intent(this, TravelOrderActivity.class);
            // The whole bean goes along as an extra; TravelOrderActivity reads it back with
            // getSerializableExtra under the same key and takes its name, price, stock and vendor
            // from it.
            intent.putExtra(TravelOrderActivity.ID_TRAVEL_ID, mTravelBean);
            startActivity(intent);
        }
    }

    private void init() {

        // A non-null link selects the product title string and requestLink; null selects the
        // travel title and requestTravelDetail.
        link = getIntent().getStringExtra("link");
        mLoading = new LoadingDialog(this);

        mTopBarLayout.setBackgroundResource(R.drawable.app_bg_cl);
        mTopBarTitleView.setText(link == null ? getString(R.string.travel_detail_title_text) : getString(R.string.product_detail_title_text));
        mTvTitleBarBlueName.setText(link == null ? getString(R.string.travel_detail_title_text) : getString(R.string.product_detail_title_text));

        mBannerImageList = new ArrayList<>();
        mBannerView.setBannerStyle(1);
        mBannerView.setImageLoader(new GlideImageLoader());
        mBannerView.isAutoPlay(true);
        mBannerView.setDelayTime(5000);
        mBannerView.setIndicatorGravity(7);

        // The page is shown zoomed out to fit, laid out in a single column, with DOM storage
        // enabled.
        mDetailView.getSettings().setLoadWithOverviewMode(true);
        mDetailView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDetailView.getSettings().setDomStorageEnabled(true);

        getData();

        // Tapping the no-network panel repeats the same request; showLoading hides the panel again
        // once the retry starts.
        mNoNetwork.setOnClickListener(v -> getData());

    }

    private void getData() {
        if (link != null) {
            mPresenter.requestLink(link);
        } else {
            mPresenter.requestTravelDetail(mTravelId);
        }
    }

    @Override
    public void showLoading() {
        mLoading.show();
        mNoNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; showing the error is left to mApp.showError.
        mApp.showError(this);
    }

    @Override
    public void onNoNetwork() {
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTravelData(AirJetHighEndTravelBean travelBean) {

        mTravelBean = travelBean;
        // Only the bean's single image is appended to the banner list before the banner starts.
        mBannerImageList.add(mTravelBean.getImage());
        mBannerView.setImages(mBannerImageList);
        mBannerView.start();

        if (!TextUtils.isEmpty(mTravelBean.getName())) {
            mDetailTitleView.setText(mTravelBean.getName());
        }
        if (!TextUtils.isEmpty(mTravelBean.getDescription())) {
            try {
                // The description is treated as Markdown and converted to HTML, then wrapped by
                // getHtmlData; on an IOException the stack trace is printed and the web view keeps
                // its earlier content.
                String myHtml = new Markdown4jProcessor().process(mTravelBean.getDescription());
                mDetailView.loadDataWithBaseURL(null, getHtmlData(myHtml), "text/html", "utf-8", null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A price of 0 shows the unknown-price text; a non-zero price with an empty currency unit
        // leaves the price view as it was.
        if (mTravelBean.getPrice() == 0) {
            mPriceView.setText(R.string.price_unknown);
        } else {
            if (!TextUtils.isEmpty(mTravelBean.getCurrencyUnit())) {
                // AppUtil.moneyUnit picks a format string resource for the currency, and
                // moneyAddPoints formats the number that fills it.
                String string = getString(AppUtil.moneyUnit(mTravelBean.getCurrencyUnit()),
                        AppUtil.moneyAddPoints(mTravelBean.getPrice()));
                mPriceView.setText(string);
            }

        }
    }

    /**
     * Wraps the body in a minimal page whose CSS forces every image to the full view width with
     * automatic height, so wide images do not overflow and keep their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; min-width: 100%; width:auto; height: auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
