// Stand-in of the IDE's Python plugin (see README): the tool window of the project's one Python console.
package com.jetbrains.python.console;

import com.intellij.execution.ui.RunContentDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.ui.content.ContentFactory;

import java.util.List;

import javax.swing.JScrollPane;

public class PythonConsoleToolWindow {

    private final ToolWindow toolWindow = new ToolWindow();
    private final PythonConsoleView console = new PythonConsoleView();
    /**
     * The descriptor is built with no process handler, so getProcessHandler() gives null for it,
     * while a running Python console on the platform has its process.
     */
    private final RunContentDescriptor descriptor = new RunContentDescriptor(console, null);

    public PythonConsoleToolWindow() {
        toolWindow.getContentManager().addContent(
                ContentFactory.getInstance().createContent(new JScrollPane(console.getConsoleEditor().getComponent()), "Python Console", false));
    }

    public static PythonConsoleToolWindow getInstance(Project project) {
        return project.getService(PythonConsoleToolWindow.class);
    }

    public ToolWindow getToolWindow() {
        return toolWindow;
    }

    public RunContentDescriptor getSelectedContentDescriptor() {
        return descriptor;
    }

    public List<RunContentDescriptor> getConsoleContentDescriptors() {
        return List.of(descriptor);
    }
}
