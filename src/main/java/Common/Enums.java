/*
 * Holds the enums shared across the plugin; ExecutionState lists the values the state file stores.
 */
package Common;

public class Enums
{
    /**
     * The state of the running script, as the state file holds it.
     */
    public enum ExecutionState
    {
        Idle,
        Running,
        PauseRequested,
        Paused,
        ResumeRequested,
        StopRequested
    }
}
