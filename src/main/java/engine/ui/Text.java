/*
 * Lays out a string as a row of Letter sprites, each one tileSize to the right of the one before
 * it, starting at x. update replaces the letters for a new message, move shifts the row while
 * keeping its spacing, and render hands out a new list each time. Because that list is a copy,
 * subclasses and callers can add to it without changing the stored letters.
 */
package engine.ui;

import engine.renderer.Renderable;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private int x;
    private int y;
    protected final int tileSize;
    private final List<Letter> letters = new ArrayList<>();

    public Text(int x, int y, int tileSize) {
        // The delegated constructor assigns the fields before the checks below run.
        this("", x, y, tileSize);
        assert x >= 0 && y >= 0;
        assert tileSize >= 0;
    }

    public Text(String message, int x, int y, int tileSize) {
        assert x >= 0 && y >= 0;
        for (char letter : message.toCharArray()) {
            assert isValidLetter(letter);
        }

        this.x = x;
        this.y = y;
        this.tileSize = tileSize;

        update(message);
    }

    private boolean isValidLetter(char letter) {
        return ('A' <= letter && letter <= 'Z') || ('0' <= letter && letter <= '9') || letter == ' ';
    }

    public void update(String message) {
        for (char letter : message.toCharArray()) {
            assert isValidLetter(letter);
        }

        // Clearing first means a shorter message leaves none of the old letters behind.
        letters.clear();
        for (int i = 0; i < message.length(); i++) {
            letters.add(new Letter(x + (tileSize * i), y, message.charAt(i)));
        }
    }

    public void move(int x, int y) {
        assert x >= 0 && y >= 0;

        this.x = x;
        this.y = y;

        for (int i = 0; i < letters.size(); i++) {
            letters.get(i).move(x + (tileSize * i), y);
        }
    }

    public List<Renderable> render() {
        // A fresh copy each call, which is why TextWithIcon can append its icon to it.
        return new ArrayList<>(letters);
    }
}
