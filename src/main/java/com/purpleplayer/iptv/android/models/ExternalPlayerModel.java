/*
 * Holds the display name and the Android package name of a player app the user added, each with a
 * getter and setter; the package name is what reaches that app.
 */
package com.purpleplayer.iptv.android.models;

/** A player app the user added, reached by its package name. */
public class ExternalPlayerModel extends BaseModel {

    private String player_name;
    private String player_package_name;

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }
}
