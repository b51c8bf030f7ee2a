/*
 * Read-only access to a colour's red, green, blue and alpha channels.
 */
package engine.art.sprites;

public interface Colour {
    int getRed();

    int getGreen();

    int getBlue();

    int getAlpha();
}
