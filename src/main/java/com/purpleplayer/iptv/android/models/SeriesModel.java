/*
 * Holds one series of a connection: its connection id, number, name, series id, icon, category
 * name, last-modified text, and favourite and parental-control flags, all read and written by
 * plain getters and setters. ConfirmDialogs.openWithParentalCheck reads isParental_control to
 * decide whether a tapped series needs the PIN.
 */
package com.purpleplayer.iptv.android.models;

/** A series of a connection (row of the series table). */
public class SeriesModel extends BaseModel {

    private long connection_id;
    private long num;
    private String name;
    private String series_id;
    private String stream_icon;
    private String category_name;
    /**
     * Raw text that is not parsed here; UtilMethods.normalizeDate formats text holding epoch
     * seconds and returns any other text unchanged.
     */
    private String last_modified;
    private boolean favourite;
    /**
     * When true, openWithParentalCheck asks for the PIN, but only if a PIN is set. Defaults to
     * false, which opens at once.
     */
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

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }
}
