/*
 * Tests the article search and the flows that start from it, each of them end to end through the
 * phone screen. These are the per-article action dialog, the article screen, counting, returns,
 * internal orders, the cart, new articles and loose stock mutations. Each test checks both the
 * visible text and the rows in the server's database. Every test starts against a fresh server, so
 * the rows a test inserts and the rights it deletes affect only that test.
 */
package melberix.hardeman.nl;

import org.junit.Test;

import java.sql.Connection;

import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching articles, the action for a picked article, the article screen, stock counts and mutations. */
public class ArticlesTest extends AppTest {
    /**
     * Requires a screen with a txtOms field and a zoek button to be open.
     */
    private void search(String text) {
        phone.type("txtOms", text).tap("zoek");
    }

    /**
     * The column name is joined into the SQL while the id is bound. A missing article gives null.
     */
    private Object article(String column, int id) throws Exception {
        return serverValue("select " + column + " from artikelenhardeman where id = ?", id);
    }

    @Test
    public void searchFindsByWordsScanCodeAndGroupWithSmallPhotos() throws Exception {
        start().tap("Bestel artikelen");
        search("slotbout verzinkt");
        sees("100101", "100081", "picFoto: Image");
        phone.tap("picFoto");
        sees("== frmfotoview", "Image");
        phone.back();
        // A scan code search returns only the matching article, so the earlier word hit 100101 is
        // gone.
        search("8712345000035");
        sees("Houtschroef 5x60 RVS");
        seesNo("100101");
        search("xyzzy");
        sees("Niets gevonden");
        // Clearing the text and picking a group filters by the group alone: 200110 is listed and
        // 100205 is not.
        phone.type("txtOms", "").pick("cmbGroep", "Sanitair").tap("zoek");
        sees("200110");
        seesNo("100205");
        // With the server stopped, the next search must show the no-connection message instead of
        // failing silently.
        WebService.stop();
        phone.tap("zoek");
        sees("Geen verbinding");
    }

    @Test
    public void searchBringsMoreInBatchesOfTwenty() throws Exception {
        try (Connection c = WebService.connection()) {
            // Adds 25 articles, T1 to T25, each described as "Testplank" followed by its number,
            // so a search has more results than one batch.
            c.createStatement().execute("insert into artikelenhardeman (code, omschrijving, status, afdelingid, voorraadtypeid) "
                    + "select concat('T', x), concat('Testplank ', x), 0, 21, 1 from system_range(1, 25)");
        }
        start().tap("Zoeken").tap("Artikelen");
        search("testplank");
        // Splitting on "Testplank " gives one piece more than the number of matches. Twenty rows
        // give 21 pieces, so length minus 1 counts the rows.
        assertEquals(20, phone.screen().split("Testplank ").length - 1);
        phone.tap("meer");
        assertEquals(25, phone.screen().split("Testplank ").length - 1);
        // After all 25 are shown, the meer button is no longer offered.
        seesNo("meer");
    }

    @Test
    public void changeShowsShelfLocationAndPhotosAndSavesThem() throws Exception {
        start().tap("Zoeken").tap("Artikelen");
        search("afvoerbuis");
        phone.tap("200110").tap("OK");
        sees("Stalen afvoerbuis 100 mm verzinkt", "cmbRuimte: List \"Buitenopslag\"", "cmbStelling: List \"B\"",
                "ImageView1: Image", "ImageView2: Image");
        phone.pick("cmbRuimte", "Rek").pick("cmbStelling", "2").pick("cmbRij", "3").pick("cmbPlank", "2");
        phone.type("txtTellingAantal", "28").tap("doos");
        // Tapping doos must have stored a file row for article 4 with an id of at least 1000.
        assertTrue((Integer) serverValue("select max(id) from bestanden where soort = 'artikelhardemanbestand2' and sleutel = '4'") >= 1000);
        phone.tap("scan").camera("8719999000016");
        sees("txtBarcodeLeverancier: TextBox \"8719999000016\"");
        phone.tap("opslaan");
        // The picked room, rack, row and shelf are expected to be saved as location id 5.
        assertEquals(5, article("melberixlocatieid", 4));
        assertEquals("28.00", article("hertellingvoorraadaantal", 4).toString());
        assertEquals("8719999000016", article("scancode1", 4));
        sees("== frmpickitem");
    }

    @Test
    public void anArticleThatCannotBeFetchedIsNotShown() throws Exception {
        start().tap("Zoeken").tap("Artikelen");
        search("afvoerbuis");
        phone.tap("200110");
        // The server goes down between picking the article and confirming, so fetching the article
        // fails.
        WebService.stop();
        phone.tap("OK");
        sees("Artikel kon niet worden opgehaald.");
        seesNo("== frmartikel");
    }

    @Test
    public void consultingWithoutTheRightToChangeIsReadOnly() throws Exception {
        try (Connection c = WebService.connection()) {
            // Without this right for user 1, the dialog offers only consulting, and the article
            // screen opens with disabled fields.
            c.createStatement().execute("delete from rechten where gebruikerid = 1 and code = 'ARTIKELMUTEREN2'");
        }
        start().tap("Zoeken").tap("Artikelen");
        search("kit");
        phone.tap("600310");
        sees("optWijzigen: Option \"Raadplegen\"");
        seesNo("Telling");
        phone.tap("OK");
        sees("txtOmschrijving: TextBox \"Kit transparant 310 ml\" (disabled)", "sluiten");
        seesNo("opslaan");
    }

