package engine.art;

import engine.art.loader.ArtLoader;
import engine.art.loader.MalformedArtException;
import engine.art.sprites.SpriteGroup;

import java.io.IOException;

/**
 * A class used like a less powerful JavaScript Module - this lets us call ArtLoader-stuff once, and refer to
 * the {@link SpriteGroup}s statically
 */
public class ArtGallery {
    /**
     * These load in declaration order when the class is first used. A missing file or group fails
     * class initialization, and the class stays unusable afterwards.
     */
    private static final SpriteGroup chicken = load("Chicken", "chicken");
    private static final SpriteGroup icons = load("Icons", "icons");
    private static final SpriteGroup tilled = load("Tilled", "tilled");
    private static final SpriteGroup cabbage = load("Cabbage", "cabbage");
    private static final SpriteGroup rock = load("Rock", "rock");
    private static final SpriteGroup jet = load("Jet", "jet");
    private static final SpriteGroup grass = load("Grass", "grass");
    private static final SpriteGroup dirt = load("Dirt", "dirt");
    private static final SpriteGroup road = load("Road", "road");
    private static final SpriteGroup field = load("Field", "field");
    private static final SpriteGroup water = load("Water", "water");
    private static final SpriteGroup bullet = load("Bullet", "bullet");
    private static final SpriteGroup heart = load("Heart", "heart");
    private static final SpriteGroup tower = load("Tower", "tower");
    private static final SpriteGroup enemy = load("Enemy", "enemy");
    private static final SpriteGroup tankEnemy = load("TankEnemy", "tankEnemy");
    private static final SpriteGroup simpleEnemy = load("SimpleEnemy", "simpleEnemy");
    private static final SpriteGroup progress = load("Progress", "progress");
    /**
     * Only this group is reachable from outside the class.
     */
    public static final SpriteGroup letters = load("Letters", "letter");
    private static final SpriteGroup ball = load("Ball", "ball");
    private static final SpriteGroup paddle = load("Paddle", "paddle");
    private static final SpriteGroup basicTiles = load("BasicTiles", "basicTiles");
    private static final SpriteGroup inventory = load("Inventory", "inventory");
    private static final SpriteGroup tools = load("Tools", "tools");

    // no visible constructor since this is just to have a directory in one place
    private ArtGallery() {
    }

    /**
     * Load a sprite group from an art file
     *
     * @param spriteFilename name of the file in resources/art/*.art, without the extension (e.x. Cabbage)
     * @param groupName      name of the group inside the art file (e.x. cabbage)
     * @return the {@link SpriteGroup} identified by groupName in the given file name
     * @throws RuntimeException if key is not found or the file is missing / can't be read
     */
    private static SpriteGroup load(String spriteFilename, String groupName) {
        try {
            // The path is relative to the working directory. Each call opens and parses the whole
            // file but keeps only one group.
            return ArtLoader.load("resources/art/" + spriteFilename + ".art").lookup(groupName);
        } catch (IOException | ArtNotFoundException | MalformedArtException e) {
            // Wrapped unchecked so that load can run in static field initializers.
            throw new RuntimeException(e);
        }
    }
}
