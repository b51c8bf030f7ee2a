/*
 * Builds a sprite from symbol rows and checks its size, labels, colours and both text forms, then
 * the 8 by 8 default sprite. colourAt takes the row first, so (0, 1) is the '*' and (0, 2) the
 * '?'.
 */
package engine.art.sprites;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpriteFactoryTest {
    @Test
    void encodingBecomesColoursThroughTheColourMap() {
        Sprite sprite = SpriteFactory.fromStringEncoding("rock", "rock:small", new String[] {"W*?", "#.K"});
        assertEquals(3, sprite.getWidth());
        assertEquals(2, sprite.getHeight());
        assertEquals("rock:small", sprite.getLabel());
        assertEquals("rock", sprite.getGroup());

        Colour grey = sprite.colourAt(0, 1);
        assertArrayEquals(new int[] {0x86, 0x93, 0x93, 255},
                new int[] {grey.getRed(), grey.getGreen(), grey.getBlue(), grey.getAlpha()});
        assertEquals(0, sprite.colourAt(0, 2).getAlpha(), "an unknown symbol is transparent");

        // Each row ends with " ," and a newline, and toString gives each pixel's red, green and
        // blue but not its alpha.
        assertEquals("█▒ ,\n░█ ,\n", sprite.toUtfBlockString());
        assertEquals("[R255G255B255] [R134G147B147] [R0G0B0] ,\n[R89G94B92] [R239G236B232] [R0G0B0] ,\n",
                sprite.toString());

        Sprite fallback = SpriteFactory.defaultSprite();
        assertEquals(8, fallback.getWidth());
        assertEquals(8, fallback.getHeight());
        assertEquals(0xf0, fallback.colourAt(3, 7).getRed());
    }
}
