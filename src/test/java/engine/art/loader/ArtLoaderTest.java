/*
 * Loads art from strings and temporary files and checks grouping, lookup errors and where parse
 * errors are reported. The sprites built by rows and sprite are an identifier line "group:name"
 * followed by eight rows, each with eight R symbols between bars.
 */
package engine.art.loader;

import engine.art.ArtNotFoundException;
import engine.art.Gallery;
import engine.art.sprites.Sprite;
import engine.art.sprites.SpriteGroup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class ArtLoaderTest {
    private static String rows(int count) {
        return "|RRRRRRRR|\n".repeat(count);
    }

    private static String sprite(String identifier) {
        return identifier + "\n" + rows(8);
    }

    @Test
    void loadsGroupsWithTheirSpritesInFileOrder() throws Exception {
        // Blank and whitespace-only lines between sprites are skipped, and the chicken sprites
        // keep their file order even with a rock sprite between them.
        String art = "\n" + sprite("chicken:idle") + sprite("chicken:walk") + "  \n" + sprite("rock:big")
                + sprite("chicken:run") + sprite("chicken:jump") + sprite("chicken:fall") + "\n";
        SpriteGroup chicken = ArtLoader.load(new StringReader(art)).lookup("chicken");

        assertEquals("chicken", chicken.getLabel());
        assertEquals("chicken:idle chicken:walk chicken:run chicken:jump chicken:fall", String.join(" ",
                chicken.getSprites().stream().map(Sprite::getLabel).toList()));
        Sprite walk = chicken.getSprite("walk");
        assertEquals("chicken", walk.getGroup());
        assertEquals(0x63, walk.colourAt(7, 7).getRed());
    }

    @Test
    void laterFilesReplaceGroupsOfTheSameName(@TempDir Path dir) throws Exception {
        Path first = Files.writeString(dir.resolve("First.art"), sprite("rock:a") + sprite("tree:x"));
        Path second = Files.writeString(dir.resolve("Second.art"), sprite("rock:b"));
        Gallery gallery = ArtLoader.load(first.toString(), second.toString());

        // The second file's rock group replaces the first one outright rather than adding to it,
        // which is why it holds a single sprite.
        assertEquals("rock:b", gallery.lookup("rock").getSprites().getFirst().getLabel());
        assertEquals(1, gallery.lookup("rock").getSprites().size());
        assertEquals("tree:x", ArtLoader.load(new File(first.toString())).lookup("tree").getSprite("x").getLabel());
    }

    @Test
    void unknownGroupOrSpriteNamesTheValidOnes() throws Exception {
        Gallery gallery = ArtLoader.load(new StringReader(sprite("rock:a")));
        ArtNotFoundException noGroup = assertThrows(ArtNotFoundException.class, () -> gallery.lookup("tree"));
        assertTrue(noGroup.getMessage().contains("[rock]"), noGroup.getMessage());
        ArtNotFoundException noSprite = assertThrows(ArtNotFoundException.class,
                () -> gallery.lookup("rock").getSprite("b"));
        assertTrue(noSprite.getMessage().contains("[a]"), noSprite.getMessage());
    }

    @Test
    void malformedArtTellsLineAndColumn() {
        Map<String, String> expected = Map.of(
                "chicken\n" + rows(8), "line 1, column 7",
                "chi-cken:idle\n" + rows(8), "line 1, column 4",
                "a:b\n" + rows(1) + "|RRRRRRR|\n", "line 3, column 9",
                "a:b\n|RRRRRRRRR|\n", "line 2, column 10",
                "a:b\nRRRRRRRR|\n", "line 2, column 1",
                "a:b\n" + rows(2) + "|RRRRRRRR\n", "line 4, column 9",
                "a:b\n|RRRRRRRR| x\n", "line 2, column 12",
                "a:b\n" + rows(3), "line 5, column 1",
                sprite("a:b") + "\n" + sprite("a:b"), "line 19, column 1");
        expected.forEach((art, position) -> {
            MalformedArtException e = assertThrows(MalformedArtException.class,
                    () -> ArtLoader.load(new StringReader(art)), art);
            assertTrue(e.getMessage().startsWith(position + ": "), art + " gave " + e.getMessage());
        });
    }
}
