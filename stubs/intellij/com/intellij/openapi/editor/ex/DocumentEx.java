// Stand-in of the IntelliJ platform (see README): the document of an EditorEx.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Document;

public class DocumentEx extends Document {

    public DocumentEx(javax.swing.text.Document text) {
        super(text);
    }
}
