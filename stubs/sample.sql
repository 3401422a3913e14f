-- Sample data for the runner (-Dapp.sql=stubs/sample.sql): one connection and, per screen, a few rows.
INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, 'Sample IPTV', 'xstream', 'http://127.0.0.1:8765', 'demo', 'secret');

-- live channels, their programmes, external players, recent rows (channel lists)

-- 24/7 channels (channel lists)
INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 1, 'Cartoon Classics 24/7', '7001', '247', 'cartoons.247');
INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 2, 'Sitcom Marathon 24/7', '7002', '247', 'sitcoms.247');
INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 3, 'Nature 24/7', '7003', '247', 'nature.247');
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('cartoons.247', 'Saturday Morning Cartoons', strftime('%s', 'now') * 1000 - 1800000, strftime('%s', 'now') * 1000 + 1800000);
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('cartoons.247', 'Cartoon Shorts', strftime('%s', 'now') * 1000 + 1800000, strftime('%s', 'now') * 1000 + 5400000);
INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES ('sitcoms.247', 'Sitcom Classics', strftime('%s', 'now') * 1000 - 600000, strftime('%s', 'now') * 1000 + 3000000);
INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, '7002', '24_7', strftime('%s', 'now') * 1000);

-- movies, series, episodes, recent rows (movies and series)

-- reminders
