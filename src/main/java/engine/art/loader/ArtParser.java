/*
 * Turns art text into ordered maps from group to individual to eight rows of eight characters.
 * parse makes one parser whose lineNo counter is shared by all helpers, so errors can give
 * positions. For each sprite it skips blank lines, reads one identifier line, then reads exactly
 * eight row lines. parse rejects a repeated group:individual pair.
 */
package engine.art.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * the language of sprite files is:
 * <pre>
 * {@code
 * file ::= (BLANK_LINE* rawSprite)* BLANK_LINE* ;
 * rawSprite ::= spriteIdentifier "\n" spriteData ;
 * spriteIdentifier ::= [LETTERS | DIGITS]* ":" [LETTERS | DIGITS]* ;
 * spriteData ::= (WHITESPACE* "|" SPRITE_CONTENTS "|" WHITESPACE* "\n"){8} ;
 *
 * SPRITE_CONTENTS ::= exactly 8 characters
 * }
 * </pre>
 */
final class ArtParser {

    private static final int SPRITE_WIDTH = 8;
    private static final int SPRITE_HEIGHT = 8;

    /**
     * Counts lines read so far, including the null read at end of file. Errors use it as a 1-based
     * line number.
     */
    private int lineNo;

    private record Identifier(String group, String individual) {
    }

    /**
     * Characters before the first colon form the group, and the rest form the individual. A later
     * colon is dropped, so "a:b:c" gives group "a" and individual "bc". Character.isAlphabetic
     * also accepts non-ASCII letters.
     */
    private Identifier parseSpriteIdentifier(String line) throws MalformedArtException {
        assert (line != null);
        StringBuilder group = new StringBuilder();
        StringBuilder individual = new StringBuilder();
        boolean seenSeparator = false;
        int columnNo = 0;
        for (char c : line.toCharArray()) {
            columnNo++;
            if (c == ':') {
                seenSeparator = true;
            } else if (!Character.isAlphabetic(c) && !Character.isDigit(c)) {
                throw new MalformedArtException(this.lineNo, columnNo,
                        "non-alphanumeric character in art identifier");
            } else if (seenSeparator) {
                individual.append(c);
            } else {
                group.append(c);
            }
        }

        // Here columnNo equals the line's length, so the error points at its last column.
        if (!seenSeparator) {
            throw new MalformedArtException(this.lineNo, columnNo,
                    "art identifier is missing a group and individual identifier (no colon in identifier)");
        }
        return new Identifier(group.toString(), individual.toString());
    }

    /**
     * Each row must be optional whitespace, a pipe, exactly eight characters, a pipe, then
     * optional whitespace. For example, "  |ab  cd  | " yields "ab  cd  ".
     */
    private String[] parseSprite(BufferedReader reader) throws MalformedArtException, IOException {
        String[] result = new String[ArtParser.SPRITE_HEIGHT];
        for (int i = 0; i < ArtParser.SPRITE_HEIGHT; i++) {
            String line = reader.readLine();
            // The counter rises before the null check, so an end-of-file error names the line just
            // past the last one.
            lineNo++;
            if (line == null) {
                throw new MalformedArtException(this.lineNo, 1,
                        "reached end of file while trying to read a sprite");
            }
            int columnNo = 0;
            boolean seenStartPipe = false;
            boolean seenEndPipe = false;
            StringBuilder lineContents = new StringBuilder();
            for (char c : line.toCharArray()) {
                columnNo++;
                if (!seenStartPipe) {
                    if (Character.isWhitespace(c)) {
                        continue;
                    } else if (c == '|') {
                        seenStartPipe = true;
                        continue;
                    }
                    throw new MalformedArtException(this.lineNo, columnNo,
                            "expected line of sprite to begin with a pipe");
                } else if (!seenEndPipe) {
                    if (c == '|') {
                        // A pipe closes the contents, so rows cannot contain '|'. "|abc|" fails
                        // here with width 3.
                        if (lineContents.length() != ArtParser.SPRITE_WIDTH) {
                            throw new MalformedArtException(lineNo, columnNo,
                                    "sprite has width " + lineContents.length()
                                            + " which does not meet expected width of " +
                                            ArtParser.SPRITE_WIDTH + " characters");
                        }
                        seenEndPipe = true;
                        continue;
                    } else if (lineContents.length() >= ArtParser.SPRITE_WIDTH) {
                        throw new MalformedArtException(this.lineNo, columnNo,
                                "sprite exceeds expected width of " + ArtParser.SPRITE_WIDTH + " characters");
                    }
                    lineContents.append(c);
                } else if (!Character.isWhitespace(c)) {
                    throw new MalformedArtException(this.lineNo, columnNo,
                            "unexpected non-whitespace character after closing pipe");
                }
            }
            // A row with no pipe at all ends here. For an empty row columnNo is 0.
            if (!seenStartPipe) {
                throw new MalformedArtException(this.lineNo, columnNo,
                        "line terminated before a starting pipe was found");
            } else if (!seenEndPipe) {
                throw new MalformedArtException(this.lineNo, columnNo,
                        "line terminated before an ending pipe was found");
            }
            result[i] = lineContents.toString();
        }
        return result;
    }

    private boolean isBlankLine(String line) {
        // Null counts as not blank, which stops the skipping loop at end of file.
        if (line == null) {
            return false;
        }
        for (char c : line.toCharArray()) {
            if (!Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first non-blank line, or null at end of file, and counts every skipped line.
     */
    private String parseBlankLines(BufferedReader reader) throws IOException {
        String line = reader.readLine();
        this.lineNo++;
        while (this.isBlankLine(line)) {
            line = reader.readLine();
            this.lineNo++;
        }
        return line;
    }

    /**
     * Parses an entire input. As each sprite is encountered it is recorded in the returned contents; the first
     * sprite of a group creates the mapping for that group.
     *
     * @param reader a reader of the art file contents; it is closed after parsing
     * @return a map of sprite group identifiers to sprite individual identifiers to the parsed data in {@code reader}
     */
    public static Map<String, Map<String, String[]>> parse(Reader reader) throws IOException, MalformedArtException {
        ArtParser parser = new ArtParser();
        Map<String, Map<String, String[]>> contents = new LinkedHashMap<>();

        // Starts at 0 so the first readLine makes the count 1.
        parser.lineNo = 0;
        // Try-with-resources closes the buffered reader, and with it the caller's reader, even
        // when parsing throws.
        try (BufferedReader buffReader = new BufferedReader(reader)) {
            String line;
            // Only this call can end the loop, so end of file is accepted only between sprites. An
            // end of file inside a sprite throws in parseSprite.
            while ((line = parser.parseBlankLines(buffReader)) != null) {
                Identifier identifier = parser.parseSpriteIdentifier(line);
                String[] sprite = parser.parseSprite(buffReader);
                // LinkedHashMap keeps file order, so groups and sprites come back in the order they
                // are written.
                if (!contents.containsKey(identifier.group)) {
                    contents.put(identifier.group, new LinkedHashMap<>());
                }
                // This check runs after the whole sprite is read, so the error names the
                // duplicate's last row, column 1. The same individual name in two different groups
                // is allowed.
                if (contents.get(identifier.group).containsKey(identifier.individual)) {
                    throw new MalformedArtException(parser.lineNo, 1,
                            "duplicate sprite entry: " + identifier.group + ":" + identifier.individual);
                }
                contents.get(identifier.group).put(identifier.individual, sprite);
            }
            return contents;
        }
    }
}
