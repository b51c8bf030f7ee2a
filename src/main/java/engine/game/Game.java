/*
 * A game is advanced one step from the engine state and then asked for what to draw.
 */
package engine.game;

import engine.EngineState;
import engine.renderer.Renderable;

import java.util.List;

public interface Game {
    public void tick(EngineState state);

    public List<Renderable> render();
}
