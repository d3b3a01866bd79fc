// Stand-in of the IntelliJ platform (see README): the open projects.
package com.intellij.openapi.project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectManager {

    private static final ProjectManager instance = new ProjectManager();

    final List<Project> openProjects = new CopyOnWriteArrayList<>();

    public static ProjectManager getInstance() {
        return instance;
    }

    public Project[] getOpenProjects() {
        return openProjects.toArray(new Project[0]);
    }
}
