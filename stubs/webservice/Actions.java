// Part of the stand-in for the company's web service (see WebService.java).
package webservice;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import webservice.WebService.Failure;
import webservice.WebService.Reply;
import webservice.WebService.Request;

/**
 * Part of the stand-in for the company's web service: every object type and action the app calls,
 * answered from the database. The app's SQL fragments (xWhere, xWhereClause, xOrderBy, xQueryExtra,
 * xSql) run as given; only three-part names such as hardemanhandel.dbo.artikelen lose their prefix.
 */
final class Actions {
    /** The app's modsupport._deletedc: a posted "status" is the action (1 new, 2 changed, 3 deleted), never data. */
    private static final int DELETED = 3;
    private static final int SOORT_ARTIKELEN = 1, SOORT_ZETWERK = 2, SOORT_HOUT = 3;
    private static final long AFDELING_BOUTEN = 21, AFDELING_HOUT = 27, AFDELING_ZETTERIJ = 28;
    private static final String CART = "1", ORDERED = "2", BOOKED = "3";
    private static final List<String> LINE_FIELDS = List.of("artikelhardemanid", "aantal", "omschrijving", "nietinorder",
            "voorraadtype", "voorraadmutatiesoort", "levertafdelingid", "besteltomschrijving", "mutatiegebruikerid", "lengte", "breedte",
            "per", "optie1waarde", "optie2waarde", "optie3waarde", "optie4waarde", "optie5waarde");
    private static final Map<String, String> TABLES = Map.of("transport", "transporten", "transportbestand", "transportbestanden",
            "werknemer", "werknemers", "ploeg", "ploegen", "bestelling", "bestellingen");

    private final Data db;
    private final Documents docs;

    Actions(Data db, Documents docs) {
        this.db = db;
        this.docs = docs;
    }

    Reply handle(Request r) throws Exception {
        switch (r.type + "/" + r.action) {
            // ---- service, device, rights, messages, free queries
            case "service/available":
                return object(r, map("available", "J", "servertime", now()));
            case "service/versionapk":
                return object(r, db.row("select * from appversies order by versioncode desc"));
            case "apparaat/retrievebyandroidid":
                return object(r, device(r.param("xAndroidId")));
            case "apparaat/save":
                return object(r, register(r.props));
            case "systeem/execute":
                return systemAction(r.props);
            case "rechten/retrievebygebruikerid":
                return list(r, db.rows("select code from rechten where gebruikerid = ? order by code", number(r.param("xGebruikerId"))), null);
            case "systeemberichten/retrieve":
                return list(r, db.rows("select * from systeemberichten where id > ? order by id",
                        Data.isNull(r.param("xVanafId")) ? 0 : number(r.param("xVanafId"))), null);
            case "query/execute":
                return list(r, db.rows(select(r.param("xSql"))), null);
            case "report/afdrukken":
                return print(r.param("xReport"), r.param("xOpties"));
            case "systeemtaak/mailen":
                return object(r, mail(r.param("xTaakCode"), r.param("xKey")));
            // ---- articles and stock
            case "artikelhardeman/retrieve":
                return object(r, article(db.row("select * from artikelenhardeman where id = ?", number(r.param("xId")))));
            case "artikelhardeman/retrievebyscancode":
                String code = r.param("xCode").trim();
                return object(r, article(db.row("select * from artikelenhardeman where scancode1 = ? or code = ? or concat('N', id) = ? order by status, id",
                        code, code, code.toUpperCase())));
            case "artikelhardeman/save":
            case "artikelhardeman/savechanged":
            case "artikelhardeman/savenew":
                return object(r, saveArticle(r.props));
            case "artikelenhardeman/retrieve":
                return found(r, db.rows("select * from artikelenhardeman " + fragment(r, "xWhereClause")));
            case "melberixlocaties/retrievestellinglocaties":
                return list(r, db.rows("select id, ruimte, stelling, rij, plank from melberixlocaties order by ruimte, stelling, rij, plank"), null);
            case "voorraadmutatie/retrieve":
                return object(r, db.row("select * from voorraadmutaties where id = ?", number(r.param("xId"))));
            case "voorraadmutatie/save":
            case "voorraadmutatie/savenew":
                return object(r, saveMutation(r.props));
            case "voorraadmutatie/saveveld":
                return object(r, saveMutationField(r.param("xVeld") + r.param("xVeldNaam"), r.props));
            case "voorraadmutatie/savegepaktgigasoft":
                return object(r, bookPicked(r.props));
            // ---- carts and internal orders
            case "internebestellingen/retrievewinkelwagen":
                return list(r, cart(number(r.param("xWerknemerId"))), null);
            case "internebestellingen/retrievebyordernr":
            case "internebestellingen/retrievebywerknemerid":
            case "internebestellingen/retrievebyploegid":
                return orders(r);
            case "internebestellingen/retrieveproductieafmelden":
            case "internebestellingen/retrievevoorraadbyordernr":
            case "internebestellingen/retrievevoorraadafhandelen":
                return expeditionOrders(r);
            case "internebestelling/retrievebytransportvolgnr":
                return transportWithLines(r, r.param("xvolgnr"), number(r.param("xTransportid")), number(r.param("xAfdelingId")));
            case "internebestelling/savewinkelwagen":
                return object(r, saveCart(r.props, r.children));
            case "internebestelling/removezetwerkbestelling":
                return object(r, removeOrder(r.props));
            // ---- transports and packages
            case "transport/retrieve":
                return object(r, db.row("select * from vtransporten where id = ?", number(r.param("xId"))));
            case "transport/retrievemetvoorraadmutaties":
                return transportWithLines(r, r.param("xTransportvolgnr"), null, null);
            case "transport/savenew":
                return object(r, saveTransport(r.props));
            case "transport/saveveld":
                return object(r, saveTransportField(r.param("xVeldNaam"), r.props));
            case "transport/savestapelsgelostzettennieuw":
                return object(r, unloadPackages(r.props, r.param("xExpeditieGroep"), r.param("xLosDatum")));
            case "transporten/retrievebywhere":
                return list(r, db.rows("select * from vtransporten " + fragment(r, "xWhereClause") + " " + fragment(r, "xOrderBy")), null);
            case "transportstapel/retrievebybarcode":
                return object(r, db.row("select * from vtransportstapels where upper(barcode) = upper(?) or cast(id as varchar) = ? order by id desc",
                        r.param("xBarcode").trim(), r.param("xBarcode").trim()));
            case "transportstapel/retrievebystapelaanduiding":
                return object(r, db.row("select * from vtransportstapels where upper(stapelaanduiding) = upper(?)", r.param("xStapelAanduiding").trim()));
            case "transportstapel/save":
                return object(r, savePackage(r.props));
            case "transportstapel/saveveld":
                return object(r, savePackageField(r.param("xVeldNaam"), r.props));
            // ---- sales and customers
            case "verkoop/retrievemetverkoopregels":
                return object(r, sale(r.param("xOrdersoort"), number(r.param("xOrdernr"))));
            case "verkoop/save":
            case "verkoop/savenew":
                return object(r, saveSale(r.props));
            case "verkoop/savemetverkoopregels":
                return object(r, saveSaleWithLines(r.props, r.children));
            case "verkoopregel/save":
            case "verkoopregel/savenew":
                return object(r, saveSaleLine(r.props));
            case "verkopen/retrieve":
                return list(r, db.rows("select * from verkopen " + fragment(r, "xWhereClause") + " " + fragment(r, "xOrderBy")), null);
            case "handelklanten/retrieve":
                String where = fragment(r, "xWhereClause");
                return found(r, db.rows("select * from handelklanten " + where + (where.toLowerCase().contains("order by") ? "" : " order by naam")));
            // ---- machines, teams, employees
            case "machine/retrievebygroepandnr":
                return object(r, db.row("select * from vmachines where machinegroepid = ? and (machinenr = ? or upper(barcode) = upper(?))",
                        number(r.param("xMachineGroepId")), r.param("xMachineNr").trim(), r.param("xMachineNr").trim()));
            case "machine/save":
                return object(r, saveMachine(r.props));
            case "machinelocatie/save":
                return object(r, saveMachineLocation(r.props));
            case "machines/retrievebywhereclause":
                String order = fragment(r, "xOrderBy");
                return list(r, db.rows("select * from vmachines where 1 = 1 " + fragment(r, "xWhere")
                        + (r.param("xInclusiefGehuurd").equals("N") ? " and gehuurd = 'N'" : "") + " " + (order.isBlank() ? "order by machinenr" : order)), null);
            case "machineuitleningen/retrieveuitgeleendbyploegidofwerknemerid":
                return list(r, db.rows("select * from vmachineuitleningen where datumretour is null and (ploegid = ? or werknemerid = ?) order by datumuitgeleend desc",
                        number(r.param("xPloegId")), number(r.param("xWerknemerId"))), null);
            case "ploegen/retrievemontageploegen":
                return list(r, db.rows("select id, omschrijving, concat(omschrijving, ' (', id, ')') as omschrijvingmetnr from ploegen where ploegtypeid = ?"
                        + (r.param("xActueel").equals("J") ? " and actueel = 'J'" : "") + " order by omschrijving", number(r.param("xPloegTypeId"))), null);
            case "werknemers/retrievealle":
                LocalDate peil = Data.isNull(r.param("xPeilDatum")) ? LocalDate.now() : Data.parseDate(r.param("xPeilDatum")).toLocalDate();
                return list(r, db.rows("select w.id, w.naamvolledig, w.telefoon, w.typewerknemer, " + TEAM + " as ploegid from werknemers w"
                        + (r.param("xActueel").equals("J") ? " where w.actueel = 'J'" : "") + " order by w.naamvolledig", peil, peil), null);
            // ---- reports and files
            case "report/sqlfactuur":
                return invoice(r.param("factuurnummer"), r.param("klantcode"));
            case "report/sqlbevestiging":
                return confirmation(r.param("ordersoort"), number(r.param("ordernr")), r.param("klantcode"));
            case "report/klaarzetetiket":
                return label(number(r.param("stapelid")));
            case "report/stalenafvoerbuisopdracht":
                return pipeOrder(number(r.param("id")));
            case "bestand/upload":
                return upload(r);
            case "bestand/download":
                return download(r.param("xSoort"), r.param("xId"), r.param("xNaam"));
            default:
                String table = TABLES.get(r.type);
                if (table != null && r.post() && r.action.startsWith("save")) return object(r, save(table, r.props));
                if (table != null && r.action.equals("retrieve")) return object(r, db.row("select * from " + table + " where id = ?", number(r.param("xId"))));
                throw new Failure("Onbekende actie: " + r.typeName + "/" + r.action);
        }
    }

