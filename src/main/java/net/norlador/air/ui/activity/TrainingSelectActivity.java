/*
 * Lets the user pick either a training location or an aircraft type from a list and returns the
 * choice to the calling screen. In init, the int extra under TYPE_KEY selects the mode, sets the
 * header and asks the presenter for the matching string array. The presenter replies through
 * onLocationsData or onAircraftTypeData, which fill the list. A tapped row arrives as a
 * TrainingTypeItemEvent on the default EventBus. onEventItemClick puts the row's text in the
 * result under LOCATION or AIRCRAFT and closes the screen.
 */
package net.norlador.air.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;
import net.norlador.air.adapter.SelectDataAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.eventbus.TrainingTypeItemEvent;
import net.norlador.air.presenter.TrainingSelectContract;
import net.norlador.air.presenter.TrainingSelectPresenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingSelectActivity extends PresenterActivity<TrainingSelectPresenter>
        implements TrainingSelectContract.View {

    /**
     * Mode values that a caller puts under TYPE_KEY; any other value leaves the list empty.
     */
    public static final int locationType = 1;
    public static final int aircraftType = 2;
    public static final String TYPE_KEY = "type";
    public static final String LOCATION = "location";
    public static final String AIRCRAFT = "aircraft";

    @BindView(R.id.training_place_back_button)
    ImageView mBackButton;
    @BindView(R.id.training_place_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_training_place_name)
    TextView mTvName;

    private int currentType;
    private String[] mData;
    private LoadingDialog mLoadingDialog;
    private TrainingSelectPresenter mSelectPresenter;
    private SelectDataAdapter mDataAdapter;
    private HorizontalDividerItemDecoration mItemDecoration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_place);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so item events reach this screen only while it
        // is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected TrainingSelectPresenter createPresenter() {
        // init calls through mSelectPresenter, so this must have run before init.
        mSelectPresenter = new TrainingSelectPresenter(this, this);
        return mSelectPresenter;
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // A missing extra yields -1 and a null intent leaves currentType at 0; neither matches a
        // mode, so no data is requested.
        if (getIntent() != null) {
            currentType = getIntent().getIntExtra(TYPE_KEY, -1);
        }
        if (currentType == locationType) {
            mTvName.setText("请选择培训地点");
            mSelectPresenter.requestLocations();
        } else if (currentType == aircraftType) {
            mTvName.setText("请选择机型");
            mSelectPresenter.requestTypes();
        }
    }

    /**
     * Closes without setResult, so the caller receives RESULT_CANCELED and no extras.
     */
    @OnClick(R.id.tv_cancel)
    void onBackClick() {
        finish();
    }

    @Subscribe
    public void onEventItemClick(TrainingTypeItemEvent event) {
        Intent intent = new Intent();
        if (currentType == locationType) {
            intent.putExtra(LOCATION, event.getText());
        } else if (currentType == aircraftType){
            intent.putExtra(AIRCRAFT, event.getText());
        }
        setResult(RESULT_OK, intent);
        finish();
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
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showShort(this, getString(R.string.no_network));
    }

    @Override
    public void onLocationsData(String[] locations) {
        mData = locations;
        // A fresh adapter is built for each data delivery, while the divider is added only on the
        // first delivery and keeps the adapter it was built with as its paint provider.
        mDataAdapter = new SelectDataAdapter(this, mData);
        mRecyclerView.setAdapter(mDataAdapter);
        if (mItemDecoration == null) {
            mItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                    .paintProvider(mDataAdapter)
                    .build();
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
    }

    @Override
    public void onAircraftTypeData(String[] types) {
        // Follows the same steps as onLocationsData, for the aircraft-type list.
        mData = types;
        mDataAdapter = new SelectDataAdapter(this, mData);
        mRecyclerView.setAdapter(mDataAdapter);
        if (mItemDecoration == null) {
            mItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                    .paintProvider(mDataAdapter)
                    .build();
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
    }
}
