/*
 * Creates the API browser's content when the IDE opens the tool window, one panel per window.
 */
package ToolWindows;

import Common.ProductDefaults;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentFactory;

import org.jetbrains.annotations.NotNull;

public class BrowserToolWindowFactory implements ToolWindowFactory
{
    @Override
    public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow)
    {
        // The view model and the renderer read the product folders from ProductDefaults.
        ProductDefaults.Initialize();

        // The panel builds its whole tree in its constructor, so Initialize must already have run
        // here.
        BrowserToolWindowPanel panel = new BrowserToolWindowPanel(new BrowserToolWindowViewModel(project));
        // An empty title, and false makes the content not lockable.
        Content content = ContentFactory.getInstance().createContent(panel, "", false);
        toolWindow.getContentManager().addContent(content);
    }
}
