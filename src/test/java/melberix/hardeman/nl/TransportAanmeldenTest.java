/*
 * Registers a transport for an existing order together with photos, and checks each validation
 * rule in the order the save tests them. aanmelden opens the form from the menu. expectMessage
 * taps opslaan, expects the message and closes it, so the next field can be corrected.
 */
package melberix.hardeman.nl;

import android.app.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TransportAanmeldenTest extends AppTest {
    private void aanmelden() {
        start().tap("Overig").tap("Aanmelden transport");
    }

    private void expectMessage(String message) {
        phone.tap("opslaan");
        assertTrue(phone.screen(), phone.screen().contains(message));
        phone.answer("OK");
    }

    @Test
    public void aTransportIsRegisteredWithItsPhotos() throws Exception {
        aanmelden();
        phone.type("txtOrdernr", "24017");
        assertTrue(phone.screen(), phone.screen().contains("lblOrdernrOms: Label \"Fam. Jansen\""));
        phone.type("txtOpmerking", "Steigerdelen terug").tap("optVanBouw").tap("Maak foto").tap("Kies foto").tap("opslaan");
        // The new transport gets sequence number 2 under order 24017.
        assertTrue(phone.screen(), phone.screen().contains("onder order 24017 en volgnr. 2"));
        phone.answer("OK");
        assertEquals("main", phone.current().getClass().getSimpleName());
        Object id = serverValue("select id from transporten where ordernr = 24017 and ordervolgnr = 2");
        // The typed remark gets an extra line pointing to the attached photos.
        assertEquals("Steigerdelen terug\nZie foto(s) in bijlage.", serverValue("select omschrijvinglang from transporten where id = ?", id));
        // 20 is the typelevering the test expects after choosing optVanBouw.
        assertEquals(20, serverValue("select typelevering from transporten where id = ?", id));
        assertEquals(1, serverValue("select besteltwerknemerid from transporten where id = ?", id));
        // Two photos give two files, and sleutel is compared as text, which is why id.toString()
        // is used.
        assertEquals(2L, serverValue("select count(*) from bestanden where soort = 'transportbestanden' and sleutel = ?", id.toString()));
    }

    @Test
    public void eachRuleStopsTheSaveWithItsMessage() throws Exception {
        aanmelden();
        expectMessage("U dient het ordernummer in te vullen.");
        phone.type("txtOrdernr", "2401");
        // Four digits already make the label show Onbekend, before any save.
        assertTrue(phone.screen().contains("lblOrdernrOms: Label \"Onbekend\""));
        phone.type("txtOrdernr", "12345");
        expectMessage("Dit ordernummer is onbekend.");
        phone.type("txtOrdernr", "");
        // Emptying the field leaves the label without text, so its line shows only TextView.
        assertTrue(phone.screen().contains("lblOrdernrOms: TextView"));
        phone.type("txtOrdernr", "24017");
        expectMessage("U dient een beschrijving van minimaal 5 tekens in te vullen.");
        phone.type("txtOpmerking", "abc");
        // Three characters still fall short of the five needed; Bokje has exactly five.
        expectMessage("U dient een beschrijving van minimaal 5 tekens in te vullen.");
        // Tapping txtDatum opens a date dialog, in which the next line sets an early date; OK then
        // confirms it.
        phone.type("txtOpmerking", "Bokje").tap("txtDatum");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2020, 0, 2);
        phone.answer("OK");
        // Only the start of the message is compared.
        expectMessage("De datum moet op of na ");
        // Only the existing transport of 24017 remains, so none of the refused saves wrote a row.
        assertEquals(1L, serverValue("select count(*) from transporten where ordernr = 24017"));
    }

    @Test
    public void aFailedSaveKeepsTheForm() throws Exception {
        aanmelden();
        phone.type("txtOrdernr", "24017").type("txtOpmerking", "Bokken ophalen");
        WebService.stop();
        phone.tap("opslaan");
        // With the service stopped, the form stays open and shows the upload error.
        assertTrue(phone.screen(), phone.screen().startsWith("== frmtransportaanmelden") && phone.screen().contains("Upload mislukt."));
    }
}
