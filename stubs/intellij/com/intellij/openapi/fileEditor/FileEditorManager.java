// Stand-in of the IntelliJ platform (see README): one editor per opened file; the last one opened is selected.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileEditorManager {

    private final Map<VirtualFile, Editor> editors = new ConcurrentHashMap<>();
    private Editor selectedEditor;

    public static FileEditorManager getInstance(Project project) {
        return project.getService(FileEditorManager.class);
    }

    public Editor getSelectedTextEditor() {
        return selectedEditor;
    }

    public void openFile(VirtualFile file, boolean focusEditor) {
        selectedEditor = editors.computeIfAbsent(file, this::Load);
        if (focusEditor) {
            selectedEditor.getComponent().requestFocusInWindow();
        }
    }

    private Editor Load(VirtualFile file) {
        Editor editor = new Editor();
        try {
            // Files.readString decodes the file as UTF-8, and edits are never written back to the
            // file, while the platform saves documents to disk.
            editor.getDocument().insertString(0, Files.readString(Path.of(file.getPath())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        editor.getCaretModel().moveToOffset(0);
        FileDocumentManager.getInstance().files.put(editor.getDocument(), file);
        return editor;
    }
}
