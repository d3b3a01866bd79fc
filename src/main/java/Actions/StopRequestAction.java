/*
 * Adds a toolbar button that asks the project's ScriptExecutionService to stop the running script.
 * Each update() reads the service's State and sets the enabled flag, text and icon from it. A
 * click calls Stop() on the service. Both paths fetch the service from the event's project and do
 * nothing when there is none.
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

public class StopRequestAction extends AnAction {

    private Icon iconStop;
    private Icon iconStopDisabled;
    private Icon iconStopRequested;

    public StopRequestAction() {
        ProductDefaults.Initialize();

        // Resources are looked up through PauseAndResumeRequestAction.class. The leading slash
        // resolves each path from the classpath root, so only that class's loader matters.
        iconStop = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/Stop.png"));
        iconStopDisabled = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/StopDisabled.png"));
        iconStopRequested = new ImageIcon(PauseAndResumeRequestAction.class.getResource("/StopRequested.png"));
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Project project = event.getProject();
        // With no project there is no service to stop, so the click is ignored.
        if (project == null) {
            return;
        }

        ScriptExecutionService executionService = project.getService(ScriptExecutionService.class);
        executionService.Stop();
    }

    @Override
    public void update(@NotNull AnActionEvent event) {
        Project project = event.getProject();
        // An early return keeps whatever presentation the previous update left.
        if (project == null) {
            return;
        }

        Presentation presentation = event.getPresentation();
        // Shown by the IDE whenever SetEnabled disables the button, for example while the script
        // is Paused or PauseRequested.
        presentation.setDisabledIcon(iconStopDisabled);

        ScriptExecutionService executionService = project.getService(ScriptExecutionService.class);
        // One read of State feeds both helpers, so they agree on the state.
        Enums.ExecutionState executionState = executionService.State;

        SetEnabled(presentation, executionState);
        SetTooltipsAndIcons(presentation, executionState);
    }

    private void SetEnabled(Presentation presentation, Enums.ExecutionState executionState) {
        // StopRequested stays enabled so that a second press can cancel the pending stop, as the
        // text below says. Paused, PauseRequested and ResumeRequested disable the button, unlike
        // the pause button.
        boolean enabled = executionState == Enums.ExecutionState.Running ||
                executionState == Enums.ExecutionState.StopRequested;

        presentation.setEnabled(enabled);
    }

    /**
     * StopRequested gets the cancel wording and the requested icon. Every other state, enabled or
     * not, shows "Request Stop" with the plain stop icon; when disabled, the IDE shows the
     * disabled icon set in update().
     */
    private void SetTooltipsAndIcons(Presentation presentation, Enums.ExecutionState executionState) {
        if (executionState == Enums.ExecutionState.StopRequested) {
            presentation.setText("Stopping the script. Press again to cancel the stop request.");
            presentation.setIcon(iconStopRequested);
        } else {
            presentation.setText("Request Stop");
            presentation.setIcon(iconStop);
        }
    }
}
