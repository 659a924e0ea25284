import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Simonmid extends MIDlet implements CommandListener{
protected Display disp;


private SimonCanvas sc;

private Thread tSleep;


public void menuAction(String operacion){
    disp=Display.getDisplay(this); 
}

//METODOS HEREDADOS DE MIDLET

//invocado al arrancar el midlet
public void startApp() throws MIDletStateChangeException {
    //inicializar

    if (sc != null) { //reanudada tras pauseApp
        // startApp runs again on resume, so a second canvas and thread are not created.
        return;
    }
    sc=new SimonCanvas(this);
    sc.setCommandListener(this);
    sc.setFullScreenMode(true);
    sc.screen();
    disp=Display.getDisplay(this);
    disp.setCurrent(sc);
    // The canvas runs as its own thread once it is the current screen.
    new Thread(sc).start();
    sc.inicioRecords();

}

//invocado por otro midlet o cuando el teléfono recibe una llamada etc
public void pauseApp() {
    //actualmente nada se hace

}

public void destroyApp(boolean unconditional) {
    Runtime.getRuntime().gc();
}

public void commandAction(Command command, Displayable displayable) {
    //Acciones de los menus

}

protected void finAplicacion(){
    // notifyDestroyed does not call destroyApp, so cleanup runs here first.
    destroyApp(false);
    notifyDestroyed();
    
}



}
