/*
 * Converts hyphenated definition names to Python class and member names with plain string
 * operations.
 */
package LanguageConverters;

/**
 * Python forms of the language-neutral names of the API definitions, such as "turn-on".
 */
public class PythonLanguageConverter
{
    /**
     * "dc-patterning-engine" becomes "DcPatterningEngine".
     */
    public static String GetClassName(String name)
    {
        StringBuilder className = new StringBuilder();
        // Empty pieces from leading or doubled hyphens are skipped, so "-a--b-" becomes "AB"; only
        // the first letter of each word changes case.
        for (String word : name.split("-"))
            if (!word.isEmpty())
                className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return className.toString();
    }

    /**
     * "turn-on" becomes "turn_on".
     */
    public static String GetMemberName(String name)
    {
        return name.replace('-', '_');
    }
}
