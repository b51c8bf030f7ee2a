/*
 * Three mutable debug switches (grid, terminal and text panel) that callers read and change on a
 * shared instance.
 */
package engine.core;

public class Debug {
    private boolean grid;
    private boolean terminal;
    private boolean textpanel;

    /**
     * One value sets all three flags at the start; after that each flag can be changed on its own.
     */
    public Debug(boolean startingState) {
        this.grid = startingState;
        this.terminal = startingState;
        this.textpanel = startingState;
    }

    public boolean getGrid() { return this.grid; }
    public void setGrid(boolean value) { this.grid = value; }

    public boolean getTerminal() { return this.terminal; }
    public void setTerminal(boolean value) { this.terminal = value; }

    public void setTextpanel(boolean value) { this.textpanel = value; }
    public boolean getTextpanel() { return this.textpanel; }

    /**
     * Sets all three flags together, as does off below.
     */
    public void on() {
        setTerminal(true);
        setGrid(true);
        setTextpanel(true);
    }

    public void off() {
        setTerminal(false);
        setGrid(false);
        setTextpanel(false);
    }

    @Override
    public String toString() {
        // Prints each flag on its own line under a DEBUG heading.
        return "DEBUG:\n"
        + "grid: " + this.grid + "\n"
        + "terminal: " + this.terminal + "\n"
        + "textpanel: " + this.textpanel + "\n";
    }
}
