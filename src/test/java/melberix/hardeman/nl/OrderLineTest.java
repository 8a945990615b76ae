/*
 * Walks a fitter's order line through its checks before it may enter the cart, then changes and
 * removes lines already in the cart. Each rule is proven by refused, which taps in winkelwagen,
 * expects the message and closes it, so the form stays open for the next correction. After a
 * successful add, the line is read back from voorraadmutaties with the newest id first to confirm
 * what was stored.
 */
package melberix.hardeman.nl;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A fitter's order line for an article (frmartikelmonteurbestellen), from "Bestel artikelen" and the cart. */
public class OrderLineTest extends AppTest {
    private void order(String words, String code) {
        phone.type("txtOms", words).tap("zoek").tap(code);
    }

    /** Taps "in winkelwagen", sees the message and closes it. */
    private void refused(String message) {
        phone.tap("in winkelwagen");
        sees(message);
        phone.answer("OK");
    }

    @Test
    public void validatedLineGoesIntoTheCart() throws Exception {
        start().tap("Bestel artikelen");
        order("helm", "300410");
        sees("optBus: Option \"voor de bus\" [x]");
        // An empty quantity is refused first, and then 10000 is refused for being one above the
        // 9999 limit.
        refused("U dient aantal in te vullen.");
        phone.type("txtAantal", "10000");
        refused("Het aantal kan maximaal 9999 stuks zijn.");
        phone.tap("voor de order");
        // This article is a tool, and the message allows tools only with the bus option.
        refused("Gereedschap kan alleen voor de bus worden besteld.");
        phone.tap("voor de bus").type("txtAantal", "2").tap("in winkelwagen");
        sees("== frmzoekartikelen");
        sees("Label \"3\"");
        // The two items are stored as -2.00 with mutatiestatus 1, and order by id desc reads the
        // row that was just added.
        assertEquals("-2.00 1 1", serverValue("select concat(aantal, ' ', mutatiestatus, ' ', besteltwerknemerid) from voorraadmutaties where artikelhardemanid = 6 order by id desc"));
        order("slotbout", "100101");
        phone.type("txtAantal", "5");
        // The same article can't be added twice, and 100101 is already a cart line.
        refused("Dit artikel zit al in de winkelwagen.");
    }

    @Test
    public void drainPipeAndWoodNeedTheirSizes() throws Exception {
        start().tap("Bestel artikelen");
        order("afvoerbuis", "200110");
        phone.type("txtAantal", "1");
        // The size fields are refused in a fixed order: Lengte, then Lengte boven (txtVeld1, at
        // least 150), then Sprong onder (txtVeld4, at least 110).
        refused("Lengte moet worden ingevuld.");
        phone.type("txtLengte", "2000").type("txtVeld2", "200");
        refused("Lengte boven moet worden ingevuld.");
        phone.type("txtVeld1", "100");
        refused("Lengte boven moet minimaal 150mm zijn.");
        phone.type("txtVeld1", "500").type("txtVeld3", "300");
        refused("Sprong onder moet worden ingevuld.");
        phone.type("txtVeld4", "100");
        refused("Sprong onder moet minimaal 110mm zijn.");
        phone.type("txtVeld4", "120");
        // the lower arrows end where the pipe's lower part ends: at the bottom and at the jump
        ImageView drawing = (ImageView) phone.find("ImageView2");
        // The scale is h / 2000.0 pixels per millimetre because the pipe is 2000 long. For
        // example, with h = 1000 the scale is 0.5, so x = w / 2 + 200.
        int w = drawing.getWidth(), h = drawing.getHeight(), x = (int) (w / 2 + 400 * (h / 2000.0));
        String arrows = Shadows.shadowOf(((BitmapDrawable) drawing.getDrawable()).getBitmap()).getDescription();
        // The first arrow starts 5 pixels above the bottom edge, at x.
        assertTrue(arrows, arrows.contains("Point(" + x + ".0," + (h - 5) + ".0,MOVE_TO)"));
        // The second arrow starts higher by txtVeld3 (300) plus txtVeld2 (200), both scaled; with
        // h = 1000 that gives 1000 - 5 - 150 - 100 = 745.
        assertTrue(arrows, arrows.contains("Point(" + x + ".0," + (int) (h - 5 - 300 * (h / 2000.0) - 200 * (h / 2000.0)) + ".0,MOVE_TO)"));
        phone.tap("in winkelwagen");
        // The sizes come back in field order even though they were typed out of order: lengte
        // 2000, then veld1 500, veld2 200, veld3 300 and veld4 120.
        assertEquals("2000 500 200 300 120", serverValue("select concat(lengte, ' ', optie1waarde, ' ', optie2waarde, ' ', optie3waarde, ' ', "
                + "optie4waarde) from voorraadmutaties where artikelhardemanid = 4 order by id desc"));
        order("vuren", "400389");
        phone.type("txtAantal", "3").type("txtLengte", "");
        // Wood needs a length too, and clearing the field brings back the first size message.
        refused("Lengte moet worden ingevuld.");
    }

    @Test
    public void cartLineIsChangedAndRemoved() throws Exception {
        start().tap("Winkelwagen").tap("wijzig");
        sees("txtStatus: TextBox \"niet behandeld\"");
        phone.type("txtAantal", "12").tap("opslaan");
        // The quantity 12 is stored negative on row 10, as -12.00.
        assertEquals("-12.00", serverValue("select concat(aantal, '') from voorraadmutaties where id = 10"));
        sees("Label \"12\"");
        phone.tap("wijzig").tap("verwijder");
        assertEquals(0L, serverValue("select count(*) from voorraadmutaties where id = 10"));
        sees("Label \"1\"");
        // Row 11 gets all five options directly on the server; after tapping chkOptie5 and saving,
        // optie5waarde is null.
        serverUpdate("update voorraadmutaties set optie1waarde = '500', optie2waarde = '200', optie3waarde = '300', optie4waarde = '120', optie5waarde = 'KRIMP' where id = 11");
        phone.back().tap("Winkelwagen").tap("wijzig").tap("chkOptie5").tap("opslaan");
        assertNull(serverValue("select optie5waarde from voorraadmutaties where id = 11"));
    }
}
