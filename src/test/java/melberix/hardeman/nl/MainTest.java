package melberix.hardeman.nl;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTest {
    @Test
    public void startupShowsTheMenuOfTheUsersRights() {
        String screen = start().screen();
        assertTrue(screen, screen.contains("Bestel artikelen"));
        assertTrue(screen, screen.contains("Overig"));
        assertFalse(screen, screen.contains("Geen verbinding"));
    }
}
