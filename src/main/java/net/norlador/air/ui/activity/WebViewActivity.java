package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;

/**
 * Shows a web page in the app: the title in the blue title bar, the url in a WebView that keeps
 * its links inside. The back arrow closes it.
 */
public class WebViewActivity extends PresenterActivity {

    public static void jumpTo(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_title_bar_blue_name)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_title_bar_blue_back).setOnClickListener(v -> finish());
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
