package engine.art.loader;

/**
 * Thrown by {@link ArtLoader} when an art file does not follow the format read by {@link ArtParser};
 * the message tells the line and column, both counted from 1.
 */
public class MalformedArtException extends Exception {
    public MalformedArtException(int lineNo, int columnNo, String message) {
        super("line " + lineNo + ", column " + columnNo + ": " + message);
    }
}
