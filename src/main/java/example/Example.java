/*
 * Runs a small demo game on the engine. Each tick it moves the player icon by the held keys,
 * advances the blinking animation, puts the cursor icon on the mouse and rewrites the label with
 * the tick count. render collects the title and label letters, the player and the cursor into one
 * list for drawing. main builds the engine with 640 and 20, can switch the debug overlays on, and
 * polls for tick time in a busy loop until the engine stops.
 */
package example;

import engine.Engine;
import engine.EngineState;
import engine.art.ArtGallery;
import engine.art.sprites.Sprite;
import engine.art.sprites.SpriteFactory;
import engine.game.Game;
import engine.input.KeyState;
import engine.input.MouseState;
import engine.renderer.Renderable;
import engine.timing.Animation;
import engine.timing.AnimationDuration;
import engine.ui.Icon;
import engine.ui.Text;
import engine.ui.TextWithIcon;

import java.util.List;

/**
 * A small game: text, a sprite moved with W, A, S and D, and an animation that follows the mouse.
 * Start it with the argument "debug" to show the debug overlays.
 */
public class Example implements Game {
    private static final int TILE = 32;
    private final Text title = new Text("HELLO 42", TILE / 2, TILE / 2, TILE);
    private final TextWithIcon label = new TextWithIcon(SpriteFactory.defaultSprite(), TILE / 2, TILE * 3 / 2, TILE);
    private final Icon player = new Icon(SpriteFactory.defaultSprite(), TILE * 10, TILE * 10);
    private final Animation blink = new Animation(AnimationDuration.MEDIUM,
            new Sprite[] {SpriteFactory.defaultSprite(), ArtGallery.letters.getSprite("space")});
    private final Icon cursor = new Icon(blink, 0, 0);

    @Override
    public void tick(EngineState state) {
        KeyState keys = state.getKeys();
        // The step is an eighth of a tile, so with a 32-pixel tile each held key moves the player
        // 4 pixels a tick. Holding a and d together cancels out, while w with d moves diagonally.
        int step = state.getDimensions().tileSize() / 8;
        int x = player.getX();
        int y = player.getY();
        if (keys.isDown('a')) { x -= step; }
        if (keys.isDown('d')) { x += step; }
        if (keys.isDown('w')) { y -= step; }
        if (keys.isDown('s')) { y += step; }
        player.move(x, y);

        MouseState mouse = state.getMouse();
        blink.tick(state);
        cursor.move(mouse.getMouseX(), mouse.getMouseY());
        label.update("TICK " + state.currentTick());
    }

    @Override
    public List<Renderable> render() {
        // addAll and add change the list that title.render() returns, so that list must accept
        // additions.
        List<Renderable> renderables = title.render();
        renderables.addAll(label.render());
        renderables.add(player);
        renderables.add(cursor);
        return renderables;
    }

    public static void main(String[] args) {
        Engine engine = new Engine(new Example(), 640, 20);
        if (args.length > 0 && args[0].equals("debug")) {
            engine.debug().on();
        }
        while (engine.isRunning()) if (engine.isTimeForNextTick()) engine.tick();
    }
}
