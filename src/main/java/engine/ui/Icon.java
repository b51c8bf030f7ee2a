package engine.ui;

import engine.art.sprites.Sprite;

/**
 * Icon
 * This just makes it a little easier to deal with a sprite instead of, for example, a square of colour or a letter
 */
public class Icon extends FixedDisplay {
    private final Sprite icon;

    public Icon(Sprite icon, int x, int y) {
        super(x, y);
        // Checked after super, since the super call must be the first statement.
        assert x >= 0 && y >= 0;
        this.icon = icon;
    }

    @Override
    public Sprite getSprite() {
        return icon;
    }
}
