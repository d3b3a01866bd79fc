// Stand-in of the IntelliJ platform (see README): shows the contents of one tool window.
package com.intellij.ui.content;

import javax.swing.JComponent;

public class ContentManager {

    private final JComponent toolWindowComponent;

    public ContentManager(JComponent toolWindowComponent) {
        this.toolWindowComponent = toolWindowComponent;
    }

    public void addContent(Content content) {
        // Added with no constraint, the component goes to the BorderLayout center, so a later
        // content hides an earlier one, while the platform keeps each as a tab.
        toolWindowComponent.add(content.getComponent());
    }
}
