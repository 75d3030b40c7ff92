-- The bundled database: the build runs this through sqlite3 into res/raw/ilsubacqueo.db3.
-- Columns that DataBaseHelper reads with getBlob hold ISO-8859-1 bytes as BLOBs.
-- REGIONI.DESCRIZIONE stays TEXT: REGIONI(regione) matches it against a bound string.
-- All names, addresses and contacts are invented sample data.

CREATE TABLE REGIONI (ID INTEGER PRIMARY KEY, DESCRIZIONE TEXT, GEO TEXT, ZOOM TEXT);
INSERT INTO REGIONI VALUES (1, 'Liguria', '44.3168,8.3965', '8');
INSERT INTO REGIONI VALUES (2, 'Sardegna', '40.1209,9.0129', '8');
INSERT INTO REGIONI VALUES (3, 'Sicilia', '37.5999,14.0154', '8');

CREATE TABLE DIVING (ID INTEGER PRIMARY KEY, DENOMINAZIONE BLOB, REGIONE TEXT, CITTA TEXT,
  PROVINCIA TEXT, INDIRIZZO BLOB, RESPONSABILE TEXT, INIZIO_ATTIVITA TEXT, TELEFONO TEXT,
  CELLULARE TEXT, APERTURA TEXT, EMAIL TEXT, DESCRIZIONE BLOB, SITO TEXT, FAX TEXT,
  CONFERMATO TEXT, EMAIL_ERRORE TEXT, GEO TEXT);
INSERT INTO DIVING VALUES (1, CAST('Diving Alfa' AS BLOB), 'Liguria', 'Camogli', 'GE',
  CAST('Via del Porto 1' AS BLOB), 'Mario Esempio', '1998', '0185000001', '3330000001',
  'Aprile - Ottobre', 'alfa@example.com', CAST('Uscite giornaliere in barca.' AS BLOB),
  'http://www.example.com/alfa', '0185000091', 'S', 'N', '44.3496,9.1547');
INSERT INTO DIVING VALUES (2, CAST('Diving Beta' AS BLOB), 'Liguria', 'Noli', 'SV',
  CAST('Lungomare 2' AS BLOB), 'Anna Esempio', '2005', '019000002', '3330000002',
  'Tutto l''anno', 'beta@example.com', CAST('Corsi e immersioni notturne.' AS BLOB),
  'http://www.example.com/beta', '019000092', 'S', 'N', '44.2045,8.4154');
-- 'Diving Gamma Città': the à is byte E0 in ISO-8859-1.
INSERT INTO DIVING VALUES (3, X'446976696E672047616D6D612043697474E0', 'Sardegna', 'Alghero', 'SS',
  CAST('Piazza Cavour 3' AS BLOB), 'Luca Esempio', '2010', '079000003', '3330000003',
  'Maggio - Settembre', 'gamma@example.com', CAST('Grotte e pareti.' AS BLOB),
  '', '079000093', 'S', 'N', '40.5580,8.3193');
INSERT INTO DIVING VALUES (4, CAST('Diving Delta' AS BLOB), 'Sardegna', 'Alghero', 'SS',
  CAST('Via Marina 4' AS BLOB), 'Sara Esempio', '2001', '079000004', '3330000004',
  'Giugno - Settembre', 'delta@example.com', CAST('Relitti e secche.' AS BLOB),
  'http://www.example.com/delta', '079000094', 'S', 'N', '40.5600,8.3150');
INSERT INTO DIVING VALUES (5, CAST('Diving Epsilon' AS BLOB), 'Sardegna', 'Villasimius', 'CA',
  CAST('Via Spiaggia 5' AS BLOB), 'Paolo Esempio', '2015', '070000005', '3330000005',
  'Aprile - Novembre', 'epsilon@example.com', CAST('Area marina protetta.' AS BLOB),
  'http://www.example.com/epsilon', '070000095', 'S', 'N', '39.1400,9.5200');

