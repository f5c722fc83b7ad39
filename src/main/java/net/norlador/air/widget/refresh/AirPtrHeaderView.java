/*
 * Header for the pull-to-refresh layout that shows a moving image while the user pulls and an
 * animated loading GIF while it refreshes. Position callbacks slide the moving image toward the
 * middle in proportion to the pull distance. isRunAnim is set between refresh begin and refresh
 * complete, and it holds the image still during the refresh.
 */
package net.norlador.air.widget.refresh;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import net.norlador.air.R;
import net.norlador.air.utils.UIUtil;

public class AirPtrHeaderView extends FrameLayout implements PtrUIHandler {

    private Context context;
    private ImageView ivLoading;
    private ImageView ivMoving;
    /**
     * True from refresh begin until refresh complete, and it blocks position updates to the moving
     * image during that time.
     */
    boolean isRunAnim = false;
    private int limitX;

    public AirPtrHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public AirPtrHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirPtrHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.air_header_layout, this);
        ivLoading = (ImageView) findViewById(R.id.progress_img);
        ivMoving = (ImageView) findViewById(R.id.iv_moving);
        // SOURCE caches the original GIF data on disk.
        Glide.with(context).load(R.drawable.progress).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivLoading);
        ivMoving.setBackgroundResource(R.drawable.plane_pre);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Switches back to the moving image when a new pull begins.
        ivLoading.setVisibility(GONE);
        ivMoving.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        ivLoading.setVisibility(VISIBLE);
        ivMoving.setVisibility(GONE);
        isRunAnim = true;
    }


    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        isRunAnim = false;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        // Past the refresh offset the translation stops updating and keeps its last value.
        if (currentPos <= mOffsetToRefresh && !isRunAnim) {
            // The distance that puts the image's center at half of UIUtil.getWidth: a width of
            // 1080 and an image of 100 give 490.
            limitX = UIUtil.getWidth(context) / 2 - ivMoving.getMeasuredWidth()/2 ;
            double percent = currentPos / (double) mOffsetToRefresh;
            // The translation grows in a straight line with the pull: at half the offset, 490 ×
            // 0.5 gives 245.
            ivMoving.setTranslationX((int) (limitX * percent));
        }
    }
}
