/*
 * Lets the user search for places in a city and pick one. The picked place is posted on the event
 * bus, and then this screen closes. On start it asks the presenter for a recommended list for the
 * city passed in the intent. Typing a keyword and pressing the keyboard's search action runs a
 * city search through PoiSearch, whose result callback replaces the list. Both list sources clear
 * mList, put the caller's own-position entry first when kindFlag is 111, and then append their
 * items, so that entry stays at index 0. A city change arrives through the SEARCH_PAGE_FLAG
 * subscriber and reloads the recommended list.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.SearchPlaceAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.SearchPlaceBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.SearchCityPlacePresenter;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.ISearchCityPlaceView;
import net.norlador.air.widget.LoadingDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchCityPlaceActivity extends PresenterActivity<SearchCityPlacePresenter> implements View.OnClickListener, OnGetPoiSearchResultListener, ISearchCityPlaceView {

    /**
     * The adapter shares this list. Every refresh clears and refills this same instance before
     * setNewData, so item clicks index into it by adapter position.
     */
    private ArrayList<SearchPlaceBean> mList = new ArrayList<>();

    private RecyclerView rvSearch;
    private ImageView ivBack;
    private String hintStr, cityStr;
    private EditText etSearchInput;
    private TextView tvClear, tvSelectedCity;
    private PoiSearch mPoiSearch;
    private SearchPlaceAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Read from the intent with a default of -1. 111 is the only value tested. It decides whether
     * myPositionBean is read and shown first, and which event tag a picked place is posted under.
     */
    private int kindFlag;
    private SearchPlaceBean myPositionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        // Registered before initView so the SEARCH_PAGE_FLAG subscriber can receive a city change.
        // It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected SearchCityPlacePresenter createPresenter() {
        return new SearchCityPlacePresenter(this, this);
    }

    /**
     * Starts this screen with the extras that initView reads back under the same keys.
     * myPositionBean must be Serializable and is only read back when kindFlag is 111.
     */
    public static void jumpTo(Context context, String cityStr, String hintStr, int kindFlag, SearchPlaceBean myPositionBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("cityStr", cityStr);
        bundle.putString("hintStr", hintStr);
        bundle.putInt("kindFlag", kindFlag);
        bundle.putSerializable("myPositionBean", myPositionBean);
        intent.setClass(context, SearchCityPlaceActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        mLoadingDialog = new LoadingDialog(this);
        cityStr = getIntent().getStringExtra("cityStr");
        tvSelectedCity = (TextView) findViewById(R.id.tv_search_title_bar_name);
        tvSelectedCity.setText(cityStr);
        hintStr = getIntent().getStringExtra("hintStr");
        kindFlag = getIntent().getIntExtra("kindFlag", -1);
        if (kindFlag == NorlaDorConstant.FLY_ON_FLAG) {
            myPositionBean = (SearchPlaceBean) getIntent().getSerializableExtra("myPositionBean");
        }
        rvSearch = (RecyclerView) findViewById(R.id.rv_search);
        ivBack = (ImageView) findViewById(R.id.iv_search_back);
        etSearchInput = (EditText) findViewById(R.id.et_search_input);
        tvClear = (TextView) findViewById(R.id.tv_search_clear);
        etSearchInput.setHint(hintStr);

        // The search client reports back through this activity's OnGetPoiSearchResultListener
        // methods. It is released in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        ivBack.setOnClickListener(this);
        tvSelectedCity.setOnClickListener(this);
        tvClear.setOnClickListener(this);

        // Handles only the keyboard search action. Returns true when the text is non-empty, even
        // if it is only whitespace. Returns false after a no-network toast.
        etSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSend = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CharSequence inputStr = v.getText();
                if (!TextUtils.isEmpty(inputStr)) {
                    if (!TextUtils.isEmpty(inputStr.toString().trim())) {
                        if (!NetUtil.isNetworkAvailable(this)) {
                            ToastUtils.showShort(this, getResources().getString(R.string.no_network));
                            return isSend;
                        } else {
                            String keystr = etSearchInput.getText().toString();

                            if (TextUtils.isEmpty(etSearchInput.getText().toString())) {
                                ToastUtils.showShort(this, "请输入内容再搜索吧");
                            } else {
                                mLoadingDialog.show();
                                // Requests page 0 of the results for the keyword in the current
                                // cityStr. The loading dialog shown above is dismissed in
                                // onGetPoiResult.
                                mPoiSearch.searchInCity((new PoiCitySearchOption()).city(cityStr).keyword(keystr).pageNum(0));
                                UIUtil.hideSoftInput(this, etSearchInput);
                            }
                        }
                    }
                    isSend = true;
                }
            }
            return isSend;
        });
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    tvClear.setTextColor(ContextCompat.getColor(SearchCityPlaceActivity.this, R.color.light_white_f2));
                } else {
                    tvClear.setTextColor(ContextCompat.getColor(SearchCityPlaceActivity.this, R.color.white));
                }
            }
        });

        mAdapter = new SearchPlaceAdapter(mList);
        // Posts the tapped bean under one of two tags, chosen by kindFlag, then closes. A receiver
        // gets the place only if it subscribes to the matching tag.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (kindFlag == NorlaDorConstant.FLY_ON_FLAG) {
                EventBus.getDefault().post(mList.get(position), "EVENT_BUS_FLY_ON_FLAG");
            } else {
                EventBus.getDefault().post(mList.get(position), "EVENT_BUS_FLY_OFF_FLAG");
            }
            finish();
        }));
        rvSearch.setHasFixedSize(true);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));

        // Adds the own-position entry before any network data arrives, so with kindFlag 111 the
        // list shows it at once.
        addMyPositionItem();

        rvSearch.setAdapter(mAdapter);
        // Initial recommended-list request for the city passed in. The result comes back through
        // getRecommendLocListSuccess, showError or onNoNetwork.
        HashMap<String, String> map = new HashMap<>();
        map.put("city", cityStr);
        getPresenter().getRecommendLocList(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search_title_bar_name:
                CityListActivity.jumpTo(this, cityStr, CityListActivity.SEARCH_PAGE_FLAG);
                break;
            case R.id.tv_search_clear:
                // Clearing the text also fires afterTextChanged, which dims the clear button
                // again.
                etSearchInput.setText("");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Frees the PoiSearch created in initView and stops event delivery before the activity
        // goes away.
        mPoiSearch.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views. Updates the city used by later keyword
     * searches and reloads the recommended list. The current list stays on screen until the new
     * one arrives.
     */
    @Subscriber(tag = "SEARCH_PAGE_FLAG", mode = ThreadMode.MAIN)
    public void setSearchCityStr(String cityStr) {
        this.cityStr = cityStr;
        tvSelectedCity.setText(cityStr);
        HashMap<String, String> map = new HashMap<>();
        map.put("city", cityStr);
        getPresenter().getRecommendLocList(map);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        mLoadingDialog.dismiss();
        // A missing or empty result leaves the current list unchanged and only shows a toast.
        if (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0) {
            ToastUtils.showShort(this, getResources().getString(R.string.poi_no_data));
        } else {
            // Rebuilds the list in place: the own-position entry first, then one bean per POI with
            // its name, city and address. Location is set only when the POI has coordinates, so
            // otherwise the bean's location stays unset.
            mList.clear();
            addMyPositionItem();
            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                SearchPlaceBean placeBean = new SearchPlaceBean();
                placeBean.setName(poiResult.getAllPoi().get(i).name);
                if (poiResult.getAllPoi().get(i).location != null) {
                    placeBean.setLocation(new SearchPlaceBean.LocationBean(poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude));
                }
                placeBean.setCity(poiResult.getAllPoi().get(i).city);
                placeBean.setAddress(poiResult.getAllPoi().get(i).address);
                mList.add(placeBean);
            }
            mAdapter.setNewData(mList);
        }
    }

    /**
     * Adds the own-position bean only when kindFlag is 111. Callers must clear mList first, or the
     * entry appears twice.
     */
    private void addMyPositionItem() {
        if (kindFlag == NorlaDorConstant.FLY_ON_FLAG) {
            mList.add(myPositionBean);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Ignores the message and always shows the same fixed toast about the recommended list failing
     * to load.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showShort(this, "获取推荐列表失败");
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    }

    @Override
    public void getRecommendLocListSuccess(List<SearchPlaceBean> beanList) {
        // Same rebuild as onGetPoiResult: clear the list, add the own-position entry, then append
        // the presenter's beans.
        mList.clear();
        addMyPositionItem();
        mList.addAll(beanList);
        mAdapter.setNewData(mList);
    }
}
