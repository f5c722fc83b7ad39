/*
 * Wraps a screen's content in a FrameLayout that can swap it for one of five state panels: empty,
 * empty order, no network, no list data and loading. The constructor inflates the five panels from
 * layouts chosen by attributes, so they take child indices 0 to 4 and the content declared in XML
 * lands after them at index 5. Each show method makes one index visible and hides every other
 * child. Clicks on the empty, empty-order and no-network backgrounds all go to one retry listener
 * set from outside.
 */
package net.norlador.air.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.norlador.air.R;

public class AirLoadingLayout extends FrameLayout {

    /**
     * Layout resource ids for the state panels, read from the LoadingLayout styleable attributes
     * in the constructor, with bundled layouts as defaults.
     */
    private int emptyView;
    private int emptyOrderView;
    private int noNetView;
    private int noListDataView;
    private int loadingView;
    /**
     * Scratch reference reused by every show method's loop; it simply holds whichever child was
     * visited last.
     */
    private View child;
    /**
     * Message label inside the no-list-data panel, filled by showNoListView.
     */
    private TextView tvNoListDataInfo;
    /**
     * Shared by the three panel backgrounds; while it is null their clicks do nothing.
     */
    private OnClickListener onRetryClickListener;
    private ImageView ivLoading;

    public AirLoadingLayout(Context context) {
        this(context, null);
    }

    public AirLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AirLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0);
        // The TypedArray is recycled in the finally block, so it is released even if one of the
        // layouts fails to inflate.
        try {
            // Each getResourceId falls back to the bundled layout when the attribute is absent
            // from the XML tag.
            emptyView = ta.getResourceId(R.styleable.LoadingLayout_emptyView, R.layout.empty_view);
            emptyOrderView = ta.getResourceId(R.styleable.LoadingLayout_emptyOrderView, R.layout.empty_order_view);
            noNetView = ta.getResourceId(R.styleable.LoadingLayout_noNetView, R.layout.no_net_view);
            noListDataView = ta.getResourceId(R.styleable.LoadingLayout_noListDataView, R.layout.no_list_data_view);
            loadingView = ta.getResourceId(R.styleable.LoadingLayout_loadingView, R.layout.loading_view);

            // The inflation order fixes the indices the show methods rely on: empty 0, empty order
            // 1, no network 2, no list data 3, loading 4.
            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(emptyView, this, true);
            inflater.inflate(emptyOrderView, this, true);
            inflater.inflate(noNetView, this, true);
            inflater.inflate(noListDataView, this, true);
            inflater.inflate(loadingView, this, true);
        } finally {
            ta.recycle();
        }
        // Looked up after inflation; if a custom panel layout lacks these ids the fields stay
        // null.
        tvNoListDataInfo = (TextView) findViewById(R.id.tv_no_list_data_info);
        ivLoading = (ImageView) findViewById(R.id.progress_img);
        // Starts the progress GIF once, at construction; DiskCacheStrategy.SOURCE keeps the
        // undecoded source data in Glide's disk cache.
        Glide.with(context).load(R.drawable.progress).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivLoading);
    }

    @Override
    protected void onFinishInflate() {
        // This runs after the XML children are added, so the count includes the content; stopping
        // at getChildCount() - 1 leaves the last child visible, e.g. with 6 children indices 0 to
        // 4 are hidden and 5 stays shown.
        super.onFinishInflate();
        //只显示内容根View
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(GONE);
        }
        // Each handler reads the retry listener at click time, so setOnRetryClickListener may be
        // called before or after inflation.
        findViewById(R.id.ll_empty_bg).setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        });
        findViewById(R.id.ll_empty_order_bg).setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        });
        findViewById(R.id.ll_no_net_bg).setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        });
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showEmptyView() {
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (i == 0) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    public void showEmptyOderView() {
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (i == 1) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    public void showNoNetView() {
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (i == 2) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Sets the message on the index-3 panel as it is made visible; strInfo goes straight to
     * setText.
     */
    public void showNoListView(String strInfo) {
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (i == 3) {
                child.setVisibility(VISIBLE);
                tvNoListDataInfo.setText(strInfo);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    public void showLoadingView() {
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (i == 4) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Index 5 is the first child added from XML; if the XML declares several children, only that
     * one is shown.
     */
    public void showContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (i == 5) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Clears the backgrounds of the empty, empty-order, no-network and loading panels so whatever
     * lies behind the layout shows through; the no-list-data panel keeps its own.
     */
    public void setBgTransparent() {
        findViewById(R.id.ll_empty_bg).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.ll_empty_order_bg).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.ll_no_net_bg).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.loading_view).setBackgroundColor(Color.TRANSPARENT);
    }

}
