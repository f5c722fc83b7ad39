/*
 * Callback that receives a source object and the clicked item's position.
 */
package net.norlador.air.widget.alertview;

 public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
