/*
 * Tests the customer search in two ways. The first finds customers by name words or code and opens
 * their invoices and orders as PDFs in an outside viewer. The second shows that inactive customers
 * stay hidden, that a pick returns to main, and that an unknown name reports nothing found.
 * lastShown reads the newest entry of shownOutside, so each check sees what the last tap handed to
 * the viewer.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ZoekKlantenTest extends AppTest {
    private String lastShown() {
        // On an empty shownOutside this asks for index -1 and throws, so call it only after
        // something was shown.
        return phone.shownOutside.get(phone.shownOutside.size() - 1);
    }

    @Test
    public void aCustomersInvoicesAndOrdersOpenAsPdf() {
        // The two words "bouw oost" must find K1001 and leave out K1002.
        start().tap("Zoeken").tap("Klanten").type("txtOms", "bouw oost").tap("zoek");
        assertTrue(phone.screen(), phone.screen().contains("lblCode: Label \"K1001\""));
        assertFalse(phone.screen(), phone.screen().contains("K1002"));
        phone.tap("facturen");
        assertTrue(lastShown(), lastShown().contains("/shared/kK1001.pdf (application/pdf)"));
        phone.back().tap("orders");
        assertTrue(phone.screen(), phone.screen().startsWith("== frmzoektransporten") && phone.screen().contains("Zoek orders"));
        // The two picks lead to two different files, one from the unfiltered list and one after
        // narrowing to customer K1002.
        phone.tap("zoek").pick("ListView1", "240000087");
        assertTrue(lastShown(), lastShown().contains("/shared/fF24-0087.pdf"));
        phone.back().type("txtKlantcode", "K1002").tap("zoek").pick("ListView1", "240000102");
        assertTrue(lastShown(), lastShown().contains("/shared/o240000102.pdf"));
    }

    @Test
    public void searchFindsActiveCustomersByNameOrCodeAndAPickCloses() {
        start().tap("Zoeken").tap("Klanten").tap("zoek");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("Aannemersbedrijf Smit") && screen.contains("Bouwmaterialen Oost B.V."));
        assertFalse("an inactive customer", screen.contains("K1003"));
        phone.type("txtOms", "K1002").tap("zoek");
        assertFalse(phone.screen().contains("K1001"));
        // Picking a customer closes the search and returns to main.
        phone.tap("Aannemersbedrijf Smit");
        assertEquals("main", phone.current().getClass().getSimpleName());
        phone.tap("Klanten").type("txtOms", "Timmerfabriek").tap("zoek");
        // A name that matches nothing shows Niets gevonden rather than an empty list.
        assertTrue(phone.screen(), phone.screen().contains("Label \"Niets gevonden\""));
    }
}
