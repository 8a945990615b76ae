/*
 * Tests the photo order screen (frmzetwerkbestelling) in three cases: an order made from a taken
 * and a chosen photo, an order started from images shared by another app, and the checks the
 * bestel button makes one after another. Results are read from the server with NEWEST_ORDER, which
 * takes the columns as its format argument and the order number as its query parameter. share
 * replaces the phone with a fresh process. expectMessage and chooseDate keep the form open between
 * attempts.
 */
package melberix.hardeman.nl;

import android.app.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import phone.Phone;
import phone.Start;
import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ZetwerkBestellingTest extends AppTest {
    /**
     * Selects from only the latest bestelling (highest id) for an order number, so an older order
     * on the same number is never read.
     */
    private static final String NEWEST_ORDER = "select %s from bestellingen b join transporten t on t.id = b.transportid"
            + " where t.ordernr = ? order by b.id desc fetch first 1 rows only";

    /** Images shared into the app from another app (the gallery's share button). */
    private void share(String... images) {
        // Replaces the base test's phone with a new one on a registered device, started with the
        // shared images.
        phone = Phone.start(url, Start.REGISTERED_DEVICE).share(images);
    }

    /**
     * Presses bestel and requires the message on screen. It then dismisses the message, so the
     * form is ready for the next attempt.
     */
    private void expectMessage(String message) {
        phone.tap("bestel");
        assertTrue(phone.screen(), phone.screen().contains(message));
        phone.answer("OK");
    }

    private void chooseDate(int year) {
        phone.tap("txtDatum");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, 0, 2);
        phone.answer("OK");
    }

    @Test
    public void aZetwerkOrderIsSavedWithItsPhotosAndListed() throws Exception {
        // One taken and one chosen photo give the two files counted below, and Afhalen stores
        // delivery type 1.
        start().tap("Zetwerk bestellen").tap("Maak foto").tap("Kies foto").type("txtOrdernr", "24031").tap("Afhalen")
                .type("txtOpmerking", "Daktrim 333 mm").tap("bestel");
        assertEquals("main", phone.current().getClass().getSimpleName());
        Object bestelling = serverValue(String.format(NEWEST_ORDER, "b.id"), 24031);
        // Kind 2 marks an order from this menu entry; the wood order below stores 3.
        assertEquals(2, serverValue("select soortinternebestelling from bestellingen where id = ?", bestelling));
        assertEquals(1, serverValue("select typelevering from transporten t join bestellingen b on b.transportid = t.id where b.id = ?", bestelling));
        // The photos are filed as bestelbestanden under the order id as text, hence toString.
        assertEquals(2L, serverValue("select count(*) from bestanden where soort = 'bestelbestanden' and sleutel = ?", bestelling.toString()));
        phone.tap("Overig").tap("Laatste bestellingen");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("Zetwerk afhalen gewenst") && screen.contains("ImageView2: Image"));
    }

    @Test
    public void sharedImagesStartAWoodOrder() throws Exception {
        share("a.jpg", "b.jpg");
        // Shared images open the screen at once, with one verwijder button per image. Splitting on
        // that text and subtracting one counts them: two images give three pieces, so 2.
        assertTrue(phone.screen(), phone.screen().startsWith("== frmzetwerkbestelling \"Bestelling via foto\""));
        assertEquals(2, phone.screen().split("Button \"verwijder\"").length - 1);
        phone.tap("Hout").type("txtOrdernr", "24023").tap("Bezorgen").tap("bestel");
        assertEquals(3, serverValue(String.format(NEWEST_ORDER, "b.soortinternebestelling"), 24023));
        assertEquals(2, serverValue(String.format(NEWEST_ORDER, "t.typelevering"), 24023));
    }

    @Test
    public void eachRuleStopsTheOrderWithItsMessage() throws Exception {
        share("a.jpg");
        // Removing the only photo breaks the first rule. Each later step satisfies one rule and
        // exposes the next: order number, known order, transport choice, date, upload.
        phone.tap("verwijder");
        expectMessage("Neem een foto van getekend zetwerk");
        phone.tap("Kies foto");
        expectMessage("U dient het ordernummer in te vullen.");
        phone.type("txtOrdernr", "12345");
        expectMessage("Dit ordernummer is onbekend.");
        phone.type("txtOrdernr", "24031");
        expectMessage("U dient Vervoer (afhalen of bezorgen) aan te geven.");
        phone.tap("Bezorgen");
        chooseDate(2020);
        // A 2020 date is too early. The message ends in the earliest allowed date, so only its
        // start is matched.
        expectMessage("De bezorgdatum moet op of na ");
        phone.tap("Afhalen");
        chooseDate(2020);
        expectMessage("De afhaaldatum moet op of na ");
        phone.tap("Bezorgen");
        // With the web service stopped the upload fails, and the screen stays on the form instead
        // of going to main.
        WebService.stop();
        phone.tap("bestel");
        assertTrue(phone.screen(), phone.screen().startsWith("== frmzetwerkbestelling") && phone.screen().contains("Upload mislukt."));
    }
}
