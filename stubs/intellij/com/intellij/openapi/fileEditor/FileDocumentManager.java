// Stand-in of the IntelliJ platform (see README): the file of each open document.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileDocumentManager {

    private static final FileDocumentManager instance = new FileDocumentManager();

    final Map<Document, VirtualFile> files = new ConcurrentHashMap<>();

    public static FileDocumentManager getInstance() {
        return instance;
    }

    public VirtualFile getFile(Document document) {
        return files.get(document);
    }
}
