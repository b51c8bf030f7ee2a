/*
 * Core implementation backed by a P4 sketch. The constructor builds the sketch and starts it with
 * runSketch. draw passes the renderables on and requests a single frame. Mouse queries read the
 * sketch's current fields, and key queries read its list of lowercase held keys.
 */
package engine.core.p4;

import engine.core.Core;
import engine.core.Debug;
import engine.renderer.Dimensions;
import engine.renderer.Renderable;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;

public class ProcessingCore extends Core {
    private final P4 p4;
    private static final int LEFT_BUTTON = PApplet.LEFT;
    private static final int RIGHT_BUTTON = PApplet.RIGHT;
    /**
     * Processing reports the middle mouse button as CENTER.
     */
    private static final int MIDDLE_BUTTON = PApplet.CENTER;

    public ProcessingCore(Dimensions dimensions, Debug debug) {
        super(debug);
        this.p4 = new P4(dimensions, debug);
        // Starts the sketch and opens its window as soon as a ProcessingCore is created.
        PApplet.runSketch(new String[] {"Engine"}, this.p4);
    }

    // n: graphics
    @Override
    public void draw(List<Renderable> renderables) {
        this.p4.draw(renderables);
        // The sketch does not loop, so each call draws exactly one frame with the list it was just
        // given.
        this.p4.redraw();
    }

    // n: mouse
    @Override
    public int getMouseX() {
        return p4.adjustedMouseX();
    }

    @Override
    public int getMouseY() {
        return p4.adjustedMouseY();
    }

    @Override
    public boolean isLeftPressed() {
        // True only while a button is held and it matches the button Processing last recorded.
        return (p4.mousePressed && p4.mouseButton == LEFT_BUTTON); 
    }

    @Override
    public boolean isRightPressed() {
        return (p4.mousePressed && p4.mouseButton == RIGHT_BUTTON);
    }

    @Override
    public boolean isMiddlePressed() {
        return (p4.mousePressed && p4.mouseButton == MIDDLE_BUTTON);
    }

    // n: keyboard
    @Override
    public ArrayList<Character> getDown() {
        // Returns a copy, so callers get a snapshot they can change without affecting the sketch's
        // list.
        return new ArrayList<>(p4.getKeys());
    }

    @Override
    public boolean isDown(char character) {
        // Keys are stored lowercase, so the argument is lowercased to match.
        return p4.getKeys().contains(Character.toLowerCase(character));
    }
}
