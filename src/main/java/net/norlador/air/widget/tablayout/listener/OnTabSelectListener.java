package net.norlador.air.widget.tablayout.listener;

/**
 * Listener for handling events on tab selected.
 *
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    /**
     * Called when the already selected tab is tapped again, separate from a new selection.
     */
    void onTabReselect(int position);
}
