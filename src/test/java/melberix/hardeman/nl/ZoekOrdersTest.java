/*
 * Tests the order list screen as its three menu entries fill it; rows are matched by labels of the
 * form order-dash-sequence, such as 24045-1. Afmelden lists nothing until an expedition group is
 * picked. Klaarzetten pakket lists all orders and narrows them by order number. Buiten kast keeps
 * only orders without cabinet articles. The tests also cover a scanned barcode, orders to be
 * fetched, and the scroll position after returning from an order.
 */
package melberix.hardeman.nl;

import android.view.ViewGroup;

import org.junit.Test;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Afmelden, Klaarzetten pakket and Artikelen pakken buiten kast: frmzoekorders. */
public class ZoekOrdersTest extends AppTest {
    @Test
    public void afmeldenOffersTheGroupsOfTheRightsAndListsTheChosenGroupsOrders() throws Exception {
        // Without the ZETTERIJAFMELDEN right the group list offers three groups, starting at C300
        // overig, and shows notfound until a group is picked.
        serverUpdate("delete from rechten where gebruikerid = 1 and code = 'ZETTERIJAFMELDEN'");
        String screen = start().tap("Afmelden").screen();
        assertTrue(screen, screen.contains("cmbExpeditieGroep: List \"C300 overig\" of 3"));
        assertTrue(screen, screen.contains("notfound"));
        screen = phone.pick("cmbExpeditieGroep", "Kozijnen").screen();
        assertTrue(screen, screen.contains("24045-1") && screen.contains("Kozijn K1 op bok")
                && screen.contains("wijzig pak 1") && screen.contains("\"Afmelden\""));
    }

    @Test
    public void klaarzettenSearchesAnOrdernrAndBuitenKastHidesOrdersWithCabinetArticles() {
        String screen = start().tap("Klaarzetten pakket").screen();
        assertTrue(screen, screen.contains("24023-1") && screen.contains("24017-1") && screen.contains("240000101-1"));
        // Typing 24017 and pressing enter in the sequence field narrows the list to that order
        // alone.
        screen = phone.type("txtOrdernr", "24017").enter("txtOrderVolgNr").screen();
        assertTrue(screen, screen.contains("24017-1") && !screen.contains("24023-1") && !screen.contains("240000101-1"));
        phone.back().tap("Melberix Intern").tap("Artikelen pakken buiten kast");
        screen = phone.screen();
        assertTrue(screen, screen.contains("240000101-1") && !screen.contains("24023-1") && !screen.contains("24017-1"));
    }

    @Test
    public void aScannedOrderBarcodeSearchesItsOrderAndWithoutVolgnrWhenThatFindsNothing() {
        // The scan holds order 24045 with sequence 9. That sequence finds nothing, so the search
        // repeats without one: the field is left empty and pak 1 of 24045 is listed.
        start().tap("Afmelden").pick("cmbExpeditieGroep", "Kozijnen").tap("scan").camera("ABCD24045-9WXYZ");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("txtOrdernr: TextBox \"24045\"") && screen.contains("txtOrderVolgNr: TextBox \"\"")
                && screen.contains("wijzig pak 1"));
    }

    @Test
    public void ordersToBeFetchedShowAfhalen() throws Exception {
        // Delivery type 3 on transport 2 must show Afhalen, while other rows keep their Bezorging
        // op line.
        serverUpdate("update transporten set typelevering = 3 where id = 2");
        String screen = start().tap("Klaarzetten pakket").screen();
        assertTrue(screen, screen.contains("Label \"Afhalen\""));
        assertTrue(screen, screen.contains("Bezorging op"));
    }

    @Test
    public void backFromAnOrderTheListShowsThatOrderAtTheTop() {
        start().tap("Klaarzetten pakket").tap("24023-1");
        assertTrue(phone.screen().contains("Afmelden productie 24023-1"));
        phone.tap("annuleren");
        // After cancelling, the list's first child must be scrolled to 0, with the opened order at
        // the top.
        assertEquals(0, ((ViewGroup) phone.find("CustomListView1")).getChildAt(0).getScrollY());
    }
}
