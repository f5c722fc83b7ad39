/*
 * Shows two course lists: a horizontal search list filtered by training location and aircraft
 * type, and a course list that does not scroll vertically. The presenter fills both through the
 * view callbacks. init wires each RecyclerView to an adapter built over one of this fragment's
 * lists, then asks the presenter for both lists; onCourseResult and onSearchResult refill those
 * same lists in place. Tapping the location or type label opens a selection screen for a result,
 * and onActivityResult writes the choice into the label and reruns the search with both labels'
 * current text. Tapping any item opens the course detail screen for that item's id.
 */
package net.norlador.air.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.TrainingCourseAdapter;
import net.norlador.air.adapter.TrainingSearchAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.presenter.TrainingFlyContract;
import net.norlador.air.presenter.TrainingFlyPresenter;
import net.norlador.air.ui.activity.CourseDetailActivity;
import net.norlador.air.ui.activity.TrainingCourseActivity;
import net.norlador.air.ui.activity.TrainingSelectActivity;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;
import net.norlador.air.widget.divider.VerticalDividerItemDecoration;

/**
 * 试飞课程/课程界面
 */
public class TrainingFlyFragment extends PresenterFragment<TrainingFlyPresenter> implements TrainingFlyContract.View {
    @BindView(R.id.training_address_text_view)
    TextView mTrainingAddressView;
    @BindView(R.id.training_type_text_view)
    TextView mTrainingTypeView;
    @BindView(R.id.training_search_content_recycler)
    RecyclerView mSearchRecycler;
    @BindView(R.id.training_search_empty_text_view)
    TextView mEmptyTextView;
    @BindView(R.id.training_fly_course_more_view)
    TextView mCourseMoreView;
    @BindView(R.id.training_fly_course_recycler)
    RecyclerView mCourseRecycler;
    @BindView(R.id.training_course_empty_text_view)
    TextView mEmptyCourseView;
    @BindView(R.id.loading_layout)
    AirLoadingLayout loadingLayout;
    /**
     * Each list is handed to its adapter in init and afterwards only cleared and refilled in
     * place; item clicks read positions from the same list object.
     */
    private TrainingCourseAdapter mCourseAdapter;
    private List<CourseBean> mCourseBeanList;
    private TrainingSearchAdapter mSearchAdapter;
    private List<CourseBean> mSearchDataList;
    private HorizontalDividerItemDecoration mItemDecoration;
    private VerticalDividerItemDecoration mSearchItemDecoration;

    private LoadingDialog mLoadingDialog;
    private TrainingFlyPresenter mPresenter;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a location
     * choice from an aircraft-type choice.
     */
    private static final int locationCode = 101;
    private static final int typeCode = 102;


    public static TrainingFlyFragment newInstance() {
        return new TrainingFlyFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_training_fly_course;
    }

    /**
     * Opens the selection screen in location mode; the choice comes back in onActivityResult under
     * code 101, in the "location" extra.
     */
    @OnClick({R.id.training_address_text_view})
    void onPlaceClick() {
        Intent intent = new Intent(getActivity(), TrainingSelectActivity.class);
        intent.putExtra("type", TrainingSelectActivity.locationType);
        startActivityForResult(intent, locationCode);

    }

    /**
     * Same screen in aircraft mode; the choice returns under code 102, in the "aircraft" extra.
     */
    @OnClick({R.id.training_type_text_view})
    void onTypeClick() {
        Intent intent = new Intent(getActivity(), TrainingSelectActivity.class);
        intent.putExtra("type", TrainingSelectActivity.aircraftType);
        startActivityForResult(intent, typeCode);
    }

    @OnClick({R.id.training_fly_course_more_view})
    void onMoreClick() {
        Intent intent = new Intent(getActivity(), TrainingCourseActivity.class);
        startActivity(intent);
    }

    /**
     * init calls mPresenter directly, so this must have run before onViewCreated reaches init.
     */
    @Override
    public TrainingFlyPresenter createPresenter() {
        mPresenter = new TrainingFlyPresenter(getActivity(), this);
        return mPresenter;
    }

