// Stand-in of the IntelliJ platform (see README): the thread that an action's update() runs on.
package com.intellij.openapi.actionSystem;

public enum ActionUpdateThread {
    /**
     * Only BGT is offered here, while the platform's enum also has EDT.
     */
    BGT
}
