// Stand-in of the IntelliJ platform (see README): fills a tool window that plugin.xml registers.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public interface ToolWindowFactory {

    void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow);
}
