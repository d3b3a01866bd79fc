// Stand-in of the IntelliJ platform (see README): how an action shows; the host draws it.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

/**
 * Setters here only store the value, while IntelliJ's Presentation also notifies its property
 * change listeners.
 */
public class Presentation {

    private String text;
    private Icon icon;
    private Icon disabledIcon;
    private boolean enabled = true;
    private boolean visible = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public Icon getDisabledIcon() {
        return disabledIcon;
    }

    public void setDisabledIcon(Icon disabledIcon) {
        this.disabledIcon = disabledIcon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
