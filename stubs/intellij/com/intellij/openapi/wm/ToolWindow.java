// Stand-in of the IntelliJ platform (see README): a tool window, a panel that shows its content.
package com.intellij.openapi.wm;

import com.intellij.ui.content.ContentManager;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ToolWindow {

    private final JPanel component = new JPanel(new BorderLayout());
    private final ContentManager contentManager = new ContentManager(component);

    public boolean isVisible() {
        return component.isShowing();
    }

    public ContentManager getContentManager() {
        return contentManager;
    }

    public JComponent getComponent() {
        return component;
    }
}
