/*
 * Drives the cart screen (frmpicklist) through the simulated phone and checks the outcome in the
 * server database. One test places a full order from the cart; the other walks through every
 * refusal of the bestel button. Each test starts with start() and chains phone actions.
 * serverValue reads the server rows the screens work on, and serverUpdate changes them.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WinkelwagenTest extends AppTest {
    @Test
    public void theCartOfTheTitleBarGrowsAndIsOrderedForAnOrder() throws Exception {
        // The cart opens from the control labelled "2" and must already list three lines, so the
        // test data starts with a filled cart.
        start().tap("2");
        sees("frmpicklist \"Winkelwagen\"", "Slotbout M10x100 verzinkt", "Stalen afvoerbuis 100 mm verzinkt", "Op maat zagen");
        phone.tap("toon");
        // The line's document leaves the app: an outside PDF viewer gets it through a content URI,
        // which shownOutside records.
        assertTrue(phone.shownOutside.toString(), phone.shownOutside.contains("viewer: content://melberix.hardeman.nl.provider/shared/b11.pdf (application/pdf)"));
        phone.back().type("txtOrdernr", "24017");
        sees("txtKlant: TextBox \"Fam. Jansen\"");
        // Searching "kit", picking that article and adding 3 must put a line with quantity label
        // "3" in the cart.
        phone.tap("zoek art.").type("txtOms", "kit").tap("zoek").tap("Kit transparant 310 ml").type("txtAantal", "3").tap("in winkelwagen").tap("winkelwagen");
        sees("frmpicklist \"Winkelwagen\"", "txtOrdernr: TextBox \"24017\"", "Kit transparant 310 ml", "Label \"3\"");
        // optBezorgen is the choice that the server check below expects as delivery type 2.
        phone.tap("optBezorgen").tap("bestel");
        assertEquals("main", phone.current().getClass().getSimpleName());
        // The order counts only if three mutations reached status 2 under a transport for 24017
        // with sequence 2 and delivery type 2.
        assertEquals(3L, serverValue("select count(*) from voorraadmutaties m join transporten t on t.id = m.transportid "
                + "where m.mutatiestatus = 2 and t.ordernr = 24017 and t.ordervolgnr = 2 and t.typelevering = 2"));
    }

    @Test
    public void bestelRefusesAWrongOrderNumberAndAnEmptyCart() throws Exception {
        start().tap("Winkelwagen");
        // Each pair is a typed order number and the message bestel must answer with: empty,
        // non-numeric, four digits, and a five-digit number the server does not know.
        String[][] refusals = {{"", "U dient het ordernummer in te vullen."}, {"2401x", "U dient een numeriek ordernummer in te vullen."},
                {"2401", "U dient 5 cijfers voor het ordernummer in te vullen."}, {"99999", "Dit ordernummer is onbekend."}};
        for (String[] r : refusals) {
            phone.type("txtOrdernr", r[0]).tap("bestel");
            sees(r[1]);
            // Each message is dismissed so the next number is typed into the form again.
            phone.answer("OK");
        }
        // No refused attempt may add a transport, so order 24017 keeps exactly one.
        assertEquals(1L, serverValue("select count(*) from transporten where ordernr = 24017"));
        // Deleting the open (status 1) mutations empties the cart on the server; the new process
        // and launch then make the screen read it again.
        serverUpdate("delete from voorraadmutaties where mutatiestatus = 1");
        phone.newProcess();
        phone.launch().tap("Winkelwagen");
        // An empty cart must not leave the loading text on screen.
        assertFalse(phone.screen().contains("Bezig met ophalen"));
        phone.tap("optAfhalen").tap("bestel");
        sees("U dient de winkelwagen te vullen alvorens te bestellen");
    }
}
