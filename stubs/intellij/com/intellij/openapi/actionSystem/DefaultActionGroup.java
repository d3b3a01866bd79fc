// Stand-in of the IntelliJ platform (see README): a group of actions; the host keeps its children.
package com.intellij.openapi.actionSystem;

import org.jetbrains.annotations.NotNull;

public class DefaultActionGroup extends AnAction {

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
    }
}
