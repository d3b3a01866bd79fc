/*
 * Drives the pause and stop actions through a whole script run by playing the script's side of the
 * state file. Script writes or deletes the file, waits until the project's ScriptExecutionService
 * has polled it, then refreshes both actions. Click presses an action and checks what it wrote.
 * The file path matches the one the service uses, and the file is deleted after each test so no
 * state carries over.
 */
package Actions;

import Common.Enums.ExecutionState;

import Services.ScriptExecutionService;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScriptControlActionsTest
{
    private static final Path stateFile = Path.of(System.getProperty("java.io.tmpdir"), "ScriptExecutionState");

    private final Project project = new Project(System.getProperty("user.dir"));
    private final PauseAndResumeRequestAction pause = new PauseAndResumeRequestAction();
    private final StopRequestAction stop = new StopRequestAction();
    /**
     * Both events share one project, so both actions read the same service.
     */
    private final AnActionEvent pauseEvent = new AnActionEvent(project, new Presentation());
    private final AnActionEvent stopEvent = new AnActionEvent(project, new Presentation());

    @AfterEach
    void RemoveStateFile() throws Exception
    {
        // Without this, a leftover state would make the next test's service start somewhere other
        // than Idle.
        Files.deleteIfExists(stateFile);
    }

    /**
     * Does what the script does: writes its state, or deletes the file at its end. Waits until the
     * service has read it, then updates both buttons.
     */
    private void Script(ExecutionState state) throws Exception
    {
        // Idle is never written, because the service reads a missing file as Idle.
        if (state == ExecutionState.Idle)
            Files.deleteIfExists(stateFile);
        else
            Files.writeString(stateFile, state.name());

        ScriptExecutionService service = project.getService(ScriptExecutionService.class);
        // Waits up to 100 × 20 ms = 2 s, about ten polls of the service's 200 ms timer.
        for (int i = 0; i < 100 && service.State != state; i++)
            Thread.sleep(20);
        assertEquals(state, service.State);

        pause.update(pauseEvent);
        stop.update(stopEvent);
    }

    private void Click(AnAction action, AnActionEvent event, String expectedFile) throws Exception
    {
        action.actionPerformed(event);
        // The file holds just the enum name, with no newline.
        assertEquals(expectedFile, Files.readString(stateFile));
        // The service sets State as soon as it writes, so this update already shows the request.
        action.update(event);
    }

    @Test
    void PauseResumeAndStopARunningScript() throws Exception
    {
        Script(ExecutionState.Running);
        assertEquals("Request Pause", pauseEvent.getPresentation().getText());
        assertEquals("Request Stop", stopEvent.getPresentation().getText());
        assertTrue(stopEvent.getPresentation().isEnabled());

        Click(pause, pauseEvent, "PauseRequested");
        // The icon's description ends with the image named after the state.
        assertTrue(((ImageIcon) pauseEvent.getPresentation().getIcon()).getDescription().endsWith("/PauseRequested.png"));
        Script(ExecutionState.Paused);
        assertEquals("Request Resume", pauseEvent.getPresentation().getText());
        // Stop is off while paused; the service's Stop does nothing in that state anyway.
        assertFalse(stopEvent.getPresentation().isEnabled());

        Click(pause, pauseEvent, "ResumeRequested");
        Script(ExecutionState.Running);
        Click(stop, stopEvent, "StopRequested");
        assertEquals("Stopping the script. Press again to cancel the stop request.", stopEvent.getPresentation().getText());

        Script(ExecutionState.Idle);
        // With the file gone, both actions are disabled.
        assertFalse(pauseEvent.getPresentation().isEnabled());
        assertFalse(stopEvent.getPresentation().isEnabled());
    }

    @Test
    void SecondClickCancelsThePendingRequest() throws Exception
    {
        Script(ExecutionState.Running);
        Click(pause, pauseEvent, "PauseRequested");
        // A second press writes back the state the script last reported, which withdraws the
        // request before the script sees it.
        Click(pause, pauseEvent, "Running");
        Click(stop, stopEvent, "StopRequested");
        Click(stop, stopEvent, "Running");

        Script(ExecutionState.Paused);
        Click(pause, pauseEvent, "ResumeRequested");
        // ResumeRequested keeps the pause button enabled, so the request can be withdrawn.
        assertTrue(pauseEvent.getPresentation().isEnabled());
        Click(pause, pauseEvent, "Paused");
    }
}
