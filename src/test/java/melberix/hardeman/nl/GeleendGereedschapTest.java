/*
 * Checks the borrowed-tools list. It adds a loan for machine 2 to employee 2 dated today, opens
 * the list through the Overig menu, and expects each loan as a "betreft" line with code and name
 * followed by an "aan" line with the borrower, one of them a team. Closing the list returns to
 * main.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GeleendGereedschapTest extends AppTest {
    @Test
    public void theLoansOfTheEmployeeAndHisTeamWithTheirCaptions() throws Exception {
        serverUpdate("insert into machineuitleningen (machineid, werknemerid, datumuitgeleend) values (2, 2, current_date)");
        start().tap("Overig").tap("Geleend gereedschap");
        String screen = phone.screen();
        assertTrue(screen, screen.startsWith("== frmzoekenalgemeen \"Geleend gereedschap\""));
        assertTrue(screen, screen.contains("betreft: 2101 Boorhamer A Boorhamer SDS-plus\naan: Jan de Vries"));
        assertTrue(screen, screen.contains("betreft: 2103 Cirkelzaag C Cirkelzaag 190 mm\naan: Montageploeg Noord"));
        assertFalse("another team's loan, a returned loan", screen.contains("2102"));
        phone.tap("sluiten");
        // The simple class name of the current activity shows that sluiten went back to main.
        assertEquals("main", phone.current().getClass().getSimpleName());
    }
}
