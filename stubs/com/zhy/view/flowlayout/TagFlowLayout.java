// Stand-in for TagFlowLayout (com.zhy.view.flowlayout, not served by any reachable registry): a
// FlowLayout of tags made by a TagAdapter. A click on a tag (or on its content view) toggles its
// checked state and reports the tag, its position and this layout to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TagView tagView = new TagView(getContext());
            View content = adapter.getView(this, i, adapter.getItem(i));
            content.setDuplicateParentStateEnabled(true);
            // The tag takes the content's margins; the content keeps its own size inside it.
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            MarginLayoutParams tagParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (contentParams instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) contentParams;
                tagParams.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            tagView.addView(content, contentParams == null
                    ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(contentParams.width, contentParams.height));
            tagView.setChecked(adapter.setSelected(i, adapter.getItem(i)));
            View.OnClickListener click = v -> {
                tagView.toggle();
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, this);
                }
            };
            tagView.setOnClickListener(click);
            content.setOnClickListener(click);
            addView(tagView, tagParams);
        }
    }
}
