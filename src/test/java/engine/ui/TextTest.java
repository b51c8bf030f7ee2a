/*
 * Checks where Text and TextWithIcon place their sprites. placed turns each renderable into x, y
 * and sprite label, so a whole layout compares as one list.
 */
package engine.ui;

import engine.art.ArtGallery;
import engine.art.sprites.Sprite;
import engine.art.sprites.SpriteFactory;
import engine.renderer.Renderable;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TextTest {
    /** Each renderable as "x,y,sprite label"; letters show their letter sprite's label. */
    private static List<String> placed(List<Renderable> renderables) {
        return renderables.stream().map(r -> r.getX() + "," + r.getY() + "," + r.getSprite().getLabel()).toList();
    }

    @Test
    void textLaysLettersOneTileApart() {
        Text text = new Text("HI", 10, 20, 32);
        // With tile size 32 the letters sit 32 pixels apart from the given x, and each is the
        // gallery's own letter sprite; a space becomes letter:space.
        assertEquals(List.of("10,20,letter:H", "42,20,letter:I"), placed(text.render()));
        assertSame(ArtGallery.letters.getSprite("H"), text.render().getFirst().getSprite());

        text.update("A 1");
        text.move(100, 50);
        assertEquals(List.of("100,50,letter:A", "132,50,letter:space", "164,50,letter:1"), placed(text.render()));
    }

    @Test
    void textWithIconKeepsItsIconOneTileLeft() {
        Sprite icon = SpriteFactory.defaultSprite();
        TextWithIcon text = new TextWithIcon(icon, 0, 0, 32);
        text.update("OK");
        // The icon stays at the given position, the letters start one tile to its right, and the
        // icon comes last in the render list.
        assertEquals(List.of("32,0,letter:O", "64,0,letter:K", "0,0,defaultSprite"), placed(text.render()));

        text.move(64, 32);
        List<Renderable> moved = text.render();
        assertEquals(List.of("96,32,letter:O", "128,32,letter:K", "64,32,defaultSprite"), placed(moved));
        assertSame(icon, moved.getLast().getSprite());
    }
}
