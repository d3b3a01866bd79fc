// Stand-in of the IntelliJ platform (see README): the process of a console.
package com.intellij.execution.process;

public abstract class ProcessHandler {

    public abstract boolean isProcessTerminated();
}
