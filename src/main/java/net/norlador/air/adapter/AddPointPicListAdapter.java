/*
 * Binds each photo URL in the list to a center-cropped Glide image in an item_add_point_pic row
 * and passes taps to an optional listener. The list reference is kept as given, so the caller's
 * later changes show after the usual RecyclerView notify calls.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.norlador.air.R;

/**
 * The photos of one proposed landing point; a tap reports the photo's index.
 */
public class AddPointPicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> mImages;
    private final Context mContext;
    private MyOnItemClickListener mListener;

    public interface MyOnItemClickListener {
        /**
         * pageNum is the tapped row's adapter position, which is the photo's index in the list.
         */
        void click(int pageNum);
    }

    public AddPointPicListAdapter(List<String> images, Context context) {
        mImages = images;
        mContext = context;
    }

    public void setOnItemClickListener(MyOnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is enough because RecyclerView.ViewHolder is abstract; the
        // image view is looked up again on each bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_point_pic, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.iv_add_point_pic);
        Glide.with(mContext).load(mImages.get(position)).centerCrop().into(image);
        // The position is read when the tap happens, not captured at bind time, so it follows
        // moves; while the row's removal is pending it is NO_POSITION (-1), and that value is
        // passed on as is.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.click(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }
}
