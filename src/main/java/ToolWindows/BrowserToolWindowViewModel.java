/*
 * Backs a tool window that browses API definitions. It collects .xml definition files from two
 * product data directories, then parses and expands them into application nodes, which are kept in
 * one static list shared by every instance. It also carries out the window's commands. Inserted
 * text goes either to the selected text editor or to the first Python console found; the insertion
 * happens at that target's caret inside a write command action, and the caret then moves past the
 * new text. Documentation commands hand a file path to a shared helper.
 */
package ToolWindows;

import Common.ProductDefaults;
import Common.Tools;

import IdlParser.ApplicationNode;
import IdlParser.IdlParser;

import com.google.common.collect.Lists;
import com.intellij.execution.ExecutionHelper;
import com.intellij.execution.process.ProcessHandler;
import com.intellij.execution.ui.RunContentDescriptor;
import com.intellij.openapi.command.WriteCommandAction;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.ex.DocumentEx;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.console.PyCodeExecutor;
import com.jetbrains.python.console.PythonConsoleToolWindow;
import com.jetbrains.python.console.PythonConsoleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BrowserToolWindowViewModel
{
    private Project project;

    /**
     * Static, so one parse result is reused by every view model and project; null means not parsed
     * yet or the last attempt failed.
     */
    private static List<ApplicationNode> apiNodes = null;


    BrowserToolWindowViewModel(Project project)
    {
        this.project = project;
    }

    public List<ApplicationNode> GetApplicationNodes()
    {
        // If Parse or Expand throws, apiNodes is null. This method then returns null, and the next
        // call tries parsing again.
        if (apiNodes == null)
          ParseIdls();

        return apiNodes;
    }

    /**
     * Only one target is written to; with insertToConsole false the text goes to the selected
     * editor, and if no editor is selected nothing happens.
     */
    public void CommandInsertText(String textToBeInserted, boolean insertToConsole)
    {
        if (insertToConsole)
            InsertTextToConsole(textToBeInserted);
        else
            InsertTextToEditor(textToBeInserted);
    }

    public void CommandOpenDocumentation(String documentationPath)
    {
        // The string becomes a java.io.File, so a relative path resolves against the process
        // working directory.
        Tools.OpenURI(new File(documentationPath));
    }

    private void ParseIdls()
    {
        IdlParser idlParser = new IdlParser();
        try
        {
            // Parse receives every absolute .xml path found; when neither directory exists it gets
            // an empty list.
            apiNodes = idlParser.Parse(SearchForIdls());
            // Each node is replaced in place, index by index, by what Expand returns for it.
            if(apiNodes != null)
                for (int i = 0; i < apiNodes.size(); i++)
                    apiNodes.set(i, idlParser.Expand(apiNodes.get(i)));
        }
        catch (Exception ex)
        {
            // A list that failed to expand is dropped like a failed parse, so it is parsed again.
            apiNodes = null;
        }
    }

    private ArrayList<String> SearchForIdls()
    {
        ArrayList<String> idlFileNames = new ArrayList<String>();

        // Both product directories feed one list, with the first product's files ahead of the
        // second's. The paths are joined with "/", which java.io.File takes on every system.
        ScanDirectoryForIdls(ProductDefaults.AutoScriptSem.DataDirectory + "/ApiDefinitions", idlFileNames);
        ScanDirectoryForIdls(ProductDefaults.AutoScriptTem.DataDirectory + "/ApiDefinitions", idlFileNames);

        return idlFileNames;
    }

    private void ScanDirectoryForIdls(String directory, ArrayList<String> files)
    {
        File dir = new File(directory);

        // A missing directory adds nothing, so the absence of one product does not stop the other
        // from being scanned.
        if(!dir.exists()) return;

        File[] filesInDir = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (filesInDir == null) return;

        // Only direct children are checked; subdirectories are not searched. The order is whatever
        // listFiles returns, and the suffix test is case-sensitive, so "A.XML" is skipped.
        for (File file : filesInDir)
        {
            String absoluteFile = file.getAbsolutePath();
            if (absoluteFile.endsWith(".xml"))
                files.add(absoluteFile);
        }
    }

    /**
     * Consoles are found in one of two ways. If the Python console tool window exists and is
     * visible, only its selected descriptor is returned, or an empty list. Otherwise the search
     * looks for running consoles that are PyCodeExecutors with a live process, and when none match
     * it falls back to every descriptor in that tool window. The parameter shadows the project
     * field.
     */
    private Collection<RunContentDescriptor> GetConsoles(Project project)
    {
        PythonConsoleToolWindow pythonConsoleToolWindow = PythonConsoleToolWindow.getInstance(project);
        if (pythonConsoleToolWindow != null && pythonConsoleToolWindow.getToolWindow().isVisible())
        {
            RunContentDescriptor descriptor = pythonConsoleToolWindow.getSelectedContentDescriptor();

            return (descriptor != null) ? Lists.newArrayList(descriptor) : Lists.newArrayList();
        }
        else
        {
            Collection<RunContentDescriptor> result = ExecutionHelper.findRunningConsole(project, descriptor -> (descriptor.getExecutionConsole() instanceof PyCodeExecutor) && IsConsoleAlive(descriptor));

            if (result.isEmpty() && pythonConsoleToolWindow != null) return pythonConsoleToolWindow.getConsoleContentDescriptors();

            return result;
        }
    }

    /**
     * A descriptor without a process handler counts as not alive.
     */
    private boolean IsConsoleAlive(RunContentDescriptor runContentDescriptor)
    {
        ProcessHandler processHandler = runContentDescriptor.getProcessHandler();

        return processHandler != null && !processHandler.isProcessTerminated();
    }

    private void InsertTextToEditor(String textToBeInserted)
    {
        FileEditorManager fileEditorManager = FileEditorManager.getInstance(project);
        Editor editor = fileEditorManager.getSelectedTextEditor();
        if (editor == null) return;

        // The offset is read before the write so the caret can be placed after the inserted text:
        // inserting "abc" at offset 10 leaves the caret at 13.
        int offset = editor.getCaretModel().getOffset();
        Document document = editor.getDocument();

        // IDE document changes must run in a write command action, which also makes the insertion
        // a single undoable step.
        WriteCommandAction.runWriteCommandAction(project, () -> document.insertString(offset, textToBeInserted));

        editor.getCaretModel().moveToOffset(offset + textToBeInserted.length());

        // Opening the editor's own file again with focus true brings that editor forward and
        // focuses it after the edit.
        fileEditorManager.openFile(FileDocumentManager.getInstance().getFile(editor.getDocument()), true);
    }

    private void InsertTextToConsole(String textToBeInserted)
    {
        for(RunContentDescriptor runContentDescriptor : GetConsoles(project))
        {
            // Only a PythonConsoleView has a console editor to write into; other descriptors are
            // skipped and the search goes on.
            if(!(runContentDescriptor.getExecutionConsole() instanceof PythonConsoleView)) continue;

            DocumentEx document = ((PythonConsoleView)runContentDescriptor.getExecutionConsole()).getConsoleEditor().getDocument();

            int offset = ((PythonConsoleView) runContentDescriptor.getExecutionConsole()).getConsoleEditor().getCaretModel().getOffset();

            // Same pattern as the editor path: write inside a command action, then move the caret
            // to offset plus the text length.
            WriteCommandAction.runWriteCommandAction(project, () -> document.insertString(offset, textToBeInserted));

            ((PythonConsoleView)runContentDescriptor.getExecutionConsole()).getConsoleEditor().getCaretModel().moveToOffset(offset + textToBeInserted.length());

            break; // take the first available
        }
    }
}
