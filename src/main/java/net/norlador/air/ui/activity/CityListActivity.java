/*
 * Shows a city picker with a current-city row, a three-column grid of six hot cities, and an
 * indexed list of cities loaded from the presenter, plus a keyword search that overlays a result
 * list. onCreate binds the views, then initView builds the adapters, decorations and index bar,
 * and asks the presenter for cities. The presenter answers through
 * getApronInDistinctCitiesSuccess, which fills mBodyDatas and passes it to initDatas to refresh
 * the adapter, index bar and decoration. Every selection path ends in clickPositionSelected, which
 * posts the city name on EventBus with a tag chosen by pageFlag and then closes the screen.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.CommonAdapter;
import net.norlador.air.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import net.norlador.air.adapter.MeituanAdapter;
import net.norlador.air.adapter.ResultListAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.MeiTuanBean;
import net.norlador.air.bean.MeituanHeaderBean;
import net.norlador.air.bean.MeituanTopHeaderBean;
import net.norlador.air.bean.PriceAlgorithmBean;
import net.norlador.air.presenter.LocationListPresenter;
import net.norlador.air.utils.OnItemClickListener;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.utils.ViewHolder;
import net.norlador.air.view.ILocationListView;
import net.norlador.air.widget.DividerItemDecoration;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import net.norlador.air.widget.indexlib.IndexBar.widget.IndexBar;
import net.norlador.air.widget.indexlib.suspension.SuspensionDecoration;

import org.simple.eventbus.EventBus;

/**
 * 城市选择列表(当前城市、热门城市和带索引栏的城市列表),支持按城市名搜索
 */
public class CityListActivity extends PresenterActivity<LocationListPresenter> implements ILocationListView {

    //索引数据源(热门城市 + 城市列表)
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    /**
     * Holds one bean, the hot-city group; initView reads it back as mHeaderDatas.get(0) for the
     * grid header, and it is prepended to mSourceDatas.
     */
    private List<MeituanHeaderBean> mHeaderDatas = new ArrayList<>(); //热门城市
    private List<MeiTuanBean> mBodyDatas = new ArrayList<>(); //城市列表

    /**
     * Source for the keyword search; once cities load it becomes the same list object as
     * mBodyDatas, so search and the indexed list read one list.
     */
    private List<MeiTuanBean> mLocDataList = new ArrayList<>();
    private RecyclerView mRv;
    private SuspensionDecoration mDecoration;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private MeituanAdapter mAdapter;
    private LinearLayoutManager mManager;

    @BindView(R.id.et_search_input)
    EditText mEtSearchInput;
    @BindView(R.id.tv_search_clear)
    TextView tvClearET;
    @BindView(R.id.tv_search_title_bar_name)
    TextView mTvSearchTitleBarName;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    private LoadingDialog mLoadingDialog;

    private ResultListAdapter mResultAdapter;

    /**
     * Read from the "currentCity" extra; it feeds the top header text and is the name posted when
     * that header is tapped, so it can be null if the extra is absent.
     */
    String currentCity;

    /**
     * clickPositionSelected compares only against MAP_PAGE_FLAG; any other value, including
     * SEARCH_PAGE_FLAG and the -1 default, posts with the "SEARCH_PAGE_FLAG" tag.
     */
    public final static int MAP_PAGE_FLAG = 565656;
    public final static int SEARCH_PAGE_FLAG = 676767;

    private int pageFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected LocationListPresenter createPresenter() {
        return new LocationListPresenter(this, this);
    }

    /**
     * The extra keys written here must match the ones initView reads; pageFlag is expected to be
     * MAP_PAGE_FLAG or SEARCH_PAGE_FLAG.
     */
    public static void jumpTo(Context context, String mCurrentCity, int pageFlag) {
        Intent intent = new Intent();
        intent.putExtra("currentCity", mCurrentCity);
        intent.putExtra("pageFlag", pageFlag);

        intent.setClass(context, CityListActivity.class);
        context.startActivity(intent);
    }

    private void initView() {

        mLoadingDialog = new LoadingDialog(this);
        // The dialog stays up until a presenter callback dismisses it, either through the success
        // callback, showError or onNoNetwork.
        mLoadingDialog.show();

        // Keeps the keyboard closed on entry, even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//关闭键盘

        mTvSearchTitleBarName.setVisibility(View.GONE);
        mEtSearchInput.setHint("搜索城市");

        // 获取当前城市
        currentCity = getIntent().getStringExtra("currentCity");
        // -1 when the extra is missing, which clickPositionSelected treats like the search page.
        pageFlag = getIntent().getIntExtra("pageFlag", -1);

        //数据
        mRv = (RecyclerView) findViewById(R.id.rv);
        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);

