/*
 * Shows a fixed four-row list, one row per category, all built from a single HomeDataBean.
 * getItemViewType maps each position to an ITEM_TYPE ordinal, onCreateViewHolder inflates a
 * different layout and holder for each ordinal, and onBindViewHolder casts the holder back by
 * position and fills it: a header icon and label, Glide-loaded images and titles from one category
 * list, and click listeners that open a category screen or a detail screen with an entry's link.
 * Positions and types must stay aligned, because binding switches on the position while creation
 * switches on the view type.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.norlador.air.R;
import net.norlador.air.bean.HomeDataBean;
import net.norlador.air.ui.activity.AirJetActivity;
import net.norlador.air.ui.activity.AirTaxiActivity;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.AirTrainingActivity;
import net.norlador.air.ui.activity.AirTransActivity;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.CourseDetailActivity;
import net.norlador.air.ui.activity.TravelDetailActivity;

/**
 * 多类型recyclerview
 * One view holder type per position: jet, taxi, trans, training.
 */
public class DisplayImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater mInfalter;
    /**
     * Used for every Glide load and for each screen launched from a row or header click.
     */
    private Context mContext;
    /**
     * Source of every image, title and link; null means no rows. Each category list read must hold
     * at least four entries, five for getAirTourList, or binding that row throws
     * IndexOutOfBoundsException.
     */
    private HomeDataBean mData;

    /**
     * Replaces only the reference. Rows already on screen keep their images and titles until the
     * adapter is notified and rebinds them, but their click listeners read mData when tapped and
     * so follow the new bean at once; passing null drops getItemCount to 0.
     */
    public void setData(HomeDataBean datas) {
        mData = datas;
    }

    /**
     * data may be null; getItemCount then reports 0 and nothing is bound until a non-null bean is
     * set.
     */
    public DisplayImagesAdapter(Context context, HomeDataBean data) {
        mContext = context;
        mData = data;
        mInfalter = LayoutInflater.from(context);
    }

    /**
     * The type depends on position alone: 0 is JET, 1 TAXI, 2 TRANS, and every other position
     * falls to TRAINING. Since getItemCount is at most 4, only position 3 reaches the default in
     * practice.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return ITEM_TYPE.ITEM_TYPE_JET.ordinal();

            case 1:
                return ITEM_TYPE.ITEM_TYPE_TAXI.ordinal();
            case 2:
                return ITEM_TYPE.ITEM_TYPE_TRANS.ordinal();
            default:
                return ITEM_TYPE.ITEM_TYPE_TRAINING.ordinal();
        }

    }

    /**
     * Inflates one layout per view type against parent without attaching it, since RecyclerView
     * attaches row views itself, and wraps it in the holder whose binding matches that layout's
     * ids. Example: viewType 1, TAXI's ordinal, inflates the general layout into a
     * GeneralViewHolder1 with five item slots.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GeneralViewHolder1 holder1 = null;
        GeneralViewHolder2 holder2 = null;
        GeneralViewHolder3 holder3 = null;
        GeneralViewHolder viewHolder = null;
        // The JET row uses GeneralViewHolder; its layout must carry the fifteen ids that holder
        // binds, or construction throws.
        if (viewType == ITEM_TYPE.ITEM_TYPE_JET.ordinal()) {
            View convertView = mInfalter.inflate(R.layout.item_display_imag_special, parent, false);
            viewHolder = new GeneralViewHolder(convertView);
            return viewHolder;

        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_TAXI.ordinal()) {
            View convertView = mInfalter.inflate(R.layout.item_display_imag_general, parent, false);
            holder1 = new GeneralViewHolder1(convertView);
            return holder1;

        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_TRANS.ordinal()) {

            View convertView = mInfalter.inflate(R.layout.item_display_imag_trans, parent, false);
            holder2 = new GeneralViewHolder2(convertView);
            return holder2;

        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_TRAINING.ordinal()) {

            View convertView = mInfalter.inflate(R.layout.item_display_imag_training, parent, false);
            holder3 = new GeneralViewHolder3(convertView);
            return holder3;

        }

        return null;
    }

    /**
     * Casts are chosen by position, not by the holder's runtime class, so they succeed only
     * because getItemViewType gives each of positions 0 to 3 its own holder class; changing one
     * mapping without the other leads to ClassCastException here. Each case reads fixed indices of
     * one list from mData.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder generalViewHolder, int position) {
        // No default case is needed while getItemCount caps positions at 3.
        switch (position) {
            // JET row: fixed header icon and label, four images and titles from getAirJetList, the
            // header frame opening the jet screen and slot n opening a travel detail screen with
            // entry n-1's link. Example: tapping rlContent3 looks up
            // getAirJetList().get(2).getLink() at the moment of the tap, not when the row was
            // bound.
            case 0:
                ((GeneralViewHolder) generalViewHolder).imagIcon.setImageResource(R.mipmap.air_jet_icon);
                ((GeneralViewHolder) generalViewHolder).tvIconText.setText("公务出行");
                // Glide loads asynchronously; centerCrop scales the image to fill the ImageView
                // and trims the overflow, and a new load into a recycled view replaces the earlier
                // request for that view.
                Glide.with(mContext).load(mData.getAirJetList().get(0).getImage()).centerCrop().into(((GeneralViewHolder) generalViewHolder).imgIcon1);
                Glide.with(mContext).load(mData.getAirJetList().get(1).getImage()).centerCrop().into(((GeneralViewHolder) generalViewHolder).imgIcon2);
                Glide.with(mContext).load(mData.getAirJetList().get(2).getImage()).centerCrop().into(((GeneralViewHolder) generalViewHolder).imgIcon3);
                Glide.with(mContext).load(mData.getAirJetList().get(3).getImage()).centerCrop().into(((GeneralViewHolder) generalViewHolder).imgIcon4);
                ((GeneralViewHolder) generalViewHolder).tvDes1.setText(mData.getAirJetList().get(0).getTitle());
                ((GeneralViewHolder) generalViewHolder).tvDes2.setText(mData.getAirJetList().get(1).getTitle());
                ((GeneralViewHolder) generalViewHolder).tvDes3.setText(mData.getAirJetList().get(2).getTitle());
                ((GeneralViewHolder) generalViewHolder).tvDes4.setText(mData.getAirJetList().get(3).getTitle());
                ((GeneralViewHolder) generalViewHolder).flCategory.setOnClickListener(v -> AirJetActivity.jumpTo(mContext));
                ((GeneralViewHolder) generalViewHolder).rlContent1.setOnClickListener(v -> TravelDetailActivity.jumpTo(mContext, mData.getAirJetList().get(0).getLink()));
                ((GeneralViewHolder) generalViewHolder).rlContent2.setOnClickListener(v -> TravelDetailActivity.jumpTo(mContext, mData.getAirJetList().get(1).getLink()));
                ((GeneralViewHolder) generalViewHolder).rlContent3.setOnClickListener(v -> TravelDetailActivity.jumpTo(mContext, mData.getAirJetList().get(2).getLink()));
                ((GeneralViewHolder) generalViewHolder).rlContent4.setOnClickListener(v -> TravelDetailActivity.jumpTo(mContext, mData.getAirJetList().get(3).getLink()));

                break;
            // TAXI row: five slots instead of four, filled from getAirTourList; the header opens
            // the taxi screen and each slot opens the taxi detail screen with its entry's link and
            // true.
            case 1:
                ((GeneralViewHolder1) generalViewHolder).imagIcon.setImageResource(R.mipmap.air_taxi_icon);
                ((GeneralViewHolder1) generalViewHolder).tvIconText.setText("观光飞行");
                Glide.with(mContext).load(mData.getAirTourList().get(0).getImage()).centerCrop().into(((GeneralViewHolder1) generalViewHolder).imgIcon1);
                Glide.with(mContext).load(mData.getAirTourList().get(1).getImage()).centerCrop().into(((GeneralViewHolder1) generalViewHolder).imgIcon2);
                Glide.with(mContext).load(mData.getAirTourList().get(2).getImage()).centerCrop().into(((GeneralViewHolder1) generalViewHolder).imgIcon3);
                Glide.with(mContext).load(mData.getAirTourList().get(3).getImage()).centerCrop().into(((GeneralViewHolder1) generalViewHolder).imgIcon4);
                // Index 4 is the only fifth-entry read, matching the extra views only
                // GeneralViewHolder1 has.
                Glide.with(mContext).load(mData.getAirTourList().get(4).getImage()).centerCrop().into(((GeneralViewHolder1) generalViewHolder).imgIcon5);
                ((GeneralViewHolder1) generalViewHolder).tvDes1.setText(mData.getAirTourList().get(0).getTitle());
                ((GeneralViewHolder1) generalViewHolder).tvDes2.setText(mData.getAirTourList().get(1).getTitle());
                ((GeneralViewHolder1) generalViewHolder).tvDes3.setText(mData.getAirTourList().get(2).getTitle());
                ((GeneralViewHolder1) generalViewHolder).tvDes4.setText(mData.getAirTourList().get(3).getTitle());
                ((GeneralViewHolder1) generalViewHolder).tvDes5.setText(mData.getAirTourList().get(4).getTitle());
                ((GeneralViewHolder1) generalViewHolder).flCategory.setOnClickListener(v -> AirTaxiActivity.jumpTo(mContext));

                ((GeneralViewHolder1) generalViewHolder).rlContent1.setOnClickListener(v -> AirTaxiDetailActivity.jumpTo(mContext, mData.getAirTourList().get(0).getLink(), true));
                ((GeneralViewHolder1) generalViewHolder).rlContent2.setOnClickListener(v -> AirTaxiDetailActivity.jumpTo(mContext, mData.getAirTourList().get(1).getLink(), true));
                ((GeneralViewHolder1) generalViewHolder).rlContent3.setOnClickListener(v -> AirTaxiDetailActivity.jumpTo(mContext, mData.getAirTourList().get(2).getLink(), true));
                ((GeneralViewHolder1) generalViewHolder).rlContent4.setOnClickListener(v -> AirTaxiDetailActivity.jumpTo(mContext, mData.getAirTourList().get(3).getLink(), true));
                ((GeneralViewHolder1) generalViewHolder).rlContent5.setOnClickListener(v -> AirTaxiDetailActivity.jumpTo(mContext, mData.getAirTourList().get(4).getLink(), true));

                break;
            // TRANS row: four entries from getAirTransList; slots open the order detail screen
            // with the link and true, the header opens the trans screen.
            case 2:
                ((GeneralViewHolder2) generalViewHolder).imagIcon.setImageResource(R.mipmap.air_trans_icon);
                ((GeneralViewHolder2) generalViewHolder).tvIconText.setText("通勤航旅");
                Glide.with(mContext).load(mData.getAirTransList().get(0).getImage()).centerCrop().into(((GeneralViewHolder2) generalViewHolder).imgIcon1);
                Glide.with(mContext).load(mData.getAirTransList().get(1).getImage()).centerCrop().into(((GeneralViewHolder2) generalViewHolder).imgIcon2);
                Glide.with(mContext).load(mData.getAirTransList().get(2).getImage()).centerCrop().into(((GeneralViewHolder2) generalViewHolder).imgIcon3);
                Glide.with(mContext).load(mData.getAirTransList().get(3).getImage()).centerCrop().into(((GeneralViewHolder2) generalViewHolder).imgIcon4);
                ((GeneralViewHolder2) generalViewHolder).tvDes1.setText(mData.getAirTransList().get(0).getTitle());
                ((GeneralViewHolder2) generalViewHolder).tvDes2.setText(mData.getAirTransList().get(1).getTitle());
                ((GeneralViewHolder2) generalViewHolder).tvDes3.setText(mData.getAirTransList().get(2).getTitle());
                ((GeneralViewHolder2) generalViewHolder).tvDes4.setText(mData.getAirTransList().get(3).getTitle());
                ((GeneralViewHolder2) generalViewHolder).flCategory.setOnClickListener(v -> AirTransActivity.jumpTo(mContext));
                ((GeneralViewHolder2) generalViewHolder).rlContent1.setOnClickListener(v -> AirTransOrderDetailActivity.jumpTo(mContext, mData.getAirTransList().get(0).getLink(), true));
                ((GeneralViewHolder2) generalViewHolder).rlContent2.setOnClickListener(v -> AirTransOrderDetailActivity.jumpTo(mContext, mData.getAirTransList().get(1).getLink(), true));
                ((GeneralViewHolder2) generalViewHolder).rlContent3.setOnClickListener(v -> AirTransOrderDetailActivity.jumpTo(mContext, mData.getAirTransList().get(2).getLink(), true));
                ((GeneralViewHolder2) generalViewHolder).rlContent4.setOnClickListener(v -> AirTransOrderDetailActivity.jumpTo(mContext, mData.getAirTransList().get(3).getLink(), true));

                break;

            // TRAINING row: four entries from getAirTrainingList; slots open the course detail
            // screen with the link and true, the header opens the training screen.
            case 3:
                ((GeneralViewHolder3) generalViewHolder).imagIcon.setImageResource(R.mipmap.air_training_icon);
                ((GeneralViewHolder3) generalViewHolder).tvIconText.setText("飞行培训");
                Glide.with(mContext).load(mData.getAirTrainingList().get(0).getImage()).centerCrop().into(((GeneralViewHolder3) generalViewHolder).imgIcon1);
                Glide.with(mContext).load(mData.getAirTrainingList().get(1).getImage()).centerCrop().into(((GeneralViewHolder3) generalViewHolder).imgIcon2);
                Glide.with(mContext).load(mData.getAirTrainingList().get(2).getImage()).centerCrop().into(((GeneralViewHolder3) generalViewHolder).imgIcon3);
                Glide.with(mContext).load(mData.getAirTrainingList().get(3).getImage()).centerCrop().into(((GeneralViewHolder3) generalViewHolder).imgIcon4);
                ((GeneralViewHolder3) generalViewHolder).tvDes1.setText(mData.getAirTrainingList().get(0).getTitle());
                ((GeneralViewHolder3) generalViewHolder).tvDes2.setText(mData.getAirTrainingList().get(1).getTitle());
                ((GeneralViewHolder3) generalViewHolder).tvDes3.setText(mData.getAirTrainingList().get(2).getTitle());
                ((GeneralViewHolder3) generalViewHolder).tvDes4.setText(mData.getAirTrainingList().get(3).getTitle());
                ((GeneralViewHolder3) generalViewHolder).flCategory.setOnClickListener(v -> AirTrainingActivity.jumpTo(mContext));
                ((GeneralViewHolder3) generalViewHolder).rlContent1.setOnClickListener(v -> CourseDetailActivity.jumpTo(mContext, mData.getAirTrainingList().get(0).getLink(), true));
                ((GeneralViewHolder3) generalViewHolder).rlContent2.setOnClickListener(v -> CourseDetailActivity.jumpTo(mContext, mData.getAirTrainingList().get(1).getLink(), true));
                ((GeneralViewHolder3) generalViewHolder).rlContent3.setOnClickListener(v -> CourseDetailActivity.jumpTo(mContext, mData.getAirTrainingList().get(2).getLink(), true));
                ((GeneralViewHolder3) generalViewHolder).rlContent4.setOnClickListener(v -> CourseDetailActivity.jumpTo(mContext, mData.getAirTrainingList().get(3).getLink(), true));

                break;

        }

    }

    /**
     * Row count does not follow the list sizes: a non-null bean always yields exactly the four
     * category rows and null yields none, which keeps onBindViewHolder from ever reading a null
     * mData.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : 4;
    }

    /**
     * Holder for the JET row at position 0. Fields are package-private because the binding class
     * assigns them directly from the same package; private fields would not compile there.
     */
    public class GeneralViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imag_icon)
        ImageView imagIcon;
        @BindView(R.id.tv_icon_text)
        TextView tvIconText;
        @BindView(R.id.img_icon1)
        ImageView imgIcon1;
        @BindView(R.id.tv_des1)
        TextView tvDes1;
        @BindView(R.id.img_icon2)
        ImageView imgIcon2;
        @BindView(R.id.tv_des2)
        TextView tvDes2;
        @BindView(R.id.img_icon3)
        ImageView imgIcon3;
        @BindView(R.id.tv_des3)
        TextView tvDes3;
        @BindView(R.id.img_icon4)
        ImageView imgIcon4;
        @BindView(R.id.tv_des4)
        TextView tvDes4;
        /**
         * Header frame; its click opens the category's list screen.
         */
        @BindView(R.id.fl_category)
        FrameLayout flCategory;
        /**
         * Slot containers; a click on slot n opens the detail for list entry n-1, so rlContent1
         * uses index 0.
         */
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent1;
        @BindView(R.id.rl_content2)
        RelativeLayout rlContent2;
        @BindView(R.id.rl_content3)
        RelativeLayout rlContent3;
        @BindView(R.id.rl_content4)
        RelativeLayout rlContent4;

        /**
         * Binding runs inside construction, so every field is set, or the constructor has thrown,
         * before onBindViewHolder sees the holder.
         */
        public GeneralViewHolder(View convertView) {
            super(convertView);

            // ButterKnife.bind resolves the binder for this holder class and looks each id up
            // inside itemView, the view just handed to super.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Holder for the TAXI row at position 1, inflated from the general layout; it is the only
     * holder with a fifth slot.
     */
    public class GeneralViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.imag_icon)
        ImageView imagIcon;
        @BindView(R.id.tv_icon_text)
        TextView tvIconText;
        @BindView(R.id.img_icon1)
        ImageView imgIcon1;
        @BindView(R.id.tv_des1)
        TextView tvDes1;
        @BindView(R.id.img_icon2)
        ImageView imgIcon2;
        @BindView(R.id.tv_des2)
        TextView tvDes2;
        @BindView(R.id.img_icon3)
        ImageView imgIcon3;
        @BindView(R.id.tv_des3)
        TextView tvDes3;
        @BindView(R.id.img_icon4)
        ImageView imgIcon4;
        @BindView(R.id.tv_des4)
        TextView tvDes4;
        /**
         * Fifth-slot views, filled from index 4 of getAirTourList when position 1 is bound.
         */
        @BindView(R.id.img_icon5)
        ImageView imgIcon5;
        @BindView(R.id.tv_des5)
        TextView tvDes5;
        @BindView(R.id.fl_category)
        FrameLayout flCategory;
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent1;
        @BindView(R.id.rl_content2)
        RelativeLayout rlContent2;
        @BindView(R.id.rl_content3)
        RelativeLayout rlContent3;
        @BindView(R.id.rl_content4)
        RelativeLayout rlContent4;
        @BindView(R.id.rl_content5)
        RelativeLayout rlContent5;

        /**
         * Same eager binding as GeneralViewHolder, but the layout must also contain the three
         * fifth-slot ids.
         */
        public GeneralViewHolder1(View convertView) {
            super(convertView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the TRANS row at position 2; same fifteen fields as GeneralViewHolder, kept as a
     * separate class so it pairs with its own layout and binding.
     */
    public class GeneralViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.imag_icon)
        ImageView imagIcon;
        @BindView(R.id.tv_icon_text)
        TextView tvIconText;
        @BindView(R.id.img_icon1)
        ImageView imgIcon1;
        @BindView(R.id.tv_des1)
        TextView tvDes1;
        @BindView(R.id.img_icon2)
        ImageView imgIcon2;
        @BindView(R.id.tv_des2)
        TextView tvDes2;
        @BindView(R.id.img_icon3)
        ImageView imgIcon3;
        @BindView(R.id.tv_des3)
        TextView tvDes3;
        @BindView(R.id.img_icon4)
        ImageView imgIcon4;
        @BindView(R.id.tv_des4)
        TextView tvDes4;
        @BindView(R.id.fl_category)
        FrameLayout flCategory;
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent1;
        @BindView(R.id.rl_content2)
        RelativeLayout rlContent2;
        @BindView(R.id.rl_content3)
        RelativeLayout rlContent3;
        @BindView(R.id.rl_content4)
        RelativeLayout rlContent4;

        public GeneralViewHolder2(View convertView) {
            super(convertView);

            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holder for the TRAINING row at position 3; same fields as GeneralViewHolder2, bound from the
     * training layout.
     */
    public class GeneralViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.imag_icon)
        ImageView imagIcon;
        @BindView(R.id.tv_icon_text)
        TextView tvIconText;
        @BindView(R.id.img_icon1)
        ImageView imgIcon1;
        @BindView(R.id.tv_des1)
        TextView tvDes1;
        @BindView(R.id.img_icon2)
        ImageView imgIcon2;
        @BindView(R.id.tv_des2)
        TextView tvDes2;
        @BindView(R.id.img_icon3)
        ImageView imgIcon3;
        @BindView(R.id.tv_des3)
        TextView tvDes3;
        @BindView(R.id.img_icon4)
        ImageView imgIcon4;
        @BindView(R.id.tv_des4)
        TextView tvDes4;
        @BindView(R.id.fl_category)
        FrameLayout flCategory;
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent1;
        @BindView(R.id.rl_content2)
        RelativeLayout rlContent2;
        @BindView(R.id.rl_content3)
        RelativeLayout rlContent3;
        @BindView(R.id.rl_content4)
        RelativeLayout rlContent4;

        public GeneralViewHolder3(View convertView) {
            super(convertView);

            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * View types are these constants' ordinals, 0 to 3 in declaration order. Reordering the
     * constants is harmless because getItemViewType and onCreateViewHolder both compare ordinals;
     * what must stay fixed is which constant each position maps to and which holder each constant
     * creates.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_JET,
        ITEM_TYPE_TAXI,
        ITEM_TYPE_TRANS,
        ITEM_TYPE_TRAINING,
    }
}
