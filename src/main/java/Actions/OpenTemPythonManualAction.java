/*
 * Adds an IDE action that opens the Tem Python manual through Tools.OpenDocument. The constructor
 * builds the manual's path from ProductDefaults. update() shows and enables the action only if
 * that file exists. The label goes through RemoveTemProductNamePrefix, not ReplaceTemProductName
 * as in the other Tem actions.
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

public class OpenTemPythonManualAction extends AnAction {

    private File document;
    private Nullable<Boolean> isInstalled = new Nullable<>();

    public OpenTemPythonManualAction() {
        // Precedes reading PathPythonManual from ProductDefaults.AutoScriptTem.
        ProductDefaults.Initialize();

        document = new File(ProductDefaults.AutoScriptTem.PathPythonManual);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        Presentation presentation = e.getPresentation();

        // A missing manual both hides and disables the item, because both flags use the same
        // result.
        presentation.setEnabled(IsInstalled());
        presentation.setVisible(IsInstalled());
        presentation.setText(ProductDefaults.RemoveTemProductNamePrefix(presentation.getText()));
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Tools.OpenDocument(document, event);
    }

    /**
     * document.exists() is evaluated only while isInstalled has no value, and the stored result
     * answers every later call.
     */
    private boolean IsInstalled() {
        if (!isInstalled.HasValue()) {
            isInstalled.Set(document.exists());
        }

        return isInstalled.Value();
    }
}
