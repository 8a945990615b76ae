/*
 * Checks what the main menu offers for each set of rights, and how start-up handles device
 * registration, a blocked device, a missing service and newer app versions. Most tests go through
 * start, with or without a device argument, and then compare the visible buttons in their order.
 * localCount reads the app's own SQLite file directly, so a test can confirm what was stored on
 * the device.
 */
package melberix.hardeman.nl;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import phone.Phone;
import phone.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTest {
    /**
     * Opens melberix.db in the app's files directory read-only and counts the rows of the table.
     * The finally closes the handle even when the count throws, for example on a missing table.
     */
    private static long localCount(String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(RuntimeEnvironment.getApplication().getFilesDir(), "melberix.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    @Test
    public void allRightsGiveTheFullMenuWithOverflowCartAndMessages() {
        start();
        assertEquals(Arrays.asList("Zoeken", "Melberix Intern", "Bestel artikelen", "Winkelwagen", "Zetwerk bestellen",
                "Afmelden", "Klaarzetten pakket", "Overig"), phone.buttons());
        // The screen shows a label with 2, the same number the next line counts in the local
        // SysteemBerichten table.
        assertTrue(phone.screen(), phone.screen().contains("Label \"2\""));
        assertEquals(2, localCount("SysteemBerichten"));
        phone.tap("Overig");
        assertEquals(Arrays.asList("Pakket meenemen", "Aanmelden transport", "Zoek aangemelde transporten",
                "Laatste bestellingen", "Nieuw artikel", "Geleend gereedschap", "Help", "terug"), phone.buttons());
        phone.tap("terug");
        // terug returns to the main menu, whose first button is Zoeken again.
        assertEquals("Zoeken", phone.buttons().get(0));
    }

    @Test
    public void subMenusFollowTheRights() {
        start().tap("Zoeken");
        assertEquals(Arrays.asList("Artikelen", "Transporten", "Interne bestellingen", "Klanten", "terug"), phone.buttons());
        phone.tap("terug").tap("Melberix Intern");
        assertEquals(Arrays.asList("Artikelen pakken buiten kast", "Los artikel (retour)", "Verkoop Handelsorder",
                "Leveren Intern", "terug"), phone.buttons());
    }

    @Test
    public void fewRightsGiveHelpAndTheReadOnlySettings() {
        // A different device argument gives a user with fewer rights, and with them only three
        // buttons.
        start("b2c3d4e5f6071829");
        assertEquals(Arrays.asList("Zoek artikelen", "Help", "Instellingen"), phone.buttons());
        // No view described as Image may appear; the assertion message ties this to the missing
        // cart right.
        assertFalse("no cart without the right", phone.screen().contains("Image"));
        phone.tap("Help");
        assertTrue(phone.screen(), phone.screen().startsWith("== frmhelp") && phone.screen().contains("hoofdmenu"));
        phone.back().tap("Instellingen");
        assertEquals("frminstellingen", phone.current().getClass().getSimpleName());
        EditText rights = (EditText) phone.find("txtWaarde");
        // The settings field lists the rights, including KLAARZETTEN, but stays disabled.
        assertTrue(rights.getText().toString().contains("KLAARZETTEN"));
        assertFalse("the rights can't be changed", rights.isEnabled());
    }

    @Test
    public void anUnknownDeviceRegistersAndThenStarts() {
        start("0fedcba987654321");
        assertTrue(phone.screen(), phone.screen().startsWith("== frmregistreer") && phone.screen().contains("nog niet geregistreerd"));
        // An unknown user name keeps the registration form open and shows the name back to the
        // user; only a known user name completes the registration.
        phone.type("txtGebruikersnaam", "onbekend").tap("registreer");
        assertTrue(phone.screen(), phone.screen().contains("onbekend"));
        phone.type("txtGebruikersnaam", "pjansen").tap("registreer");
        assertEquals(Arrays.asList("Zoek artikelen", "Help", "Instellingen"), phone.buttons());
        // newProcess followed by launch still shows the same menu, so the registration outlasts
        // the process.
        phone.newProcess();
        assertEquals(Arrays.asList("Zoek artikelen", "Help", "Instellingen"), phone.launch().buttons());
    }

    @Test
    public void aNewerVersionBlocksAnAppFromThePlayStore() throws Exception {
        // A higher versioncode on the server makes the installed app out of date.
        serverUpdate("update appversies set versioncode = 2");
        // With the Play Store set as installer, the update turns into a block: the screen reports
        // an outdated version and the menu never appears.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("melberix.hardeman.nl", "com.android.vending");
        start();
        assertTrue(phone.screen(), phone.screen().contains("verouderde versie"));
        assertFalse(phone.buttons().contains("Zoeken"));
    }

    @Test
    public void aBlockedDeviceCanNotRegisterAgain() {
        start("c3d4e5f607182930");
        // A blocked device stays on the registration form, and trying to register again leaves it
        // blocked.
        assertTrue(phone.screen(), phone.screen().startsWith("== frmregistreer") && phone.screen().contains("geblokkeerd"));
        phone.type("txtGebruikersnaam", "sdeboer").tap("registreer");
        assertTrue(phone.screen(), phone.screen().startsWith("== frmregistreer") && phone.screen().contains("geblokkeerd"));
    }

    @Test
    public void withoutTheServiceThereIsNoMenu() {
        // The phone is started against a service address for which the screen must report no
        // connection, and then no menu may appear.
        phone = Phone.start("http://127.0.0.1:9/", Start.REGISTERED_DEVICE);
        phone.launch();
        assertTrue(phone.screen(), phone.screen().contains("Geen verbinding"));
        assertFalse(phone.buttons().contains("Help"));
    }

    @Test
    public void aNewerVersionIsInstalledOnceTheUserAllowsItAndTheAppGoesOn() throws Exception {
        serverUpdate("update appversies set versioncode = 2");
        start();
        // Without install permission, the app first asks for MANAGE_UNKNOWN_APP_SOURCES.
        assertTrue(phone.screen(), phone.screen().contains("MANAGE_UNKNOWN_APP_SOURCES"));
        // With package installs granted before going back, the next screen is the INSTALL_PACKAGE
        // request, and going back from that reaches the menu.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        phone.back();
        assertTrue(phone.screen(), phone.screen().contains("INSTALL_PACKAGE"));
        phone.back();
        assertTrue(phone.buttons().contains("Zoeken"));
    }
}
