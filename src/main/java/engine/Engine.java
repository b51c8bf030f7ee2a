/*
 * Runs a game at a fixed pace. A caller polls isTimeForNextTick and, when it returns true, calls
 * tick. tick lets the game update itself through a read-only EngineState view, gives the game's
 * render output to the core to draw, and then counts the tick. The core also supplies mouse and
 * key state, so input and drawing come from the same object.
 */
package engine;

import engine.core.Core;
import engine.core.Debug;
import engine.core.p4.ProcessingCore;
import engine.game.Game;
import engine.input.KeyState;
import engine.input.MouseState;
import engine.renderer.Dimensions;
import engine.renderer.TileGrid;

public class Engine {
    private static final int FPS = 65;
    /**
     * Integer division: 1000 / 65 is 15 ms, so the real pace is about 66 ticks per second, not 65.
     */
    private static final long TARGET_TIME = 1000 / FPS;

    private boolean isRunning = true;
    private final MouseState mouseState;
    private final KeyState keyState;
    private final Core core;
    private final Debug debug = new Debug(false);
    private int tick = 0;
    private long lastTickTime = System.currentTimeMillis();
    private final Dimensions dimensions;
    private final Game game;

    /**
     * Anonymous view that reads the engine's fields live. A game sees the current tick and input
     * but cannot reassign any engine field.
     */
    private final EngineState state = new EngineState() {
        @Override
        public Dimensions getDimensions() {
            return dimensions;
        }

        @Override
        public MouseState getMouse() {
            return mouseState;
        }

        @Override
        public KeyState getKeys() {
            return keyState;
        }

        @Override
        public int currentTick() {
            return tick;
        }
    };

    public Engine(Game game, int windowSize, int tilesPerRow) {
        this(game, new TileGrid(tilesPerRow, windowSize));
    }

    public Engine(Game game, Dimensions dimensions) {
        this.game = game;
        this.dimensions = dimensions;
        this.core = new ProcessingCore(this.dimensions, debug);
        // The core fills all three roles, so any Core must itself be usable as MouseState and
        // KeyState.
        this.mouseState = core;
        this.keyState = core;
    }


    public Engine(Game game, Dimensions dimensions, Core core) {
        this.game = game;
        this.dimensions = dimensions;
        this.core = core;
        this.mouseState = core;
        this.keyState = core;
    }

    public Engine(Game game, Core core) {
        // Default grid of 25 tiles per row in an 800-wide window.
        this(game, new TileGrid(25, 800), core);

    }

    public Debug debug() {
        return this.debug;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Setter that returns the value just stored.
     */
    public boolean isRunning(boolean value) {
        this.isRunning = value;
        return isRunning;
    }

    public boolean isTimeForNextTick() {
        var currentTime = System.currentTimeMillis();
        // lastTickTime moves only when a tick is due, so time adds up across polls. With a 15 ms
        // target, a poll 14 ms after the last tick returns false, and one at 15 ms returns true
        // and resets the clock.
        if (currentTime - lastTickTime >= TARGET_TIME) {
            lastTickTime = currentTime;
            return true;
        }
        return false;
    }

    public void tick() {
        // The game updates before rendering, so each frame shows the new state. The counter rises
        // afterwards, so the first game.tick sees currentTick() == 0.
        this.game.tick(this.state());
        this.core.draw(game.render());
        tick++;
    }

    public EngineState state() {
        return state;
    }

    @Override
    public String toString() {
        var buf = "";
        buf += "Engine:\n";
        buf += "FRAME COUNT: " + tick + "\n";
        buf += "DEBUG: " + debug + "\n";
        buf += "SIZE: " + dimensions.windowSize() + "\n";
        return buf;
    }

}
