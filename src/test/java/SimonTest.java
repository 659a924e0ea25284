/*
 * Drives the game under a headless MicroEmulator and presses keys by calling keyPressed directly
 * with the characters that run stored in secuencia. The tests check that the sequence grows after
 * a correct round, that a miss saves the best score, and that the star key exits.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import static org.junit.Assert.*;

public class SimonTest {
Simonmid m;
SimonCanvas sc;

void arrancar() throws Exception {
    Headless.main(new String[] {"--appclassloader", "system", "Simonmid"});
    m = (Simonmid) MIDletBridge.getCurrentMIDlet();
    // The canvas becomes current some time after startup, so the helper waits for it.
    while (!(Display.getDisplay(m).getCurrent() instanceof SimonCanvas)) {
        Thread.sleep(50);
    }
    sc = (SimonCanvas) m.disp.getCurrent();
}

//repite la secuencia, o falla en el ultimo pad
int ronda(boolean fallo) throws Exception {
    while (!sc.turno) {
        Thread.sleep(50);
    }
    String s = sc.secuencia;
    for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        // On a miss, the last key becomes a different valid pad key: '3' when '1' is expected, and
        // '1' otherwise.
        sc.keyPressed(fallo && i == s.length() - 1 ? (c == '1' ? '3' : '1') : c);
    }
    return s.length();
}

@Test(timeout = 20000)
public void rondaAcertadaAlargaLaSecuencia() throws Exception {
    arrancar();
    assertEquals(1, ronda(false));
    // Calling startApp again must keep the same canvas, and the sequence must keep growing.
    m.startApp();
    assertSame(sc, m.disp.getCurrent());
    assertEquals(2, ronda(false));
}

@Test(timeout = 20000)
public void falloTerminaYGuardaElRecord() throws Exception {
    arrancar();
    ronda(false);
    ronda(true);
    // A miss after a one-point round restarts with a one-key sequence. Reloading from the store
    // must then give a best score of 1.
    assertEquals(1, ronda(false));
    sc.record = 0;
    sc.inicioRecords();
    assertEquals(1, sc.record);
}

@Test(timeout = 20000)
public void asteriscoSale() throws Exception {
    arrancar();
    sc.keyPressed(Canvas.KEY_STAR);
    assertNotSame(m, MIDletBridge.getCurrentMIDlet());
}
}
