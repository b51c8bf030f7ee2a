package engine.art;

import engine.art.sprites.SpriteGroup;

/**
 * Used to organize a large collection of sprites into groups. Used to find groups of sprites
 *
 * @see engine.art.loader.ArtLoader
 */
public interface Gallery {
    /**
     * Try to get a sprite group from a gallery.
     *
     * @param identifier a series of letters and digits that identify a collection of art sprites
     * @return a {@link SpriteGroup}
     * @throws ArtNotFoundException if {@code identifier} does not identify any valid sprite group
     */
    SpriteGroup lookup(String identifier) throws ArtNotFoundException;
}