CREATE TABLE DIVE (ID INTEGER PRIMARY KEY, DENOMINAZIONE BLOB, REGIONE TEXT, QUALITA INTEGER,
  ESPERIENZA TEXT, INFO BLOB, LATITUDINE BLOB, LONGITUDINE BLOB, GEO TEXT, ACCESSO TEXT,
  DISTANZA TEXT, DIFFICOLTA TEXT, P_MEDIA TEXT, P_MAX TEXT, CORRENTE TEXT, VISIBILITA TEXT,
  QUALITA_L TEXT, INTERESSE_BIOLOGICO TEXT, TIPO TEXT, ATTIVITA TEXT, PERICOLI TEXT, YOUTUBE TEXT);
INSERT INTO DIVE VALUES (1, CAST('Secca Alfa' AS BLOB), 'Liguria', 5, 'Esperto',
  CAST('Gorgonie rosse sopra i 40 metri.' AS BLOB), CAST('44 19 N' AS BLOB), CAST('9 10 E' AS BLOB),
  '44.3200,9.1700', 'Barca', '2 miglia', 'Difficile', '35', '50', 'Forte', '20 m', 'Ottima',
  'Alto', 'Secca', 'Fotografia', 'Corrente', 'http://www.youtube.com/watch?v=alfa0000001');
INSERT INTO DIVE VALUES (2, CAST('Relitto Beta' AS BLOB), 'Liguria', 4, 'Avanzato',
  CAST('Nave da carico in assetto di navigazione.' AS BLOB), CAST('44 12 N' AS BLOB), CAST('8 25 E' AS BLOB),
  '44.2000,8.4200', 'Barca', '1 miglio', 'Facile', '25', '38', 'Media', '15 m', 'Ottima',
  'Medio', 'Relitto', 'Esplorazione', 'Reti', 'http://www.youtube.com/watch?v=beta0000002');
INSERT INTO DIVE VALUES (3, CAST('Grotta Gamma' AS BLOB), 'Sardegna', 3, 'Avanzato',
  CAST('Grotta con sala d''aria.' AS BLOB), CAST('40 34 N' AS BLOB), CAST('8 18 E' AS BLOB),
  '40.5700,8.3000', 'Barca', '3 miglia', 'Media', '20', '30', 'Debole', '25 m', 'Buona',
  'Medio', 'Grotta', 'Esplorazione', 'Ambiente chiuso', 'http://www.youtube.com/watch?v=gamma000003');
INSERT INTO DIVE VALUES (4, CAST('Parete Delta' AS BLOB), 'Sardegna', 2, 'Base',
  CAST('Parete con castagnole e saraghi.' AS BLOB), CAST('39 08 N' AS BLOB), CAST('9 31 E' AS BLOB),
  '39.1300,9.5300', 'Riva', '100 m', 'Facile', '12', '18', 'Assente', '20 m', 'Buona',
  'Medio', 'Parete', 'Didattica', 'Nessuno', 'http://www.youtube.com/watch?v=delta000004');
INSERT INTO DIVE VALUES (5, CAST('Scoglio Epsilon' AS BLOB), 'Sardegna', 1, 'Base',
  CAST('Scoglio affiorante.' AS BLOB), CAST('40 33 N' AS BLOB), CAST('8 19 E' AS BLOB),
  '40.5500,8.3100', 'Riva', '50 m', 'Facile', '6', '10', 'Assente', '8 m', 'Scarsa',
  'Basso', 'Scoglio', 'Snorkeling', 'Barche', 'http://www.youtube.com/watch?v=epsil000005');
INSERT INTO DIVE VALUES (6, CAST('Baia Zeta' AS BLOB), 'Sicilia', 0, 'Base',
  CAST('Fondale sabbioso.' AS BLOB), CAST('37 35 N' AS BLOB), CAST('14 01 E' AS BLOB),
  '38.1000,13.3600', 'Riva', '20 m', 'Facile', '5', '8', 'Assente', '5 m', 'Scarsa',
  'Basso', 'Baia', 'Didattica', 'Nessuno', 'http://www.youtube.com/watch?v=zeta0000006');

CREATE TABLE CAMERE_IPERBARICHE (ID INTEGER PRIMARY KEY, DENOMINAZIONE BLOB, INDIRIZZO BLOB,
  CITTA BLOB, TELEFONO TEXT, FAX TEXT, GEO TEXT);
