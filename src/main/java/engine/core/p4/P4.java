/*
 * Processing sketch that draws the engine's renderables and records keyboard and mouse input.
 * ProcessingCore passes in a list through draw(List) and then calls redraw. Because setup calls
 * noLoop, draw() runs only when asked: it builds a new offscreen buffer, applies key releases and
 * the mouse release recorded since the last frame, paints the background, the sprites and any
 * enabled debug layers, then copies the buffer to the window. Input callbacks add entries to the
 * key lists and set the mouse latch, and the next draw() uses them up.
 */
package engine.core.p4;

import engine.art.sprites.Colour;
import engine.art.sprites.Sprite;
import engine.core.Debug;
import engine.game.Position;
import engine.renderer.ColourMap;
import engine.renderer.Dimensions;
import engine.renderer.Renderable;
import engine.renderer.TileGrid;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;

/*
 * P4 extends Processing's PApplet class.
 */
public class P4 extends PApplet {

    // * --------------------------------------------===>> Local Fields <<===-----------------------------------------------
    private final List<Character> keys = new ArrayList<>();
    /**
     * Keys released since the last frame; syncKeys removes them from keys at the start of the next
     * draw, so a released key is still reported as down until then.
     */
    private final List<Character> keysReleased = new ArrayList<>();
    /**
     * mouseReleased sets this latch; draw copies it into mouseUp and clears it, so isMouseUp stays
     * true for one drawn frame after a release.
     */
    private boolean internalMouseUp = false;
    private boolean mouseUp = false;
    /**
     * Replaced by reference in draw(List), so the caller's list itself is rendered on the next
     * frame.
     */
    private List<Renderable> renderables = new ArrayList<>();
    private final Debug debug;
    private final Dimensions dimensions;

    /**
     * The grid overlay is built on first use and then copied into each frame.
     */
    private PGraphics cachedDebugGrid;
    private PFont arialFont;
    /**
     * Created again at the start of every draw() call.
     */
    private PGraphics cachedFrame;

    public P4(Dimensions dimensions, Debug debug) {
        this.debug = debug;
        this.dimensions = dimensions;
    }

    // ! ---------------------------------------------===>> Core Interface <<===----------------------------------------------
    // n: Settings
    @Override
    public void settings() {
        // The window is square, with both sides equal to windowSize.
        size(dimensions.windowSize(), dimensions.windowSize());
    }

    // n: Draw Loop
    @Override
    public void setup() {
        background(255);
        arialFont = createFont("Arial", 32);
        textFont(arialFont);
        textAlign(PApplet.CENTER, PApplet.CENTER);
        noStroke();
        // Without continuous looping, frames are drawn only when redraw is requested.
        noLoop();
    }

    /**
     * Only stores the list; nothing is rendered until the next redraw runs draw().
     */
    public void draw(List<Renderable> renderables) {
        this.renderables = renderables;
    }

    @Override
    public void draw() {
        // A new buffer for every frame, so nothing from earlier frames carries over.
        cachedFrame = createGraphics(width, height);
        cachedFrame.beginDraw();
        cachedFrame.noStroke();
        cachedFrame.textFont(arialFont);
        cachedFrame.textAlign(PApplet.CENTER, PApplet.CENTER);
        cachedFrame.fill(0f, 0, 0);
        cachedFrame.text("fr:" + this.frameCount, 20, 20);

        // ! --------------------------------------------===>> Stateflow <<===-----------------------------------------------
        syncKeys(keysReleased);
        // Copying the latch, then clearing it, turns a release into a one-frame event for
        // isMouseUp.
        this.mouseUp = this.internalMouseUp;
        this.internalMouseUp = false;
        
        // ! --------------------------------------------===>> Rendering <<===-----------------------------------------------
        // n: background
        this.setBackground(ColourMap.colourFor('k'));

        // n: sprites
        drawSprites(renderables);

        // n: debug
        if (debug.getGrid()) {
            // The cursor dot is drawn before the grid layer, which is painted over it.
            drawDebugMouseCursor(10);
            drawDebugGrid();
        }
        if (debug.getTextpanel()) {
            // The panel is drawn 80 pixels from the top near the right edge.
            drawEngineInputState(width - 20, 80);
        }
        // The buffer must be closed with endDraw before it is copied onto the window.
        cachedFrame.endDraw();
        if (cachedFrame != null) {
            image(cachedFrame, 0, 0);
        }
    }

