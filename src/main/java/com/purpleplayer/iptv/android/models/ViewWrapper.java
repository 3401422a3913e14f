/*
 * Wraps any View as a RecyclerView.ViewHolder and keeps its type, so getView returns V without a
 * cast.
 */
package com.purpleplayer.iptv.android.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A ViewHolder that only holds its view. */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    private final V view;

    public ViewWrapper(V view) {
        super(view);
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