    private static final String TEAM = "(select max(p.ploegid) from ploegleden p where p.werknemerid = w.id and p.datumvanaf <= ? "
            + "and (p.datumtotmet is null or p.datumtotmet >= ?))";

    // ---- replies

    /** {"<type>": {props}} with the key the app posted or asked for; "notfound" without a row. */
    private static Reply object(Request r, Map<String, Object> row) {
        if (row == null) throw new Failure("notfound");
        return Reply.json(map(r.rootKey, row));
    }

    /** {"<plural>": [rows], "allretrieved": J|N}, a batch when Batchsize and NrRetrieved are sent; "notfound" without rows. */
    private static Reply list(Request r, List<Map<String, Object>> rows, Consumer<Map<String, Object>> complete) {
        int skip = r.param("NrRetrieved").isEmpty() ? 0 : Integer.parseInt(r.param("NrRetrieved").trim());
        int size = r.param("Batchsize").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(r.param("Batchsize").trim());
        List<Map<String, Object>> batch = new ArrayList<>(rows.subList(Math.min(skip, rows.size()), (int) Math.min(rows.size(), (long) skip + size)));
        if (batch.isEmpty()) throw new Failure("notfound");
        if (complete != null) batch.forEach(complete);
        return Reply.json(map(r.typeName, batch, "allretrieved", skip + batch.size() >= rows.size() ? "J" : "N"));
    }

    /** A search: without a match an empty list ("Niets gevonden"), else the batch asked for. */
    private static Reply found(Request r, List<Map<String, Object>> rows) {
        return rows.isEmpty() ? Reply.json(map(r.typeName, rows, "allretrieved", "J")) : list(r, rows, null);
    }

