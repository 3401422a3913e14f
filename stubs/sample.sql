-- Sample data for the runner (-Dapp.sql=stubs/sample.sql): one connection and, per screen, a few rows.
INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, 'Sample IPTV', 'xstream', 'http://127.0.0.1:8765', 'demo', 'secret');

-- live channels, their programmes, external players, recent rows (channel lists)

-- 24/7 channels (channel lists)

-- movies, series, episodes, recent rows (movies and series)

-- reminders
