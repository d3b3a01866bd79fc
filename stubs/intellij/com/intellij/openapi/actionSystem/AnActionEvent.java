// Stand-in of the IntelliJ platform (see README): the project and the presentation of one action.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {

    private final Project project;
    private final Presentation presentation;

    public AnActionEvent(Project project, Presentation presentation) {
        this.project = project;
        this.presentation = presentation;
    }

    public Project getProject() {
        return project;
    }

    public Presentation getPresentation() {
        return presentation;
    }
}
