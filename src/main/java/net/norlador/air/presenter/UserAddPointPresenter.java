package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.norlador.air.bean.AddPointBean;
import net.norlador.air.data.ModifyUserInfoSource;
import net.norlador.air.data.UserAddPointSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IUploadPhotosView;
import net.norlador.air.view.IUserAddPointView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the user's own landing points: the paged list (GET custom-landing-points), the
 * photo upload and the submission of a new point (POST custom-landing-points).
 */
public class UserAddPointPresenter extends Presenter {

    private IUserAddPointView mView;
    private IUploadPhotosView mUploadView;
    private Context mContext;
    private UserAddPointSource mSource;

    /**
     * For the list screen, which uploads nothing.
     */
    public UserAddPointPresenter(Context context, IUserAddPointView view) {
        this(context, view, null);
    }

    public UserAddPointPresenter(Context context, IUserAddPointView view, IUploadPhotosView uploadView) {
        mView = view;
        mUploadView = uploadView;
        mContext = context;
        mSource = new UserAddPointSource();
    }

    /**
     * isLoadMore picks the callbacks: getAddPointListSuccess/showError for a first page,
     * getAddPointListLoadMoreSuccess/getAddPointListLoadMoreFailed for a further one.
     */
    public void getAddPointList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getAddPointList(mapNumData)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<AddPointBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getAddPointListLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(AddPointBean bean) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getAddPointListSuccess(bean);
                        } else {
                            mView.getAddPointListLoadMoreSuccess(bean);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Uploads the pictures one after another and hands their URLs, in the same order, to
     * uploadPhotosSuccess; any failure ends with uploadPhotosFailed. The API has no upload call
     * for landing points, so the only upload call there is (POST account/avatar, multipart
     * "file", answering the stored file's URL) is used.
     */
    public void uploadPhotos(List<String> paths) {
        final ModifyUserInfoSource uploadSource = new ModifyUserInfoSource();
        Subscription subscription = Observable.from(paths)
                .concatMap(uploadSource::modifyPic)
                .map(bean -> bean.getUrl())
                .toList()
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUploadView.uploadPhotosFailed();
                    }

                    @Override
                    public void onNext(List<String> urls) {
                        mUploadView.uploadPhotosSuccess(urls);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The screen checks the network and shows its dialog before the upload that precedes this.
     */
    public void submitAddPoint(AddPointBean.ContentBean bean) {
        Subscription subscription = mSource.submitAddPoint(bean)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.submitAddPointFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        mView.submitAddPointSuccess(msg);
                    }
                });
        addSubscription(subscription);
    }
}
