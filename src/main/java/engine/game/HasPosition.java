/*
 * A mutable integer x/y position that an implementer lets callers both read and set.
 */
package engine.game;

public interface HasPosition {
    public int getX();

    public int getY();

    public void setX(int x);

    public void setY(int y);
}
