/*
 * A labelled sprite group backed by a map from identifier to sprite.
 */
package engine.art.sprites;

import engine.art.ArtNotFoundException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpriteGroupMap implements SpriteGroup {
    private final String label;
    private final Map<String, Sprite> sprites;

    public SpriteGroupMap(String label) {
        this.label = label;
        // LinkedHashMap keeps getSprites in the order sprites were added; adding an existing
        // identifier again replaces its sprite but keeps its original position.
        this.sprites = new LinkedHashMap<String, Sprite>();
    }

    public void addSprite(String identifier, Sprite sprite) {
        assert (sprite != null);
        // Identifiers must be letters or digits, but this is checked only with assertions enabled,
        // and an empty identifier passes.
        for (char letter : identifier.toCharArray()) {
            assert (Character.isLetter(letter) || Character.isDigit(letter));
        }
        this.sprites.put(identifier, sprite);
    }

    @Override
    public Sprite getSprite(String identifier) throws ArtNotFoundException {
        // Checking the key first means an unknown identifier throws, and the message lists every
        // valid identifier, instead of null being returned.
        if (!this.sprites.containsKey(identifier)) {throw new ArtNotFoundException("Sprite with identifier: " + identifier + " not found inside SpriteGroup. Valid identifiers: " + this.sprites.keySet());}
        return sprites.get(identifier);
    }

    @Override
    public List<Sprite> getSprites() {
        // Stream.toList returns an unmodifiable list holding the sprites in insertion order.
        return sprites.values().stream().toList();
    }

    @Override
    public String getLabel() {
        return this.label;
    }


}
