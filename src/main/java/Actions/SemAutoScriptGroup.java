/*
 * Adds a menu group whose visibility and enabled flag both follow
 * ProductDefaults.AutoScriptSem.Installed, so the Sem actions grouped under it appear only when
 * that flag is true.
 */
package Actions;

import Common.ProductDefaults;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

import org.jetbrains.annotations.NotNull;

public class SemAutoScriptGroup extends DefaultActionGroup {

    @Override
    public void update(@NotNull AnActionEvent e) {
        // The group has no constructor, so initialization is requested here, before the Installed
        // flag is read on every update.
        ProductDefaults.Initialize();

        e.getPresentation().setVisible(ProductDefaults.AutoScriptSem.Installed);
        e.getPresentation().setEnabled(ProductDefaults.AutoScriptSem.Installed);
    }

    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        // update() only reads ProductDefaults, so it runs on a background thread like the
        // individual actions.
        return ActionUpdateThread.BGT;
    }
}
