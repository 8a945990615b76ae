// Part of the stand-in for the company's web service (see WebService.java).
package webservice;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Part of the stand-in for the company's web service: the file archive (a temporary folder, one
 * sub folder per kind and record, listed in the table bestanden), pictures and PDF rendering. The
 * seeded archive files are made at start: solid-colour pictures and one-page PDFs.
 */
final class Documents {
    private static final Color[] COLOURS = {new Color(0x1f, 0x5f, 0xa8), new Color(0xe0, 0x7b, 0x00), new Color(0x2e, 0x8b, 0x3e),
        new Color(0xb0, 0x24, 0x24), new Color(0x6a, 0x3d, 0x9a), new Color(0x55, 0x55, 0x55)};
    /** PDFBox logs its choice of a system font for the standard fonts; that is not news here. */
    private static final java.util.logging.Logger PDFBOX_LOG = java.util.logging.Logger.getLogger("org.apache.pdfbox");
    final Path archive;
    private final Data db;

    Documents(Data db) throws Exception {
        System.setProperty("java.awt.headless", "true");
        PDFBOX_LOG.setLevel(java.util.logging.Level.SEVERE);
        this.db = db;
        archive = Files.createTempDirectory("webservice-archief");
        for (Map<String, Object> row : db.rows("select * from bestanden")) {
            String name = (String) row.get("naam");
            int colour = Integer.parseInt((String) row.get("id"));
            byte[] bytes = name.endsWith(".pdf") ? pdf(String.valueOf(row.get("omschrijving")), List.of(name), PDRectangle.A4)
                    : name.endsWith(".apk") ? ("app package " + row.get("omschrijving")).getBytes(java.nio.charset.StandardCharsets.UTF_8)
                    : image(COLOURS[colour % COLOURS.length], 480, 360, name.endsWith(".png") ? "png" : "jpg");
            write(file(row), bytes);
        }
    }

    void close() throws Exception {
        try (Stream<Path> files = Files.walk(archive)) {
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.deleteIfExists(p);
        }
    }

    private Path file(Map<String, Object> row) {
        return archive.resolve((String) row.get("soort")).resolve((String) row.get("sleutel")).resolve((String) row.get("naam"));
    }

    private static void write(Path path, byte[] bytes) throws Exception {
        Files.createDirectories(path.getParent());
        Files.write(path, bytes);
    }

    /** Stores a file in the archive and lists it; returns its path in the archive. */
    String store(String soort, String sleutel, String volgnr, String naam, String omschrijving, byte[] bytes) throws Exception {
        naam = Path.of(naam).getFileName().toString();
        db.execute("delete from bestanden where soort = ? and sleutel = ? and naam = ?", soort, sleutel, naam);
        db.execute("insert into bestanden (soort, sleutel, volgnr, naam, omschrijving) values (?, ?, ?, ?, ?)",
                soort, sleutel, Data.id(volgnr), naam, omschrijving);
        write(archive.resolve(soort).resolve(sleutel).resolve(naam), bytes);
        return soort + "/" + sleutel + "/" + naam;
    }

    void delete(String soort, Object sleutel) throws Exception {
        for (Map<String, Object> row : db.rows("select * from bestanden where soort = ? and sleutel = ?", soort, String.valueOf(sleutel))) {
            Files.deleteIfExists(file(row));
        }
        db.execute("delete from bestanden where soort = ? and sleutel = ?", soort, String.valueOf(sleutel));
    }

    /** The bytes of a listed file, or null. */
    byte[] read(Map<String, Object> row) throws Exception {
        Path p = row == null ? null : file(row);
        return p != null && Files.exists(p) ? Files.readAllBytes(p) : null;
    }

    /** The newest file of a kind and record, or null. */
    Map<String, Object> latest(String soort, Object sleutel) throws Exception {
        return db.row("select * from bestanden where soort = ? and sleutel = ? order by datum desc, id desc", soort, String.valueOf(sleutel));
    }

    /** The files of a record in the WIRE list form: bestandsid, bestandsnaam, omschrijving and for pictures foto. */
    List<Map<String, Object>> list(String soort, Object sleutel) throws Exception {
        List<Map<String, Object>> files = new ArrayList<>();
        for (Map<String, Object> row : db.rows("select * from bestanden where soort = ? and sleutel = ? order by volgnr, id", soort, String.valueOf(sleutel))) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("bestandsid", row.get("id"));
            f.put("bestandsnaam", row.get("naam"));
            if (row.containsKey("omschrijving")) f.put("omschrijving", row.get("omschrijving"));
            f.put("datum", row.get("datum"));
            String thumb = isPicture((String) row.get("naam")) ? thumbnail(read(row)) : null;
            if (thumb != null) f.put("foto", thumb);
            files.add(f);
        }
        return files;
    }

    static boolean isPicture(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png");
    }

    static String base64(byte[] bytes) {
        return bytes == null ? null : Base64.getEncoder().encodeToString(bytes);
    }

    /** A JPEG of at most 120 pixels wide or high, base64, or null when the bytes are no picture. */
    static String thumbnail(byte[] bytes) throws Exception {
        BufferedImage source = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (source == null) return null;
        double scale = Math.min(1.0, 120.0 / Math.max(source.getWidth(), source.getHeight()));
        int w = Math.max(1, (int) (source.getWidth() * scale)), h = Math.max(1, (int) (source.getHeight() * scale));
        BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.drawImage(source, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "jpg", out);
        return base64(out.toByteArray());
    }

    static byte[] image(Color colour, int w, int h, String format) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A PDF with a bold title and one text line per entry, on as many pages of this size as needed. */
    static byte[] pdf(String title, List<String> lines, PDRectangle size) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
            float margin = size.getWidth() < 400 ? 14 : 50, fontSize = size.getWidth() < 400 ? 9 : 10;
            List<String> all = new ArrayList<>(lines);
            int index = 0;
            do {
                PDPage page = new PDPage(size);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(bold, fontSize + 4);
                    cs.newLineAtOffset(margin, size.getHeight() - margin - fontSize);
                    cs.showText(printable(title));
                    cs.setFont(font, fontSize);
                    float y = size.getHeight() - margin - fontSize;
                    cs.newLineAtOffset(0, -fontSize * 1.2f);
                    y -= fontSize * 1.2f;
                    while (index < all.size() && y > margin) {
                        cs.newLineAtOffset(0, -fontSize * 1.5f);
                        y -= fontSize * 1.5f;
                        cs.showText(printable(all.get(index++)));
                    }
                    cs.endText();
                }
            } while (index < all.size());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static String printable(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) b.append(c >= 32 && c < 256 && c != 127 ? c : ' ');
        return b.toString();
    }

    /** One part of a multipart/form-data body. */
    record Part(String name, String filename, byte[] content) {
    }

    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headerStart = start + boundary.length();
            if (text.startsWith("--", headerStart)) break;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf("\r\n" + boundary, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(headerStart, headerEnd);
            byte[] content = text.substring(headerEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(new Part(header(headers, "name"), header(headers, "filename"), content));
            start = next + 2;
        }
        return parts;
    }

    private static String header(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }
}
