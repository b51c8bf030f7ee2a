/*
 * Shows one uppercase letter, digit or space as a glyph sprite from the shared letters group, at a
 * position held by FixedDisplay.
 */
package engine.ui;

import engine.art.ArtGallery;
import engine.art.sprites.Sprite;
import engine.art.sprites.SpriteGroup;

// a single character shown as a sprite
public class Letter extends FixedDisplay {
    private final static SpriteGroup art = ArtGallery.letters;
    private final Sprite sprite;

    public Letter(int x, int y, char letter) {
        super(x, y);
        assert ('A' <= letter && letter <= 'Z') || ('0' <= letter && letter <= '9') || (letter == ' ');
        if (letter == ' ') {
            // A space is looked up under the key space, while other characters use themselves as
            // the key, e.g. 'A' looks up "A".
            sprite = art.getSprite("space");
        } else {
            sprite = art.getSprite("" + letter);
        }
    }

    @Override
    public Sprite getSprite() {
        return this.sprite;
    }
}
