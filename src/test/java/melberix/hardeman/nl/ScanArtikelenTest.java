/*
 * Picks the lines of order 24023 from the Klaarzetten pakket list, by scanner, by camera or with
 * the klaar button, and checks the picked amount and the stock on the server. order24023 opens the
 * form and checks its starting state. assertPicked then checks that the line turned into a wijzig
 * line, and checks the numbers on row 5 and on article 6.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import java.math.BigDecimal;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** frmscanartikelen from an order of Klaarzetten pakket (Melberix Rogier): pick the order's lines. */
public class ScanArtikelenTest extends AppTest {
    private Phone order24023() {
        start().tap("Klaarzetten pakket").tap("Artikelen");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("24023-1: scan artikelen") && screen.contains("Veiligheidshelm wit") && screen.contains("klaar"));
        return phone;
    }

    private void assertPicked(int aantal, int voorraad) throws Exception {
        String screen = phone.screen();
        // The text klaar may not remain anywhere on the screen.
        assertTrue(screen, screen.contains("Button \"wijzig\"") && !screen.contains("klaar"));
        // compareTo is used because BigDecimal.equals also compares scale, so 2 and 2.00 would
        // count as different.
        assertEquals(0, new BigDecimal(aantal).compareTo((BigDecimal) serverValue("select aantalgepicked from voorraadmutaties where id = 5 and status = 2")));
        assertEquals(0, new BigDecimal(voorraad).compareTo((BigDecimal) serverValue("select voorraadactueel from artikelenhardeman where id = 6")));
    }

    @Test
    public void theScannersBarcodeMarksItsLinePicked() throws Exception {
        order24023().scan("N6");
        assertPicked(2, 16);
    }

    @Test
    public void theCamerasBarcodeMarksItsLinePicked() throws Exception {
        order24023().tap("scan").camera("N6");
        assertTrue(phone.screen().startsWith("== frmscanartikelen"));
        assertPicked(2, 16);
    }

    @Test
    public void klaarThenWijzigAndBewaarSaveThePickedQuantityAndClosingWaitsForBewaar() throws Exception {
        order24023().tap("klaar");
        assertPicked(2, 16);
        phone.tap("wijzig").type("txtAantal", "1").tap("sluiten");
        // Closing after a change without pressing bewaar is held up by a message.
        assertTrue(phone.screen(), phone.screen().contains("Er moet nog op Bewaren worden gedrukt."));
        phone.tap("bewaar");
        // After bewaar only the picked amount drops to 1, and the stock stays at 16.
        assertPicked(1, 16);
        phone.tap("sluiten");
        assertTrue(phone.screen(), phone.screen().startsWith("== frmzoekorders"));
    }

    @Test
    public void aLineWhoseBookingFailsStaysUnpicked() throws Exception {
        // Setting geboektdatum beforehand makes the booking of the line fail: the klaar button
        // stays and the stock is unchanged.
        serverUpdate("update voorraadmutaties set geboektdatum = current_timestamp where id = 5");
        Object stock = serverValue("select voorraadactueel from artikelenhardeman where id = 6");
        String screen = order24023().tap("klaar").screen();
        assertTrue(screen, screen.contains("Button \"klaar\""));
        assertEquals(stock, serverValue("select voorraadactueel from artikelenhardeman where id = 6"));
    }
}
