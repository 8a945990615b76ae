/*
 * Signs off production from the Afmelden list and makes, prints and edits packages. The results
 * are checked in the server tables, in the print and mail requests, and in the printed PDF itself.
 * Labels are compared by their bars: barsOf draws a barcode with the form's static painter into a
 * fresh PDF, and bars reads the rectangle heights back from the first page's content stream, so a
 * printed job and an expected barcode give comparable strings. Most tests start from kozijnen,
 * which opens the list for the Kozijnen group.
 */
package melberix.hardeman.nl;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.List;

import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import phone.Phone;
import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** frmstapelafmelden from an order of frmzoekorders: sign off production, set packages out, edit a package. */
public class StapelAfmeldenTest extends AppTest {
    private Phone kozijnen() {
        return start().tap("Afmelden").pick("cmbExpeditieGroep", "Kozijnen");
    }

    /** The bars of a label's first page: the height of each rectangle drawn, in order. */
    private static String bars(byte[] pdf) throws Exception {
        try (PDDocument d = Loader.loadPDF(pdf)) {
            StringBuilder sb = new StringBuilder();
            // parse gives the operands first and then their operator, so a rectangle appears as x
            // y width height re.
            List<Object> tokens = new PDFStreamParser(d.getPage(0)).parse();
            // The loop starts at 4 so every re it finds has its four operands before it; only the
            // last operand, the height, is appended, followed by a space.
            for (int i = 4; i < tokens.size(); i++)
                if (tokens.get(i) instanceof Operator && ((Operator) tokens.get(i)).getName().equals("re"))
                    sb.append(((COSNumber) tokens.get(i - 1)).intValue()).append(' ');
            return sb.toString();
        }
    }

    /** The bars the label of a stapel with this barcode shows. */
    private static String barsOf(String barcode) throws Exception {
        // A page is started, painted and finished before writing, so the stream holds one page for
        // bars to read.
        PdfDocumentWrapper label = new PdfDocumentWrapper();
        label.Initialize();
        label.StartPage(595, 842);
        // Position and size are fixed, so only the barcode text changes the result.
        frmstapelafmelden._paintbarcoderotated(label.getCanvas(), 300, 50, 350, barcode, 1f);
        label.FinishPage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        label.WriteToStream(out);
        return bars(out.toByteArray());
    }

    @Test
    public void afmeldenRegistersTheProductionAndAPackageAndMailsIt() throws Exception {
        kozijnen().tap("24045-1").type("txtMachine", "M3201").type("txtLengte", "1250").tap("opslaan");
        // The save leaves exactly one print job.
        assertEquals(1, PdfDocumentWrapper.Printer.jobs.size());
        // The printed label must show the bars of the barcode stored for the new package, and the
        // id bound limits the query to that package.
        assertEquals(barsOf((String) serverValue("select barcode from transportstapels where transportid = 4 and id >= 1000")), bars(PdfDocumentWrapper.Printer.jobs.get(0).pdf));
        assertTrue(phone.screen(), phone.screen().contains("print dialog"));
        phone.back();
        assertNotNull(serverValue("select productiedatum from voorraadmutaties where id = 7"));
        // The typed M3201 is stored as 3201, while H-7 later on is stored exactly as typed.
        assertEquals("3201", serverValue("select barcodemachineidtransportmiddel from transportstapels where transportid = 4 and id >= 1000"));
        assertEquals(1250, serverValue("select langstelengteinmm from transportstapels where transportid = 4 and id >= 1000"));
        // The save also queues one mail request with task mailafmelding for key 401.
        assertEquals("mailafmelding", serverValue("select taakcode from mailverzoeken where sleutel = '401'"));
        String screen = phone.screen();
        // The signed-off order is no longer in the list.
        assertTrue(screen, screen.startsWith("== frmzoekorders") && !screen.contains("24045-1"));
    }

    @Test
    public void afmeldenZonderEtiketOnlySignsOffTheProduction() throws Exception {
        // Afmelden zonder etiket signs off the production without making a package, a mail or a
        // print.
        start().tap("Afmelden").pick("cmbExpeditieGroep", "Zetterij").tap("24031-1").pick("cmbActie", "Afmelden zonder etiket").tap("opslaan");
        assertNotNull(serverValue("select productiedatum from voorraadmutaties where id = 6"));
        assertEquals(0L, serverValue("select count(*) from transportstapels where transportid = 3"));
        assertEquals(0L, serverValue("select count(*) from mailverzoeken"));
        assertEquals(0, PdfDocumentWrapper.Printer.jobs.size());
        assertTrue(phone.screen(), phone.screen().startsWith("== frmzoekorders"));
    }

