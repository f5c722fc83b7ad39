/*
 * Pages through one school's courses from CampusRepository for the id given at construction.
 * refreshRequest resets currentPage to 1 and loadMoreRequest reuses currentPage; both go through
 * request, which fetches on the io scheduler and delivers on the main thread. A result for the
 * expected page updates totalPage and replaces mDataList with that page. It is then routed to the
 * view as an empty state, a refresh or a load-more, and currentPage advances. currentPage and
 * totalPage are the state that link successive calls.
 */
package net.norlador.air.presenter;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.bean.Result;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SchoolCoursesPresenter extends Presenter implements SchoolCoursesContract.BasePresenter {
    // Presenter要引用View的接口，这样才能调用View的方法更新UI
    private SchoolCoursesContract.View mView;
    private CampusRepository mRepository;
    /**
     * Holds only the latest accepted page because each result clears it; its emptiness decides
     * whether a first-page request shows the progress bar.
     */
    private List<CourseBean> mDataList;
    /**
     * The next page to request, starting at 1; it advances only after a response for that page is
     * accepted.
     */
    private int currentPage = 1;
    /**
     * Page count from the last accepted result; it stays 1 until the first result arrives.
     */
    private int totalPage = 1;
    private String id;

    // 构造函数要订阅View，也就是要绑定View和Presenter，这样做就可以在View中调用Presenter中的方法了
    public SchoolCoursesPresenter(SchoolCoursesContract.View view, String id) {
        this.mView = view;
        this.id = id;
        mRepository = CampusRepository.getInstance();
        mDataList = new ArrayList<>();
    }

    @Override
    public void refreshRequest() {
        currentPage = 1;
        request(currentPage);
    }

    @Override
    public void loadMoreRequest() {
        // Past the last page no request is made: after a refresh and two load-mores on 3 total
        // pages, currentPage is 4, and 4 > 3 delivers an empty list instead.
        if (currentPage > totalPage) {
            mView.onLoadMoreData(new ArrayList<>(), true);
        } else {
            request(currentPage);
        }

    }

    /**
     * page is final so the callbacks can compare the page they asked for against currentPage when
     * the result arrives.
     */
    private void request(final int page) {
        // 获取数据并通过mView(View接口)更新View
        Subscription subscription = mRepository.getSchoolCourses(id, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // 第一次获取数据的时候显示progressBar
                        if (page == 1 && mDataList.isEmpty()) {
                            mView.showLoading();
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<CourseBean>>>() {
                    @Override
                    public void onCompleted() {
                        // onLoadCompleted runs before hideLoading; onError calls the same pair in
                        // reverse order before showing the message.
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoading();
                        mView.onLoadCompleted();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result<List<CourseBean>> courseBeanResult) {
                        // A response for a page other than the one now expected is stale, e.g. a
                        // load more overtaken by a refresh, and is dropped.
                        if (page != currentPage) {
                            return;
                        }
                        // totalPage is set before the branch so the has-more test uses this
                        // response's count: page 1 with 3 total pages gives 3 > 1 and passes true.
                        totalPage = courseBeanResult.getTotalPages();
                        mDataList.clear();
                        mDataList.addAll(courseBeanResult.content);
                        if(page == 1){//刷新数据，返回的是第一页
                            if (courseBeanResult.content.isEmpty()) {//如果数据为空，显示空布局
                                mView.onEmptyData();
                            } else if (totalPage > page) {//如果总页数大于当前页，说明还有下一页，上传参数为true
                                mView.onRefreshData(courseBeanResult.content, true);
                            } else {
                                mView.onRefreshData(courseBeanResult.content, false);
                            }
                        }else {
                            mView.onLoadMoreData(courseBeanResult.content, false);

                        }
                        // currentPage advances only on an accepted result, so after an error the
                        // next load-more requests the same page again.
                        currentPage++;
                    }
                });

        addSubscription(subscription);
    }
}
