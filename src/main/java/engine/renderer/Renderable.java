/*
 * Something drawable: a position, the sprite to draw there, and an identifier from HasUUID.
 */
package engine.renderer;

import engine.art.sprites.Sprite;

public interface Renderable extends HasUUID {
    public int getX();

    public int getY();

    public Sprite getSprite();
}
