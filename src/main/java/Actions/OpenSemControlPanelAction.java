/*
 * Adds an IDE action that starts the Sem control panel executable, passing "--maximize" and the
 * Sem install directory to Tools.RunExecutable. The constructor builds the executable path from
 * ProductDefaults. update() shows the action and enables it only when that file exists, and
 * actionPerformed() launches it.
 */
package Actions;

import Common.Nullable;
import Common.ProductDefaults;
import Common.Tools;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public class OpenSemControlPanelAction extends AnAction {

    private File executable;
    private Nullable<Boolean> isInstalled = new Nullable<>();

    public OpenSemControlPanelAction() {
        // Must run before the path below is read from ProductDefaults.AutoScriptSem.
        ProductDefaults.Initialize();

        executable = new File(ProductDefaults.AutoScriptSem.PathControlPanel);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        Presentation presentation = e.getPresentation();

        // Enabled and visible follow the same check, so without the executable the item is hidden
        // rather than greyed out.
        presentation.setEnabled(IsInstalled());
        presentation.setVisible(IsInstalled());
        presentation.setText(ProductDefaults.ReplaceSemProductName(presentation.getText()));
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Tools.RunExecutable(executable, "--maximize", ProductDefaults.AutoScriptSem.InstallDirectory, event);
    }

    /**
     * Looks at the disk only while isInstalled holds no value; after Set stores the result, later
     * update() calls reuse it instead of checking the file again.
     */
    private boolean IsInstalled() {
        if (!isInstalled.HasValue()) {
            isInstalled.Set(executable.exists());
        }

        return isInstalled.Value();
    }
}
