/*
 * Checks that an engine given its own backend passes each tick's state to the game and hands what
 * the game renders to that backend's draw. RecordingCore stores every drawn list and answers input
 * queries with fixed values, so the test can see exactly which mouse, key and tick values reached
 * the game.
 */
package engine;

import engine.art.sprites.SpriteFactory;
import engine.core.Core;
import engine.core.Debug;
import engine.game.Game;
import engine.renderer.Renderable;
import engine.ui.Icon;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EngineTest {
    /** A game's own backend: it records each draw and reports fixed input. */
    private static class RecordingCore extends Core {
        final List<List<Renderable>> drawn = new ArrayList<>();

        RecordingCore() { super(new Debug(false)); }

        @Override public void draw(List<Renderable> renderables) { drawn.add(renderables); }
        @Override public int getMouseX() { return 7; }
        @Override public int getMouseY() { return 9; }
        @Override public boolean isLeftPressed() { return true; }
        @Override public boolean isRightPressed() { return false; }
        @Override public boolean isMiddlePressed() { return false; }
        @Override public List<Character> getDown() { return List.of('w'); }
        /**
         * Kept in step with getDown, which reports only 'w' as held.
         */
        @Override public boolean isDown(char c) { return c == 'w'; }
    }

    @Test
    void ticksTheGameAndDrawsWhatItRendersThroughItsOwnCore() {
        RecordingCore core = new RecordingCore();
        List<Renderable> scene = List.of(new Icon(SpriteFactory.defaultSprite(), 16, 16));
        List<String> seen = new ArrayList<>();
        Engine engine = new Engine(new Game() {
            @Override
            public void tick(EngineState state) {
                seen.add(state.currentTick() + " " + state.getMouse().getMouseX() + " "
                        + state.getKeys().isDown('w') + " " + state.getDimensions().tileSize());
            }

            @Override
            public List<Renderable> render() { return scene; }
        }, core);

        engine.tick();
        engine.tick();

        // The tick counter starts at 0 and rises by one with each engine.tick, and with this
        // constructor the tile size is 32.
        assertEquals(List.of("0 7 true 32", "1 7 true 32"), seen);
        assertEquals(List.of(scene, scene), core.drawn);
        // With a backend passed in, the window size is 800, and toString reports a frame count
        // equal to the number of ticks run.
        assertEquals(800, engine.state().getDimensions().windowSize());
        assertTrue(engine.toString().contains("FRAME COUNT: 2"), engine.toString());
    }
}
