// Stand-in of the IntelliJ platform (see README): a document, backed by a Swing document so that it shows on the screen.
package com.intellij.openapi.editor;

import javax.swing.text.BadLocationException;

import org.jetbrains.annotations.NotNull;

public class Document {

    private final javax.swing.text.Document text;

    protected Document(javax.swing.text.Document text) {
        this.text = text;
    }

    public void insertString(int offset, @NotNull CharSequence s) {
        try {
            // No write action is needed here, while the platform rejects document changes made
            // outside one.
            text.insertString(offset, s.toString(), null);
        } catch (BadLocationException e) {
            throw new IndexOutOfBoundsException(e.getMessage());
        }
    }
}
