// Stand-in of the IntelliJ platform (see README): an action of a menu or a toolbar.
package com.intellij.openapi.actionSystem;

import org.jetbrains.annotations.NotNull;

public abstract class AnAction {

    public void update(@NotNull AnActionEvent e) {
    }

    public abstract void actionPerformed(@NotNull AnActionEvent e);

    public @NotNull ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }
}
