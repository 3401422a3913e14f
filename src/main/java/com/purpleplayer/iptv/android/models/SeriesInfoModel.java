/*
 * Groups two list-item types of a series as static nested classes. Seasons adds nothing to
 * BaseModel. Episodes holds one episode's connection id, series id, own id, title, season number,
 * image, container extension and watched flag. The outer class has no fields and is not itself a
 * BaseModel.
 */
package com.purpleplayer.iptv.android.models;

/** The seasons and episodes of a series. */
public class SeriesInfoModel {

    /** A season of a series. */
    public static class Seasons extends BaseModel {
    }

    /** An episode of a series (row of the episodes table). */
    public static class Episodes extends BaseModel {

        /**
         * 0 until set.
         */
        private long connection_id;
        private String series_id;
        private String id;
        private String title;
        /**
         * Season number as an int; it is 0 until set, so an unset episode looks like season 0.
         */
        private int season;
        private String movie_image;
        /**
         * Stored exactly as given; nothing here adds or strips a leading dot.
         */
        private String container_extension;
        /**
         * Stays false until setWatched(true) is called; it is a plain flag with no time attached.
         */
        private boolean watched;

        public long getConnection_id() {
            return connection_id;
        }

        public void setConnection_id(long connection_id) {
            this.connection_id = connection_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSeason() {
            return season;
        }

        public void setSeason(int season) {
            this.season = season;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public void setMovie_image(String movie_image) {
            this.movie_image = movie_image;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public void setContainer_extension(String container_extension) {
            this.container_extension = container_extension;
        }

        public boolean isWatched() {
            return watched;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }
    }
}
