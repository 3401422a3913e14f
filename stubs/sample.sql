-- Sample data for the runner (-Dapp.sql=stubs/sample.sql): one connection and, per screen, a few rows.
INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, 'Sample IPTV', 'xstream', 'http://127.0.0.1:8765', 'demo', 'secret');

-- live channels, their programmes, external players, recent rows (channel lists)
INSERT INTO live_channels (connection_id, num, name, stream_id, stream_type, stream_icon, epg_channel_id) VALUES (1, 1, 'Purple News', '101', 'live', 'http://127.0.0.1:8765/logos/news.png', 'purple.news'), (1, 2, 'Purple Sports', '102', 'live', '', 'purple.sports'), (1, 3, 'Purple Music', '103', 'live', '', 'purple.music');
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('purple.news', 'Morning News', (strftime('%s','now')-5400)*1000, (strftime('%s','now')-1800)*1000), ('purple.news', 'World Report', (strftime('%s','now')-1800)*1000, (strftime('%s','now')+1800)*1000), ('purple.news', 'Weather', (strftime('%s','now')+1800)*1000, (strftime('%s','now')+3600)*1000), ('purple.sports', 'Match Day', (strftime('%s','now')-600)*1000, (strftime('%s','now')+6600)*1000);
INSERT INTO xstream_user_info (connection_id, timezone) VALUES (1, 'UTC');
INSERT INTO external_players (player_name, player_package_name) VALUES ('VLC', 'org.videolan.vlc');
INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, '101', 'live', strftime('%s','now')*1000);

-- 24/7 channels (channel lists)
INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 1, 'Cartoon Classics 24/7', '7001', '247', 'cartoons.247');
INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 2, 'Sitcom Marathon 24/7', '7002', '247', 'sitcoms.247');
INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 3, 'Nature 24/7', '7003', '247', 'nature.247');
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('cartoons.247', 'Saturday Morning Cartoons', strftime('%s', 'now') * 1000 - 1800000, strftime('%s', 'now') * 1000 + 1800000);
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('cartoons.247', 'Cartoon Shorts', strftime('%s', 'now') * 1000 + 1800000, strftime('%s', 'now') * 1000 + 5400000);
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('sitcoms.247', 'Sitcom Classics', strftime('%s', 'now') * 1000 - 600000, strftime('%s', 'now') * 1000 + 3000000);
INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, '7002', '24_7', strftime('%s', 'now') * 1000);

-- movies, series, episodes, recent rows (movies and series)
INSERT INTO movies (connection_id, num, name, stream_id, stream_icon, category_name, added, container_extension, favourite, parental_control) VALUES (1, 1, 'Big Buck Bunny', '101', 'http://127.0.0.1:8765/posters/101.png', 'Animation', '1700000000', 'mp4', 1, 0);
INSERT INTO movies (connection_id, num, name, stream_id, stream_icon, category_name, added, container_extension, favourite, parental_control) VALUES (1, 2, 'Sintel', '102', 'http://127.0.0.1:8765/posters/102.png', 'Fantasy', '1710000000', 'mkv', 0, 0);
INSERT INTO movies (connection_id, num, name, stream_id, stream_icon, category_name, added, container_extension, favourite, parental_control) VALUES (1, 3, 'Tears of Steel', '103', '', 'Science Fiction', '1690000000', 'mp4', 0, 1);
INSERT INTO series (connection_id, num, name, series_id, stream_icon, category_name, last_modified, favourite, parental_control) VALUES (1, 1, 'Open Movie Stories', '201', 'http://127.0.0.1:8765/posters/201.png', 'Drama', '1705000000', 0, 0);
INSERT INTO series (connection_id, num, name, series_id, stream_icon, category_name, last_modified, favourite, parental_control) VALUES (1, 2, 'Space Tales', '202', 'http://127.0.0.1:8765/posters/202.png', 'Science Fiction', '1715000000', 1, 0);
INSERT INTO episodes (connection_id, series_id, episode_id, title, season, movie_image, container_extension, watched) VALUES (1, '201', '2011', 'Pilot', 1, 'http://127.0.0.1:8765/stills/2011.png', 'mp4', 1);
INSERT INTO episodes (connection_id, series_id, episode_id, title, season, movie_image, container_extension, watched) VALUES (1, '201', '2012', 'The Journey', 1, NULL, 'mp4', 0);
INSERT INTO episodes (connection_id, series_id, episode_id, title, season, movie_image, container_extension, watched) VALUES (1, '202', '2021', 'Launch', 1, NULL, 'mkv', 0);
INSERT INTO episodes (connection_id, series_id, episode_id, title, season, movie_image, container_extension, watched) VALUES (1, '202', '2022', 'Orbit', 2, 'http://127.0.0.1:8765/stills/2022.png', 'mkv', 0);
INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, '102', 'movie', 1720000000);
INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, '202', 'series', 1720000100);

-- reminders
INSERT INTO reminders (connection_id, channel_name, stream_id, programme_title, start_time, end_time) VALUES
(1, 'Sample News', '1001', 'News at Now', (strftime('%s', 'now') - 600) * 1000, (strftime('%s', 'now') + 1200) * 1000),
(1, 'Sample Sports', '1002', 'Evening Match', (strftime('%s', 'now') + strftime('%s', 'now', 'localtime', 'start of day', '+1 day', 'utc')) / 2 * 1000, ((strftime('%s', 'now') + strftime('%s', 'now', 'localtime', 'start of day', '+1 day', 'utc')) / 2 + 3600) * 1000),
(1, 'Sample Movies', '1003', 'Tomorrow Matinee', strftime('%s', 'now', 'localtime', 'start of day', '+1 day', '+12 hours', 'utc') * 1000, strftime('%s', 'now', 'localtime', 'start of day', '+1 day', '+14 hours', 'utc') * 1000),
(1, 'Sample Kids', '1004', 'Weekend Cartoons', strftime('%s', 'now', '+3 days') * 1000, strftime('%s', 'now', '+3 days', '+1 hour') * 1000),
(1, 'Sample News', '1001', 'Night Report', (strftime('%s', 'now') - 7200) * 1000, (strftime('%s', 'now') - 3600) * 1000);
