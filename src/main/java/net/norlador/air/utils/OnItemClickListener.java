/*
 * Click and long-click callbacks that receive the parent, the clicked view, its item and its
 * position.
 */
package net.norlador.air.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 点击
 *
 */
public interface OnItemClickListener<T> {
  void onItemClick(ViewGroup parent, View view, T t, int position);

  boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
