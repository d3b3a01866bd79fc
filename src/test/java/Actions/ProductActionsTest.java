/*
 * Checks the product menu actions against the folder that MICROSCOPE_SCRIPTING_HOME names. The
 * tests check that entries show or hide, that their texts name the product, and that launching one
 * starts the expected tool with the expected arguments. The tools in that folder write a line to a
 * log in the temp folder, and Launch waits for that line and reads it. Project and AnActionEvent
 * are built directly from a path and a presentation.
 */
package Actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProductActionsTest
{
    /**
     * The same variable ProductDefaults reads, so the tests and the actions see the same product
     * folders.
     */
    private static final String home = System.getenv("MICROSCOPE_SCRIPTING_HOME");
    private final Project project = new Project(home);

    private AnActionEvent Update(AnAction action, String text)
    {
        Presentation presentation = new Presentation();
        presentation.setText(text);
        AnActionEvent event = new AnActionEvent(project, presentation);
        // The text still holds the product token, as the menu gives it, so update can replace or
        // drop it.
        action.update(event);
        return event;
    }

    /**
     * Performs the action and returns the line that the tool it started wrote to its log.
     */
    private String Launch(AnAction action, AnActionEvent event) throws Exception
    {
        File log = new File(System.getenv().getOrDefault("TMPDIR", "/tmp"), "stand-in-tools.log");
        // The old log is removed first so that its length stays 0 until the new tool writes.
        log.delete();
        action.actionPerformed(event);

        // Waits up to 100 × 50 ms = 5 s; if no log appears, readString throws.
        for (int i = 0; i < 100 && log.length() == 0; i++)
            Thread.sleep(50);
        return Files.readString(log.toPath()).trim();
    }

    @Test
    void LaunchEntryStartsTheToolInTheInstallFolder() throws Exception
    {
        // The SEM group must show before its entry is checked.
        assertTrue(Update(new SemAutoScriptGroup(), "SEM").getPresentation().isVisible());
        OpenSemPackageManagerAction action = new OpenSemPackageManagerAction();
        AnActionEvent event = Update(action, "$Product$ Package Manager");
        assertTrue(event.getPresentation().isVisible());

        String sem = new File(home, "Sem").getCanonicalPath();
        // The logged line has the tool, its argument (the Edm folder) and its working folder (the
        // SEM install); getCanonicalPath makes both sides spell the path alike.
        assertEquals("PackageManager.exe " + sem + "/Edm " + sem, Launch(action, event));
    }

    @Test
    void RunnerGetsTheProjectItWasStartedFrom() throws Exception
    {
        // The event's project, not the test's, is what the runner should receive.
        AnActionEvent event = new AnActionEvent(new Project("/tmp/other"), new Presentation());

        String tem = new File(home, "Tem").getCanonicalPath();
        // The runner gets "/tmp/other" as its argument and works in the TEM install folder.
        assertEquals("Runner.exe /tmp/other " + tem, Launch(new OpenTemRunnerAction(), event));
    }

    @Test
    void EntryHidesWhenItsFileIsMissing() throws Exception
    {
        Path manual = Path.of(home, "Tem/Manuals/ReferenceManual.pdf");
        Path moved = manual.resolveSibling("ReferenceManual.pdf.moved");
        // Moving the manual aside makes the entry's file missing; the finally block moves it back
        // even when an assertion fails, so later tests still see it.
        Files.move(manual, moved);
        try
        {
            Presentation presentation = Update(new OpenTemReferenceManualAction(), "$Product$ Reference Manual").getPresentation();
            assertFalse(presentation.isVisible());
            assertFalse(presentation.isEnabled());
        }
        finally
        {
            Files.move(moved, manual);
        }
    }

    @Test
    void TextsNameTheProductButInThePythonManual()
    {
        // The token becomes SEM or TEM, but the Python manual drops the token and its space.
        assertEquals("SEM Control Panel", Update(new OpenSemControlPanelAction(), "$Product$ Control Panel").getPresentation().getText());
        assertEquals("TEM Reference Manual", Update(new OpenTemReferenceManualAction(), "$Product$ Reference Manual").getPresentation().getText());
        assertEquals("Python Manual", Update(new OpenSemPythonManualAction(), "$Product$ Python Manual").getPresentation().getText());
    }
}
