/*
 * Three preset lengths, 100, 200 and 300, which both timer constructors accept.
 */
package engine.timing;

public enum TimerDuration {
    // durations in ticks
    SHORT(100),
    MEDIUM(200),
    LONG(300);

    private final int duration;

    private TimerDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return this.duration;
    }
}
