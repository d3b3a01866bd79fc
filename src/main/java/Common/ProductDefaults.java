/*
 * Derives the install, data and tool paths of the SEM and TEM products from one environment
 * variable, and swaps a placeholder token in display texts for a product name. Initialize must run
 * before anything reads the static Product fields or calls GetDocumentationRootDirectory. Until
 * then both products are null and home is null, so the documentation root would start with "null".
 * Each Product works out all its paths in its constructor from its install folder.
 */
package Common;

import java.io.File;

/**
 * Paths and names of the installed products, read from MICROSCOPE_SCRIPTING_HOME.
 */
public class ProductDefaults
{
    private static final String ProductNameToken = "$Product$";

    private static String home = null;

    public static Product AutoScriptSem;
    public static Product AutoScriptTem;

    public static class Product
    {
        public boolean Installed;
        public String InstallDirectory;
        public String DataDirectory;
        public String EdmRootDirectory;
        public String PathControlPanel;
        public String PathPackageManager;
        public String PathRunner;
        public String PathSnippetBrowser;
        public String PathSnippetDefinitionFile;
        public String PathPythonManual;
        public String PathReferenceManual;
        public String RootApiElementLanguageNeutral;
        public String RootApiElementAliasUI;
        public String SnippetImportDriftCorrectionToolkit = "import autoscript_toolkit.drift_correction as dc_toolkit";
        public String SnippetImportTemplateMatchers = "from autoscript_toolkit.template_matchers import *";

        Product(String installDirectory, String rootApiElementLanguageNeutral, String rootApiElementAliasUI)
        {
            InstallDirectory = installDirectory;
            // Installed is fixed when the Product is built; an empty install folder names no
            // existing file, so that product reads as not installed.
            Installed = new File(installDirectory).exists();
            DataDirectory = installDirectory + "/Data";
            EdmRootDirectory = installDirectory + "/Edm";
            PathControlPanel = installDirectory + "/ControlPanel.exe";
            PathPackageManager = installDirectory + "/PackageManager.exe";
            PathRunner = installDirectory + "/Runner.exe";
            PathSnippetBrowser = installDirectory + "/SnippetBrowser.exe";
            PathSnippetDefinitionFile = DataDirectory + "/Snippets.xml";
            PathPythonManual = installDirectory + "/Manuals/PythonManual.pdf";
            PathReferenceManual = installDirectory + "/Manuals/ReferenceManual.pdf";
            RootApiElementLanguageNeutral = rootApiElementLanguageNeutral;
            RootApiElementAliasUI = rootApiElementAliasUI;
        }
    }

    /**
     * Reads the installation folder once; later calls return at once. Unset, it names no folder, so
     * neither product is installed.
     */
    public static synchronized void Initialize()
    {
        // home also serves as the done flag: after the first call it is never null again, even
        // when the variable is unset.
        if (home != null) return;

        String setting = System.getenv("MICROSCOPE_SCRIPTING_HOME");
        // An empty string rather than null keeps later calls returning at once.
        home = setting != null ? setting : "";

        // With the variable unset the install folder is empty, so each path is just its suffix,
        // such as "/Runner.exe".
        AutoScriptSem = new Product(setting != null ? home + "/Sem" : "", "sem-microscope", "SEM Microscope");
        AutoScriptTem = new Product(setting != null ? home + "/Tem" : "", "tem-microscope", "TEM Microscope");
    }

    public static String ReplaceSemProductName(String text)
    {
        return text.replace(ProductNameToken, "SEM");
    }

    public static String ReplaceTemProductName(String text)
    {
        return text.replace(ProductNameToken, "TEM");
    }

    public static String RemoveSemProductNamePrefix(String text)
    {
        // Drops the token together with its trailing space, so "$Product$ Python Manual" becomes
        // "Python Manual"; a token with no space after it stays.
        return text.replace(ProductNameToken + " ", "");
    }

    public static String RemoveTemProductNamePrefix(String text)
    {
        // The removed prefix names no product, so TEM removal is the same as SEM removal.
        return RemoveSemProductNamePrefix(text);
    }

    public static String GetDocumentationRootDirectory(String language)
    {
        // With home "/opt/ms" and language "Python" this gives "/opt/ms/Documentation/Python".
        return home + "/Documentation/" + language;
    }
}
