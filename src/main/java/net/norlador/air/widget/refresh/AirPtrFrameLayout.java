/*
 * A pull-to-refresh layout that installs its own header. Every constructor chains to the
 * three-argument one, which creates an AirPtrHeaderView.
 */
package net.norlador.air.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AirPtrFrameLayout extends PtrFrameLayout {

    public AirPtrFrameLayout(Context context) {
        this(context, null);
    }

    public AirPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        AirPtrHeaderView headerView = new AirPtrHeaderView(getContext());
        setHeaderView(headerView);
        // Registering the header as a UI handler is what delivers the pull and refresh callbacks
        // to it.
        addPtrUIHandler(headerView);
    }
}
