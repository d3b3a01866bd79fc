/*
 * Adds an IDE action that starts the Sem runner executable for the current project. The
 * constructor takes the runner path from ProductDefaults. update() shows and enables the action
 * only when that file exists. actionPerformed() hands the project's base path and the Sem install
 * directory to Tools.RunExecutable.
 */
package Actions;

import Common.Nullable;
import Common.ProductDefaults;
import Common.Tools;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public class OpenSemRunnerAction extends AnAction {

    private File executable;
    private Nullable<Boolean> isInstalled = new Nullable<>();

    public OpenSemRunnerAction() {
        // Called before PathRunner is read, so the path comes from ProductDefaults after its
        // initialization call.
        ProductDefaults.Initialize();

        executable = new File(ProductDefaults.AutoScriptSem.PathRunner);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        Presentation presentation = e.getPresentation();

        // Both flags come from the same check; without the runner executable the item does not
        // appear.
        presentation.setEnabled(IsInstalled());
        presentation.setVisible(IsInstalled());
        presentation.setText(ProductDefaults.ReplaceSemProductName(presentation.getText()));
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Project project = event.getProject();
        // The runner gets the base path of the project the event came from. Without one it gets "".
        String projectBasePath = project != null
                ? project.getBasePath()
                : "";

        // The install directory is passed alongside the project path, which is used as the
        // runner's argument.
        Tools.RunExecutable(executable, projectBasePath, ProductDefaults.AutoScriptSem.InstallDirectory, event);
    }

    /**
     * Checks executable.exists() only while isInstalled is empty, then returns the stored answer
     * on every later update.
     */
    private boolean IsInstalled() {
        if (!isInstalled.HasValue()) {
            isInstalled.Set(executable.exists());
        }

        return isInstalled.Value();
    }
}
