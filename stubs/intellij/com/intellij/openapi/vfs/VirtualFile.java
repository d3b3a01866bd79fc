// Stand-in of the IntelliJ platform (see README): a file on the disk.
package com.intellij.openapi.vfs;

import java.io.File;

public class VirtualFile {

    private final File file;

    public VirtualFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getPath();
    }
}