    /** Props to write: keys and values, null values kept as null. */
    private static Map<String, String> props(Object... keysAndValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1] == null ? null : keysAndValues[i + 1].toString());
        return m;
    }

    private static Reply ok() {
        return Reply.json(map("errors", List.of()));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(Data.DATE_TIME);
    }

    private static Long number(String v) {
        try {
            return Data.isNull(v) ? null : new BigDecimal(v.trim()).longValue();
        } catch (NumberFormatException e) {
            throw new Failure("Ongeldig getal: " + v);
        }
    }

    private static BigDecimal decimal(Object v) {
        return v == null || Data.isNull(v.toString()) ? BigDecimal.ZERO : new BigDecimal(v.toString().trim());
    }

    /** An app SQL fragment as given, with three-part names (db.dbo.table) reduced to the table. */
    private static String fragment(Request r, String param) {
        return translate(r.param(param));
    }

    private static String translate(String sql) {
        return sql.replaceAll("(?i)\\b\\w+\\.dbo\\.(\\w+)", "$1");
    }

    private static String select(String sql) {
        if (!sql.trim().toLowerCase().startsWith("select") || sql.contains(";")) throw new Failure("Alleen een select kan worden uitgevoerd");
        return translate(sql);
    }

    private static boolean deleted(Map<String, String> p) {
        return !Data.isNull(p.get("status")) && new BigDecimal(p.get("status").trim()).intValue() == DELETED;
    }

    /** The posted props without the action ("status") and the id. */
    private static Map<String, String> fields(Map<String, String> p) {
        Map<String, String> f = new LinkedHashMap<>(p);
        f.remove("status");
        f.remove("id");
        return f;
    }

    /** Inserts, updates or deletes by the posted id and status; returns the saved row. */
    private Map<String, Object> save(String table, Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        boolean exists = id != null && db.row("select id from " + table + " where id = ?", id) != null;
        if (deleted(p)) {
            if (!exists) throw new Failure("notfound");
            db.execute("delete from " + table + " where id = ?", id);
            return map("id", id.toString());
        }
        if (exists) db.update(table, id, fields(p));
        else id = db.insert(table, fields(p));
        return db.row("select * from " + table + " where id = ?", id);
    }

    // ---- service

    private Map<String, Object> device(String androidId) throws Exception {
        Map<String, Object> d = db.row("select a.id, a.androidid, a.omschrijving, a.actief, g.id as gebruikerid, g.gebruikersnaam, "
                + "w.id as werknemerid, w.naamvolledig, coalesce(" + TEAM + ", 0) as ploegid from apparaten a join gebruikers g on g.id = a.gebruikerid "
                + "left join werknemers w on w.id = g.werknemerid where a.androidid = ?", LocalDate.now(), LocalDate.now(), androidId.trim());
        if (d == null) {
            return map("androidid", androidId, "melding", "Dit apparaat (" + androidId + ") is nog niet geregistreerd. "
                    + "Vul uw gebruikersnaam in om het te registreren.");
        }
        d.put("melding", "N".equals(d.get("actief")) ? "Dit apparaat is geblokkeerd. Neem contact op met kantoor." : "");
        return d;
    }

    private Map<String, Object> register(Map<String, String> p) throws Exception {
        String androidId = p.getOrDefault("androidid", "").trim(), user = p.getOrDefault("gebruikersnaam", "").trim();
        if (androidId.isEmpty()) throw new Failure("Het android id ontbreekt");
        Object userId = db.scalar("select id from gebruikers where lower(gebruikersnaam) = lower(?)", user);
        if (userId == null) throw new Failure("Gebruiker '" + user + "' is onbekend");
        Map<String, Object> old = db.row("select id, actief from apparaten where androidid = ?", androidId);
        if (old != null && "N".equals(old.get("actief"))) throw new Failure("Dit apparaat is geblokkeerd. Neem contact op met kantoor.");
        String description = p.getOrDefault("omschrijving", "");
        if (old == null) db.execute("insert into apparaten (androidid, gebruikerid, omschrijving) values (?, ?, ?)", androidId, userId, description);
        else db.execute("update apparaten set gebruikerid = ?, omschrijving = ?, registratiedatum = current_timestamp where id = ?",
                userId, description, number((String) old.get("id")));
        return device(androidId);
    }

    private Reply systemAction(Map<String, String> p) throws Exception {
        String androidId = p.getOrDefault("androidid", "");
        db.execute("insert into systeemacties (androidid, app, gebruikerid) values (?, ?, ?)", androidId, p.get("app"), Data.id(p.get("gebruikerid")));
        String melding = (String) device(androidId).get("melding");
        if (!melding.isEmpty()) throw new Failure(melding);
        return ok();
    }

    /** Records the print request; a MAGAZIJNBON marks the order's lines as printed. */
    private Reply print(String report, String options) throws Exception {
        db.execute("insert into afdrukverzoeken (rapport, opties) values (?, ?)", report, options.trim());
        Matcher nr = Pattern.compile("/ordernr=(\\d+)").matcher(options), volgnr = Pattern.compile("/ordervolgnr=(\\d+)").matcher(options);
        if (report.equalsIgnoreCase("MAGAZIJNBON") && nr.find()) {
            Long v = volgnr.find() ? Long.valueOf(volgnr.group(1)) : null;
            db.execute("update voorraadmutaties set geprintdatum = current_timestamp where geprintdatum is null and transportid in "
                    + "(select id from transporten where ordernr = ? and (cast(? as bigint) is null or ordervolgnr = ?))", Long.valueOf(nr.group(1)), v, v);
        }
        return ok();
    }

    private Map<String, Object> mail(String task, String key) throws Exception {
        String subject = task;
        Long k = number(key);
        Map<String, Object> group = k == null ? null : db.row("select o.voororder, g.omschrijving from vorderexpeditie o join expeditiegroepen g "
                + "on g.id = o.expeditiegroep where o.id = ? and o.expeditiegroep = ?", k / 100, k % 100);
        if (group != null) subject = "Afgemeld: order " + group.get("voororder") + ", " + group.get("omschrijving");
        db.execute("insert into mailverzoeken (taakcode, sleutel, ontvanger, onderwerp) values (?, ?, ?, ?)", task, key, "planning", subject);
        return db.row("select * from mailverzoeken where id = (select max(id) from mailverzoeken)");
    }

    // ---- articles and stock

    private Map<String, Object> article(Map<String, Object> row) throws Exception {
        if (row == null) return null;
        for (int n = 1; n <= 2; n++) {
            byte[] picture = docs.read(docs.latest("artikelhardemanbestand" + n, row.get("id")));
            if (picture == null) continue;
            row.put("picture" + n + "base64encodedsmall", Documents.thumbnail(picture));
            row.put("picture" + n + "base64encodedlarge", Documents.base64(picture));
        }
        return row;
    }

    private Map<String, Object> saveArticle(Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        Map<String, Object> old = id == null ? null : db.row("select * from artikelenhardeman where id = ?", id);
        if (deleted(p)) {
            if (old == null) throw new Failure("notfound");
            if (db.number("select count(*) from voorraadmutaties where artikelhardemanid = ?", id) + db.number("select count(*) from verkoopregels where artikelhardemanid = ?", id) > 0) {
                db.execute("update artikelenhardeman set status = 9 where id = ?", id);
            } else {
                db.execute("delete from artikelenhardeman where id = ?", id);
                docs.delete("artikelhardemanbestand1", id);
                docs.delete("artikelhardemanbestand2", id);
            }
            return map("id", id.toString());
        }
        Map<String, String> f = fields(p);
        if (old == null) {
            Map<String, String> values = new LinkedHashMap<>(Map.of("omschrijving", "Nieuw artikel", "afdelingid", "" + AFDELING_BOUTEN, "typeid", "1", "voorraadtypeid", "1"));
            f.forEach((k, v) -> {
                if (!Data.isNull(v)) values.put(k, v);
            });
            id = db.insert("artikelenhardeman", values);
            db.execute("update artikelenhardeman set code = concat('N', id) where id = ? and code is null", id);
        } else {
            db.update("artikelenhardeman", id, f);
        }
        if (!Data.isNull(p.get("hertellingvoorraadaantal"))) {
            BigDecimal counted = decimal(p.get("hertellingvoorraadaantal"));
            Map<String, Object> a = db.row("select voorraadactueel, afdelingid from artikelenhardeman where id = ?", id);
            db.execute("insert into voorraadmutaties (volgnr, artikelhardemanid, aantal, omschrijving, voorraadtype, voorraadmutatiesoort, levertafdelingid, "
                    + "voorraadmutatiedatum, mutatiebrontype, mutatiestatus, status, geboektdatum) values (1, ?, ?, ?, 2, 6, ?, current_timestamp, 1, 3, 2, current_timestamp)",
                    id, counted.subtract(decimal(a.get("voorraadactueel"))), Data.isNull(p.get("hertellingvoorraadopmerking")) ? "Telling" : p.get("hertellingvoorraadopmerking"),
                    number((String) a.get("afdelingid")));
            db.execute("update artikelenhardeman set voorraadactueel = ?, hertellingdatum = current_timestamp where id = ?", counted, id);
        }
        return article(db.row("select * from artikelenhardeman where id = ?", id));
    }

    /** Soorts 2 and 5 for an order or a transport and cart lines book when picked; every other mutation books its aantal at once. */
    private static boolean booksAtOnce(Map<String, Object> m) {
        if (m == null || m.get("artikelhardemanid") == null || CART.equals(m.get("mutatiestatus"))) return false;
        boolean forOrder = m.get("ordernr") != null || m.get("transportid") != null;
        return !(forOrder && ("2".equals(m.get("voorraadmutatiesoort")) || "5".equals(m.get("voorraadmutatiesoort"))));
    }

    private void book(Object articleId, BigDecimal amount) throws Exception {
        if (articleId != null && amount.signum() != 0) {
            db.execute("update artikelenhardeman set voorraadactueel = coalesce(voorraadactueel, 0) + ? where id = ?", amount, number(articleId.toString()));
        }
    }

    private Map<String, Object> saveMutation(Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        Map<String, Object> old = id == null ? null : db.row("select * from voorraadmutaties where id = ?", id);
        if (booksAtOnce(old)) book(old.get("artikelhardemanid"), decimal(old.get("aantal")).negate());
        if (deleted(p)) {
            if (old == null) throw new Failure("notfound");
            db.execute("delete from voorraadmutaties where id = ?", id);
            return map("id", id.toString());
        }
        Map<String, String> f = fields(p);
        if (old == null) {
            Long article = Data.id(f.get("artikelhardemanid"));
            if (Data.isNull(f.get("levertafdelingid"))) {
                Object a = article == null ? null : db.scalar("select afdelingid from artikelenhardeman where id = ?", article);
                f.put("levertafdelingid", String.valueOf(a == null ? AFDELING_BOUTEN : a));
            }
            if (Data.isNull(f.get("voorraadmutatiedatum"))) f.put("voorraadmutatiedatum", now());
            if (Data.isNull(f.get("volgnr"))) {
                f.put("volgnr", "" + db.number("select coalesce(max(volgnr), 0) + 1 from voorraadmutaties where ordernr is not distinct from ? "
                        + "and besteltwerknemerid is not distinct from ?", number(f.get("ordernr")), number(f.get("besteltwerknemerid"))));
            }
            id = db.insert("voorraadmutaties", f);
        } else {
            db.update("voorraadmutaties", id, f);
        }
        Map<String, Object> row = db.row("select * from voorraadmutaties where id = ?", id);
        if (booksAtOnce(row)) {
            book(row.get("artikelhardemanid"), decimal(row.get("aantal")));
            db.execute("update voorraadmutaties set geboektdatum = current_timestamp where id = ?", id);
        }
        return db.row("select * from voorraadmutaties where id = ?", id);
    }

    private Map<String, Object> saveMutationField(String field, Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        if (id == null || db.row("select id from voorraadmutaties where id = ?", id) == null) throw new Failure("notfound");
        Map<String, String> f = fields(p);
        if (field.equalsIgnoreCase("productiedatummetaantalgepicked")) {
            f.put("status", "2");
            if (Data.isNull(f.get("productiedatum"))) f.put("productiedatum", now());
        } else if (field.equalsIgnoreCase("productiedatum") && Data.isNull(f.get("productiedatum"))) {
            f.put("productiedatum", now());
        }
        db.update("voorraadmutaties", id, f);
        return db.row("select * from voorraadmutaties where id = ?", id);
    }

    /** Books a picked article of a transport on the stock, once. */
    private Map<String, Object> bookPicked(Map<String, String> p) throws Exception {
        Long transport = Data.id(p.get("transportid")), article = Data.id(p.get("artikelhardemanid"));
        int lines = db.execute("update voorraadmutaties set geboektdatum = current_timestamp, mutatiestatus = ? where transportid = ? "
                + "and artikelhardemanid = ? and geboektdatum is null", BOOKED, transport, article);
        if (lines == 0) throw new Failure("Dit artikel is voor dit transport al geboekt of komt er niet in voor");
        book(article, decimal(p.get("aantalvoorraadeenheid")));
        return db.row("select id as artikelhardemanid, code, voorraadactueel from artikelenhardeman where id = ?", article);
    }

    // ---- carts and internal orders

    private List<Map<String, Object>> lines(String where, Object... args) throws Exception {
        return db.rows("select * from vregels where " + where + " order by volgnr, id", args);
    }

    private static String wrap(String key, List<Map<String, Object>> rows) {
        return Json.write(map(key, rows));
    }

    /** The cart of an employee: one order without id, its lines in voorraadmutatiesxml. */
    private List<Map<String, Object>> cart(Long employee) throws Exception {
        List<Map<String, Object>> lines = lines("mutatiestatus = ? and bestellingid is null and besteltwerknemerid = ?", Integer.valueOf(CART), employee);
        if (lines.isEmpty()) return List.of();
        Map<String, Object> first = lines.get(0), order = new LinkedHashMap<>(), employeeRow = db.row("select concat_ws(' ', naamvolledig, telefoon) as besteller, id as besteltwerknemerid, "
                + TEAM + " as besteltploegid from werknemers w where id = ?", LocalDate.now(), LocalDate.now(), employee);
        if (employeeRow != null) order.putAll(employeeRow);
        for (Map<String, Object> line : lines) {
            if (line.get("ordernr") != null && !order.containsKey("ordernr")) {
                order.put("ordersoort", line.get("ordersoort"));
                order.put("ordernr", line.get("ordernr"));
            }
        }
        order.putAll(map("voorraadmutatiedatum", lines.get(lines.size() - 1).get("voorraadmutatiedatum"), "typelevering", first.get("typelevering"),
                "transportdatumgewenst", first.get("datumgewenst"), "aantalregels", String.valueOf(lines.size()),
                "voorraadmutatiesxml", wrap("voorraadmutaties", lines)));
        return List.of(order);
    }

    private Reply orders(Request r) throws Exception {
        StringBuilder where = new StringBuilder("1 = 1");
        List<Object> args = new ArrayList<>();
        if (r.action.equals("retrievebyordernr")) {
            where.append(" and ordernr = ?");
            args.add(number(r.param("xOrdernr")));
            if (!r.param("xOrdersoort").isBlank()) {
                where.append(" and ordersoort = ?");
                args.add(r.param("xOrdersoort").trim());
            }
            if (number(r.param("xAfdelingId")) != null) {
                where.append(" and levertafdelingid = ?");
                args.add(number(r.param("xAfdelingId")));
            }
        } else {
            where.append(r.action.equals("retrievebyploegid") ? " and besteltploegid = ?" : " and (cast(? as bigint) is null or besteltwerknemerid = ?)");
            Long who = number(r.param(r.action.equals("retrievebyploegid") ? "xPloegId" : "xWerknemerId"));
            args.add(who);
            if (!r.action.equals("retrievebyploegid")) args.add(who);
            if (!Data.isNull(r.param("xDatum"))) {
                where.append(" and cast(voorraadmutatiedatum as date) <= ?");
                args.add(Data.parseDate(r.param("xDatum")).toLocalDate());
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!r.action.equals("retrievebyordernr")) {
            // the carts of these employees come first, as orders without id ("Nog in de winkelwagen!")
            for (Map<String, Object> e : db.rows("select distinct besteltwerknemerid from voorraadmutaties where mutatiestatus = ? and bestellingid is null and "
                    + where + " order by besteltwerknemerid", Stream.concat(Stream.of(Integer.valueOf(CART)), args.stream()).toArray()))
                rows.addAll(cart(number((String) e.get("besteltwerknemerid"))));
        }
        rows.addAll(db.rows("select * from vinternebestellingen where " + where + " order by voorraadmutatiedatum desc, bestellingid desc", args.toArray()));
        // "meer" sends in NrRetrieved what the app holds of the orders it has: their lines, the files of a zetwerk or hout order
        long held = r.param("NrRetrieved").isBlank() ? 0 : number(r.param("NrRetrieved")), skip = 0;
        for (; skip < rows.size() && held > 0; skip++) {
            Map<String, Object> o = rows.get((int) skip);
            Object department = o.get("levertafdelingid");
            held -= !o.containsKey("bestellingid") ? number((String) o.get("aantalregels"))
                    : ("" + AFDELING_ZETTERIJ).equals(department) || ("" + AFDELING_HOUT).equals(department)
                    ? db.number("select count(*) from bestanden where soort = 'bestelbestanden' and sleutel = ?", o.get("bestellingid"))
                    : db.number("select count(*) from voorraadmutaties where bestellingid = ?", number((String) o.get("bestellingid")));
        }
        r.params.put("nrretrieved", String.valueOf(skip));
        return list(r, rows, o -> {
            if (!o.containsKey("bestellingid")) return;
            try {
                o.put("voorraadmutatiesxml", wrap("voorraadmutaties", lines("bestellingid = ?", number((String) o.get("bestellingid")))));
                List<Map<String, Object>> files = docs.list("bestelbestanden", o.get("bestellingid"));
                if (!files.isEmpty()) {
                    o.put("filesxml", wrap("files", files));
                    o.put("bestandsid", files.get(0).get("bestandsid"));
                    o.put("bestandsnaam", files.get(0).get("bestandsnaam"));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The work of one expeditie group per transport, for signing off production and setting ready. */
    private Reply expeditionOrders(Request r) throws Exception {
        StringBuilder sql = new StringBuilder("select * from vorderexpeditie where expeditiegroep = ?");
        List<Object> args = new ArrayList<>();
        args.add(number(r.param("xExpeditiegroep")));
        if (!r.action.equals("retrievevoorraadafhandelen")) {
            for (String[] filter : new String[][] {{"xOrderSoort", "ordersoort"}, {"xOrderNr", "ordernr"}, {"xOrderVolgNr", "ordervolgnr"}}) {
                if (r.param(filter[0]).isBlank()) continue;
                sql.append(" and ").append(filter[1]).append(" = ?");
                args.add(filter[1].equals("ordersoort") ? r.param(filter[0]).trim() : number(r.param(filter[0])));
            }
        }
        switch (r.action) {
            case "retrieveproductieafmelden":
                if (r.param("xStatus").equalsIgnoreCase("Nog afmelden")) sql.append(" and productiedatum is null");
                sql.append(" ").append(r.param("xOrderBy").isBlank() ? "order by leverdatumstart" : fragment(r, "xOrderBy"));
                break;
            case "retrievevoorraadbyordernr":
                if (!r.param("xAlle").equals("J")) sql.append(" and klaarzetdatum is null");
                sql.append(" ").append(fragment(r, "xQueryExtra")).append(" order by ordernr, ordervolgnr");
                break;
            default:
                sql.append(" and (klaarzetdatum is null").append(r.param("xKlaargezetVanafMorgen").equals("J")
                        ? " or klaarzetdatum >= dateadd(day, 1, current_date))" : ")").append(" ").append(fragment(r, "xOrderBy"));
        }
        return list(r, db.rows(sql.toString(), args.toArray()), o -> {
            try {
                Object transport = number((String) o.get("id")), group = number((String) o.get("expeditiegroep"));
                List<Map<String, Object>> lines = lines("transportid = ? and expeditiegroep = ?", transport, group);
                o.put("voorraadmutatiesxml", wrap("voorraadmutaties", lines));
                List<Map<String, Object>> packages = db.rows("select * from vtransportstapels where transportid = ? and expeditiegroep = ? order by stapel", transport, group);
                if (!packages.isEmpty()) o.put("stapelsxml", wrap("transportstapels", packages));
                List<Map<String, Object>> files = new ArrayList<>();
                for (Map<String, Object> b : db.rows("select id from bestellingen where transportid = ? order by id", transport)) files.addAll(docs.list("bestelbestanden", b.get("id")));
                if (!files.isEmpty()) o.put("filesxml", wrap("files", files));
                List<String> missing = new ArrayList<>();
                boolean picking = lines.stream().anyMatch(l -> l.get("aantalgepicked") != null);
                for (Map<String, Object> l : lines) {
                    if (picking && l.get("artikelhardemanid") != null && decimal(l.get("aantalgepicked")).compareTo(decimal(l.get("aantal")).abs()) < 0) {
                        missing.add(decimal(l.get("aantal")).abs().subtract(decimal(l.get("aantalgepicked"))).stripTrailingZeros().toPlainString() + "x " + l.get("code") + " " + l.get("omschrijving"));
                    }
                }
                if (!missing.isEmpty()) o.put("artikelennietgepicked", String.join(", ", missing));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A transport (by id, or by order kind, number and volgnr) with its article lines as "voorraadmutaties". */
    private Reply transportWithLines(Request r, String volgnr, Long transportId, Long department) throws Exception {
        Map<String, Object> t = transportId != null ? db.row("select * from vtransporten where id = ?", transportId)
                : db.row("select * from vtransporten where ordersoort = ? and ordernr = ? and ordervolgnr = ?", r.param("xOrdersoort").trim(),
                        number(r.param("xOrdernr")), number(volgnr));
        if (t == null) throw new Failure("notfound");
        Object id = number((String) t.get("id"));
        t.put("voorraadmutaties", department == null ? lines("transportid = ? and artikelhardemanid is not null", id)
                : lines("transportid = ? and artikelhardemanid is not null and levertafdelingid = ?", id, department));
        return object(r, t);
    }

    /** Orders the cart (or a zetwerk or hout order): a transport, a bestelling and its lines. */
    private Map<String, Object> saveCart(Map<String, String> h, List<Map<String, String>> children) throws Exception {
        int kind = Data.isNull(h.get("soortinternebestelling")) ? SOORT_ARTIKELEN : number(h.get("soortinternebestelling")).intValue();
        if (children.isEmpty() && kind == SOORT_ARTIKELEN) throw new Failure("De bestelling heeft geen regels");
        String orderKind = Data.isNull(h.get("ordersoort")) ? "-" : h.get("ordersoort").trim();
        Long orderNr = number(h.get("ordernr")), employee = Data.id(h.get("besteltwerknemerid")), team = Data.id(h.get("besteltploegid"));
        Object firstArticle = children.isEmpty() ? null : db.scalar("select afdelingid from artikelenhardeman where id = ?", Data.id(children.get(0).get("artikelhardemanid")));
        long department = kind == SOORT_ZETWERK ? AFDELING_ZETTERIJ : kind == SOORT_HOUT ? AFDELING_HOUT : firstArticle == null ? AFDELING_BOUTEN : ((Number) firstArticle).longValue();
        long volgnr = db.number("select coalesce(max(ordervolgnr), 0) + 1 from transporten where ordersoort = ? and ordernr is not distinct from ?", orderKind, orderNr);
        String wanted = Data.isNull(h.get("transportdatumgewenst")) ? h.get("datumgewenst") : h.get("transportdatumgewenst");
        long transport = db.insert("transporten", props("ordersoort", orderKind, "ordernr", orderNr, "ordervolgnr", volgnr, "typelevering",
                h.get("typelevering"), "transportdatumgewenst", wanted, "besteltwerknemerid", employee, "besteltploegid", team, "route", h.get("route"),
                "omschrijvinglang", h.get("opmerking")));
        String description = kind == SOORT_ZETWERK ? "Zetwerk" : kind == SOORT_HOUT ? "Hout" : null;
        long order = db.insert("bestellingen", props("transportid", transport, "soortinternebestelling", kind, "levertafdelingid", department,
                "artikeloms", description, "opmerking", h.get("opmerking"), "route", h.get("route"), "besteltwerknemerid", employee, "besteltploegid", team));
        List<Map<String, String>> all = new ArrayList<>(children);
        if (all.isEmpty()) {
            all.add(new LinkedHashMap<>(Map.of("aantal", "1", "omschrijving", description + (Data.isNull(h.get("opmerking")) ? "" : ": " + h.get("opmerking")),
                    "levertafdelingid", "" + department, "voorraadmutatiesoort", "5", "voorraadtype", "2")));
        }
        int n = 0;
        for (Map<String, String> line : all) {
            Map<String, String> f = new LinkedHashMap<>();
            for (String k : LINE_FIELDS) if (line.containsKey(k)) f.put(k, line.get(k));
            Long article = Data.id(f.get("artikelhardemanid"));
            if (Data.isNull(f.get("levertafdelingid"))) {
                Object a = article == null ? null : db.scalar("select afdelingid from artikelenhardeman where id = ?", article);
                f.put("levertafdelingid", "" + (a == null ? department : a));
            }
            f.putAll(Map.of("bestellingid", "" + order, "transportid", "" + transport, "mutatiestatus", ORDERED, "ordersoort", orderKind,
                    "volgnr", "" + ++n, "mutatiebrontype", "5"));
            f.put("ordernr", h.get("ordernr"));
            f.put("datumgewenst", wanted);
            f.put("typelevering", h.get("typelevering"));
            if (employee != null) f.put("besteltwerknemerid", "" + employee);
            if (team != null) f.put("besteltploegid", "" + team);
            Long id = Data.id(line.get("id"));
            if (id != null && db.row("select id from voorraadmutaties where id = ?", id) != null) {
                db.update("voorraadmutaties", id, f);
            } else {
                f.put("voorraadmutatiedatum", now());
                db.insert("voorraadmutaties", f);
            }
        }
        return map("soortinternebestelling", "" + kind, "bestellingid", "" + order, "ordervolgnr", "" + volgnr, "transportid", "" + transport,
                "ordersoort", orderKind, "ordernr", orderNr == null ? null : orderNr.toString());
    }

    /** Removes an order (zetwerk, hout or articles) that is neither printed nor planned. */
    private Map<String, Object> removeOrder(Map<String, String> p) throws Exception {
        Long order = Data.id(p.get("bestellingid"));
        if (order == null) {
            Object first = db.scalar("select min(id) from bestellingen where transportid = ?", Data.id(p.get("id")));
            order = first == null ? null : ((Number) first).longValue();
        }
        Map<String, Object> o = order == null ? null : db.row("select * from vinternebestellingen where bestellingid = ?", order);
        if (o == null) throw new Failure("notfound");
        if (o.containsKey("geprintdatum") || o.containsKey("ritnr")) throw new Failure("De bestelling is al in behandeling en kan niet meer worden verwijderd.");
        docs.delete("bestelbestanden", order);
        db.execute("delete from voorraadmutaties where bestellingid = ?", order);
        db.execute("delete from bestellingen where id = ?", order);
        Long transport = number((String) o.get("id"));
        db.execute("delete from transporten where id = ? and not exists (select 1 from bestellingen where transportid = ?) "
                + "and not exists (select 1 from voorraadmutaties where transportid = ?)", transport, transport, transport);
        return map("bestellingid", order.toString(), "id", transport.toString());
    }

    // ---- transports and packages

    private Map<String, Object> saveTransport(Map<String, String> p) throws Exception {
        Map<String, String> f = fields(p);
        if (Data.isNull(f.get("ordersoort"))) f.put("ordersoort", "-");
        f.put("ordervolgnr", "" + db.number("select coalesce(max(ordervolgnr), 0) + 1 from transporten where ordersoort = ? and ordernr is not distinct from ?",
                f.get("ordersoort"), number(f.get("ordernr"))));
        return db.row("select * from vtransporten where id = ?", db.insert("transporten", f));
    }

    private Map<String, Object> saveTransportField(String field, Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        if (id == null || db.row("select id from transporten where id = ?", id) == null) throw new Failure("notfound");
        Map<String, String> f = fields(p);
        if (field.equalsIgnoreCase("stapelsaangemaakt")) f.put("stapelsaangemaaktdatum", now());
        db.update("transporten", id, f);
        if (!Data.isNull(f.get("klaarzetdatuma"))) {
            db.execute("update voorraadmutaties set klaarzetdatum = ?, locatie = coalesce(?, locatie) where transportid = ? and klaarzetdatum is null "
                    + "and artikelhardemanid is not null", java.sql.Timestamp.valueOf(Data.parseDate(f.get("klaarzetdatuma"))),
                    Data.isNull(f.get("klaarzetlocatiea")) ? null : f.get("klaarzetlocatiea"), id);
        }
        return db.row("select * from vtransporten where id = ?", id);
    }

    private Map<String, Object> unloadPackages(Map<String, String> p, String group, String unloaded) throws Exception {
        Long id = Data.id(p.get("id"));
        if (id == null || db.row("select id from transporten where id = ?", id) == null) throw new Failure("notfound");
        db.update("transporten", id, fields(p));
        db.execute("update transportstapels set losdatum = ? where transportid = ? and (cast(? as bigint) is null or expeditiegroep = ?)",
                java.sql.Timestamp.valueOf(Data.isNull(unloaded) ? LocalDateTime.now() : Data.parseDate(unloaded)), id, number(group), number(group));
        return db.row("select * from vtransporten where id = ?", id);
    }

    private Map<String, Object> savePackage(Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        boolean exists = id != null && db.row("select id from transportstapels where id = ?", id) != null;
        if (deleted(p)) {
            if (!exists) throw new Failure("notfound");
            db.execute("delete from transportstapels where id = ?", id);
            return map("id", id.toString());
        }
        Map<String, String> f = fields(p);
        if (exists) {
            db.update("transportstapels", id, f);
        } else {
            Long transport = Data.id(f.get("transportid")), key = number(f.get("expeditiegroepkey")), group = number(f.get("expeditiegroep"));
            if (transport == null && key != null) transport = key / 100;
            if (group == null && key != null) group = key % 100;
            Map<String, Object> t = transport == null ? null : db.row("select voororder from vtransporten where id = ?", transport);
            if (t == null || group == null) throw new Failure("Het pakket hoort bij geen bekend transport");
            long nr = db.number("select coalesce(max(stapel), 0) + 1 from transportstapels where transportid = ?", transport);
            String barcode = Data.isNull(f.get("barcode")) ? db.scalar("select barcodeprefix from expeditiegroepen where id = ?", group) + "" + (transport * 100 + group) : f.get("barcode").trim();
            if (db.number("select count(*) from transportstapels where upper(barcode) = upper(?)", barcode) > 0) barcode = barcode + "-" + nr;
            f.putAll(Map.of("transportid", "" + transport, "expeditiegroep", "" + group, "expeditiegroepkey", "" + (transport * 100 + group),
                    "stapel", "" + nr, "betreft", (String) t.get("voororder"), "stapelaanduiding", t.get("voororder") + "-" + nr + "AN", "barcode", barcode));
            if (Data.isNull(f.get("stapelstatus"))) f.put("stapelstatus", "0");
            id = db.insert("transportstapels", f);
        }
        return db.row("select * from vtransportstapels where id = ?", id);
    }

    /** Saves a scan of a package (laaddatum, losdatum or internverplaatsdatum); a ride gets the date once all its packages have it. */
    private Map<String, Object> savePackageField(String field, Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        if (id == null || db.row("select id from transportstapels where id = ?", id) == null) throw new Failure("notfound");
        db.update("transportstapels", id, fields(p));
        String column = field.toLowerCase();
        if ((column.equals("laaddatum") || column.equals("losdatum")) && !Data.isNull(p.get(column))) {
            db.execute("update ritten set " + column + " = ? where ritnr = (select ritnr from vtransportstapels where id = ?) and not exists "
                    + "(select 1 from vtransportstapels s where s.ritnr = ritten.ritnr and s." + column + " is null)",
                    java.sql.Timestamp.valueOf(Data.parseDate(p.get(column))), id);
        }
        return db.row("select * from vtransportstapels where id = ?", id);
    }

    // ---- sales

    private Map<String, Object> sale(String kind, Long orderNr) throws Exception {
        Map<String, Object> v = db.row("select v.*, v.woonplaats as plaats from verkopen v where ordersoort = ? and ordernr = ?", kind.trim(), orderNr);
        if (v != null) v.put("verkoopregels", db.rows("select * from vverkoopregels where verkoopid = ? order by id", number((String) v.get("id"))));
        return v;
    }

    private Map<String, Object> saveSale(Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        Map<String, Object> old = id == null ? null : db.row("select * from verkopen where id = ?", id);
        if (deleted(p)) {
            if (old == null) throw new Failure("notfound");
            if (old.containsKey("faknum")) throw new Failure("De verkoop is al gefactureerd en kan niet meer worden verwijderd.");
            db.execute("delete from verkoopregels where verkoopid = ?", id);
            db.execute("delete from verkopen where id = ?", id);
            return map("id", id.toString());
        }
        Map<String, String> f = fields(p);
        if (old != null) {
            db.update("verkopen", id, f);
            return db.row("select * from verkopen where id = ?", id);
        }
        Map<String, Object> customer = db.row("select * from handelklanten where klantcode = ?", f.getOrDefault("klcode", "").trim());
        if (customer == null) throw new Failure("Klant " + f.getOrDefault("klcode", "") + " is onbekend");
        f.putAll(props("naam", customer.get("naam"), "adres", customer.get("fakadres"), "postcode", customer.get("fakpostcode"),
                "woonplaats", customer.get("fakpl"), "ordersoort", "O"));
        f.put("ordernr", "" + db.number("select coalesce(max(ordernr), 240000100) + 1 from verkopen where ordersoort = 'O'"));
        return db.row("select * from verkopen where id = ?", db.insert("verkopen", f));
    }

    private Map<String, Object> saveSaleLine(Map<String, String> p) throws Exception {
        Long id = Data.id(p.get("id"));
        if (deleted(p)) {
            if (id == null || db.execute("delete from verkoopregels where id = ?", id) == 0) throw new Failure("notfound");
            return map("id", id.toString());
        }
        Map<String, String> f = fields(p);
        if (Data.id(f.get("verkoopid")) != null && db.row("select id from verkopen where id = ?", Data.id(f.get("verkoopid"))) == null) throw new Failure("De verkoop is onbekend");
        if (id != null && db.row("select id from verkoopregels where id = ?", id) != null) {
            db.update("verkoopregels", id, f);
        } else {
            Object price = db.scalar("select prijs from artikelenhardeman where id = ?", Data.id(f.get("artikelhardemanid")));
            if (Data.isNull(f.get("prijs")) && price != null) f.put("prijs", price.toString());
            id = db.insert("verkoopregels", f);
        }
        return db.row("select * from vverkoopregels where id = ?", id);
    }

    private Map<String, Object> saveSaleWithLines(Map<String, String> h, List<Map<String, String>> children) throws Exception {
        Long id = Data.id(h.get("id"));
        if (id == null || db.row("select id from verkopen where id = ?", id) == null) throw new Failure("notfound");
        db.update("verkopen", id, fields(h));
        for (Map<String, String> line : children) {
            Map<String, String> f = new LinkedHashMap<>(line);
            f.put("verkoopid", id.toString());
            f.remove("status");
            saveSaleLine(f);
        }
        return db.row("select * from verkopen where id = ?", id);
    }

    // ---- machines

    private Map<String, Object> saveMachine(Map<String, String> p) throws Exception {
        Map<String, Object> row = save("machines", p);
        if (row.containsKey("machinenr")) db.execute("update machines set barcode = concat('M', machinenr) where id = ? and barcode is null", number((String) row.get("id")));
        return row.containsKey("machinenr") ? db.row("select * from vmachines where id = ?", number((String) row.get("id"))) : row;
    }

    private Map<String, Object> saveMachineLocation(Map<String, String> p) throws Exception {
        Map<String, Object> row = save("machinelocaties", p);
        if (row.containsKey("machineid")) {
            db.execute("update machines set locatiehuidig = ? where id = ?", row.get("omschrijving"), number((String) row.get("machineid")));
        }
        return row;
    }

    // ---- reports and files

    private static String money(Object v) {
        return String.format("EUR %.2f", decimal(v)).replace('.', ',');
    }

    private static String date(Object yyyymmdd) {
        String s = String.valueOf(yyyymmdd);
        return s.length() >= 8 ? s.substring(6, 8) + "-" + s.substring(4, 6) + "-" + s.substring(0, 4) : "";
    }

    private List<String> saleLines(Object saleId) throws Exception {
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> l : db.rows("select * from vverkoopregels where verkoopid = ? order by id", number(String.valueOf(saleId)))) {
            lines.add("  " + decimal(l.get("aantal")).stripTrailingZeros().toPlainString() + " x " + l.get("code") + " " + l.get("omschrijving")
                    + "  a " + money(l.get("prijs")) + " = " + money(decimal(l.get("aantal")).multiply(decimal(l.get("prijs")))));
        }
        return lines;
    }

    /** An invoice, or without a number the invoice overview of the customer. */
    private Reply invoice(String number, String customerCode) throws Exception {
        Map<String, Object> customer = db.row("select * from handelklanten where klantcode = ?", customerCode.trim());
        if (customer == null) throw new Failure("Klant " + customerCode + " is onbekend");
        List<String> lines = new ArrayList<>(List.of(customer.get("klantcode") + "  " + customer.get("naam"), customer.get("fakadres") + ", "
                + customer.get("fakpostcode") + " " + customer.get("fakpl"), ""));
        if (number.isBlank()) {
            List<Map<String, Object>> invoices = db.rows("select * from facturen where klantcode = ? order by factuurdatum desc", customerCode.trim());
            if (invoices.isEmpty()) throw new Failure("Geen facturen voor klant " + customerCode);
            for (Map<String, Object> f : invoices) {
                lines.add(f.get("factuurnummer") + "  " + date(f.get("factuurdatum")) + "  " + money(f.get("bedrag")) + ("J".equals(f.get("betaald")) ? "  betaald" : "  open, vervalt " + date(f.get("vervaldatum"))));
            }
            return Reply.pdf(Documents.pdf("Facturen", lines, PDRectangle.A4));
        }
        Map<String, Object> f = db.row("select * from facturen where factuurnummer = ? and klantcode = ?", number.trim(), customerCode.trim());
        if (f == null) throw new Failure("Factuur " + number + " is onbekend");
        lines.addAll(List.of("Factuurnummer: " + f.get("factuurnummer"), "Factuurdatum: " + date(f.get("factuurdatum")), "Vervaldatum: " + date(f.get("vervaldatum")), ""));
        for (Map<String, Object> v : db.rows("select * from verkopen where faknum = ? order by ordernr", number.trim())) {
            lines.add("Order " + v.get("ordernr"));
            lines.addAll(saleLines(v.get("id")));
        }
        lines.addAll(List.of("", "Totaal: " + money(f.get("bedrag")) + ("J".equals(f.get("betaald")) ? " (betaald)" : "")));
        return Reply.pdf(Documents.pdf("Factuur " + f.get("factuurnummer"), lines, PDRectangle.A4));
    }

    private Reply confirmation(String kind, Long orderNr, String customerCode) throws Exception {
        Map<String, Object> v = db.row("select * from verkopen where ordersoort = ? and ordernr = ? and (? = '' or klcode = ?)", kind.trim(), orderNr, customerCode.trim(), customerCode.trim());
        if (v == null) throw new Failure("Order " + kind + " " + orderNr + " is onbekend");
        List<String> lines = new ArrayList<>(List.of(v.get("klcode") + "  " + v.get("naam"), v.get("adres") + ", " + v.get("postcode") + " " + v.get("woonplaats"), "",
                "Order: " + v.get("ordersoort") + " " + v.get("ordernr"), "Leverdatum: " + date(v.get("levdatumstart")), ""));
        lines.addAll(saleLines(v.get("id")));
        if (v.containsKey("comment")) lines.addAll(List.of("", "Opmerking: " + v.get("comment")));
        return Reply.pdf(Documents.pdf("Orderbevestiging " + v.get("ordernr"), lines, PDRectangle.A4));
    }

    /** The label of a package; the request is recorded as a print. */
    private Reply label(Long packageId) throws Exception {
        Map<String, Object> s = db.row("select s.*, t.naam, t.adres, t.plaats, t.ritdatum, t.voororder from vtransportstapels s join vtransporten t on t.id = s.transportid where s.id = ?", packageId);
        if (s == null) throw new Failure("Pakket " + packageId + " is onbekend");
        db.execute("insert into afdrukverzoeken (rapport, opties) values (?, ?)", "klaarzetetiket", "stapelid=" + packageId);
        return Reply.pdf(Documents.pdf("Pakket " + s.get("betreft") + " / " + s.get("stapel"), List.of(String.valueOf(s.getOrDefault("naam", "")),
                s.getOrDefault("adres", "") + " " + s.getOrDefault("plaats", ""), "Inhoud: " + s.getOrDefault("omschrijvinginhoud", ""),
                "Barcode: " + s.get("barcode"), s.containsKey("ritnr") ? "Rit " + s.get("ritnr") + " op " + date(s.get("ritdatum")) : "Nog niet ingepland"),
                new PDRectangle(283, 170)));
    }

    private Reply pipeOrder(Long mutationId) throws Exception {
        Map<String, Object> m = db.row("select * from vregels where id = ?", mutationId);
        if (m == null) throw new Failure("Voorraadmutatie " + mutationId + " is onbekend");
        Map<String, Object> t = m.containsKey("transportid") ? db.row("select * from vtransporten where id = ?", number((String) m.get("transportid"))) : null;
        return Reply.pdf(Documents.pdf("Opdracht afvoerbuis", List.of("Artikel: " + m.get("code") + " " + m.get("omschrijving"),
                "Aantal: " + decimal(m.get("aantal")).abs().stripTrailingZeros().toPlainString() + " " + m.getOrDefault("per", ""),
                "Lengte: " + m.getOrDefault("lengte", "-") + " mm", "Order: " + m.getOrDefault("ordersoort", "") + " " + m.getOrDefault("ordernr", "-"),
                "Gewenst: " + date(m.get("datumgewenst")), "Opmerking: " + m.getOrDefault("opmerking", ""),
                t == null ? "Nog in de winkelwagen" : "Transport " + t.get("voororder") + ", " + t.getOrDefault("naam", "")), PDRectangle.A4));
    }

    /** multipart/form-data, one file per part, into the archive; "uploadedfiles" lists their archive paths. */
    private Reply upload(Request r) throws Exception {
        String kind = r.param("xSoort").trim(), key = r.param("xId").trim();
        if (kind.isEmpty() || key.isEmpty()) throw new Failure("xSoort en xId zijn verplicht");
        List<Documents.Part> parts = Documents.multipart(r.body, r.contentType);
        List<String> stored = new ArrayList<>();
        if (kind.startsWith("artikelhardemanbestand") && !parts.isEmpty()) docs.delete(kind, key);
        for (Documents.Part part : parts) {
            if (part.filename() == null || part.filename().isEmpty()) continue;
            stored.add(docs.store(kind, key, r.param("xVolgnr"), part.filename(), r.param("xOmschrijving"), part.content()));
        }
        if (stored.isEmpty()) throw new Failure("Er is geen bestand ontvangen");
        if (kind.matches("artikelhardemanbestand[12]")) {
            db.execute("update artikelenhardeman set picture" + kind.charAt(kind.length() - 1) + "datum = current_timestamp where id = ?", number(key));
        }
        return Reply.json(map("top", map("uploadedfiles", String.join(";", stored))));
    }

    /** A file by its id (bestandsid) or name; a transport card not yet in the archive is made from the transport. */
    private Reply download(String kind, String id, String name) throws Exception {
        for (String v : new String[] {name, id}) {
            if (v.isBlank()) continue;
            Map<String, Object> row = v.matches("\\d+") ? db.row("select * from bestanden where soort = ? and id = ?", kind, Long.parseLong(v))
                    : db.row("select * from bestanden where soort = ? and naam = ? and (? = '' or ? = sleutel or ? = naam) order by id desc", kind, v, id, id, id);
            byte[] bytes = docs.read(row);
            if (bytes != null) return new Reply(200, ((String) row.get("naam")).endsWith(".pdf") ? "application/pdf" : "application/octet-stream", bytes);
            Matcher card = Pattern.compile("(\\d+)_transportkaart\\.pdf").matcher(v);
            if (card.matches()) return transportCard(Long.parseLong(card.group(1)));
        }
        throw new Failure("Bestand " + (name.isBlank() ? id : name) + " is niet gevonden");
    }

    private Reply transportCard(long transportId) throws Exception {
        Map<String, Object> t = db.row("select * from vtransporten where id = ?", transportId);
        if (t == null) throw new Failure("Transport " + transportId + " is onbekend");
        List<String> lines = new ArrayList<>(List.of("Order: " + t.get("ordersoort") + " " + t.get("voororder"), "Klant: " + t.getOrDefault("naam", ""),
                "Adres: " + t.getOrDefault("straatvolledig", "") + ", " + t.getOrDefault("plaats", ""), "Levering: " + t.getOrDefault("typeleveringentransportoms", ""),
                "Gewenst: " + date(t.get("transportdatumgewenst")), t.containsKey("ritnr") ? "Rit " + t.get("ritnr") + " op " + date(t.get("ritdatum"))
                        + ", chauffeur " + t.getOrDefault("chauffeurnaam", "") : "Nog niet ingepland", "Omschrijving: " + t.getOrDefault("omschrijvinglang", ""), "", "Regels:"));
        for (Map<String, Object> l : lines("transportid = ?", transportId)) {
            lines.add("  " + decimal(l.get("aantal")).abs().stripTrailingZeros().toPlainString() + " x " + l.getOrDefault("code", "") + " " + l.get("omschrijving"));
        }
        for (Map<String, Object> s : db.rows("select * from transportstapels where transportid = ? order by stapel", transportId)) {
            lines.add("Pakket " + s.get("stapel") + ": " + s.getOrDefault("omschrijvinginhoud", "") + " (" + s.get("barcode") + ")");
        }
        return Reply.pdf(Documents.pdf("Transportkaart " + t.get("voororder"), lines, PDRectangle.A4));
    }
}
