/*
 * Keeps the app's local data in one SQLite database, "purple.db" at version 1, whose tables
 * onCreate builds when the file is first created. Almost every table carries a connection_id, the
 * uid of a row in connections, and the reads filter by it. Each read opens a cursor in
 * try-with-resources and maps rows to models, either inline or through the shared readChannel,
 * readMovie and readSeries helpers. List reads return an empty list, never null, when nothing
 * matches; single-row reads return null instead. Writes use update, insert or delete with bound ?
 * arguments, and channel flags are always written to the live and the 24/7 tables together.
 */
package com.purpleplayer.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;
import com.purpleplayer.iptv.android.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.List;

/** The app's data: one SQLite database, its schema in code. */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * These table names are spliced into the SQL text of onCreate and of getRecent's join, so
     * renaming one changes the schema of a newly created database.
     */
    public static final String CONNECTIONS = "connections";
    public static final String LIVE_CHANNELS = "live_channels";
    public static final String CHANNELS_247 = "channels_247";
    public static final String EPG = "epg";
    public static final String EXTERNAL_PLAYERS = "external_players";
    public static final String RECENT = "recent";
    public static final String REMINDERS = "reminders";
    public static final String MOVIES = "movies";
    public static final String SERIES = "series";
    public static final String EPISODES = "episodes";
    public static final String XSTREAM_USER_INFO = "xstream_user_info";
    public static final String RECORDINGS = "recordings";

    /**
     * Both the live and the 24/7 tables use this one column list, which is why readChannel can map
     * a row of either. Flags are INTEGER 0/1 and are read back as != 0.
     */
    private static final String CHANNEL_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
            + " num INTEGER, name TEXT, stream_id TEXT, stream_type TEXT, stream_icon TEXT, epg_channel_id TEXT,"
            + " user_agent TEXT, favourite INTEGER DEFAULT 0, channelarchive INTEGER DEFAULT 0,"
            + " parental_control INTEGER DEFAULT 0, default_channel INTEGER DEFAULT 0)";

    /**
     * The single shared helper, held across calls. getInstance replaces it when a different
     * application context asks.
     */
    private static AppDatabase instance;
    /**
     * This is always an application context, because getInstance passes getApplicationContext.
     * getInstance compares it by reference to decide whether to reuse the instance.
     */
    private final Context appContext;

    /**
     * The constructor is private so every caller goes through getInstance. SQLiteOpenHelper opens
     * the file lazily on the first getReadableDatabase or getWritableDatabase call, and runs
     * onCreate at that point if the file is new.
     */
    private AppDatabase(Context context) {
        super(context, "purple.db", null, 1);
        this.appContext = context;
    }

    /** The database of the running application (a new application, e.g. in a test, gets its own). */
    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The same application object reuses the helper, while any other application object builds
        // a fresh one. The method is synchronized, so two threads cannot both build one.
        if (instance == null || instance.appContext != appContext) instance = new AppDatabase(appContext);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CONNECTIONS + " (uid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " parent_profile_id INTEGER DEFAULT 0, friendly_name TEXT, type TEXT, domain_url TEXT,"
                + " username TEXT, password TEXT)");
        db.execSQL("CREATE TABLE " + LIVE_CHANNELS + " " + CHANNEL_COLUMNS);
        db.execSQL("CREATE TABLE " + CHANNELS_247 + " " + CHANNEL_COLUMNS);
        // Guide rows are keyed by the text epg_channel_id, the same value the channel tables
        // store, not by a channel row id.
        db.execSQL("CREATE TABLE " + EPG + " (id INTEGER PRIMARY KEY AUTOINCREMENT, epg_channel_id TEXT,"
                + " programme_title TEXT, start_time INTEGER, end_time INTEGER)");
        db.execSQL("CREATE TABLE " + EXTERNAL_PLAYERS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " player_name TEXT, player_package_name TEXT)");
        // For type "series", stream_id holds the series' series_id; getRecent joins on that.
        // Nothing makes a row unique, so the same item can be recorded more than once.
        db.execSQL("CREATE TABLE " + RECENT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " stream_id TEXT, type TEXT, last_played INTEGER)");
        db.execSQL("CREATE TABLE " + REMINDERS + " (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " channel_name TEXT, stream_id TEXT, programme_title TEXT, start_time INTEGER, end_time INTEGER)");
        db.execSQL("CREATE TABLE " + MOVIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " num INTEGER, name TEXT, stream_id TEXT, stream_icon TEXT, category_name TEXT, added TEXT,"
                + " container_extension TEXT, favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + SERIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " num INTEGER, name TEXT, series_id TEXT, stream_icon TEXT, category_name TEXT,"
                + " last_modified TEXT, favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + EPISODES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " series_id TEXT, episode_id TEXT, title TEXT, season INTEGER, movie_image TEXT,"
                + " container_extension TEXT, watched INTEGER DEFAULT 0)");
        // Because connection_id is the primary key, a connection has at most one row here, which
        // is why getXstreamUserInfo reads only the first row.
        db.execSQL("CREATE TABLE " + XSTREAM_USER_INFO + " (connection_id INTEGER PRIMARY KEY, timezone TEXT)");
        // There is no unique constraint on name, so addRecording can store the same name twice.
        db.execSQL("CREATE TABLE " + RECORDINGS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Reads a screen needs

    /** The first stored connection, or null when there is none. */
    public ConnectionInfoModel getFirstConnection() {
        // The query orders by uid with a limit of "1", so the lowest uid wins. With AUTOINCREMENT,
        // that is the earliest stored connection still present.
        try (Cursor c = getReadableDatabase().query(CONNECTIONS, null, null, null, null, null, "uid", "1")) {
            if (!c.moveToFirst()) return null;
            ConnectionInfoModel model = new ConnectionInfoModel();
            // Columns are looked up by name with getColumnIndexOrThrow, so a missing column throws
            // IllegalArgumentException instead of reading a wrong index.
            model.setUid(c.getLong(c.getColumnIndexOrThrow("uid")));
            model.setParent_profile_id(c.getLong(c.getColumnIndexOrThrow("parent_profile_id")));
            model.setFriendly_name(c.getString(c.getColumnIndexOrThrow("friendly_name")));
            model.setType(c.getString(c.getColumnIndexOrThrow("type")));
            model.setDomain_url(c.getString(c.getColumnIndexOrThrow("domain_url")));
            model.setUsername(c.getString(c.getColumnIndexOrThrow("username")));
            model.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
            return model;
        }
    }

    /** The live channels of a connection, by number. */
    public List<LiveChannelModel> getLiveChannels(long connectionId) {
        List<LiveChannelModel> list = new ArrayList<>();
        // Rows are sorted by num ascending. A connection with no channels gives an empty list.
        try (Cursor c = getReadableDatabase().query(LIVE_CHANNELS, null, "connection_id=?",
                args(connectionId), null, null, "num")) {
            while (c.moveToNext()) list.add(readChannel(c, new LiveChannelModel()));
        }
        return list;
    }

    /** The 24/7 channels of a connection, by number. */
    public List<LiveChannelModel247> getChannels247(long connectionId) {
        List<LiveChannelModel247> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(CHANNELS_247, null, "connection_id=?",
                args(connectionId), null, null, "num")) {
            while (c.moveToNext()) list.add(readChannel(c, new LiveChannelModel247()));
        }
        return list;
    }

    /** The movies of a connection, by number. */
    public List<VodModel> getMovies(long connectionId) {
        List<VodModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(MOVIES, null, "connection_id=?",
                args(connectionId), null, null, "num")) {
            while (c.moveToNext()) list.add(readMovie(c));
        }
        return list;
    }

    /** The series of a connection, by number. */
    public List<SeriesModel> getSeries(long connectionId) {
        List<SeriesModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(SERIES, null, "connection_id=?",
                args(connectionId), null, null, "num")) {
            while (c.moveToNext()) list.add(readSeries(c));
        }
        return list;
    }

    /** The episodes of one series, by season. */
    public List<SeriesInfoModel.Episodes> getEpisodes(long connectionId, String seriesId) {
        List<SeriesInfoModel.Episodes> list = new ArrayList<>();
        // Two bound arguments scope the query to one series of one connection. Rows sort by
        // season, then by id, which is insertion order within a season.
        try (Cursor c = getReadableDatabase().query(EPISODES, null, "connection_id=? AND series_id=?",
                new String[]{String.valueOf(connectionId), seriesId}, null, null, "season, id")) {
            while (c.moveToNext()) {
                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                episode.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                episode.setSeries_id(c.getString(c.getColumnIndexOrThrow("series_id")));
                // The model's id is the episode_id column, not the row's own autoincrement id.
                episode.setId(c.getString(c.getColumnIndexOrThrow("episode_id")));
                episode.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                episode.setSeason(c.getInt(c.getColumnIndexOrThrow("season")));
                episode.setMovie_image(c.getString(c.getColumnIndexOrThrow("movie_image")));
                episode.setContainer_extension(c.getString(c.getColumnIndexOrThrow("container_extension")));
                // watched is stored as 0/1, and any non-zero value reads as true.
                episode.setWatched(c.getInt(c.getColumnIndexOrThrow("watched")) != 0);
                list.add(episode);
            }
        }
        return list;
    }

    /** The reminders of a connection, by start time. */
    public List<LiveChannelModelforsc> getReminders(long connectionId) {
        List<LiveChannelModelforsc> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(REMINDERS, null, "connection_id=?",
                args(connectionId), null, null, "start_time")) {
            while (c.moveToNext()) {
                LiveChannelModelforsc reminder = new LiveChannelModelforsc();
                // The uid is kept so the same reminder can later be removed through
                // deleteReminderByUid.
                reminder.setUid(c.getLong(c.getColumnIndexOrThrow("uid")));
                reminder.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                reminder.setChannel_name(c.getString(c.getColumnIndexOrThrow("channel_name")));
                reminder.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
                reminder.setProgramme_title(c.getString(c.getColumnIndexOrThrow("programme_title")));
                reminder.setStart_time(c.getLong(c.getColumnIndexOrThrow("start_time")));
                reminder.setEnd_time(c.getLong(c.getColumnIndexOrThrow("end_time")));
                list.add(reminder);
            }
        }
        return list;
    }

    /**
     * The recent rows of a connection, last played first, as the items they stand for: type
     * "live" gives live channels, "24_7" 24/7 channels, "movie" movies and "series" series.
     */
    public List<BaseModel> getRecent(long connectionId, String type) {
        String table;
        String idColumn = "stream_id";
        if ("live".equals(type)) {
            table = LIVE_CHANNELS;
        } else if ("24_7".equals(type)) {
            table = CHANNELS_247;
        } else if ("movie".equals(type)) {
            table = MOVIES;
        } else if ("series".equals(type)) {
            table = SERIES;
            // Series rows are identified by series_id, so for this type the join matches that
            // column against r.stream_id.
            idColumn = "series_id";
        } else {
            // Any other type returns an empty list without touching the database. Because equals
            // is called on the literal, a null type lands here too.
            return new ArrayList<>();
        }
        List<BaseModel> list = new ArrayList<>();
        // The table and id column come only from the fixed choices above, while the caller's type
        // is bound as an argument. For example, type "movie" with connection 3 joins movies on
        // t.stream_id = r.stream_id where r.connection_id=3 and r.type='movie', newest last_played
        // first. The inner join drops recent rows whose item no longer exists, and an item
        // recorded twice appears twice.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT t.* FROM " + RECENT + " r JOIN " + table
                        + " t ON t.connection_id = r.connection_id AND t." + idColumn + " = r.stream_id"
                        + " WHERE r.connection_id=? AND r.type=? ORDER BY r.last_played DESC",
                new String[]{String.valueOf(connectionId), type})) {
            while (c.moveToNext()) {
                // The mapper is chosen by table. The last branch can only be series, since unknown
                // types returned earlier.
                if (table.equals(LIVE_CHANNELS)) list.add(readChannel(c, new LiveChannelModel()));
                else if (table.equals(CHANNELS_247)) list.add(readChannel(c, new LiveChannelModel247()));
                else if (table.equals(MOVIES)) list.add(readMovie(c));
                else list.add(readSeries(c));
            }
        }
        return list;
    }

    // The adapters' calls

    /** The guide of a channel by start time; start and end (ms) limit it unless they are -1. */
    public List<EPGModel> getEpgList(String epgChannelId, long start, long end) {
        StringBuilder selection = new StringBuilder("epg_channel_id=?");
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(String.valueOf(epgChannelId));
        // -1 turns a bound off. With start 1000 and end 2000, the selection becomes
        // "epg_channel_id=? AND end_time>? AND start_time<?", with arguments id, "1000" and
        // "2000".
        if (start != -1) {
            // This keeps every programme that overlaps the window. A programme from 900 to 1100 is
            // kept, because it is still running at 1000.
            selection.append(" AND end_time>?");
            selectionArgs.add(String.valueOf(start));
        }
        if (end != -1) {
            // A programme from 2000 to 2100 is dropped, because its start is not strictly before
            // 2000. The bound arguments are text, but SQLite applies the column's INTEGER
            // affinity, so the comparison is numeric.
            selection.append(" AND start_time<?");
            selectionArgs.add(String.valueOf(end));
        }
        List<EPGModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(EPG, null, selection.toString(),
                selectionArgs.toArray(new String[0]), null, null, "start_time")) {
            while (c.moveToNext()) {
                EPGModel epg = new EPGModel();
                epg.setEpg_channel_id(c.getString(c.getColumnIndexOrThrow("epg_channel_id")));
                epg.setProgramme_title(c.getString(c.getColumnIndexOrThrow("programme_title")));
                epg.setStart_time(c.getLong(c.getColumnIndexOrThrow("start_time")));
                epg.setEnd_time(c.getLong(c.getColumnIndexOrThrow("end_time")));
                list.add(epg);
            }
        }
        return list;
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> list = new ArrayList<>();
        // Players come back in id order, which is the order they were stored. The row id is not
        // copied into the model.
        try (Cursor c = getReadableDatabase().query(EXTERNAL_PLAYERS, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                ExternalPlayerModel player = new ExternalPlayerModel();
                player.setPlayer_name(c.getString(c.getColumnIndexOrThrow("player_name")));
                player.setPlayer_package_name(c.getString(c.getColumnIndexOrThrow("player_package_name")));
                list.add(player);
            }
        }
        return list;
    }

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        try (Cursor c = getReadableDatabase().query(XSTREAM_USER_INFO, null, "connection_id=?",
                args(connectionId), null, null, null)) {
            // The result is null when the connection has no row. The primary key guarantees there
            // is never more than one.
            if (!c.moveToFirst()) return null;
            XstreamUserInfoModel info = new XstreamUserInfoModel();
            info.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
            info.setTimezone(c.getString(c.getColumnIndexOrThrow("timezone")));
            return info;
        }
    }

    /** Marks a channel favourite or not, in the live and the 24/7 list alike. */
    public void setChannelFavourite(long connectionId, String streamId, boolean favourite, String name) {
        // The update reaches both channel tables through updateChannelFlag.
        updateChannelFlag("favourite", connectionId, streamId, favourite);
    }

    /** Marks a channel archived or not, in the live and the 24/7 list alike. */
    public void setChannelArchive(long connectionId, String streamId, boolean archive, String name) {
        updateChannelFlag("channelarchive", connectionId, streamId, archive);
    }

    /** Makes this channel the connection's only default channel, in the live and the 24/7 list alike. */
    public void setDefaultChannel(long connectionId, String streamId) {
        // Every default flag of the connection is cleared before the chosen one is set. For
        // example, with channel A as the default, a call for B leaves A at 0 and B at 1. If
        // streamId matches no row, the connection ends up with no default channel.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues off = new ContentValues();
        off.put("default_channel", 0);
        // The flag is cleared in both tables, because the previous default may be a 24/7 channel.
        db.update(LIVE_CHANNELS, off, "connection_id=?", args(connectionId));
        db.update(CHANNELS_247, off, "connection_id=?", args(connectionId));
        ContentValues on = new ContentValues();
        on.put("default_channel", 1);
        // The flag is set in whichever table holds the stream; the other update changes zero rows.
        db.update(LIVE_CHANNELS, on, "connection_id=? AND stream_id=?", new String[]{String.valueOf(connectionId), streamId});
        db.update(CHANNELS_247, on, "connection_id=? AND stream_id=?", new String[]{String.valueOf(connectionId), streamId});
    }

    public void setVodFavourite(long connectionId, String streamId, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        // Movies are matched by stream_id, and the flag is stored as 1 or 0.
        getWritableDatabase().update(MOVIES, values, "connection_id=? AND stream_id=?",
                new String[]{String.valueOf(connectionId), streamId});
    }

    public void setSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        // Series are matched by series_id, not stream_id.
        getWritableDatabase().update(SERIES, values, "connection_id=? AND series_id=?",
                new String[]{String.valueOf(connectionId), seriesId});
    }

    /** Deletes a recent row; type is "live", "24_7", "movie" or "series". */
    public void removeRecent(long connectionId, String streamId, String type) {
        // This deletes every matching row, since recent rows can repeat. For type "series", pass
        // the series_id, because that is what the row stores.
        getWritableDatabase().delete(RECENT, "connection_id=? AND stream_id=? AND type=?",
                new String[]{String.valueOf(connectionId), streamId, type});
    }

    public boolean isRecording(long connectionId, String name) {
        // Only id is fetched, with a limit of "1", so this is a pure existence test.
        try (Cursor c = getReadableDatabase().query(RECORDINGS, new String[]{"id"}, "connection_id=? AND name=?",
                new String[]{String.valueOf(connectionId), name}, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    public void addRecording(long connectionId, String name) {
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("name", name);
        // Because nothing makes a name unique, a second call adds a second row; isRecording still
        // answers true.
        getWritableDatabase().insert(RECORDINGS, null, values);
    }

    public void deleteReminderByUid(long uid) {
        // The uid is the one getReminders put into each reminder.
        getWritableDatabase().delete(REMINDERS, "uid=?", args(uid));
    }

    /**
     * column becomes a ContentValues key, and the callers pass only the fixed names favourite and
     * channelarchive. A stream present in just one table updates zero rows in the other.
     */
    private void updateChannelFlag(String column, long connectionId, String streamId, boolean value) {
        ContentValues values = new ContentValues();
        values.put(column, value ? 1 : 0);
        String[] whereArgs = {String.valueOf(connectionId), streamId};
        SQLiteDatabase db = getWritableDatabase();
        db.update(LIVE_CHANNELS, values, "connection_id=? AND stream_id=?", whereArgs);
        db.update(CHANNELS_247, values, "connection_id=? AND stream_id=?", whereArgs);
    }

    /**
     * For example, 5 becomes {"5"}. The text is matched against INTEGER columns through SQLite's
     * affinity rules.
     */
    private static String[] args(long id) {
        return new String[]{String.valueOf(id)};
    }

    /**
     * This fills the given instance and returns it typed as T. It is shared by getLiveChannels,
     * getChannels247 and getRecent.
     */
    private static <T extends LiveChannelModel> T readChannel(Cursor c, T channel) {
        channel.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        channel.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
        channel.setName(c.getString(c.getColumnIndexOrThrow("name")));
        channel.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
        channel.setStream_type(c.getString(c.getColumnIndexOrThrow("stream_type")));
        channel.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        channel.setEpg_channel_id(c.getString(c.getColumnIndexOrThrow("epg_channel_id")));
        channel.setUser_agent(c.getString(c.getColumnIndexOrThrow("user_agent")));
        channel.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) != 0);
        channel.setChannelarchive(c.getInt(c.getColumnIndexOrThrow("channelarchive")) != 0);
        channel.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0);
        return channel;
    }

    /**
     * This builds one movie from the cursor's current row. It is shared by getMovies and
     * getRecent.
     */
    private static VodModel readMovie(Cursor c) {
        VodModel movie = new VodModel();
        movie.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        movie.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
        movie.setName(c.getString(c.getColumnIndexOrThrow("name")));
        movie.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
        movie.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        movie.setCategory_name(c.getString(c.getColumnIndexOrThrow("category_name")));
        movie.setAdded(c.getString(c.getColumnIndexOrThrow("added")));
        movie.setContainer_extension(c.getString(c.getColumnIndexOrThrow("container_extension")));
        movie.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) != 0);
        movie.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0);
        return movie;
    }

    /**
     * This builds one series from the cursor's current row. It is shared by getSeries and
     * getRecent.
     */
    private static SeriesModel readSeries(Cursor c) {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        series.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
        series.setName(c.getString(c.getColumnIndexOrThrow("name")));
        series.setSeries_id(c.getString(c.getColumnIndexOrThrow("series_id")));
        series.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        series.setCategory_name(c.getString(c.getColumnIndexOrThrow("category_name")));
        series.setLast_modified(c.getString(c.getColumnIndexOrThrow("last_modified")));
        series.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) != 0);
        series.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0);
        return series;
    }
}