    private void setFill(Colour colour) {
        cachedFrame.fill(colour.getRed(), colour.getGreen(), colour.getBlue(), colour.getAlpha());
    } private void setBackground(Colour colour) {
        cachedFrame.background(colour.getRed(), colour.getGreen(), colour.getBlue(), colour.getAlpha());
    } private void setStroke(Colour colour) {
        cachedFrame.stroke(colour.getRed(), colour.getGreen(), colour.getBlue(), colour.getAlpha());
    }

    // * --------------------------------------------===>> Rendering <<===-----------------------------------------------
    private void drawDebugMouseCursor(int size) {
        assert (size > 0);
        cachedFrame.push();
        if (mousePressed) { setFill(ColourMap.colourFor('R')); }
        else { setFill(ColourMap.colourFor('Y')); }
        cachedFrame.circle(adjustedMouseX(), adjustedMouseY(), size);
        cachedFrame.pop();
    }

    private void drawSprites(List<Renderable> renderables) {
        cachedFrame.push();
        for (Renderable renderable : renderables) {
            // Sprites whose origin lies more than five tiles outside the window are skipped; with
            // tileSize 32 the margin is 160, so an origin x of -161 is dropped while -160 is still
            // drawn.
            int screenBoundOffset = dimensions.tileSize() * 5;
            int originX = renderable.getX();
            int originY = renderable.getY();
            boolean outOfBounds = 
                originX < -screenBoundOffset ||
                originX > dimensions.windowSize() + screenBoundOffset ||
                originY < -screenBoundOffset ||
                originY > dimensions.windowSize() + screenBoundOffset;
            if (outOfBounds) {
                continue;
            }
            Sprite sprite = renderable.getSprite();
            // Float division lets the sprite's pixels fill the tile exactly: an 8-pixel-wide
            // sprite in a 32-pixel tile gives 4.0, and a 6-pixel-wide one gives about 5.33.
            float pixelW = (float) dimensions.tileSize() / sprite.getWidth(); 
            float pixelH = (float) dimensions.tileSize() / sprite.getHeight();

            if (debug.getGrid()) {
                drawDebugSpriteBox(originX, originY, dimensions.tileSize());
            }

            // The origin is treated as the tile's centre: with tileSize 32 and origin (100, 100),
            // the sprite's top-left pixel starts at (84, 84).
            int halfTile = (dimensions.tileSize()/2);
            for (int row = 0; row < sprite.getHeight(); row++) {
                for (int col = 0; col < sprite.getWidth(); col++) {
                    // Row comes first, matching colours[row][column] in the sprite.
                    Colour colour = sprite.colourAt(row, col);
                    prepPixelColour(colour);
                    float x = originX + (col * pixelW);
                    float y = originY + (row * pixelH);
                    cachedFrame.rect(x - halfTile, y - halfTile, pixelW, pixelH);
                }
            }
            if (debug.getGrid()) {
                cachedFrame.fill(0F, 255F, 0F, 255F);
                cachedFrame.stroke(0F, 255F, 0F, 255F);
                // A small green dot marks the origin, which is the sprite's centre.
                cachedFrame.circle(renderable.getX(), renderable.getY(), 2);
            }
        }
        cachedFrame.pop();
    }

    private void drawDebugSpriteBox(int x, int y, int size) {
        // The box is centred on (x, y), the same way the sprite is placed.
        float offset = size / 2f;
        cachedFrame.push();
        cachedFrame.fill(0F, 255F, 0F, 150F);
        cachedFrame.stroke(0F, 255F, 0F, 150F);
        cachedFrame.rect(x-offset, y-offset, size, size);
        cachedFrame.pop();
    }

    /**
     * Setting the stroke to the pixel's own colour means any outline is drawn in that colour
     * rather than a different one.
     */
    private void prepPixelColour(Colour pixelColour) {
        setFill(pixelColour);
        setStroke(pixelColour);
    }

