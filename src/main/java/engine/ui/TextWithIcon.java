/*
 * Puts an icon at the given x and starts the text one tile to its right; move keeps that offset,
 * and render adds the icon after the letters.
 */
package engine.ui;

import engine.art.sprites.Sprite;
import engine.renderer.Renderable;

import java.util.List;

// text with an icon to the left of it
public class TextWithIcon extends Text {
    private final Icon icon;

    public TextWithIcon(Sprite icon, int x, int y, int tileWidth) {
        // The text starts one tile right of x, leaving that tile free for the icon.
        super(x + tileWidth, y, tileWidth);
        this.icon = new Icon(icon, x, y);
    }

    @Override
    public void move(int x, int y) {
        super.move(x + tileSize, y);
        icon.move(x, y);
    }

    @Override
    public List<Renderable> render() {
        List<Renderable> text = super.render();
        text.add(icon);
        return text;
    }
}
