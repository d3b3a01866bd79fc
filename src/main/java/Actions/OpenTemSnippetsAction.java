/*
 * Adds an IDE action that starts the Tem snippet browser executable. The constructor takes the
 * browser path from ProductDefaults. update() shows and enables the action only when the browser
 * exists. actionPerformed() passes the Tem snippet definition file path as the argument and the
 * Tem install directory to Tools.RunExecutable.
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

public class OpenTemSnippetsAction extends AnAction {

    private File executable;
    private Nullable<Boolean> isInstalled = new Nullable<>();

    public OpenTemSnippetsAction() {
        // Runs before PathSnippetBrowser is read from ProductDefaults.AutoScriptTem.
        ProductDefaults.Initialize();

        executable = new File(ProductDefaults.AutoScriptTem.PathSnippetBrowser);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() runs on a background thread
        return ActionUpdateThread.BGT;
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        Presentation presentation = e.getPresentation();

        // One existence result drives both flags, so a missing snippet browser hides the item
        // instead of greying it out.
        presentation.setEnabled(IsInstalled());
        presentation.setVisible(IsInstalled());
        presentation.setText(ProductDefaults.ReplaceTemProductName(presentation.getText()));
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        // The definition file's path is what the browser receives as its argument.
        String snippetDefinitionFile = ProductDefaults.AutoScriptTem.PathSnippetDefinitionFile;

        Tools.RunExecutable(executable, snippetDefinitionFile, ProductDefaults.AutoScriptTem.InstallDirectory, event);
    }

    /**
     * Stores executable.exists() on the first call; later calls return that stored value and skip
     * the disk check.
     */
    private boolean IsInstalled() {
        if (!isInstalled.HasValue()) {
            isInstalled.Set(executable.exists());
        }

        return isInstalled.Value();
    }
}
