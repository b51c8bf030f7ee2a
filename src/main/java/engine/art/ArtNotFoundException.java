package engine.art;

/**
 * Thrown from {@link Gallery#lookup(String)} if a sprite group is not found inside the gallery
 */
public class ArtNotFoundException extends RuntimeException {
    /**
     * Unchecked, so callers of lookup need not declare or catch it.
     */
    public ArtNotFoundException(String message) {
        super(message);
    }
}
