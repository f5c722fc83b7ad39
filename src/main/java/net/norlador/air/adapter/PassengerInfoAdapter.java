/*
 * Shows passengers in a RecyclerView, where each row is a swipe layout with name, mobile and
 * identity text and a delete control that swiping reveals. onCreateViewHolder inflates
 * item_passenger_info and ButterKnife binds the holder's fields, and onBindViewHolder then fills
 * them from the list by position. A delete tap closes that row's menu and reports the position
 * through the SwipeListener set with setOnDelListener, and the listener decides what happens to
 * the list. The list is held by reference, and setData only swaps that reference without posting
 * any change notice.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.PassengerInfoBean;

public class PassengerInfoAdapter extends RecyclerView.Adapter<PassengerInfoAdapter.MyViewHolder> {

    private List<PassengerInfoBean> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * Package-private. It stays null until setOnDelListener is called, and while it is null delete
     * taps do nothing.
     */
    SwipeListener mOnSwipeListener;

    /**
     * Replaces the field's empty default list with the caller's list, which is shared by
     * reference.
     */
    public PassengerInfoAdapter(Context context, List<PassengerInfoBean> mDataList) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInfalter.inflate(R.layout.item_passenger_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The cast assumes the inflated row root is the SwipeHorizontalMenuLayout. It is captured
        // so the click handler can close that row's menu.
        SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;
        holder.tvName.setText(mDataList.get(position).getName());
        holder.tvMobile.setText("手机号：" + mDataList.get(position).getMobile());
        holder.tvIdentity.setText("身份证：" + mDataList.get(position).getIdentity());

        // A new listener is set on each bind, replacing the one left from the row's earlier use,
        // and it captures the position bound here.
        holder.mBtnDelect.setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                itemView.smoothCloseMenu();
                mOnSwipeListener.onDel(position);
            }
        });
        // Swiping is re-enabled on every bind, so recycled rows can always be swiped open.
        holder.mSwipeMenuView.setSwipeEnable(true);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_swipe_menu)
        SwipeHorizontalMenuLayout mSwipeMenuView;
        @BindView(R.id.smMenuViewRight)
        View mBtnDelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_identity)
        TextView tvIdentity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setData(List<PassengerInfoBean> data) {
        this.mDataList = data;
    }


    public interface SwipeListener {
        void onDel(int position);
    }

    public void setOnDelListener(SwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

}
