/*
 * Guide entry holding a channel's EPG id, a programme title, and the programme's start and end
 * times, with getters and setters. As a BaseModel, it can sit in the same lists as other items.
 */
package com.purpleplayer.iptv.android.models;

/** One programme of a channel's guide; times in epoch milliseconds. */
public class EPGModel extends BaseModel {

    private String epg_channel_id;
    private String programme_title;
    /**
     * -1 stands for a time not yet set, because 0 would be a real epoch instant.
     */
    private long start_time = -1;
    private long end_time = -1;

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
