// Stand-in of the IntelliJ platform (see README): message dialogs.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.JOptionPane;

public class Messages {

    public static void showErrorDialog(Project project, String message, String title) {
        // The project is ignored and the dialog has no parent window, while the platform places it
        // over the project's frame.
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
