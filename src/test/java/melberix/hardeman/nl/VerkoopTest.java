/*
 * Builds a trade order from frmverkoop. A customer is required before saving, articles come from
 * the article search, and the first save creates the order and opens its picklist, where further
 * lines are added. The stored order is then checked with one grouped query over verkopen and
 * verkoopregels.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class VerkoopTest extends AppTest {
    private void pick(String search, String article, String amount) {
        phone.type("txtOms", search).tap("zoek").tap(article).type("txtAantal", amount);
    }

    @Test
    public void verkoopHandelsorderCreatesATradeOrderWithItsLines() throws Exception {
        start().tap("Melberix Intern").tap("Verkoop Handelsorder").tap("opslaan");
        sees("frmverkoop \"Handelsorder\"", "Kies eerst een klant");
        phone.tap("klant").type("txtOms", "oost").tap("zoek").tap("Bouwmaterialen Oost B.V.");
        sees("txtKlant: TextBox \"Bouwmaterialen Oost B.V. (K1001)\"");
        assertFalse(phone.screen().contains("Kies eerst een klant"));
        phone.tap("optBezorgen").tap("zoek art.");
        pick("kit", "Kit transparant 310 ml", "12");
        phone.tap("OK").tap("opslaan");
        // The first save gives order 240000103, shown both in the picklist and in a toast.
        sees("frmpicklist \"Handelsorder\"", "txtOrdernr: TextBox \"240000103\"", "Kit transparant 310 ml",
                "toast: Er is een order met nr. 240000103 aangemaakt.");
        phone.tap("zoek art.");
        pick("slotbout", "Slotbout M8x80 verzinkt", "5");
        phone.type("txtOpmerking", "gratis").tap("OK");
        sees("frmpicklist \"Handelsorder\"", "Slotbout M8x80 verzinkt");
        // The static frmpickitem._artikel holds the article picked last, which here is the
        // slotbout.
        assertEquals("Slotbout M8x80 verzinkt", frmpickitem._artikel._omschrijving);
        // Grouping per order gives one row, in which the smallest and largest line quantities are
        // 5 and 12; typelevering 2 is the value expected after optBezorgen.
        assertEquals("K1001 2 5.00 12.00", serverValue("select concat(v.klcode, ' ', v.typelevering, ' ', min(r.aantal), ' ', max(r.aantal)) "
                + "from verkopen v join verkoopregels r on r.verkoopid = v.id where v.ordernr = 240000103 group by v.klcode, v.typelevering"));
    }

    @Test
    public void winkelwagenOfPickItemStartsATradeOrderWithThatArticleOnly() {
        start().tap("Zoeken").tap("Artikelen");
        phone.type("txtOms", "kit").tap("zoek").tap("Kit transparant 310 ml").tap("optWinkelwagen").type("txtAantal", "12").tap("OK");
        // Starting from the article's optWinkelwagen gives a trade order with only that one line.
        sees("frmverkoop \"Handelsorder\"", "lvRegels: List of 1", "Kit transparant 310 ml");
    }
}
