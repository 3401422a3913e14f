/*
 * Pairs one LiveChannelModel with a list of EPGModel entries. The list is read with getEpg_list
 * but written with setEpgDes_list, and both store references as given.
 */
package com.purpleplayer.iptv.android.models;

import java.util.List;

/** A live channel together with its guide. */
public class LiveChannelWithEpgModel extends BaseModel {

    private LiveChannelModel liveTVModel;
    private List<EPGModel> epg_list;

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public void setLiveTVModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public void setEpgDes_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }
}
