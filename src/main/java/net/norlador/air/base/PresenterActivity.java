/*
 * Base activity that pairs each screen with a presenter built by the subclass's createPresenter.
 * It tells the presenter when the UI becomes visible and when it is torn down, and registers the
 * activity with MyActivityManager for its lifetime. It keeps one lazily created
 * CompositeSubscription that collects the Rx subscriptions made through setOnViewClick or
 * addSubscription, so click streams reach the overridable onViewClick. Helpers hide an EditText's
 * cursor until it is touched, and show a two-button dialog that dials a phone number after
 * checking the CALL_PHONE permission.
 */
package net.norlador.air.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import net.norlador.air.App;
import net.norlador.air.MyActivityManager;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.widget.alertview.AlertView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class PresenterActivity<T extends Presenter> extends AppCompatActivity {
    //是否处于前台
    static boolean isActive = true;
    /**
     * Null until onCreate, and stays null if createPresenter returns null, which is why every
     * later presenter call is null-checked.
     */
    private T mPresenter;
    public App mApp;

    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so createPresenter must not depend on anything a subclass
        // sets up later in its own onCreate.
        mPresenter = createPresenter();
        mApp = (App) getApplication();
        MyActivityManager.addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
        if (mPresenter != null) {
            // Runs on every onStart, so a presenter gets onUiReady again each time the activity
            // comes back into view, not just once.
            mPresenter.onUiReady();
        }
    }
    public T getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onUiDestroy();
        }
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
        // Unregisters after the presenter is told, so the manager keeps the activity until its
        // teardown has started.
        MyActivityManager.removeActivity(this);
    }


    /**
     * May return null for a screen without a presenter; the lifecycle calls above then skip it.
     */
    protected abstract T createPresenter();

    protected void setOnViewClick(View view) {
        // The subscription is held in the shared composite, and each emission calls onViewClick
        // with the same view, so one override can switch on the view to handle many buttons.
        addSubscription(RxUtils.clicks(view)
                .subscribe(aVoid -> onViewClick(view)));
    }

    protected void setCursorVisible(final EditText editText) {
        editText.setCursorVisible(false);//失去光标
        editText.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                editText.setCursorVisible(true);//显示光标
            }
            // Returning false leaves the touch unconsumed, so the EditText still takes focus and
            // handles the tap normally; once shown, the cursor is not hidden again here.
            return false;
        });
    }
    protected void onViewClick(View view) {
    }

    public CompositeSubscription getCompositeSubscription() {
        // getCompositeSubscription and addSubscription create the composite the same way, so
        // whichever runs first makes the single instance both use.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        return this.mCompositeSubscription;
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        this.mCompositeSubscription.add(s);
    }
    @Override
    protected void onStop() {
        super.onStop();

        if (AppUtil.isBackground(this)) {
            isActive = false;
        }
    }
    protected void cllPhone() {
        new AlertView(null, "4001234567", null, new String[]{"取消", "呼叫"}, null, this, AlertView.Style.alert, (o, position) -> {
            // Position 1 is the second button, the call button; position 0 only closes the dialog.
            if (position == 1) {
                if (ActivityCompat.checkSelfPermission(PresenterActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission it only requests it with request code 1 and does not
                    // dial, so the user must tap call again after granting.
                    ActivityCompat.requestPermissions(PresenterActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                    startActivity(intent);
                }
            }
        })
                .setCancelable(false).setOnDismissListener(null)
                .show();
    }
}