        // 热门城市
        List<String> hotCities = new ArrayList<>();
        hotCities.add("北京市");
        hotCities.add("天津市");
        hotCities.add("上海市");
        hotCities.add("重庆市");
        hotCities.add("三亚市");
        hotCities.add("广州市");
        // The "☆" string is the index tag this group carries among the index entries, ahead of the
        // letter-sorted cities.
        mHeaderDatas.add(new MeituanHeaderBean(hotCities, "热门城市", "☆")); //热门城市

        // Headers go first so the index entries line up with the adapter order, where the hot-city
        // header comes before the body rows.
        mSourceDatas.addAll(mHeaderDatas);
        //==============================  搜索框 start  ===========================================

        //下文为搜索框代码, 编辑框的输入监听事件,主要的方法是afterTextChanged(...)
        mEtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override//编辑框的输入监听事件
            public void afterTextChanged(Editable s) {
                // An empty keyword hides both overlays and dims the clear button. Otherwise the
                // result list is shown, and emptyView is added on top when nothing matches.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                    tvClearET.setTextColor(ContextCompat.getColor(CityListActivity.this, R.color.light_white_f2));
                } else {
                    tvClearET.setTextColor(ContextCompat.getColor(CityListActivity.this, R.color.white));
                    mResultListView.setVisibility(View.VISIBLE);
                    List<MeiTuanBean> result = searchCityFromList(keyword);
                    // searchCityFromList never returns null, so only the size check matters; the
                    // adapter still receives the empty list so stale results are cleared.
                    if (result == null || result.size() == 0) { //显示"无结果"
                        emptyView.setVisibility(View.VISIBLE);
                        mResultAdapter.changeData(result);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });

        //==============================  搜索框 end  ===========================================