    private void init() {
        // Retry repeats the first-load requests with both search filters null, not the last
        // filtered search.
        loadingLayout.setOnRetryClickListener(v -> {
            mPresenter.requestCourseList();
            mPresenter.requestSearchList(null, null);
        });
        mCourseBeanList = new ArrayList<>();
        mSearchDataList = new ArrayList<>();

        mLoadingDialog = new LoadingDialog(getActivity());
        mCourseAdapter = new TrainingCourseAdapter(getActivity(), mCourseBeanList);
        // Vertical scrolling is switched off, so the course list never scrolls on its own.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCourseRecycler.setLayoutManager(manager);

        if (mCourseRecycler.getAdapter() == null) {
            mCourseRecycler.setAdapter(mCourseAdapter);
        }

        // Both item listeners go through intent with their own list, so the position is read from
        // the list that adapter shows.
        mCourseAdapter.setOnItemClickListener((adapter, view1, position) -> {
            intent(position, mCourseBeanList);
        });

        // The divider is added only while mItemDecoration is still null; the field belongs to the
        // fragment, so a later init on the same fragment instance skips this block.
        if (mItemDecoration == null) {
            mItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).paintProvider(mCourseAdapter).build();
            mCourseRecycler.addItemDecoration(mItemDecoration);
        }

        //搜索界面初始化
        mSearchAdapter = new TrainingSearchAdapter(getActivity(), mSearchDataList);
        LinearLayoutManager searchManager = new LinearLayoutManager(getActivity());
        searchManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSearchRecycler.setLayoutManager(searchManager);

        if (mSearchRecycler.getAdapter() == null) {
            mSearchRecycler.setAdapter(mSearchAdapter);
        }

        mSearchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            intent(position, mSearchDataList);
        });

        if (mSearchItemDecoration == null) {
            mSearchItemDecoration = new VerticalDividerItemDecoration.Builder(getActivity()).paintProvider(mSearchAdapter).build();
            mSearchRecycler.addItemDecoration(mSearchItemDecoration);
        }

        // First load: the full course list and an unfiltered search.
        mPresenter.requestCourseList();
        mPresenter.requestSearchList(null, null);
    }

    /**
     * position must be a valid index into dataList, or get throws IndexOutOfBoundsException; only
     * the course id goes to the detail screen, under "course_id".
     */
    private void intent(int position, List<CourseBean> dataList) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("course_id", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // mLoadingDialog is created in init, so these callbacks need init to have run.
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }


    @Override
    public void showError(String message) {
        // The message is not displayed; any error switches the loading layout to its empty state.
        loadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        loadingLayout.showNoNetView();
    }

    @Override
    public void onSearchResult(List<CourseBean> courses) {
        // courses must be non-null, since addAll throws on null; for an empty result the hint
        // shows the search-empty string.
        mSearchDataList.clear();
        mSearchDataList.addAll(courses);
        mSearchAdapter.notifyDataSetChanged();

        if (courses.isEmpty()) {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(R.string.search_list_is_empty_text);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
        // Both result callbacks switch the loading layout to content, so one successful load hides
        // an earlier error or no-network view.
        loadingLayout.showContentView();
    }

    @Override
    public void onCourseResult(List<CourseBean> courses) {
        mCourseBeanList.clear();
        mCourseBeanList.addAll(courses);
        mCourseAdapter.notifyDataSetChanged();

        if (courses.isEmpty()) {
            mEmptyCourseView.setVisibility(View.VISIBLE);
        } else {
            mEmptyCourseView.setVisibility(View.GONE);
        }
        loadingLayout.showContentView();
    }

    /**
     * Both labels are read each time, so one changed filter searches with the new value plus
     * whatever the other label shows: after a location pick, requestSearchList(newLocation,
     * currentTypeText) is sent.
     */
    private void searchRequestFilter() {
        String location = mTrainingAddressView.getText().toString().trim();
        String airType = mTrainingTypeView.getText().toString().trim();
        mPresenter.requestSearchList(location, airType);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without returning an Intent lands here and changes nothing.
        if (data == null)
            return;

        Bundle bundle = data.getExtras();
        // Results that are not RESULT_OK, or that carry another request code, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == locationCode) {
            mTrainingAddressView.setText(bundle.getString("location"));
            searchRequestFilter();
        } else if (resultCode == Activity.RESULT_OK && requestCode == typeCode) {
            mTrainingTypeView.setText(bundle.getString("aircraft"));
            searchRequestFilter();
        }
    }
}
