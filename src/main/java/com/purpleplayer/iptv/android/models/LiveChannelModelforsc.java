/*
 * Holds one reminder: its uid, the connection id, the channel name and stream id, and the
 * programme title with its start and end times, each with a getter and setter. Unlike EPGModel,
 * both times here default to 0 rather than -1.
 */
package com.purpleplayer.iptv.android.models;

/** A reminder set on a programme of a channel (row of the reminders table). */
public class LiveChannelModelforsc extends BaseModel {

    /**
     * Identifies the reminder; 0 until set.
     */
    private long uid;
    private long connection_id;
    private String channel_name;
    private String stream_id;
    private String programme_title;
    /**
     * 0 until set; nothing here checks that start_time comes before end_time.
     */
    private long start_time;
    private long end_time;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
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
