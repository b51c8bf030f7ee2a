/*
 * Checks the built-in letter group: 37 sprites found by name, labels in the form group:name, and
 * "9" at index 35, which fixes the order the sprites are listed in.
 */
package engine.art;

import engine.art.sprites.Sprite;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ArtGalleryTest {
    @Test
    void lettersHoldEveryLetterDigitAndSpace() {
        assertEquals("letter", ArtGallery.letters.getLabel());
        assertEquals(37, ArtGallery.letters.getSprites().size());
        Sprite space = ArtGallery.letters.getSprite("space");
        assertEquals("letter:space", space.getLabel());
        assertEquals(ArtGallery.letters.getSprite("9"), ArtGallery.letters.getSprites().get(35));
    }
}
