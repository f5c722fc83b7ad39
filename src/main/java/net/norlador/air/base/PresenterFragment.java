/*
 * Support-fragment twin of PresenterActivity: the subclass names its layout and builds its
 * presenter; this base inflates the layout, binds the ButterKnife fields to it (unbound again in
 * onDestroyView), and tells the presenter when the UI is visible and when it is destroyed.
 */
package net.norlador.air.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.norlador.air.App;
import net.norlador.air.presenter.Presenter;

public abstract class PresenterFragment<T extends Presenter> extends Fragment {

    public App mApp;
    /**
     * The inflated layout. Subclasses that inflate it themselves in their own onCreateView keep
     * it here too.
     */
    protected View mRootView;
    /**
     * Set by subclasses once their views are initialised.
     */
    protected boolean isPrepared;
    /**
     * Null when createPresenter returns null, so every presenter call below is null-checked.
     */
    private T mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (App) getActivity().getApplication();
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(layoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onUiReady();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onUiDestroy();
        }
    }

    @LayoutRes
    protected abstract int layoutRes();

    protected abstract T createPresenter();

    public T getPresenter() {
        return mPresenter;
    }
}
