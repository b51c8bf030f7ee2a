/*
 * Counts ticks in an endless loop of interval length and reports finished on exactly one tick per
 * loop.
 */
package engine.timing;

public class RepeatingTimer implements TickTimer {
    private final int interval;
    private int current = 0;

    public RepeatingTimer(int interval) {
        assert interval > 0;
        this.interval = interval;
    }

    public RepeatingTimer(TimerDuration interval) {
        this(interval.getDuration());
    }

    @Override
    public boolean isFinished() {
        return interval == current;
    }

    @Override
    public void tick() {
        current++;
        // Wrapping to 1 rather than 0 keeps each cycle exactly interval ticks long, e.g. interval
        // 3 counts 1, 2, 3, 1 and is finished at each 3.
        if (current > interval) {
            current = 1;
        }
    }

}
