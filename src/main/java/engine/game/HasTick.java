/*
 * Anything that advances by one step each engine tick, given the current engine state.
 */
package engine.game;

import engine.EngineState;

public interface HasTick {
    public void tick(EngineState state);
}
