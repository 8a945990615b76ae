/*
 * Covers delivering an article from stock to a team through frminternebestelling. The order, team
 * and employee are chosen, an article is added through the article search, and the result is
 * checked on the picklist, in the print requests and in voorraadmutaties. pickKit is shared by
 * both tests and leaves the quantity typed but not yet confirmed, so the caller still has to tap
 * OK.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LeverenInternTest extends AppTest {
    /**
     * Searches for kit, opens the transparent kit, picks the given option and types the amount.
     */
    private void pickKit(String option, String amount) {
        phone.type("txtOms", "kit").tap("zoek").tap("Kit transparant 310 ml").tap(option).type("txtAantal", amount);
    }

    @Test
    public void leverenInternDeliversAnArticleToATeamAndPrints() throws Exception {
        serverUpdate("delete from voorraadmutaties where mutatiestatus = 1");
        start().tap("Melberix Intern").tap("Leveren Intern");
        sees("frminternebestelling \"Interne bestelling\"", "cmbPloeg: List \"Montageploeg Noord (1)\"", "cmbMedewerker: List \"Jan de Vries\"");
        phone.type("txtOrdernr", "24023");
        sees("lblOrderOms: Label \"Bouwbedrijf Van Dijk\"");
        phone.tap("OK").tap("optAfhalen").tap("zoek art.");
        pickKit("optIntern", "3");
        phone.tap("OK");
        sees("frmpicklist \"Interne bestelling\"", "txtOrdernr: TextBox \"24023\"", "Kit transparant 310 ml");
        phone.tap("print");
        // The space after 24023 in the pattern stops longer order numbers that start with 24023
        // from matching.
        assertEquals(1L, serverValue("select count(*) from afdrukverzoeken where rapport = 'MAGAZIJNBON' and opties like '%ordernr=24023 %'"));
        phone.tap("afronden");
        assertEquals("main", phone.current().getClass().getSimpleName());
        // The delivery is booked under a new sequence number 2 of the order, and the quantity 3 is
        // stored as -3.00.
        assertEquals("-3.00 5 1", serverValue("select concat(m.aantal, ' ', m.voorraadmutatiesoort, ' ', b.besteltwerknemerid) from voorraadmutaties m "
                + "join bestellingen b on b.id = m.bestellingid join transporten t on t.id = b.transportid where t.ordernr = 24023 and t.ordervolgnr = 2"));
    }

    @Test
    public void withoutOrderTeamOrEmployeeNothingIsSaved() throws Exception {
        start().tap("Zoeken").tap("Artikelen");
        pickKit("optRetour", "4");
        // Picking the empty entry clears both team and employee, so OK ends on main and no row is
        // saved.
        phone.tap("OK").pick("cmbPloeg", "").pick("cmbMedewerker", "").tap("OK");
        assertEquals("main", phone.current().getClass().getSimpleName());
        assertEquals(0L, serverValue("select count(*) from voorraadmutaties where voorraadmutatiesoort = 2"));
    }
}
