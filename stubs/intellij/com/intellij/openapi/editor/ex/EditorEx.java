// Stand-in of the IntelliJ platform (see README): an editor whose document is a DocumentEx.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;

public class EditorEx extends Editor {

    @Override
    public DocumentEx getDocument() {
        return document;
    }
}