        mAdapter = new MeituanAdapter(this, R.layout.meituan_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Guards against taps that arrive before the presenter has filled mBodyDatas.
                if (mBodyDatas == null || mBodyDatas.isEmpty()) {
                    return;
                }
                // position is used directly as an index into mBodyDatas, the same list the body
                // adapter was built with.
                String cityName = mBodyDatas.get(position).getCity();
                clickPositionSelected(cityName);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // 为 Header 动态赋值 (还有一种方式是在 xml 布局文件中为 View 指定 id )
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Two header layouts are bound here, told apart by layout id: the hot-city grid
                // and the current-city row.
                switch (layoutId) {
                    case R.layout.meituan_item_header:
                        final MeituanHeaderBean meituanHeaderBean = (MeituanHeaderBean) o;
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rvCity);
                        // Each grid cell selects its own city name, so tapping "广州市" posts "广州市"
                        // and closes the screen.
                        recyclerView.setAdapter(new CommonAdapter<String>(CityListActivity.this, R.layout.meituan_item_header_item, meituanHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {
                                holder.setText(R.id.tvName, cityName);
                                holder.getConvertView().setOnClickListener(v -> {
                                    clickPositionSelected(cityName);
                                });
                            }
                        });
                        // With three columns, the six hot cities fill two rows.
                        recyclerView.setLayoutManager(new GridLayoutManager(CityListActivity.this, 3));
                        break;
                    case R.layout.meituan_item_header_top: // 当前城市
                        MeituanTopHeaderBean bean1 = (MeituanTopHeaderBean) o;
                        holder.setText(R.id.tvCurrent, bean1.getTxt());
                        holder.getConvertView().setOnClickListener(v -> {
                            clickPositionSelected(currentCity);
                        });
                        break;
                }
            }
        };
        // Header slot 0 is the current-city row and slot 1 is the hot-city grid, so the grid
        // always sits under the current city.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, new MeituanTopHeaderBean("当前城市：" + currentCity)); // 显示传入的当前城市
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(0));

        // The header views must be registered before the decorations below, because both the
        // decoration and the index bar take their header offset from getHeaderViewCount minus the
        // header beans already in mSourceDatas. The hot-city header has an entry there, so only
        // header views without one, such as the current-city row, are skipped.
        mRv.setAdapter(mHeaderAdapter);

        //设置分隔线
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))//设置高度
                .setColorTitleBg(0xFFEFEFEF) //标题背景色
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))//标题字体大小
                .setColorTitleFont(getResources().getColor(android.R.color.black))//标题字体颜色
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));

        // A plain thin divider is drawn in addition to the floating section titles.
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));//使用默认的分隔线,很细的一条线

        //indexbar初始化
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar
        // The index bar gets the same header offset as the decoration, so a letter tap scrolls
        // mManager to the row the decoration titles.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        // The result comes back asynchronously in getApronInDistinctCitiesSuccess or an error
        // callback.
        getPresenter().getApronInDistinctCities();


        // Starts with no data; changeData swaps in each search result.
        mResultAdapter = new ResultListAdapter(this, null);
        mResultListView.setAdapter(mResultAdapter);

        // Selects the city from the filtered result, not from the full list, since positions here
        // refer to mResultAdapter.
        mResultListView.setOnItemClickListener((parent, view, position, id) -> {
            clickPositionSelected(mResultAdapter.getItem(position).getCity());
        });


    }

    /**
     * 在集合中搜索城市名
     *
     * @param keyStr
     * @return 保存返回结果的集合
     */
    private List<MeiTuanBean> searchCityFromList(String keyStr) {

        // Uses a plain substring match on the city name, so "州" matches any name containing that
        // character; initials are not matched. When no cities have loaded yet it shows a toast and
        // returns an empty list.
        List<MeiTuanBean> mTempList = new ArrayList<MeiTuanBean>();
        if (mLocDataList.isEmpty()) {
            ToastUtils.showShort(this, "无城市数据");
            return mTempList;
        }
        for (int i = 0; i < mLocDataList.size(); i++) {
            // 此处为根据输入字符 匹配城市名， 不能根据首字母
            if (mLocDataList.get(i).getCity().contains(keyStr)) {
                mTempList.add(mLocDataList.get(i));
            }
        }
        return mTempList;
    }

    /**
     * Rebuilds the shared index list. The body list first goes through the index bar's data
     * helper, then it is given to the adapter, and the headers plus the body are appended so
     * mSourceDatas matches the adapter order.
     */
    private void initDatas(final List<MeiTuanBean> mBodyAdapterDatas) {

        mSourceDatas.clear();
        /* 获取索引 */
        mIndexBar.getDataHelper().sortSourceDatas(mBodyAdapterDatas);
        // adapter 初始化成功；
        mAdapter.setDatas(mBodyAdapterDatas);
        // Notifies through the header wrapper so header positions and body positions refresh
        // together.
        mHeaderAdapter.notifyDataSetChanged();
        mSourceDatas.addAll(mHeaderDatas);
        mSourceDatas.addAll(mBodyAdapterDatas);
        // The index bar and the decoration must receive the same list, or the side letters and the
        // floating titles would point at different rows.
        mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSourceDatas);
    }

    //==============================  搜索框事件监听  start  ===========================================

    @OnClick({R.id.iv_search_back, R.id.tv_search_clear})
    public void onViewClicked(View view) {
        // The clear button empties the field, which also fires afterTextChanged with an empty
        // keyword. It then hides the overlays and the keyboard directly.
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search_clear:
                mEtSearchInput.setText("");
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                UIUtil.hideSoftInput(this, mEtSearchInput);
                break;
        }

    }
    //==============================  搜索框事件监听   end  ===========================================

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String message) {
        // Only dismisses the dialog; the message is not shown to the user.
        mLoadingDialog.dismiss();
    }

    @Override
    public void onNoNetwork() {
        mLoadingDialog.dismiss();
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    }

    // 获取所有城市列表
    @Override
    public void getApronInDistinctCitiesSuccess(final List<ApronInDistinctCityBean> locList) {

        // An empty result leaves whatever list was already shown untouched.
        mLoadingDialog.dismiss();
        if (!locList.isEmpty()) {
            mBodyDatas.clear(); // 重置
            for (int i = 0; i < locList.size(); i++) {
                // Each entry becomes one body bean built from its city name, so the entries keep
                // the presenter's order until initDatas processes them.
                mBodyDatas.add(new MeiTuanBean(locList.get(i).getCity()));
            }
            if (!mBodyDatas.isEmpty()) {
                mLocDataList.clear();
                // From here on, search reads the same list object that backs the indexed adapter.
                mLocDataList = mBodyDatas;
            }

            // 配置adapter;
            initDatas(mBodyDatas);

        }
    }

    @Override
    public void getContainPointCityListSuccess(List<ApronCityBean> locList) {

    }

    @Override
    public void getPriceAlgorithmSuccess(PriceAlgorithmBean mBean) {

    }

    @Override
    public void getContainPointCityListAndDrawRoute(List<ApronCityBean> locList) {

    }

    /**
     * 当点击城市item时, 根据页面进行相应的事件处理
     *
     * @param selectedCityName
     */
    final void clickPositionSelected(String selectedCityName) {
            // Subscribers registered for the matching tag receive the name. For example, pageFlag
            // 565656 posts under "MAP_PAGE_FLAG", while -1 posts under "SEARCH_PAGE_FLAG".
            if (pageFlag == MAP_PAGE_FLAG) {
                EventBus.getDefault().post(selectedCityName, "MAP_PAGE_FLAG");
            } else {
                EventBus.getDefault().post(selectedCityName, "SEARCH_PAGE_FLAG");
            }
        // The screen closes right after posting, so each selection is delivered once per opening.
        finish();
    }

}
