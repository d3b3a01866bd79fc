// Stand-in of the IntelliJ platform (see README): one content of a tool window.
package com.intellij.ui.content;

import javax.swing.JComponent;

public class Content {

    private final JComponent component;

    Content(JComponent component) {
        this.component = component;
    }

    public JComponent getComponent() {
        return component;
    }
}
