/*
 * Runs the engine with its Processing window and checks drawn pixels, input handling and the debug
 * overlay. start reaches the sketch behind the engine through the private fields core and p4 by
 * reflection, so renaming either field breaks these tests. await polls a condition every 10 ms and
 * fails after 10 seconds. tickAndDraw ticks once, then waits for a frame drawn after that tick
 * before pixels or state are read.
 */
package engine.core.p4;

import engine.Engine;
import engine.EngineState;
import engine.art.sprites.SpriteFactory;
import engine.game.Game;
import engine.input.MouseState;
import engine.renderer.Renderable;
import engine.ui.Icon;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.*;

/** Runs the real sketch in a window, so it needs a display (Xvfb on CI). */
class WindowTest {
    /**
     * ARGB ints in the form PApplet.get returns, compared whole against sampled pixels.
     */
    private static final int BACKGROUND = 0xFF2D2D2D;
    private static final int RED = 0xFF631519;

    /** A game that shows one all-red sprite in the tile from (96, 96) to (128, 128). */
    private static class RedTile implements Game {
        Engine engine;
        int stopAfter = Integer.MAX_VALUE;

        @Override
        public void tick(EngineState state) {
            // With stopAfter 3 the game stops the engine during tick 2, after three ticks, which
            // gives the frame count of 3 checked below. The default of Integer.MAX_VALUE never
            // stops it.
            if (state.currentTick() + 1 >= stopAfter) { engine.isRunning(false); }
        }

        @Override
        public List<Renderable> render() {
            String row = "RRRRRRRR";
            // A new sprite and icon are built on every render; 112 is halfway between 96 and 128.
            return List.of(new Icon(SpriteFactory.fromStringEncoding("red", "red:tile",
                    new String[] {row, row, row, row, row, row, row, row}), 112, 112));
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "the sketch drew no frame in time");
            Thread.sleep(10);
        }
    }

    /** Opens the window and waits until it has drawn its first frame, before any tick. */
    private static P4 start(RedTile game) throws Exception {
        game.engine = new Engine(game, 640, 20);
        Field core = Engine.class.getDeclaredField("core");
        core.setAccessible(true);
        Field sketch = ProcessingCore.class.getDeclaredField("p4");
        sketch.setAccessible(true);
        P4 p4 = (P4) sketch.get(core.get(game.engine));
        await(() -> p4.frameCount >= 2);
        return p4;
    }

    private static void tickAndDraw(Engine engine, P4 p4) throws InterruptedException {
        int frame = p4.frameCount;
        engine.tick();
        await(() -> p4.frameCount > frame);
    }

    @Test
    void drawsTheGamesSpritesAtTheirTileOnTheBackground() throws Exception {
        RedTile game = new RedTile();
        game.stopAfter = 3;
        P4 p4 = start(game);
        Engine engine = game.engine;
        while (engine.isRunning()) if (engine.isTimeForNextTick()) engine.tick();

        await(() -> p4.get(112, 112) == RED);
        // 97 and 127 lie just inside the tile's edges and 94 lies left of it, so the sprite fills
        // the tile and nothing beyond it.
        assertEquals(RED, p4.get(97, 127));
        assertEquals(BACKGROUND, p4.get(94, 112));
        assertTrue(engine.toString().contains("FRAME COUNT: 3"), engine.toString());
    }

    @Test
    void handsKeysAndMouseToTheGame() throws Exception {
        RedTile game = new RedTile();
        P4 p4 = start(game);
        EngineState state = game.engine.state();

        // Key code 68 with char 'D'. The state answers isDown for either case but lists the held
        // key as lower-case 'd'.
        p4.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, 'D', 68));
        assertTrue(state.getKeys().isDown('D'));
        assertEquals(List.of('d'), state.getKeys().getDown());
        p4.postEvent(new KeyEvent(null, 0, KeyEvent.RELEASE, 0, 'D', 68));
        assertTrue(state.getKeys().isDown('d'), "a release takes effect at the next frame");
        tickAndDraw(game.engine, p4);
        assertFalse(state.getKeys().isDown('d'));

        MouseState mouse = state.getMouse();
        // Each press sets only its own button: right first, then middle and left are added, and a
        // left release clears only left. These checks run straight after postEvent with no wait.
        p4.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 50, 60, PApplet.RIGHT, 1));
        assertEquals(List.of(50, 60, false, true, false), List.of(mouse.getMouseX(), mouse.getMouseY(),
                mouse.isLeftPressed(), mouse.isRightPressed(), mouse.isMiddlePressed()));
        p4.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 50, 60, PApplet.CENTER, 1));
        assertTrue(mouse.isMiddlePressed());
        p4.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 50, 60, PApplet.LEFT, 1));
        assertTrue(mouse.isLeftPressed());
        p4.postEvent(new MouseEvent(null, 0, MouseEvent.RELEASE, 0, 50, 60, PApplet.LEFT, 1));
        assertFalse(mouse.isLeftPressed());
    }

    @Test
    void debugShowsTheGridAndPanelUntilSwitchedOff() throws Exception {
        RedTile game = new RedTile();
        P4 p4 = start(game);
        game.engine.debug().on();
        tickAndDraw(game.engine, p4);
        tickAndDraw(game.engine, p4);
        int line = p4.get(320, 400);
        // 320 is ten 32-pixel tiles, so it falls on a grid line where green outweighs red. 336 is
        // mid-tile and keeps the background, and the panel's blue channel is below the
        // background's 0x2D.
        assertTrue((line >> 8 & 0xFF) > (line >> 16 & 0xFF), "a green grid line at x = 320");
        assertEquals(BACKGROUND, p4.get(336, 400), "inside a tile");
        assertTrue((p4.get(510, 250) & 0xFF) < 0x2D, "the darker text panel");

        // One frame after switching off, the grid-line and panel pixels are back to the
        // background.
        game.engine.debug().off();
        tickAndDraw(game.engine, p4);
        assertEquals(BACKGROUND, p4.get(320, 400));
        assertEquals(BACKGROUND, p4.get(510, 250));
    }
}
