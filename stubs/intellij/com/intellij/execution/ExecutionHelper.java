// Stand-in of the IntelliJ platform (see README): finds consoles; the stand-in's only one is the Python console.
package com.intellij.execution;

import com.intellij.execution.ui.RunContentDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.util.NotNullFunction;
import com.jetbrains.python.console.PythonConsoleToolWindow;

import java.util.Collection;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class ExecutionHelper {

    /**
     * Unlike IntelliJ, never narrows the result to just the selected descriptor when that one
     * matches.
     */
    public static Collection<RunContentDescriptor> findRunningConsole(@NotNull Project project,
                                                                      @NotNull NotNullFunction<? super RunContentDescriptor, Boolean> descriptorMatcher) {
        return PythonConsoleToolWindow.getInstance(project).getConsoleContentDescriptors().stream()
                .filter(descriptorMatcher::fun)
                .collect(Collectors.toList());
    }
}
