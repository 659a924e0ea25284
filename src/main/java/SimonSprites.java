/*
 * Holds numbered frame images for one sprite at a shared position and paints the selected frame.
 * Frames must be loaded with addFrame before getW, getH or draw are called, because those methods
 * read sprites[nframes] and sprites[frame] directly.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SimonSprites {
    protected int posx;
    protected int posy;
    private boolean active;
    private int frame; //indice del frame a dibujar
    private int nframes;
    private Image[] sprites;
    private final int gtl=Graphics.TOP|Graphics.LEFT;  //constante TOP|LEFT de anchor para drawImage



    public SimonSprites(int frames) {
        active = false;
        frame = 1;
        nframes = frames;
        // The array has nframes+1 slots, so indexes 1 to nframes fit. For example, 3 frames gives
        // length 4.
        sprites = new Image[nframes + 1];
    }
    /**
     * Drops every loaded image and resets to inactive at frame 1.
     */
    public void setFrames(int frames){
        active = false;
        frame = 1;
        nframes = frames;
        sprites = new Image[nframes + 1];
    }

    int getW() {
        // Size is taken from the last frame. It fails if that slot is still empty.
        return sprites[nframes].getWidth();
    }

    //Getters y Setters
    int getH() {
        return sprites[nframes].getHeight();
    }
    public void on() {
        active = true;
    }
    public void off() {
        active = false;
    }
    public boolean isActive() {
        return active;
    }
    public void selFrame(int f) {
        frame = f;
    }
    public int getSpFrame() {
        return frame;
    }
    public int frames() {
        return nframes;
    }
//Insertar frames al sprite
    public void addFrame(int num, String fileName) {
        try {
            // If loading fails, the slot keeps its old value.
            sprites[num] = Image.createImage(fileName);
        } catch (Exception e) {
            System.err.println("Can`t load the image " + e.toString());
        }
    }

    public void addFrame(int num, Image img) {
        try {
            sprites[num] = img;
        } catch (Exception e) {
            System.err.println("Can`t load the image : " + e.toString());
        }
    }
//Pintar el frame correspondiente
    public void draw(Graphics g) {
        // The clip stays set on g for any later drawing.
        g.setClip(posx, posy, getW(), getH());
        g.drawImage(sprites[frame], posx, posy, gtl);

    }



}
