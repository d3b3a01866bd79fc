// Stand-in of the IntelliJ platform (see README): the view of a console.
package com.intellij.execution.ui;

public interface ExecutionConsole {
}
