/*
 * Base for Robolectric UI tests. Before every test a fresh web service is started, and after it
 * the service is stopped. A test launches the app against that service's URL and then asserts on
 * the screen text and the service's database. start must run before sees or seesNo, because both
 * read the phone field. serverValue and serverUpdate each open their own connection and bind the
 * args in order.
 */
package melberix.hardeman.nl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import phone.Phone;
import phone.Start;
import webservice.WebService;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app started from main on the phone stand-in, against a fresh server stand-in for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected String url;
    protected Phone phone;

    @Before
    public void startService() throws Exception {
        // The returned URL is stored for start to hand to the app.
        url = WebService.start(0);
    }

    @After
    public void stopService() throws Exception {
        WebService.stop();
    }

    /** The registered test device starts the app. */
    protected Phone start() {
        return start(Start.REGISTERED_DEVICE);
    }

    protected Phone start(String androidId) {
        phone = Phone.start(url, androidId);
        // The launched phone is returned so taps can be chained. It is also kept in the field for
        // the screen checks.
        return phone.launch();
    }

    /** Each text is on the screen. */
    protected void sees(String... texts) {
        String screen = phone.screen();
        // Each text is checked separately, and a failure message includes the whole screen.
        for (String t : texts)
            assertTrue(t + " is not on\n" + screen, screen.contains(t));
    }

    protected void seesNo(String text) {
        String screen = phone.screen();
        assertFalse(text + " is on\n" + screen, screen.contains(text));
    }

    /** The first column of the first row the server's database gives (null without a row). */
    protected static Object serverValue(String sql, Object... args) throws Exception {
        try (Connection c = WebService.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++)
                s.setObject(i + 1, args[i]);
            try (ResultSet r = s.executeQuery()) {
                // Only the first column of the first row is read. Any further rows are ignored.
                return r.next() ? r.getObject(1) : null;
            }
        }
    }

    protected static void serverUpdate(String sql, Object... args) throws Exception {
        try (Connection c = WebService.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++)
                s.setObject(i + 1, args[i]);
            s.executeUpdate();
        }
    }
}
