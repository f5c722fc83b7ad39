/*
 * Full-screen pager of zoomable photos loaded by URL. The caller passes a URL list under
 * PHOTO_LIST and a start index under INDEX_POSITION. initData copies both in, then refreshViewPage
 * builds a ViewPageAdapter over the list, jumps to the index and shows a "current/total" counter.
 * ViewPagerChange keeps indexPosition and the counter in step as the user swipes. Pressing back
 * returns the list to the caller as the result.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.norlador.air.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoBrowseActivity extends AppCompatActivity {
    public static final String PHOTO_LIST = "PhotoList";
    public static final String INDEX_POSITION = "IndexPosition";
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    private ArrayList<String> urls = new ArrayList<>();
    private ViewPageAdapter adapter;
    private int indexPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);
        ButterKnife.bind(this);
        initData();
    }

    private void refreshViewPage() {
        adapter = new ViewPageAdapter(this, urls);
        vpContent.setAdapter(adapter);
        vpContent.addOnPageChangeListener(new ViewPagerChange());
        adapter.notifyDataSetChanged();
        // Must follow setAdapter, since the pager can only select a page that its adapter
        // provides.
        vpContent.setCurrentItem(indexPosition);
        updateIndex();
    }

    private void initData() {
        urls.addAll(getIntent().getStringArrayListExtra(PHOTO_LIST));
        // With no index extra the start defaults to 0, which is the first photo, so the counter
        // reads "1/N".
        indexPosition = getIntent().getIntExtra(INDEX_POSITION, 0);
        refreshViewPage();
    }

    public void updateIndex() {
        // Positions are zero-based, so position 0 of 5 photos shows "1/5".
        tvPicCount.setText(indexPosition + 1 + "/" + urls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        urls.clear();
        urls = null;
    }

    @Override
    public void onBackPressed() {
        // Hands the URL list back with RESULT_OK before finishing, reusing the launching intent as
        // the result data.
        setResult(RESULT_OK, getIntent().putStringArrayListExtra(PHOTO_LIST, urls));
        super.onBackPressed();
    }

    @OnClick({R.id.iv_title_bar_transparent_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_transparent_back:
                // finish() bypasses onBackPressed, so leaving through this icon sets no result.
                finish();
                break;
        }
    }

    public class ViewPagerChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            indexPosition = position;
            updateIndex();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public static class ViewPageAdapter extends PagerAdapter {
        private WeakReference<Context> context;
        private ArrayList<String> urls = new ArrayList<>();

        public ViewPageAdapter(Context context, ArrayList<String> urls) {
            // Holds the context weakly so the adapter does not keep the activity alive;
            // context.get() returns null once the activity is collected.
            this.context = new WeakReference<>(context);
            this.urls = urls;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context.get());
            photoView.setBackgroundColor(Color.BLACK);
            Glide.with(context.get()).load(urls.get(position)).into(photoView);
            // The page is added to the container and the same view is returned as the page key.
            // isViewFromObject relies on this by comparing identity.
            container.addView(photoView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PhotoView) object);
        }
    }
}
