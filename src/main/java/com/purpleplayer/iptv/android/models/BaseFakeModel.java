/*
 * Holds one fixed int view type, set when built and read by getViewType, that marks a list
 * section.
 */
package com.purpleplayer.iptv.android.models;

/** One section of a sectioned list; its view type says which section. */
public class BaseFakeModel extends BaseModel {

    private int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
