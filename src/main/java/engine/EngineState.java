/*
 * Read-only view a game gets each tick: dimensions, input state and completed tick count.
 */
package engine;

import engine.input.KeyState;
import engine.input.MouseState;
import engine.renderer.Dimensions;

public interface EngineState {
    Dimensions getDimensions();
    MouseState getMouse();
    KeyState getKeys();

    int currentTick();
}