    // ! ---------------------------------------------===>> Debug Mode <<===-----------------------------------------------
    // n: other text
    private void drawEngineInputState(int x, int y) {
        cachedFrame.push();
        int panelWidth = 300;
        int panelHeight = 250;
        int lineHeight = 30;
        cachedFrame.fill(0f, 0, 0, 100f);
        cachedFrame.textAlign(PApplet.RIGHT);
        cachedFrame.rectMode(PApplet.CORNER);
        // The panel lines up with the window's right edge and starts 25 pixels above y, so the
        // first text line sits inside it.
        cachedFrame.rect(dimensions.windowSize() - panelWidth, y - 25, panelWidth, panelHeight);
        cachedFrame.fill(255f, 255f, 255f, 255f);
        cachedFrame.text("Sprites Rendered:" + renderables.size(), width - 20, y);
        cachedFrame.text("Frame Count:" + frameCount, width - 20, y + lineHeight);
        cachedFrame.pop();
    }

    // * --------------------------------------------===>> Input Handling <<===-----------------------------------------------
    // * ---------*** Keyboard ***---------

    @Override
    public void keyPressed() {
        // Keys are stored in lowercase, so 'A' and 'a' count as one key, and a key already held is
        // not added twice.
        if (!keys.contains(Character.toLowerCase(key))) { keys.add(Character.toLowerCase(key)); }
        // * <- Converts the most recently pressed keyChar to all lowercase
    }

    @Override
    public void keyReleased() {
        // Only keys currently recorded as down are queued; they are actually removed at the start
        // of the next draw.
        if (keys.contains(Character.toLowerCase(key))) { keysReleased.add(Character.toLowerCase(key)); }
        // * <- Converts the most recently released keyChar to all lowercase before marking it as released
    }

    // * ---------*** Mouse ***---------
    @Override
    public void mouseReleased() {
        this.internalMouseUp = true;
    }

    private void syncKeys(List<Character> keysToRemove) {
        for(Character key : keysToRemove) {
            // Character.valueOf makes this call List.remove(Object); passing a char would pick
            // remove(int) and treat the key code as an index.
            keys.remove(Character.valueOf(Character.toLowerCase(key)));
        }
        // Emptying the queue stops the same releases from being applied again on later frames.
        keysToRemove.clear();
    }

    /**
     * Returns raw Processing mouse coordinates with no offset applied.
     */
    public int adjustedMouseX() { return mouseX; }

    public int adjustedMouseY() { return mouseY; }

    // ! ---------------------------------------------===>> Debug Mode <<===-----------------------------------------------
    // n: debug mouse
    public void drawDebugMouseTile() {
        cachedFrame.push();
        // The snapped position is then shifted back half a tile, treating it as the tile's centre
        // in the same way drawSprites does.
        Position mousePos = new TileGrid(dimensions).snapToTile(adjustedMouseX(), adjustedMouseY());
        int halfTile = (dimensions.tileSize()/2);
        int x = mousePos.getX() - halfTile;
        int y = mousePos.getY() - halfTile;
        cachedFrame.fill(0F, 255F, 0F, 150F);
        cachedFrame.rect(x, y, dimensions.tileSize(), dimensions.tileSize());
        cachedFrame.pop();
    } 
    // n: debug grid
    public void drawDebugGrid() {
        drawDebugMouseTile();
        // The grid is drawn only on the first call; later calls just copy the stored overlay into
        // the frame.
        if (cachedDebugGrid != null) {
            cachedFrame.image(cachedDebugGrid, 0, 0);
            return;
        }
        cachedDebugGrid = createGraphics(width, height);
        cachedDebugGrid.beginDraw();
        // Faint green outlines with transparent fill, so only the tile borders show.
        cachedDebugGrid.stroke(0f, 255f, 0f, 25f); 
        cachedDebugGrid.fill(0f,0f,0f,0f);
        cachedDebugGrid.rectMode(PApplet.CORNER);
        int tile = dimensions.tileSize();
        for (int x = 0; x < dimensions.windowSize(); x += tile) {
            for (int y = 0; y < dimensions.windowSize(); y += tile) {
                cachedDebugGrid.fill(0f,0f,0f,0f);
                cachedDebugGrid.rect(x, y, tile, tile);
            }
        }
        cachedDebugGrid.endDraw();
        cachedFrame.image(cachedDebugGrid, 0, 0);
    }

    // ! ---------------------------------------------===>> Getters <<===-----------------------------------------------
    // n: keyboard
    public List<Character> getKeys() { return this.keys; }

    /**
     * Returns the live list, not a copy.
     */
    public List<Character> getKeysReleased() { return keysReleased; }

    // n: mouse
    public boolean isMouseUp() { return mouseUp; }
}
