/*
 * Registers packages as taken along, by scanner and by camera, and checks the load date and remark
 * on the server as well as the rows in the app's local database. Known codes give a line with
 * their package, and unknown ones give a not-found message.
 */
package melberix.hardeman.nl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Pakket meenemen (frmbarcode): scanned packages are loaded, on the service and in the local rides and packages. */
public class PakketMeenemenTest extends AppTest {
    @Test
    public void scannedPackagesAreRegisteredAsLoaded() throws Exception {
        start().tap("Overig").tap("Pakket meenemen").type("txtOpmerking", "op de bok").scan("K401");
        String screen = phone.scan("X999").screen();
        assertTrue(screen, screen.contains("K401 Pakket 1") && screen.contains("Pakket X999 is niet gevonden"));
        // The remark typed before the scan is saved together with the load date.
        assertNotNull(serverValue("select laaddatum from transportstapels where id = 1 and laadopmerking = 'op de bok'"));
        screen = phone.tap("scan").camera("R110").screen();
        assertTrue(screen, screen.contains("R110 Pakket 1") && screen.contains("Pakket R110 is meegenomen"));
        assertNotNull(serverValue("select laaddatum from transportstapels where id = 2"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(phone.app.getFilesDir(), "melberix.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The join with ritten on RitNr, together with laaddatum > 0, counts both packages only if
        // each was stored locally with a load date and a matching ride.
        try (Cursor c = db.rawQuery("select count(*) from transportstapels s join ritten r on r.ritnr = s.RitNr where s.laaddatum > 0 and s.Id in (1, 2)", null)) {
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
        } finally {
            db.close();
        }
    }
}
