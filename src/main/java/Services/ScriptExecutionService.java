/*
 * Mirrors the running script's state by polling a shared file in the temp folder, and answers the
 * pause and stop buttons by writing request states to it. A daemon timer rereads the file every
 * 200 ms, so State can lag the script by up to that much. A missing file reads as Idle. Each
 * button toggles between a state and its request, so a second press before the script answers
 * withdraws the request.
 */
package Services;

import Common.Enums;

import java.io.File;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Follows the state of the running script through the state file, and writes the requests to it.
 */
public class ScriptExecutionService
{
    private static final File stateFile = new File(System.getProperty("java.io.tmpdir"), "ScriptExecutionState");

    /**
     * volatile because the timer thread writes it while the UI thread reads it.
     */
    public volatile Enums.ExecutionState State = Enums.ExecutionState.Idle;

    public ScriptExecutionService()
    {
        ReadState();
        // A daemon timer, so it never keeps the JVM alive; nothing cancels it.
        new Timer(true).schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                ReadState();
            }
        }, 200, 200);
    }

    public synchronized void PauseOrResume()
    {
        switch (State)
        {
            // Running becomes PauseRequested and Paused becomes ResumeRequested; each request
            // written back to its previous state withdraws it. Idle and StopRequested do nothing
            // here.
            case Running: WriteState(Enums.ExecutionState.PauseRequested); break;
            case PauseRequested: WriteState(Enums.ExecutionState.Running); break;
            case Paused: WriteState(Enums.ExecutionState.ResumeRequested); break;
            case ResumeRequested: WriteState(Enums.ExecutionState.Paused); break;
            default: break;
        }
    }

    public synchronized void Stop()
    {
        switch (State)
        {
            case Running: WriteState(Enums.ExecutionState.StopRequested); break;
            // Pressing again while a stop is pending writes Running back, which cancels the
            // request.
            case StopRequested: WriteState(Enums.ExecutionState.Running); break;
            default: break;
        }
    }

    private synchronized void ReadState()
    {
        try
        {
            // An unknown or partial name makes valueOf throw, and State keeps its old value until
            // the next poll.
            State = stateFile.exists()
                    ? Enums.ExecutionState.valueOf(Files.readString(stateFile.toPath()).trim())
                    : Enums.ExecutionState.Idle;
        }
        catch (Exception ex)
        {
            // The script is writing the file just now: the next read gets it.
        }
    }

    private void WriteState(Enums.ExecutionState state)
    {
        try
        {
            Files.writeString(stateFile.toPath(), state.name());
            // State is set only after the write succeeds, so the buttons show the request at once
            // instead of after the next poll.
            State = state;
        }
        catch (Exception ex)
        {
            // State stays as the file says.
        }
    }
}
