/*
 * Shows a list of photo paths followed by a trailing camera tile for picking more photos, up to a
 * limit. getItemViewType marks the position equal to the photo count as CAMERA_TYPE and every
 * earlier position as IMAGE_TYPE, and onCreateViewHolder inflates the matching layout. Photo rows
 * load their path with Glide, report taps through OnClickListener and remove themselves on a
 * delete tap, while the camera tile reports onGalleryPick. setPhotoList and setOnClickListener
 * must be called before display, since getItemCount and the click handlers use both without
 * checks.
 */
package net.norlador.air.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.norlador.air.R;

/**
 * 加载添加图片布局
 */
public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mPhotoList;
    /**
     * Photo limit. When the list holds this many photos, the camera tile is hidden.
     */
    private int photoCount;

    /**
     * 判断是否是照相机的类型
     */
    private static final int CAMERA_TYPE = 1;

    /**
     * 判断是否是正常item类型
     */
    private static final int IMAGE_TYPE = 2;

    private OnClickListener mOnClickListener;

    /**
     * Instantiates a new Photo list adapter.
     *
     * @param photoCount the photo count
     */
    public PhotoListAdapter(int photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * 获取点击按钮监听
     */
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * 设置图片列表
     */
    public void setPhotoList(List<String> photoList) {
        mPhotoList = photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == IMAGE_TYPE ? new PhotoListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_list, parent, false))
                : new CameraViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_camera_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        // At 8 photos no camera slot is counted; below that one is added. For example, 3 photos
        // give 4 items, with the camera at position 3.
        return mPhotoList.size() == 8 ? mPhotoList.size() : mPhotoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last photo is the camera slot, and getItemCount adds
        // at most one such slot.
        return position == mPhotoList.size() ? CAMERA_TYPE : IMAGE_TYPE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == CAMERA_TYPE) {
            // When the list reaches photoCount, the tile is still counted but hidden. At 8 photos
            // getItemCount already leaves it out.
            if (mPhotoList.size() == photoCount) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                if (photoCount == 8) {
                    //增加边框
                    holder.itemView.setBackgroundResource(R.drawable.shape_order_evaluate_photo);
                }
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> mOnClickListener.onGalleryPick());
            }
            // The cast holds because onCreateViewHolder makes a CameraViewHolder for CAMERA_TYPE.
            CameraViewHolder cvHolder = (CameraViewHolder) holder;
            // The label text changes once any photo is present.
            if (mPhotoList.size() > 0) {
                cvHolder.tvUploadInfo.setText("继续上传");
            } else {
                cvHolder.tvUploadInfo.setText("上传照片");
            }
        } else {
            PhotoListViewHolder viewHolder = (PhotoListViewHolder) holder;
            // Glide loads the path string and center-crops it into the image view, using that
            // view's context.
            Glide.with(viewHolder.mImgPhoto.getContext())
                    .load(mPhotoList.get(position))
                    .centerCrop()
                    .into(viewHolder.mImgPhoto);
            // The click reports the position captured when the row was bound.
            holder.itemView.setOnClickListener(v -> mOnClickListener.onItemClick(position));
            //删除图片
            viewHolder.ivDel.setVisibility(View.VISIBLE);
            viewHolder.ivDel.setOnClickListener(v -> {
                // Removes the photo from the caller's own list, since the adapter holds it by
                // reference. It then redraws everything so positions and the camera tile refresh.
                mPhotoList.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnClickListener {

        /**
         * On gallery pick.
         */
        void onGalleryPick();

        /**
         * On item click.
         *
         * @param position the position
         */
        void onItemClick(int position);
    }

    /**
     * The type Camera view holder.
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found with findViewById rather than ButterKnife, unlike PhotoListViewHolder.
         */
        TextView tvUploadInfo;

        /**
         * Instantiates a new Camera view holder.
         *
         * @param itemView the item view
         */
        public CameraViewHolder(View itemView) {
            super(itemView);
            tvUploadInfo = (TextView) itemView.findViewById(R.id.tv_upload);
        }
    }

    /**
     * The type Photo list view holder.
     */
    public class PhotoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_content)
        ImageView mImgPhoto;
        @BindView(R.id.iv_item_photo_del)
        ImageView ivDel;

        /**
         * Instantiates a new Photo list view holder.
         *
         * @param itemView the item view
         */
        public PhotoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
