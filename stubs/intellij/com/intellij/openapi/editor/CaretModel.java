// Stand-in of the IntelliJ platform (see README): the caret of an editor's text area.
package com.intellij.openapi.editor;

import javax.swing.text.JTextComponent;

public class CaretModel {

    private final JTextComponent textComponent;

    CaretModel(JTextComponent textComponent) {
        this.textComponent = textComponent;
    }

    public int getOffset() {
        return textComponent.getCaretPosition();
    }

    public void moveToOffset(int offset) {
        textComponent.setCaretPosition(offset);
    }
}
