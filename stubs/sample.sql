-- Sample data for the runner (-Dapp.sql=stubs/sample.sql): one connection and, per screen, a few rows.
INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, 'Sample IPTV', 'xstream', 'http://127.0.0.1:8765', 'demo', 'secret');

-- live channels, their programmes, external players, recent rows (channel lists)

-- 24/7 channels (channel lists)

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
