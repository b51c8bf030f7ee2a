/*
 * Read-only view of the mouse pointer position and which of three buttons are pressed.
 */
package engine.input;

public interface MouseState {
    public int getMouseX();

    public int getMouseY();

    public boolean isLeftPressed();

    public boolean isRightPressed();

    public boolean isMiddlePressed();
}
