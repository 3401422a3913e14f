/*
 * Holds one live channel of a connection: its connection id, number, name, stream id, type and
 * icon, EPG id and user agent, plus favourite, archive and parental-control flags. The getters and
 * setters only read and write these fields, and toString prints just the number, name and stream
 * id. LiveChannelModel247 reuses all of it without changes.
 */
package com.purpleplayer.iptv.android.models;

/** A live channel of a connection (row of the live_channels table). */
public class LiveChannelModel extends BaseModel {

    /**
     * The connection this channel belongs to; 0 until set.
     */
    private long connection_id;
    private long num;
    private String name;
    /**
     * The stream id and the EPG id are kept as strings, so nothing here parses them as numbers.
     */
    private String stream_id;
    private String stream_type;
    private String stream_icon;
    private String epg_channel_id;
    private String user_agent;
    /**
     * The three flags default to false until their setters are called.
     */
    private boolean favourite;
    private boolean channelarchive;
    private boolean parental_control;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isChannelarchive() {
        return channelarchive;
    }

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    /**
     * Leaves out the other fields, so a log line shows only three of them, e.g.
     * LiveChannelModel{num=5, name='News', stream_id='101'}.
     */
    @Override
    public String toString() {
        return "LiveChannelModel{num=" + num + ", name='" + name + "', stream_id='" + stream_id + "'}";
    }
}
