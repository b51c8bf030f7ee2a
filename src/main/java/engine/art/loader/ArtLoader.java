package engine.art.loader;

import engine.art.ArtNotFoundException;
import engine.art.Gallery;
import engine.art.sprites.Sprite;
import engine.art.sprites.SpriteFactory;
import engine.art.sprites.SpriteGroup;
import engine.art.sprites.SpriteGroupMap;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads sprite art files and produces a gallery of art
 * @see ArtParser
 */
public final class ArtLoader {
    private ArtLoader() {
    }

    /**
     * The actual implementation of a gallery - there is one implementation since we use the same parsing logic
     * everywhere
     */
    private static final class GalleryImpl implements Gallery {

        /**
         * mapping of a {@link SpriteGroup} identifier to the sprite group holding its individual sprites
         */
        private Map<String, SpriteGroupMap> groups = new HashMap<>();

        /**
         * Put a sprite into the art gallery. If the group is new, create it.
         * @param group the identifier of the group
         * @param individual the identifier of the individual sprite
         * @param sprite the sprite
         */
        private void addSprite(String group, String individual, Sprite sprite) {
            if (!groups.containsKey(group)) {
                // The first sprite seen for a group creates its SpriteGroupMap, named after the
                // group.
                groups.put(group, new SpriteGroupMap(group));
            }
            groups.get(group).addSprite(individual, sprite);
        }

        /**
         * Create a new gallery with the groups of this gallery and of {@code otherGallery}; groups of
         * {@code otherGallery} replace groups with the same identifier
         */
        private GalleryImpl mergeGallery(GalleryImpl otherGallery) {
            GalleryImpl merged = new GalleryImpl();
            // Groups are replaced whole, not merged sprite by sprite. If two files define "rock",
            // only the later file's rock sprites remain. The group objects are shared with both
            // source galleries.
            merged.groups = new HashMap<>(this.groups);
            merged.groups.putAll(otherGallery.groups);
            return merged;
        }
        @Override
        public SpriteGroup lookup(String identifier) throws ArtNotFoundException {
            if (!groups.containsKey(identifier))
                throw new ArtNotFoundException("SpriteGroup with identifier: " + identifier + " not found " +
                        "inside Gallery. Valid identifiers: " + groups.keySet());
            return groups.get(identifier);
        }
    }

    /**
     * Takes a reader and extracts a gallery
     * @param reader a reader that points to a file whose contents we want to parse
     * @return a Gallery of the sprites from the above art file
     * @throws MalformedArtException if the art file is invalid in a way that cannot be recovered
     * @throws IOException if the art file cannot be read
     */
    private static GalleryImpl parseFile(Reader reader) throws MalformedArtException, IOException {
        // fileContents maps sprite group identifiers to a mapping individual identifiers to lines of sprite art
        Map<String, Map<String, String[]>> fileContents = ArtParser.parse(reader);
        GalleryImpl gallery = new GalleryImpl();
        for (var group : fileContents.entrySet()) {
            for (var sprite : group.getValue().entrySet()) {
                // Each sprite is also given the combined name group:individual, e.g.
                // "cabbage:small".
                gallery.addSprite(group.getKey(), sprite.getKey(), SpriteFactory.fromStringEncoding(group.getKey(),
                        group.getKey() + ":" + sprite.getKey(), sprite.getValue()));
            }
        }
        return gallery;
    }


    /**
     * Create a Gallery from a reader of art file contents
     * @param reader the reader of the relevant file; it is closed after parsing
     * @return A gallery that contains all sprites loaded from {@code reader}
     * @throws MalformedArtException if the art file not to specification
     * @throws IOException           if the file cannot be read
     */
    public static Gallery load(Reader reader) throws MalformedArtException, IOException {
        // The reader is closed by the parser, including when parsing fails.
        return parseFile(reader);
    }

    public static Gallery load(File file) throws MalformedArtException, IOException {
        // FileReader reads with the platform default charset and throws FileNotFoundException for
        // a missing file.
        return load(new FileReader(file));
    }

    /**
     * Create a Gallery from several files
     *
     * @param files varargs of file names (e.x. {@code resources/Groups.art, other.art})
     * @return A gallery that contains all sprites loaded from all the {@code files}
     * @throws MalformedArtException if any of the art file(s) not to specification
     * @throws IOException           if any of the files cannot be read
     */
    public static Gallery load(String... files) throws MalformedArtException, IOException {
        // With no files this returns an empty gallery. Files are merged in order, so later files
        // win on shared group names.
        GalleryImpl gallery = new GalleryImpl();
        for (var file: files) {
            gallery = gallery.mergeGallery((GalleryImpl) load(new File(file)));
        }
        return gallery;
    }
}
