/*
 * Keeps a connection id and a time-zone id string, the kind UtilMethods.formatDateTime accepts.
 * Null or empty there leaves the device's zone in use.
 */
package com.purpleplayer.iptv.android.models;

/** The provider's account info of a connection. */
public class XstreamUserInfoModel extends BaseModel {

    private long connection_id;
    private String timezone;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
