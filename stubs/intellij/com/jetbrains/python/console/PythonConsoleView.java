// Stand-in of the IDE's Python plugin (see README): the Python console, its input an editor; no Python runs behind it.
package com.jetbrains.python.console;

import com.intellij.execution.ui.ExecutionConsole;
import com.intellij.openapi.editor.ex.EditorEx;

public class PythonConsoleView implements ExecutionConsole, PyCodeExecutor {

    private final EditorEx consoleEditor = new EditorEx();

    public EditorEx getConsoleEditor() {
        return consoleEditor;
    }
}
