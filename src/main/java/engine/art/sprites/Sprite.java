package engine.art.sprites;

/*
 * Sprite is an interface describing a square collection of Colours.
 * It describes its color array, a label, and String encodings
 */
public interface Sprite {
    /**
     * Width is the number of characters per encoding row; height is the number of rows.
     */
    int getWidth();
    int getHeight();
    Colour colourAt(int x, int y);

    @Override
    String toString();
    String toUtfBlockString();

    String getLabel();
    String getGroup();
}
