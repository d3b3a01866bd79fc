/*
 * Gives C# names for definition names, using the Python converter's rule for class names.
 */
package LanguageConverters;

/**
 * C# forms of the language-neutral names of the API definitions.
 */
public class CSharpLanguageConverter
{
    /**
     * The Pascal form, the same as Python's: "dc-patterning-engine" becomes "DcPatterningEngine".
     */
    public static String GetClassName(String name)
    {
        return PythonLanguageConverter.GetClassName(name);
    }
}
