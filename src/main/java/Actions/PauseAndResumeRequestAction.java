/*
 * Adds a toolbar button that asks the project's ScriptExecutionService to pause or resume the
 * running script. Each update() reads the service's State field and sets the button's enabled
 * flag, text and icon from it. A click calls PauseOrResume(), and the service decides what that
 * means in the current state. Both paths look the service up from the event's project and do
 * nothing when there is no project.
 */
package Actions;

import Common.Enums;
import Common.ProductDefaults;

import Services.ScriptExecutionService;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PauseAndResumeRequestAction extends AnAction {

    /**
     * Four icons are loaded once per action instance in the constructor and are swapped in
     * update() as the execution state changes.
     */
    private Icon iconPause;
    private Icon iconPauseDisabled;
    private Icon iconPauseRequested;
    private Icon iconResume;

    public PauseAndResumeRequestAction() {
        ProductDefaults.Initialize();

        // The leading slash makes each lookup start at the classpath root rather than at the
        // class's package.
        iconPause = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/Pause.png"));
        iconPauseDisabled = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/PauseDisabled.png"));
        iconPauseRequested = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/PauseRequested.png"));
        iconResume = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/Resume.png"));
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Project project = event.getProject();
        // Without a project there is no service to ask, so the click is ignored.
        if (project == null) {
            return;
        }

        ScriptExecutionService executionService = project.getService(ScriptExecutionService.class);
        executionService.PauseOrResume();
    }

    @Override
    public void update(@NotNull AnActionEvent event) {
        Project project = event.getProject();
        // Returning early leaves the presentation as it was on the previous update.
        if (project == null) {
            return;
        }

        Presentation presentation = event.getPresentation();
        // The IDE shows this icon whenever SetEnabled turns the button off, which happens in every
        // state outside the four listed there.
        presentation.setDisabledIcon(iconPauseDisabled);

        ScriptExecutionService executionService = project.getService(ScriptExecutionService.class);
        // State is read once, so SetEnabled and SetTooltipsAndIcons below see the same value.
        Enums.ExecutionState executionState = executionService.State;

        SetEnabled(presentation, executionState);
        SetTooltipsAndIcons(presentation, executionState);
    }

    private void SetEnabled(Presentation presentation, Enums.ExecutionState executionState) {
        // The button is enabled in Running, Paused, PauseRequested and ResumeRequested, so that a
        // pending request can be cancelled. It is disabled in every other state.
        boolean enabled = executionState == Enums.ExecutionState.Running ||
                executionState == Enums.ExecutionState.Paused ||
                executionState == Enums.ExecutionState.PauseRequested ||
                executionState == Enums.ExecutionState.ResumeRequested;

        presentation.setEnabled(enabled);
    }

    /**
     * Worked cases: Paused gives "Request Resume" with the resume icon. ResumeRequested keeps the
     * same icon but switches to the cancel wording. PauseRequested shows the requested icon.
     * Running and every other state fall to the last branch, "Request Pause" with the plain pause
     * icon. For disabled states, the disabled icon set in update() is what appears.
     */
    private void SetTooltipsAndIcons(Presentation presentation, Enums.ExecutionState executionState) {
        if (executionState == Enums.ExecutionState.PauseRequested) {
            presentation.setText("Pausing the script. Press again to cancel the pause request.");
            presentation.setIcon(iconPauseRequested);
        } else if (executionState == Enums.ExecutionState.Paused) {
            presentation.setText("Request Resume");
            presentation.setIcon(iconResume);
        } else if (executionState == Enums.ExecutionState.ResumeRequested) {
            presentation.setText("Resuming the script. Press again to cancel the resume request.");
            presentation.setIcon(iconResume);
        } else {
            presentation.setText("Request Pause");
            presentation.setIcon(iconPause);
        }
    }
}
