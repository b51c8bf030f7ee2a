package engine.timing;

/**
 * A tick counter: call tick once per time frame, then query isFinished.
 */
public interface TickTimer {
    // check if time has elapsed
    public boolean isFinished();

    // count one time frame
    public void tick();
}
