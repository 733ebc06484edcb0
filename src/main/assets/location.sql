CREATE TABLE IF NOT EXISTS TxLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, fid INTEGER, lid INTEGER, name TEXT);
INSERT INTO TxLocation (fid, lid, name) VALUES (0, 1, '北京');
INSERT INTO TxLocation (fid, lid, name) VALUES (0, 2, '上海');
INSERT INTO TxLocation (fid, lid, name) VALUES (0, 3, '广东');
INSERT INTO TxLocation (fid, lid, name) VALUES (1, 4075, '北京市');
INSERT INTO TxLocation (fid, lid, name) VALUES (2, 4076, '上海市');
INSERT INTO TxLocation (fid, lid, name) VALUES (3, 4077, '广州');
INSERT INTO TxLocation (fid, lid, name) VALUES (3, 4078, '深圳');
