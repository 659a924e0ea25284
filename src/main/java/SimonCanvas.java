/*
 * Runs a Simon memory game on a MIDP canvas. A background thread running run() grows a random
 * sequence of the keys 1, 3, 7 and 9 and flashes the matching pads. It then polls the shared turno
 * flag, while keyPressed checks each key against secuencia at position paso. screen must build the
 * pads before paint draws them, and inicioRecords opens the best-score store that keyPressed
 * writes to.
 */
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class SimonCanvas extends Canvas implements Runnable {
private Simonmid midlet;
private SimonSprites[] pads = new SimonSprites[4];
private Random azar = new Random();
private RecordStore rs;
String secuencia = ""; //teclas de los pads a repetir
private int paso;  //siguiente pad que debe pulsar el jugador
boolean turno;  //true mientras el jugador repite la secuencia
private int puntos;
int record;

public SimonCanvas(Simonmid m) {
    midlet = m;
}
//Crear los pads en 2x2: frame 1 apagado, frame 2 encendido
public void screen() {
    int w = getWidth() / 2, h = getHeight() / 2;
    int[] colores = {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00};
    for (int i = 0; i < 4; i++) {
        pads[i] = new SimonSprites(2);
        for (int f = 1; f <= 2; f++) {
            Image img = Image.createImage(w, h);
            Graphics g = img.getGraphics();
            // The off frame halves each channel: red 0xFF0000 shifts to 0x7F8000, and the mask
            // drops the bit carried into green, giving 0x7F0000.
            g.setColor(f == 2 ? colores[i] : colores[i] >> 1 & 0x7F7F7F);
            g.fillRect(0, 0, w, h);
            pads[i].addFrame(f, img);
        }
        // Indexes 0 to 3 land top-left, top-right, bottom-left and bottom-right, matching keys 1,
        // 3, 7 and 9 on a phone keypad.
        pads[i].posx = i % 2 * w;
        pads[i].posy = i / 2 * h;
    }
}

public void inicioRecords() {
    try {
        rs = RecordStore.openRecordStore("SimonRecords", true);
        // A new store gets record 1 holding "0", so record 1 exists for the read below and for the
        // later setRecord.
        if (rs.getNumRecords() == 0) {
            rs.addRecord("0".getBytes(), 0, 1);
        }
        record = Integer.parseInt(new String(rs.getRecord(1)));
    } catch (Exception e) {
        System.err.println("Can`t read the record " + e);
    }
}

private synchronized void pausa(int ms) {
    try {
        wait(ms);
    } catch (InterruptedException e) {
    }
}
//Cada ronda alarga la secuencia, la muestra y espera al jugador
public void run() {
    while (true) {
        // Digit characters double as key codes, since MIDP defines KEY_NUM1 and the other digit
        // keys as the digit's character code. The character's position in "1379" is the pad index.
        secuencia += "1379".charAt(azar.nextInt(4));
        for (int i = 0; i < secuencia.length(); i++) {
            SimonSprites p = pads["1379".indexOf(secuencia.charAt(i))];
            pausa(250);
            p.selFrame(2);
            repaint();
            pausa(500);
            p.selFrame(1);
            repaint();
        }
        paso = 0;
        turno = true;
        // The loop holds here until keyPressed clears turno.
        while (turno) {
            pausa(100);
        }
    }
}

protected synchronized void keyPressed(int tecla) {
    if (tecla == KEY_STAR) {
        midlet.finAplicacion();
    }
    if (!turno || "1379".indexOf(tecla) < 0) {
        return;
    }
    if (tecla == secuencia.charAt(paso)) {
        // A correct key that is not the last one just advances paso. Completing the whole sequence
        // scores a point.
        if (++paso < secuencia.length()) {
            return;
        }
        puntos++;
    } else { //fin del juego: guardar el record y empezar otro
        if (puntos > record) {
            record = puntos;
            try {
                byte[] b = ("" + record).getBytes();
                rs.setRecord(1, b, 0, b.length);
            } catch (Exception e) {
                System.err.println("Can`t save the record " + e);
            }
        }
        puntos = 0;
        secuencia = "";
    }
    // Clearing turno releases the loop in run, which then appends one key, or starts a fresh
    // one-key sequence after a miss.
    turno = false;
    repaint();
}

protected void paint(Graphics g) {
    for (int i = 0; i < 4; i++) {
        pads[i].draw(g);
    }
    // The clip is reset to the whole canvas before the score line is drawn.
    g.setClip(0, 0, getWidth(), getHeight());
    g.setColor(0xFFFFFF);
    g.drawString("Puntos: " + puntos + "  Record: " + record, 0, 0, Graphics.TOP | Graphics.LEFT);
}
}
