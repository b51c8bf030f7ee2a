package engine.timing;

/**
 * Timer
 * This class counts ticks up to a fixed duration
 */
public class FixedTimer implements TickTimer {
    private final int duration;
    private int current = 0;
    private boolean finished = false;

    public FixedTimer(int duration) {
        // Must be positive; a duration of zero would report finished before any tick.
        assert duration > 0;
        this.duration = duration;
    }

    public FixedTimer(TimerDuration duration) {
        this(duration.getDuration());
    }

    @Override
    public boolean isFinished() {
        // True once duration ticks have been counted, e.g. from the 100th tick on for duration 100.
        return finished || duration == current;
    }

    @Override
    public void tick() {
        if (finished)
            return;
        if (duration == current) {
            this.finished = true;
            this.current = 0;
        }
        current++;
    }
}