    @Test
    public void countSavesTheRecountAndAsksForAQuantity() throws Exception {
        start().tap("Zoeken").tap("Artikelen");
        search("kit");
        phone.tap("600310").tap("Telling").tap("OK");
        sees("Vul aantal in");
        phone.type("txtAantal", "55").type("txtOpmerking", "geteld").tap("OK");
        sees("== frmzoekartikelen");
        // The count sets the current stock to exactly the entered 55, stored with two decimals.
        assertEquals("55.00", article("voorraadactueel", 11).toString());
        assertEquals("geteld", article("hertellingvoorraadopmerking", 11));
    }

    @Test
    public void returnAsksForTheOrderThenBooksOnIt() throws Exception {
        start().tap("Zoeken").tap("Artikelen");
        search("kit");
        phone.tap("600310").tap("Retour").type("txtAantal", "2").type("txtOpmerking", "over").tap("OK");
        sees("== frminternebestelling \"Retour voor/door\"");
        phone.type("txtOrdernr", "24017").tap("OK");
        sees("== frmpicklist \"Retour\"", "txtKlant: TextBox \"Fam. Jansen\"", "600310", "Label \"over\"");
        // One concatenated string checks the quantity, the mutation kind 2, the order number and
        // the remark in a single assertion.
        assertEquals("2.00 2 24017 over", serverValue("select concat(aantal, ' ', voorraadmutatiesoort, ' ', ordernr, ' ', omschrijving) "
                + "from voorraadmutaties where artikelhardemanid = 11 and voorraadmutatiesoort = 2"));
        phone.tap("zoek art.");
        search("schroef");
        phone.tap("100205");
        // While a return picklist is open, the next picked article has Retour preselected and the
        // Intern option hidden.
        sees("optRetour: Option \"Retour\" [x]");
        seesNo("Intern");
        phone.type("txtAantal", "4").tap("OK");
        sees("== frmpicklist \"Retour\"", "Houtschroef 5x60 RVS");
        assertEquals("4.00 2 24017", serverValue("select concat(aantal, ' ', voorraadmutatiesoort, ' ', ordernr) from voorraadmutaties "
                + "where artikelhardemanid = 3 order by id desc"));
    }

    @Test
    public void aScannedArticleOpensForTheReturnPicklist() throws Exception {
        start().tap("Zoeken").tap("Artikelen");
        search("kit");
        phone.tap("600310").tap("Retour").type("txtAantal", "2").tap("OK").type("txtOrdernr", "24017").tap("OK").tap("scan art.");
        phone.camera("99999");
        // An unknown scan code shows a toast and stays on the picklist.
        sees("== frmpicklist \"Retour\"", "toast: notfound");
        // The empty camera result comes before the next scan; then a known code opens that
        // article.
        phone.camera("").tap("scan art.").camera("8712345000080");
        sees("== frmpickitem", "110150 Kozijnanker 150 mm", "optRetour: Option \"Retour\" [x]");
        phone.type("txtAantal", "5").tap("OK");
        sees("== frmpicklist \"Retour\"", "Kozijnanker 150 mm");
        assertEquals("5.00 2 24017", serverValue("select concat(aantal, ' ', voorraadmutatiesoort, ' ', ordernr) from voorraadmutaties where artikelhardemanid = 8"));
    }

    @Test
    public void internAndCartLeadToTheInternalOrderAndTheSale() {
        start().tap("Zoeken").tap("Artikelen");
        search("kit");
        phone.tap("600310").tap("Intern").type("txtAantal", "1").tap("OK");
        sees("== frminternebestelling");
        phone.back().tap("Artikelen");
        search("kit");
        phone.tap("600310").tap("Winkelwagen").type("txtAantal", "2").tap("OK");
        sees("== frmverkoop", "600310 Kit transparant 310 ml");
    }

    @Test
    public void newArticleIsCreatedFilledAndSavedOrDeleted() throws Exception {
        start().tap("Overig").tap("Nieuw artikel");
        sees("txtCode: TextBox \"N1000\"");
        phone.type("txtOmschrijving", "").tap("opslaan");
        sees("U dient een omschrijving in te vullen.");
        phone.answer("OK");
        phone.type("txtOmschrijving", "Ankerbout M12").pick("cmbRuimte", "Buitenopslag")
                .pick("cmbStelling", "B").pick("cmbRij", "1").pick("cmbPlank", "1").tap("artikel").tap("opslaan");
        assertEquals("Ankerbout M12", article("omschrijving", 1000));
        assertEquals(6, article("melberixlocatieid", 1000));
        // The stored file name is built from the new article's id, 1000.
        assertEquals("1000large1.jpg", serverValue("select naam from bestanden where soort = 'artikelhardemanbestand1' and sleutel = '1000'"));
        phone.tap("Nieuw artikel");
        sees("N1001");
        phone.tap("annuleer");
        // Cancelling the second new article leaves no row with id 1001.
        assertEquals(null, article("id", 1001));
    }

    @Test
    public void stockMutationRegistersTheReturnedArticle() throws Exception {
        start().tap("Melberix Intern").tap("Los artikel (retour)").tap("OK");
        // Confirming before any article is chosen is refused with a prompt.
        sees("Kies eerst een artikel");
        phone.tap("zoek art.");
        search("kit");
        phone.tap("600310").tap("OK");
        sees("Vul aantal in");
        phone.type("txtAantal", "3").tap("OK");
        assertEquals("3.00 2", serverValue("select concat(aantal, ' ', voorraadmutatiesoort) from voorraadmutaties where artikelhardemanid = 11 order by id desc"));
        assertEquals("63.00", article("voorraadactueel", 11).toString());
        // Pressing enter in txtCode looks the article up by its scan code.
        phone.tap("Los artikel (retour)").type("txtCode", "8712345000011").enter("txtCode");
        sees("100101 Slotbout M10x100 verzinkt");
    }
}
