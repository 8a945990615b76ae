/*
 * Tests the transport search by order number, customer code or invoice number. It also covers
 * opening a transport card as PDF, loading more rows in batches with meer, and the narrower list a
 * user gets without KLANTRAADPLEGEN. rows() counts the items of ListView1, and lastShown gives the
 * newest file passed to an outside viewer.
 */
package melberix.hardeman.nl;

import android.widget.ListView;

import org.junit.Test;

import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ZoekTransportenTest extends AppTest {
    private int rows() {
        return ((ListView) phone.find("ListView1")).getCount();
    }

    private String lastShown() {
        return phone.shownOutside.get(phone.shownOutside.size() - 1);
    }

    @Test
    public void searchByOrderInvoiceOrCustomerAndOpenTheTransportCard() throws Exception {
        start().tap("Zoeken").tap("Transporten");
        phone.pick("cmbOrdersoort", "Gewoon").type("txtOrdernr", "24045").tap("zoek");
        // Order 24045 has two transports, one of them a return load (Terugladen).
        assertEquals(2, rows());
        assertTrue(phone.screen(), phone.screen().contains("Terugladen: Lindelaan 8 Diepenveen"));
        phone.pick("ListView1", "2 aangemeld");
        // Picking the return load hands nothing to an outside viewer and only shows a message.
        assertTrue(phone.screen(), phone.shownOutside.isEmpty() && phone.screen().contains("Teruglaad opdracht kan niet bekeken worden."));
        phone.pick("ListView1", "1 ingepland");
        assertTrue(lastShown(), lastShown().contains("/shared/4_transportkaart.pdf (application/pdf)"));
        phone.back().type("txtOrdernr", "").type("txtKlantcode", "K1001").tap("zoek");
        assertEquals(1, rows());
        phone.type("txtKlantcode", "").type("txtFaknum", "F24-0101").tap("zoek");
        assertEquals(1, rows());
        // The ride appears on a second line of the row, hence the newline in the match.
        assertTrue(phone.screen(), phone.screen().contains("240000101-1 ingepland\nrit 502/"));
        // With the web service stopped, picking a row ends in the file-not-found message instead
        // of a viewer.
        WebService.stop();
        phone.pick("ListView1", "240000101");
        assertTrue(phone.screen(), phone.screen().contains("bestand kon niet worden gevonden."));
    }

    @Test
    public void moreTransportsComeInBatches() throws Exception {
        // system_range(1, 50) adds fifty transports for order 24017 with sequences 11 to 60,
        // enough for more than one batch.
        serverUpdate("insert into transporten (ordersoort, ordernr, ordervolgnr, typelevering, transportdatumgewenst, besteltwerknemerid)"
                + " select '-', 24017, 10 + x, 2, current_date, 1 from system_range(1, 50)");
        start().tap("Overig").tap("Zoek aangemelde transporten").tap("zoek");
        // The first batch holds 50 rows. meer adds the remaining 6, 56 matches in all, and the
        // cmdZoekMeer button disappears because nothing is left.
        assertEquals(50, rows());
        phone.tap("meer");
        assertEquals(56, rows());
        assertFalse(phone.screen().contains("cmdZoekMeer"));
    }

    @Test
    public void withoutTheCustomerRightOnlyOwnAndTeamTransports() throws Exception {
        // Without the right, only the 4 transports of the user and team remain, and those of
        // 24045-1 and 240000101 drop out.
        serverUpdate("delete from rechten where gebruikerid = 1 and code = 'KLANTRAADPLEGEN'");
        start().tap("Overig").tap("Zoek aangemelde transporten").tap("zoek");
        assertEquals(4, rows());
        assertFalse(phone.screen(), phone.screen().contains("24045-1") || phone.screen().contains("240000101"));
        phone.pick("cmbOrdersoort", "Gewoon").type("txtOrdernr", "24045").tap("zoek");
        // A direct search for 24045 still returns one row, the aangemeld transport 2.
        assertEquals(1, rows());
        assertTrue(phone.screen(), phone.screen().contains("2 aangemeld"));
    }
}
