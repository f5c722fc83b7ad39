/*
 * Lets the user pick an airport from a list grouped by the first pinyin letter, with a fixed hot
 * list and a letter side index. On create it reads a CitiesBean cached under "city_choice". Only
 * on a miss does it ask AirPortsPresenter for airports; success then groups, sorts, caches and
 * shows them. Tapping an item posts the chosen bean on EventBus, tagged with the serverStr the
 * caller passed to jumpTo, and closes the screen.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.CitiesAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AddressListBean;
import net.norlador.air.bean.AirportsBean;
import net.norlador.air.bean.CitiesBean;
import net.norlador.air.presenter.AirPortsPresenter;
import net.norlador.air.utils.CharacterParser;
import net.norlador.air.utils.PinyinComparator;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.AirPortsView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.QuickIndexView;

import org.simple.eventbus.EventBus;

public class CityChoiceActivity extends PresenterActivity<AirPortsPresenter> implements AirPortsView {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.view_quick_index)
    QuickIndexView viewQuickIndex;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    /**
     * Passed to CitiesAdapter as the hot list no matter what the fetch returns.
     */
    private static final String[] mHotCity = {"北京-首都机场", "上海-虹桥机场", "杭州-萧山机场", "广州-白云机场", "深圳-宝安机场", "三亚-凤凰机场"};
    private LoadingDialog mLoadingDialog;
    private CitiesAdapter mAdapter;
    /**
     * Filled only by success, with one entry per initial letter, each holding that letter's
     * airports.
     */
    List<CitiesBean.DatasBean> beanList = new ArrayList<>();
    CitiesBean citiesBean;
    private String serverStr;

    /**
     * flag becomes the EventBus tag for the chosen airport, so the screen waiting for it must
     * subscribe with the same tag.
     */
    public static void jumpTo(Context context,String flag) {
        Intent intent = new Intent();
        intent.putExtra("serverStr",flag);
        intent.setClass(context, CityChoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_city_choice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mLoadingDialog = new LoadingDialog(this);
        serverStr = getIntent().getStringExtra("serverStr");
        // On a cache hit nothing is fetched, and characterParser and pinyinComparator stay null.
        // success is reached only through the fetch made in this branch, which is also where both
        // are created.
        citiesBean = (CitiesBean) App.getCacheManager().get("city_choice",CitiesBean.class);
        if (citiesBean==null){
            citiesBean = new CitiesBean();
            characterParser = CharacterParser.getInstance();
            pinyinComparator = new PinyinComparator();
            HashMap<String, String> mapPar = new HashMap<>();
            // Asks for page 1 with pageSize 1000 in a single request; no further pages are
            // requested.
            mapPar.put("page", "1");
            mapPar.put("pageSize", "1000");
            getPresenter().getAirports(mapPar);
        }
        //初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(layoutManager);
        // The adapter starts with the cached groups, or with the empty bean's data on a miss,
        // until success replaces them.
        mAdapter = new CitiesAdapter(this, citiesBean.getDatas(), mHotCity);
        rvCity.setAdapter(mAdapter);
        initEvent();
        // Sends the tapped bean to subscribers of the serverStr tag, then finishes.
        mAdapter.setOnItemClickListener(bean -> {
            EventBus.getDefault().post(bean,serverStr);
            finish();
        });
    }

    //首字母进行联动
    private void initEvent() {
        viewQuickIndex.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChange(String words) {
                // Converts a letter to a list position by adding up the airport counts of the
                // groups before it. With A holding 3 airports and B holding 2, touching "C" gives
                // position 5. If no group has that letter, the list does not move.
                List<CitiesBean.DatasBean> datas = mAdapter.getData();
                if (datas != null && datas.size() > 0) {
                    //滚动到指定的位置
                    int count = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        CitiesBean.DatasBean datasBean = datas.get(i);
                        if (datasBean.getAlifName().equals(words)) {
                            ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(count, 0);
                            return;
                        }
                        count += datasBean.getAddressList().size();
                    }
                }
            }
        });
    }


    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected AirPortsPresenter createPresenter() {
        return new AirPortsPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showLong(CityChoiceActivity.this, "获取失败");
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showLong(CityChoiceActivity.this, "网络异常");
    }

    @Override
    public void success(AirportsBean bean) {
        for (AirportsBean.ContentBean contentBean : bean.getContent()) {
            String countryStr = contentBean.getCity() + "-" + contentBean.getName() + "-" + contentBean.getCountry();
            String sortName = contentBean.getCity() + "-" + contentBean.getName();
            //汉字转换成拼音
            String sortString = characterParser.getSelling(countryStr).substring(0, 1).toUpperCase();
            //第一次进来
            if (beanList.size() == 0) {
                CitiesBean.DatasBean datasBean = new CitiesBean.DatasBean();
                datasBean.setAlifName(sortString);
                List<AddressListBean> addressListBeanList = new ArrayList<>();
                AddressListBean bean1 = new AddressListBean();
                bean1.setId(contentBean.getId());
                bean1.setName(countryStr);
                bean1.setSortName(sortName);
                addressListBeanList.add(bean1);
                datasBean.setAddressList(addressListBeanList);
                beanList.add(datasBean);
                continue;//进入下次循环
            }

            //当列表不为空时,时刻进行遍历所有的对象
            boolean found = false;// 列表中是否有此对象
            // Appends the airport to every group with the same letter. A group is created only
            // when no group matched, so each letter has one group.
            for (CitiesBean.DatasBean datasBean : beanList) {
                //当有相同的元素时
                if (datasBean.getAlifName().equals(sortString)) {
                    CitiesBean.DatasBean citiDatasBean = datasBean;
                    AddressListBean bean1 = new AddressListBean();
                    bean1.setId(contentBean.getId());
                    bean1.setName(countryStr);
                    bean1.setSortName(sortName);
                    citiDatasBean.getAddressList().add(bean1);//更新对象进去
                    found = true;
                }
            }
            // No group had this letter, so a new group is started with this airport as its only
            // entry.
            if (!found) {//返回false时
                CitiesBean.DatasBean datasBean = new CitiesBean.DatasBean();
                datasBean.setAlifName(sortString);
                List<AddressListBean> addressListBeanList = new ArrayList<>();
                AddressListBean bean1 = new AddressListBean();
                bean1.setId(contentBean.getId());
                bean1.setName(countryStr);
                bean1.setSortName(sortName);
                addressListBeanList.add(bean1);
                datasBean.setAddressList(addressListBeanList);
                beanList.add(datasBean);
            }

        }
        hideLoading();
        //进行排序
        Collections.sort(beanList, pinyinComparator);
        citiesBean.setDatas(beanList);
        // Saved under the key onCreate reads, so a later launch can skip the network request.
        RxUtils.saveData("city_choice", citiesBean);
        mAdapter.setData(beanList);
        mAdapter.notifyDataSetChanged();
    }


}
