/*
 * Drives the browser tool window the way a user would: a test builds the panel with
 * BrowserToolWindowFactory, selects a tree row by node name, clicks a button by its text, and
 * reads the result from the editor's or the console's text area. Under JUnit's default lifecycle
 * each test method runs on a fresh instance, so each gets its own project and its own project
 * services. The last test skips the panel and checks the code path and documentation page that an
 * ApiTreeNode gives for single rows.
 */
package ToolWindows;

import Common.ProductDefaults;

import IdlParser.ApplicationNode;
import IdlParser.NodeBase;

import ToolWindows.TreeNodes.ApiTreeNode;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.wm.ToolWindow;
import com.jetbrains.python.console.PythonConsoleToolWindow;
import com.jetbrains.python.console.PythonConsoleView;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class BrowserToolWindowTest
{
    /**
     * If MICROSCOPE_SCRIPTING_HOME is unset, getenv gives null and this prefix starts with the
     * text null.
     */
    private static final String documentation = System.getenv("MICROSCOPE_SCRIPTING_HOME") + "/Documentation/Python/SemMicroscope/";

    private final Project project = new Project(System.getProperty("user.dir"));
    private final ToolWindow toolWindow = new ToolWindow();

    /**
     * Walks the tree in preorder and returns the first row whose NodeBase has the given name. Rows
     * holding other objects are skipped, and a name with no match fails the test instead of giving
     * null.
     */
    private static TreePath Row(DefaultMutableTreeNode root, String name)
    {
        for (TreeNode row : Collections.list(root.preorderEnumeration()))
        {
            Object node = ((DefaultMutableTreeNode) row).getUserObject();
            if (node instanceof NodeBase && ((NodeBase) node).Name.equals(name))
                return new TreePath(((DefaultMutableTreeNode) row).getPath());
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Selects the row, if one is named, in the panel that the factory builds, and clicks the button.
     */
    private void Click(String rowName, String buttonText)
    {
        new BrowserToolWindowFactory().createToolWindowContent(project, toolWindow);
        // Expects the tree's scroll pane at index 0 of the panel and the button row at index 1.
        // Any other layout fails here with a cast or index error.
        JPanel panel = (JPanel) toolWindow.getComponent().getComponent(0);
        JTree tree = (JTree) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
        // A null name leaves nothing selected, so a click acts with no row chosen.
        if (rowName != null)
            tree.setSelectionPath(Row((DefaultMutableTreeNode) tree.getModel().getRoot(), rowName));

        // Every child of the button row must be a JButton. If no text matches, nothing is clicked
        // and only the later assertions show it.
        for (Component button : ((JPanel) panel.getComponent(1)).getComponents())
            if (((JButton) button).getText().equals(buttonText))
                ((JButton) button).doClick();
    }

    @Test
    void InsertIntoEditorPutsTheCodeAtTheCaret(@TempDir Path folder) throws Exception
    {
        Path file = folder.resolve("script.py");
        Files.writeString(file, "x = \n");
        // The editor is opened through the project's FileEditorManager service, which makes it the
        // selected editor of the project that Click later hands to the factory.
        FileEditorManager.getInstance(project).openFile(new VirtualFile(file.toFile()), true);
        Editor editor = FileEditorManager.getInstance(project).getSelectedTextEditor();
        editor.getCaretModel().moveToOffset(4);

        Click("horizontal-field-width", "Insert into editor");

        String code = "microscope.beams.electron_beam.horizontal_field_width";
        assertEquals("x = " + code + "\n", ((JTextArea) editor.getComponent()).getText());
        // The inserted code is 53 characters long and goes in at offset 4, just before the
        // newline, so the caret ends at 4 + 53 = 57.
        assertEquals(4 + code.length(), editor.getCaretModel().getOffset());
    }

    @Test
    void InsertIntoConsolePutsTheCodeIntoItsInput()
    {
        PythonConsoleView console = (PythonConsoleView) PythonConsoleToolWindow.getInstance(project).getSelectedContentDescriptor().getExecutionConsole();
        JTextArea input = (JTextArea) console.getConsoleEditor().getComponent();

        // This click has no selection and must add nothing, so the next check sees only the
        // hog-matcher code.
        Click(null, "Insert into console");
        assertEquals("", input.getText());

        Click("hog-matcher", "Insert into console");
        assertEquals("HogMatcher(microscope)", input.getText());
    }

    @Test
    void ApiRowsGiveTheirCodeAndDocumentation()
    {
        ProductDefaults.Initialize();
        List<ApplicationNode> applications = new BrowserToolWindowViewModel(project).GetApplicationNodes();
        // The application at index 0, used below, has sem-microscope as its root row.
        assertEquals("tem-microscope", applications.get(1).Name);
        ApiTreeNode entry = new ApiTreeNode(applications.get(0));
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        // Fills root with that application's rows so that Row can find them by node name.
        entry.AddToTree(root, applications.get(0));

        assertEquals("microscope", entry.GetPathFromTree(Row(root, "sem-microscope")));
        assertEquals(documentation + "index.html", entry.GetDocumentationPath("Python", Row(root, "sem-microscope")));
        // A method row gives its full call path with parentheses. Its page is named after the
        // object it is called on, while the connect row falls back to index.html.
        assertEquals("microscope.beams.electron_beam.turn_on()", entry.GetPathFromTree(Row(root, "turn-on")));
        assertEquals(documentation + "ElectronBeam.html", entry.GetDocumentationPath("Python", Row(root, "turn-on")));
        assertEquals(documentation + "index.html", entry.GetDocumentationPath("Python", Row(root, "connect")));
        assertEquals("microscope.patterns", entry.GetPathFromTree(Row(root, "patterns")));
        // Enumeration rows give the bare type name with no microscope prefix, and their page is
        // named after that type.
        assertEquals("Enumerations", entry.GetPathFromTree(Row(root, "enumerations")));
        assertEquals("ImageDataEncoding", entry.GetPathFromTree(Row(root, "image-data-encoding")));
        assertEquals(documentation + "ImageDataEncoding.html", entry.GetDocumentationPath("Python", Row(root, "image-data-encoding")));
    }
}
