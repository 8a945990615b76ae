-- The local database melberix.db, created by capp._checkdatabaseversie when the file is missing.
-- Version 1.0: main upgrades it to 1.1 by adding the table SysteemBerichten.
-- Dates are ticks (milliseconds since 1970). SERVICE is the web service's address.
CREATE TABLE systeeminstellingen (label TEXT NOT NULL PRIMARY KEY, waarde TEXT, omschrijving TEXT);
INSERT INTO systeeminstellingen (label, waarde, omschrijving) VALUES ('DBVERSIE', '1.0', 'Versie van de database');
INSERT INTO systeeminstellingen (label, waarde, omschrijving) VALUES ('SERVICE', '', 'Adres van de webservice');
CREATE TABLE ritten (ritnr INTEGER PRIMARY KEY, JSON TEXT, laaddatum INTEGER, losdatum INTEGER, internverplaatsdatum INTEGER);
CREATE TABLE transportstapels (Id INTEGER PRIMARY KEY AUTOINCREMENT, RitNr INTEGER, transportid INTEGER, Barcode TEXT, JSON TEXT, laaddatum INTEGER, losdatum INTEGER, internverplaatsdatum INTEGER, internverplaatscode TEXT, laadopmerking TEXT, mutatiedatum INTEGER);
CREATE TABLE transportmutaties (transportid INTEGER NOT NULL, soortmutatie INTEGER NOT NULL, waardemutatie TEXT);
