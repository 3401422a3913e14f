/*
 * Plain serializable holder of one playlist account: a uid, the parent profile id, a display name,
 * a type, and the server URL with its username and password, each with a getter and setter.
 * Because it is Serializable, the whole object can be put into Intent extras or a Bundle.
 */
package com.purpleplayer.iptv.android.models;

import java.io.Serializable;

/** A stored playlist account (row of the connections table). */
public class ConnectionInfoModel implements Serializable {

    /**
     * Long ids stay 0 until their setters are called.
     */
    private long uid;
    private long parent_profile_id;
    private String friendly_name;
    private String type;
    private String domain_url;
    private String username;
    /**
     * The credentials are held as plain Strings in this object, and every string field is null
     * until it is set.
     */
    private String password;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getParent_profile_id() {
        return parent_profile_id;
    }

    public void setParent_profile_id(long parent_profile_id) {
        this.parent_profile_id = parent_profile_id;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
