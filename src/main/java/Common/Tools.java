/*
 * Starts tools and opens documents for IDE actions, and reports any failure in an error dialog
 * rather than throwing.
 */
package Common;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.ui.Messages;

import java.awt.Desktop;
import java.io.File;

public class Tools
{
    /**
     * Starts the executable with its one argument in the working directory and does not wait for it.
     */
    public static void RunExecutable(File executable, String argument, String workingDirectory, AnActionEvent event)
    {
        try
        {
            // inheritIO routes the tool's output to this process's streams; start returns without
            // waiting, so only launch failures reach the catch.
            new ProcessBuilder(executable.getAbsolutePath(), argument).directory(new File(workingDirectory)).inheritIO().start();
        }
        catch (Exception ex)
        {
            // The event's project becomes the parent of the dialog.
            Messages.showErrorDialog(event.getProject(), "Cannot start " + executable + ": " + ex.getMessage(), "Error");
        }
    }

    /**
     * Opens the file with the system's viewer.
     */
    public static void OpenDocument(File document, AnActionEvent event)
    {
        try
        {
            Desktop.getDesktop().open(document);
        }
        catch (Exception ex)
        {
            Messages.showErrorDialog(event.getProject(), "Cannot open " + document + ": " + ex.getMessage(), "Error");
        }
    }

    /**
     * Opens the file in the browser.
     */
    public static void OpenURI(File file)
    {
        try
        {
            // browse gets a file: URI, so the system browser opens the file instead of its usual
            // viewer.
            Desktop.getDesktop().browse(file.toURI());
        }
        catch (Exception ex)
        {
            // No event is at hand here, so the dialog has no parent project.
            Messages.showErrorDialog(null, "Cannot open " + file + ": " + ex.getMessage(), "Error");
        }
    }
}
