/*
 * Engine core that adds a frame draw call taking renderables to the mouse and key state
 * interfaces, and holds one shared Debug switch set.
 */
package engine.core;

import engine.input.KeyState;
import engine.input.MouseState;
import engine.renderer.Renderable;

import java.util.List;

public abstract class Core implements MouseState, KeyState {
    private final Debug debug;

    public Core(Debug debug) {
        this.debug = debug;
    }

    public Debug debug() {
        return this.debug;
    }

    // n:===-----------------------------------=====> GRAPHICS <=====----------------------------------------------===
    public abstract void draw(List<Renderable> renderables);
}
