/*
 * Drives the internal-orders screens through the test phone and checks both the screen text and
 * the server tables. Each test reaches the list from the menu, acts on one order line, then
 * confirms the effect with serverValue queries or with the phone's record of views shown outside
 * the app. The helper tapLineOf finds a line by its order text and clicks that line's first
 * button, so it only works once the list is on screen.
 */
package melberix.hardeman.nl;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InterneBestellingenTest extends AppTest {
    /** Taps the first button of the list item that shows this order. */
    private void tapLineOf(String order) {
        // The text view's parent is taken as the whole list item, and a parent that is not a
        // ViewGroup makes the cast throw. If the item holds no Button the loop just ends, so a
        // missing button shows up only as a later failed check.
        ViewGroup item = (ViewGroup) phone.find(order).getParent();
        for (int i = 0; i < item.getChildCount(); i++)
            if (item.getChildAt(i) instanceof Button) {
                item.getChildAt(i).performClick();
                // Only the first Button is clicked, because the return ends the loop right after
                // it.
                phone.settle();
                return;
            }
    }

    @Test
    public void laatsteBestellingenOpensLinesTheDrawingAndRemovesAZetwerkOrder() throws Exception {
        start().tap("Overig").tap("Laatste bestellingen");
        sees("frmzoekinternebestellingen \"Bestellingen\"", "Nog in de winkelwagen!", "24023-1", "Houtschroef 5x60 RVS", "24017-1",
                "Bezorging op", "24031-1", "Zetwerk bezorgen gewenst");
        tapLineOf("24023-1");
        // The line opens with its quantity field disabled, so the quantity is changed afterwards
        // through the list's wijzig button instead.
        sees("frmartikelmonteurbestellen", "txtAantal: TextBox \"1\" (disabled)");
        phone.back().tap("wijzig").type("txtAantal", "12").tap("opslaan");
        sees("frmzoekinternebestellingen", "lblAantal: Label \"12\"");
        phone.tap("ImageView2");
        // On failure the message prints the whole list of outside views, which shows what was
        // opened instead of the PDF viewer.
        assertTrue(phone.shownOutside.toString(), phone.shownOutside.contains("viewer: content://melberix.hardeman.nl.provider/shared/6.pdf (application/pdf)"));
        phone.back().tap("verwijder");
        // Removing the order takes it off the list, and the next check shows the server row with
        // id 3 is gone as well.
        assertFalse(phone.screen().contains("24031-1"));
        assertEquals(0L, serverValue("select count(*) from bestellingen where id = 3"));
    }

    @Test
    public void meerFetchesTheOrdersAfterTheLinesHeld() throws Exception {
        // Twenty transports for order 24045 get ordervolgnr 11 to 30, from 10 + x for x = 1 to 20.
        serverUpdate("insert into transporten (id, ordersoort, ordernr, ordervolgnr, typelevering) select 100 + x, '-', 24045, 10 + x, 1 from system_range(1, 20)");
        serverUpdate("insert into bestellingen (id, transportid, levertafdelingid, besteltwerknemerid) select 100 + x, 100 + x, 21, 3 from system_range(1, 20)");
        // Integer division pairs the forty rows: x = 1 and 2 both give 101, and x = 3 and 4 both
        // give 102, so every new order gets exactly two lines.
        serverUpdate("insert into voorraadmutaties (artikelhardemanid, aantal, bestellingid, transportid) select 1, -1, 100 + (x + 1) / 2, 100 + (x + 1) / 2 from system_range(1, 40)");
        start().tap("Zoeken").tap("Interne bestellingen");
        // The first page reaches down to 24045-12 but not to 24045-11, so it holds fewer orders
        // than were added.
        sees("Nog in de winkelwagen!", "24045-30", "24045-12");
        assertFalse(phone.screen().contains("24045-11"));
        phone.tap("meer");
        sees("24045-30", "24045-11", "24023-1", "24017-1", "24031-1");
        // After meer the button is gone, which means every order now fits in the list.
        assertFalse(phone.buttons().contains("meer"));
        // A search by order number replaces the list rather than adding to it, so the 24045 orders
        // disappear.
        phone.type("txtOrdernr", "24017").tap("zoek");
        sees("24017-1");
        assertFalse(phone.screen().contains("24045-30"));
    }

    @Test
    public void anOrderOpensAsPicklistWithItsDelivery() throws Exception {
        serverUpdate("update transporten set typelevering = 3 where id = 2");
        serverUpdate("insert into bestellingen (id, transportid, soortinternebestelling, levertafdelingid, besteltwerknemerid) values (900, 6, 3, 27, 1)");
        start().tap("Zoeken").tap("Interne bestellingen");
        // With typelevering 3 on transport 2, a line shows Afhalen as its lblOverig text; the
        // trailing newline makes the match end right there.
        sees("lblOverig: Label \"Afhalen\"\n");
        phone.tap("24023-1");
        sees("frmpicklist \"Interne bestelling\"", "txtOrdernr: TextBox \"24023\"", "Houtschroef 5x60 RVS", "Veiligheidshelm wit");
        phone.tap("print");
        // The print writes one afdrukverzoek for MAGAZIJNBON, and its options carry the order
        // number and sequence number of the opened order.
        assertEquals("/afdrukvoorbeeld=N/ordernr=24023 /ordervolgnr=1", serverValue("select opties from afdrukverzoeken where rapport = 'MAGAZIJNBON'"));
    }
}
