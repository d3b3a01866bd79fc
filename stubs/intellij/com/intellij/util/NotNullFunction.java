// Stand-in of the IntelliJ platform (see README): a function that never returns null.
package com.intellij.util;

import org.jetbrains.annotations.NotNull;

public interface NotNullFunction<Param, Result> {

    @NotNull Result fun(Param param);
}
