// Stand-in of the IDE's Python plugin (see README): a console that runs Python code.
package com.jetbrains.python.console;

public interface PyCodeExecutor {
}