    @Test
    public void klaarzettenNeedsANumberOfPackagesAndPrintsTheirLabels() throws Exception {
        start().tap("Klaarzetten pakket").tap("Klaarzetten");
        // An empty amount blocks the action; answer OK closes the message, and nothing is created.
        String required = phone.type("txtAantal", "").tap("klaarzetten").screen();
        assertTrue(required, required.contains("Aantal is verplicht."));
        phone.answer("OK");
        assertEquals(0L, serverValue("select count(*) from transportstapels where transportid = 2"));
        String screen = phone.type("txtAantal", "2").type("txtMachine", "Rek 2").tap("klaarzetten").screen();
        assertTrue(screen, screen.startsWith("== frmzoekorders"));
        // Two packages are made at Rek 2 with expeditiegroep 10, and each gets its own label
        // request.
        assertEquals(2L, serverValue("select count(*) from transportstapels where transportid = 2 and locatie = 'Rek 2' and expeditiegroep = 10"));
        assertEquals(2L, serverValue("select count(*) from afdrukverzoeken where rapport = 'klaarzetetiket'"));
        // transporten records the date the packages were made.
        assertNotNull(serverValue("select stapelsaangemaaktdatum from transporten where id = 2"));
    }

    @Test
    public void editingAPackageSavesItAndPrintsItsLabel() throws Exception {
        kozijnen().tap("wijzig pak 1");
        assertTrue(phone.screen(), phone.screen().contains("pakket 1 wijzigen 24045-1"));
        String screen = phone.type("txtOpmerking", "Kozijn K1 en K2").type("txtHoogte", "1700").tap("etiket").screen();
        // Saving through etiket returns to the list, where the package line shows the new remark.
        assertTrue(screen, screen.startsWith("== frmzoekorders") && screen.contains("24045-1 1 Kozijn K1 en K2"));
        assertEquals(1700, serverValue("select hoogteinmm from transportstapels where id = 1"));
        // The label request names the package by its stapelid.
        assertEquals("stapelid=1", serverValue("select opties from afdrukverzoeken where rapport = 'klaarzetetiket'"));
    }

    @Test
    public void anUnknownBokIsAddedOnlyWhenTheUserSaysSo() throws Exception {
        kozijnen().tap("24045-1").type("txtMachine", "H-7").tap("opslaan");
        // An unknown bok prompts a question before anything is added; answering Nee explains that
        // it must be filled in, and nothing is saved.
        assertTrue(phone.screen(), phone.screen().contains("Bok H-7 bestaat niet. Toevoegen van Bok?"));
        String screen = phone.answer("Nee").screen();
        assertTrue(screen, screen.contains("Bok H-7 bestaat niet.") && screen.contains("Invullen"));
        phone.answer("OK");
        assertNull(serverValue("select productiedatum from voorraadmutaties where id = 7"));
        // Saving again and answering Ja adds the machine under machinegroep 32, and the package
        // then uses H-7.
        phone.tap("opslaan").answer("Ja");
        assertEquals(32, serverValue("select machinegroepid from machines where machinenr = 'H-7'"));
        assertEquals("H-7", serverValue("select barcodemachineidtransportmiddel from transportstapels where transportid = 4 and id >= 1000"));
    }

    @Test
    public void aFailedSaveLeavesTheButtonsForAnotherTry() throws Exception {
        start().tap("Afmelden").pick("cmbExpeditieGroep", "Zetterij").tap("24031-1");
        // Stopping the service makes the save fail; the form stays open and none of its views is
        // disabled, so the user can try again.
        WebService.stop();
        phone.tap("opslaan");
        sees("== frmstapelafmelden");
        seesNo("(disabled)");
    }

    @Test
    public void aBarcodeInLowerCaseIsDrawnAsInUpperCase() throws Exception {
        assertEquals(barsOf("H-7"), barsOf("h-7"));
        // Both sides must be non-empty, because two empty strings would also pass the comparison.
        assertTrue(barsOf("h-7").length() > 0);
    }

    @Test
    public void theBokComesFromScannedTextOrFromTheCamerasBokBarcode() {
        kozijnen().tap("24045-1").tap("scan tekst");
        // After the recognizer, the camera text is offered in lvTekst, and picking an entry fills
        // txtMachine.
        phone.camera("H-12");
        phone.tap("recognizer").pick("lvTekst", "H-12");
        assertTrue(phone.screen(), phone.screen().contains("txtMachine: TextBox \"H-12\""));
        phone.tap("camera").camera("24045");
        // A barcode like the order number is refused as a bok barcode, and opnieuw restarts the
        // camera for a valid one.
        assertTrue(phone.screen(), phone.screen().contains("Geen geldige bok barcode"));
        phone.camera("M3201");
        phone.tap("opnieuw").camera("M3201");
        assertTrue(phone.screen(), phone.screen().contains("txtMachine: TextBox \"M3201\""));
    }
}
