// Stand-in of the IntelliJ platform (see README): runs a change of a document; Swing documents need no lock.
package com.intellij.openapi.command;

import com.intellij.openapi.project.Project;

public class WriteCommandAction {

    public static void runWriteCommandAction(Project project, Runnable command) {
        // Runs the change at once with no write action and no undo step, both of which the
        // platform adds.
        command.run();
    }
}
