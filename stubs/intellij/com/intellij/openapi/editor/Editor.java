// Stand-in of the IntelliJ platform (see README): an editor, a Swing text area.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.ex.DocumentEx;

import javax.swing.JComponent;
import javax.swing.JTextArea;

public class Editor {

    private final JTextArea textArea = new JTextArea();
    protected final DocumentEx document = new DocumentEx(textArea.getDocument());
    private final CaretModel caretModel = new CaretModel(textArea);

    public Document getDocument() {
        return document;
    }

    public CaretModel getCaretModel() {
        return caretModel;
    }

    public JComponent getComponent() {
        return textArea;
    }
}
