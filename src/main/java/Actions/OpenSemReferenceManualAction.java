/*
 * Adds an IDE action that opens the Sem reference manual through Tools.OpenDocument. The
 * constructor builds the manual's path from ProductDefaults. update() shows and enables the action
 * only if the file exists, and it passes the label through ReplaceSemProductName.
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

public class OpenSemReferenceManualAction extends AnAction {

    private File document;
    private Nullable<Boolean> installed = new Nullable<>();

    public OpenSemReferenceManualAction() {
        // Runs before PathReferenceManual is read.
        ProductDefaults.Initialize();

        document = new File(ProductDefaults.AutoScriptSem.PathReferenceManual);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        Presentation presentation = e.getPresentation();

        // Visibility and enablement share one result, so a missing manual hides the item.
        presentation.setEnabled(IsInstalled());
        presentation.setVisible(IsInstalled());
        presentation.setText(ProductDefaults.ReplaceSemProductName(presentation.getText()));
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Tools.OpenDocument(document, event);
    }

    /**
     * Has no private modifier, unlike the other actions' checks, so other classes in the package
     * can call it. It fills installed from document.exists() on the first call only and returns
     * the stored value afterwards.
     */
    boolean IsInstalled() {
        if (!installed.HasValue()) {
            installed.Set(document.exists());
        }

        return installed.Value();
    }
}
