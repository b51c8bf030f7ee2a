/*
 * Looks up a labelled group's sprites by identifier, or lists them all.
 */
package engine.art.sprites;

import engine.art.ArtNotFoundException;

import java.util.List;

public interface SpriteGroup {
    Sprite getSprite(String identifier) throws ArtNotFoundException;
    List<Sprite> getSprites();
    String getLabel();
}
