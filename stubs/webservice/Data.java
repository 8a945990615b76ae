// Part of the stand-in for the company's web service (see WebService.java).
package webservice;

import java.io.InputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the company's web service: its database. Each instance is a fresh
 * in-memory H2 database in the compatibility mode for the app's SQL dialect (text compared without
 * case), seeded from seed.sql. Values go to and from the wire as strings: dates as "yyyyMMdd" or
 * "yyyyMMdd HH:mm:ss", numbers plain, null left out.
 */
final class Data {
    /** The app's null markers (modsupport._lnullc, _inullc, _rnullc, _dnullc) all have this value. */
    static final String NULL_MARKER = "-999999999";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss");
    private static final AtomicInteger COUNTER = new AtomicInteger();

    final String url;
    final Connection con;
    private final Map<String, Map<String, Integer>> columns = new HashMap<>();

    Data() throws Exception {
        url = "jdbc:h2:mem:webservice" + COUNTER.incrementAndGet() + "_" + System.nanoTime() + ";MODE=MSSQLServer;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1";
        con = DriverManager.getConnection(url);
        org.h2.tools.RunScript.execute(con, new StringReader(seed()));
    }

    private static String seed() throws Exception {
        try (InputStream in = Data.class.getResourceAsStream("/webservice/seed.sql")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = Path.of("stubs", "webservice", "seed.sql");
        if (!Files.exists(file)) throw new IllegalStateException("seed.sql niet gevonden (classpath /webservice/seed.sql of " + file.toAbsolutePath() + ")");
        return Files.readString(file);
    }

    void close() throws Exception {
        try (Statement s = con.createStatement()) {
            s.execute("SHUTDOWN");
        }
        con.close();
    }

    // ---- reading

    /** The rows as wire props: lower-case column names, values as strings, null columns left out. */
    List<Map<String, Object>> rows(String sql, Object... args) throws Exception {
        return rows(sql, Integer.MAX_VALUE, args);
    }

    Map<String, Object> row(String sql, Object... args) throws Exception {
        List<Map<String, Object>> rows = rows(sql, 1, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<Map<String, Object>> rows(String sql, int max, Object... args) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>();
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (list.size() < max && rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    String value = format(rs, c, md.getColumnType(c));
                    if (value != null) row.put(md.getColumnLabel(c).toLowerCase(), value);
                }
                list.add(row);
            }
        }
        return list;
    }

    Object scalar(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    long number(String sql, Object... args) throws Exception {
        Object o = scalar(sql, args);
        return o == null ? 0 : ((Number) o).longValue();
    }

    int execute(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, Object... args) throws Exception {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    private static String format(ResultSet rs, int c, int type) throws Exception {
        switch (type) {
            case Types.DATE:
                LocalDate d = rs.getObject(c, LocalDate.class);
                return d == null ? null : d.format(DATE);
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE:
                LocalDateTime t = rs.getObject(c, LocalDateTime.class);
                return t == null ? null : t.format(DATE_TIME);
            case Types.DECIMAL:
            case Types.NUMERIC:
            case Types.DOUBLE:
            case Types.REAL:
            case Types.FLOAT:
                BigDecimal b = rs.getBigDecimal(c);
                return b == null ? null : b.stripTrailingZeros().toPlainString();
            case Types.BOOLEAN:
                Object o = rs.getObject(c);
                return o == null ? null : ((Boolean) o ? "J" : "N");
            default:
                return rs.getString(c);
        }
    }

    // ---- writing: wire props are matched with the table's columns, the rest is ignored

    /** Inserts the props that name a column of the table and returns the new id. */
    long insert(String table, Map<String, String> props) throws Exception {
        Map<String, Integer> cols = columns(table);
        StringJoiner names = new StringJoiner(", "), marks = new StringJoiner(", ");
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, String> e : props.entrySet()) {
            Integer type = cols.get(e.getKey());
            if (type == null || (e.getKey().equals("id") && isNull(e.getValue()))) continue;
            names.add(e.getKey());
            marks.add("?");
            values.add(toSql(type, e.getValue(), e.getKey()));
        }
        String sql = values.isEmpty() ? "insert into " + table + " default values"
                : "insert into " + table + " (" + names + ") values (" + marks + ")";
        try (PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < values.size(); i++) ps.setObject(i + 1, values.get(i));
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                if (keys.next()) return keys.getLong(1);
            }
        }
        return props.containsKey("id") ? Long.parseLong(props.get("id")) : 0;
    }

    /** Updates the columns named by the props (never id) of the row with this id. */
    void update(String table, Object id, Map<String, String> props) throws Exception {
        Map<String, Integer> cols = columns(table);
        StringJoiner sets = new StringJoiner(", ");
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, String> e : props.entrySet()) {
            Integer type = cols.get(e.getKey());
            if (type == null || e.getKey().equals("id")) continue;
            sets.add(e.getKey() + " = ?");
            values.add(toSql(type, e.getValue(), e.getKey()));
        }
        if (values.isEmpty()) return;
        values.add(id);
        execute("update " + table + " set " + sets + " where id = ?", values.toArray());
    }

    Map<String, Integer> columns(String table) throws Exception {
        Map<String, Integer> cols = columns.get(table);
        if (cols == null) {
            cols = new LinkedHashMap<>();
            try (ResultSet rs = con.getMetaData().getColumns(null, null, table.toUpperCase(), null)) {
                while (rs.next()) cols.put(rs.getString("COLUMN_NAME").toLowerCase(), rs.getInt("DATA_TYPE"));
            }
            columns.put(table, cols);
        }
        return cols;
    }

    /** Empty, or the null marker however the number is written ("-999999999", "-999999999.0", "-9.99999999E8"). */
    static boolean isNull(String v) {
        if (v == null || v.isBlank()) return true;
        try {
            return v.trim().startsWith("-9") && new BigDecimal(v.trim()).compareTo(new BigDecimal(NULL_MARKER)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Object toSql(int type, String v, String column) {
        if (isNull(v)) return null;
        v = v.trim();
        try {
            switch (type) {
                case Types.DATE:
                    return java.sql.Date.valueOf(parseDate(v).toLocalDate());
                case Types.TIMESTAMP:
                    return Timestamp.valueOf(parseDate(v));
                case Types.INTEGER:
                case Types.BIGINT:
                case Types.SMALLINT:
                case Types.TINYINT:
                    return new BigDecimal(v).longValue();
                case Types.DECIMAL:
                case Types.NUMERIC:
                case Types.DOUBLE:
                    return new BigDecimal(v);
                default:
                    return v;
            }
        } catch (RuntimeException e) {
            throw new WebService.Failure("Ongeldige waarde voor " + column + ": " + v);
        }
    }

    /** "yyyyMMdd", "yyyyMMdd HH:mm:ss", or the app's ticks (milliseconds, more than 8 digits). */
    static LocalDateTime parseDate(String v) {
        v = v.trim();
        if (v.matches("-?\\d{9,}(\\.0)?")) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli((long) Double.parseDouble(v)), ZoneId.systemDefault());
        }
        if (v.length() == 8) return LocalDate.parse(v, DATE).atStartOfDay();
        return LocalDateTime.parse(v.length() > 17 ? v.substring(0, 17) : v, DATE_TIME);
    }

    static Long id(String v) {
        if (isNull(v)) return null;
        long id = new BigDecimal(v.trim()).longValue();
        return id > 0 ? id : null;
    }
}
