/*
 * Shows the points rules screen. jumpTo starts it from any Context. onCreate inflates the layout
 * and binds the views through ButterKnife. It then sets up the blue title bar: the back icon
 * closes the screen, the title shows the rules heading and the more icon is hidden.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;

/**
 * 积分规则
 */

public class PointsRuleActivity extends PresenterActivity {
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Starts the screen with an explicit class Intent that carries no extras, so callers need to
     * supply no arguments.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PointsRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_rule);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout; without it the listener and text calls below would hit null fields.
        ButterKnife.bind(this);
        ivTitleBarBlueBack.setOnClickListener(v -> finish());
        tvTitleBarBlueName.setText("积分规则");
        ivTitleBarBlueMore.setVisibility(View.GONE);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
