/*
 * Shows a fixed web page in an AdvancedWebView under a title bar with its back and more icons
 * hidden, plus a progress bar that tracks loading. When the view is created, and whenever reload
 * is called, it checks the network. If the network is available, it copies the cookie held by
 * CampusRepository into the WebView's CookieManager and loads the page; otherwise it shows a short
 * toast and hides the WebView. The fragment forwards resume, pause and view-destroy events to the
 * WebView and creates no presenter.
 */
package net.norlador.air.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import im.delight.android.webview.AdvancedWebView;

import net.norlador.air.R;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;

/**
 * 愿望单界面
 */
public class WishFragment extends PresenterFragment implements AdvancedWebView.Listener {
    Unbinder unbinder;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.webview)
    AdvancedWebView webview;
    @BindView(R.id.bar_progress)
    ProgressBar barProgress;
    /**
     * Static, so it outlives the fragment; it holds the activity only while a view exists.
     */
    private static Context mContext;
    /**
     * Last cookie read from CampusRepository; it is read again before each load and copied into
     * the WebView.
     */
    private String cookie;

    /**
     * The one page this fragment loads, and the URL the cookie is set for.
     */
    private static final String url = "https://wishlist.example/forum/category/10/心愿单";


    public static Fragment newInstance() {
        return new WishFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        ivTitleBarBlueBack.setVisibility(View.GONE);
        ivTitleBarBlueMore.setVisibility(View.GONE);
        tvTitleBarBlueName.setText("心愿单");
        webview.setListener(getActivity(), this);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 90 percent or more the bar is hidden early; below that it shows the value, so
                // 45 sets progress 45 and keeps the bar visible.
                if (newProgress >= 90) {
                    barProgress.setVisibility(View.GONE);
                } else {
                    barProgress.setVisibility(View.VISIBLE);
                    barProgress.setProgress(newProgress);
                }
            }
        });
        // The cookie is synced before loadUrl, so the first request already carries it.
        if (NetUtil.isNetworkAvailable(getActivity())) {
            webview.setVisibility(View.VISIBLE);
            cookie = CampusRepository.getInstance().getCookie();
            syncCookie(url, cookie);
            webview.loadUrl(url);


        } else {
            ToastUtils.showShort(getActivity(), "网络不给力");
            webview.setVisibility(View.GONE);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_othere;
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * Does nothing while webview is null; unlike onViewCreated, it reads the cookie even when
     * offline.
     */
    public void reload() {
        cookie = CampusRepository.getInstance().getCookie();
        if (webview != null) {
            if (NetUtil.isNetworkAvailable(getActivity())) {
                webview.setVisibility(View.VISIBLE);
                syncCookie(url, cookie);
                webview.loadUrl(url);
            } else {
                ToastUtils.showShort(getActivity(), "网络不给力");
                webview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageFinished(String url) {
        // Finish and error both hide the bar, so a failed load does not leave it showing.
        barProgress.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        barProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed and the static context cleared before the base class tears the
        // view down.
        webview.onDestroy();
        mContext = null;
        super.onDestroyView();
    }

    /**
     * 同步一下cookie
     */
    public void syncCookie(String url, String cookie) {
        // All existing cookies are removed first, so afterwards the store holds at most the one
        // cookie for url, and a null or empty cookie leaves it empty. removeAllCookies with a
        // callback needs Lollipop (API 21); older versions use removeAllCookie.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(value -> Log.d("K_Ivin", "remove cookie ---- " + value));
        } else {
            cookieManager.removeAllCookie();
        }
        if (!TextUtils.isEmpty(cookie)) {
            cookieManager.setCookie(url, cookie);
        }
    }

}