INSERT INTO CAMERE_IPERBARICHE VALUES (1, CAST('Centro Iperbarico Alfa' AS BLOB),
  CAST('Via Ospedale 1' AS BLOB), CAST('Genova' AS BLOB), '010000001', '010000091', '44.4056,8.9463');
INSERT INTO CAMERE_IPERBARICHE VALUES (2, CAST('Centro Iperbarico Beta' AS BLOB),
  CAST('Viale Esempio 2' AS BLOB), CAST('Cagliari' AS BLOB), '070000002', '070000092', '39.2238,9.1217');

CREATE TABLE MENU_TEORIA (ID INTEGER PRIMARY KEY, TITOLO TEXT, DESCRIZIONE BLOB);
INSERT INTO MENU_TEORIA VALUES (1, 'Pressione',
  CAST('Ogni 10 metri di acqua la pressione sale di 1 bar.' AS BLOB));
INSERT INTO MENU_TEORIA VALUES (2, 'Legge di Boyle',
  CAST('A temperatura costante il volume di un gas varia in modo inverso alla pressione.' AS BLOB));
INSERT INTO MENU_TEORIA VALUES (3, 'Decompressione',
  CAST('Risalire lentamente e fare la tappa di sicurezza a 5 metri.' AS BLOB));

CREATE TABLE TABELLE_IMMERSIONE (ID INTEGER PRIMARY KEY, TITOLO TEXT, DESCRIZIONE TEXT, IMMAGINE TEXT);
INSERT INTO TABELLE_IMMERSIONE VALUES (1, 'Curva di sicurezza', 'Tempi di fondo senza decompressione.', 'curva');
INSERT INTO TABELLE_IMMERSIONE VALUES (2, 'Immersioni successive', 'Intervalli di superficie e gruppi.', 'successive');

CREATE TABLE MENU_DIDATTICHE (ID INTEGER PRIMARY KEY, TITOLO TEXT);
INSERT INTO MENU_DIDATTICHE VALUES (1, 'Didattiche ricreative');
INSERT INTO MENU_DIDATTICHE VALUES (2, 'Didattiche tecniche');

CREATE TABLE DIDATTICHE (ID INTEGER PRIMARY KEY, ID_MENU_DIDATTICHE INTEGER, TITOLO TEXT,
  DESCRIZIONE TEXT, INDIRIZZO TEXT, TELEFONO TEXT, FAX TEXT, EMAIL TEXT, SITO_WEB TEXT);
INSERT INTO DIDATTICHE VALUES (1, 1, 'Agenzia Alfa', 'Corsi dal primo brevetto a istruttore.',
  'Via Roma 10, Milano', '02000001', '02000091', 'alfa@example.com', 'www.example.com/agenzia-alfa');
INSERT INTO DIDATTICHE VALUES (2, 1, 'Agenzia Beta', 'Corsi ricreativi e di specialità.',
  'Via Po 20, Torino', '011000002', '011000092', 'beta@example.com', 'www.example.com/agenzia-beta');
INSERT INTO DIDATTICHE VALUES (3, 2, 'Agenzia Gamma', 'Corsi con miscele e decompressione.',
  'Via Verdi 30, Roma', '06000003', '06000093', 'gamma@example.com', 'www.example.com/agenzia-gamma');

CREATE VIEW DIVINGXREGIONE AS SELECT DISTINCT REGIONE FROM DIVING ORDER BY REGIONE;
CREATE VIEW DIVINGXPROVINCIA AS SELECT DISTINCT REGIONE, PROVINCIA FROM DIVING ORDER BY PROVINCIA;
CREATE VIEW DIVINGXCITTA AS SELECT DISTINCT REGIONE, PROVINCIA, CITTA FROM DIVING ORDER BY CITTA;
CREATE VIEW DIVEXREGIONE AS SELECT DISTINCT REGIONE FROM DIVE ORDER BY REGIONE;
CREATE VIEW DIVEXESPERIENZA AS SELECT DISTINCT ESPERIENZA FROM DIVE ORDER BY ESPERIENZA;
CREATE VIEW DIVEXQUALITA AS SELECT DISTINCT QUALITA_L FROM DIVE ORDER BY QUALITA_L;
