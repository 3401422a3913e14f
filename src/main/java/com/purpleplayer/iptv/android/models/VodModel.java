/*
 * Holds one movie of a connection: its connection id, number, name, stream id, icon, category,
 * added text, container extension, and favourite and parental-control flags, each with a plain
 * getter and setter. ConfirmDialogs.openWithParentalCheck checks isParental_control before it
 * opens a tapped movie.
 */
package com.purpleplayer.iptv.android.models;

/** A movie of a connection (row of the movies table). */
public class VodModel extends BaseModel {

    private long connection_id;
    private long num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private String category_name;
    /**
     * Raw text that is not parsed here; UtilMethods.normalizeDate turns epoch-seconds text into a
     * date and leaves any other text as it is.
     */
    private String added;
    /**
     * Stored exactly as given, with no dot added or removed.
     */
    private String container_extension;
    private boolean favourite;
    /**
     * When true, openWithParentalCheck asks for the PIN before opening, but only if a PIN is set;
     * false opens at once.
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

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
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

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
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
