/*
 * Checks how hyphenated IDL names are converted: both converters' GetClassName turn
 * dc-patterning-engine into DcPatterningEngine, while Tools.GetConvertedName gives turn_on for a
 * MethodNode named turn-on and HogMatcher for the FakeNode named hog-matcher.
 */
package LanguageConverters;

import IdlParser.FakeNode;
import IdlParser.MethodNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ToolsTest
{
    @Test
    void TypesTakeTheClassFormAndMembersTheMemberForm()
    {
        assertEquals("DcPatterningEngine", PythonLanguageConverter.GetClassName("dc-patterning-engine"));
        assertEquals("DcPatterningEngine", CSharpLanguageConverter.GetClassName("dc-patterning-engine"));

        MethodNode method = new MethodNode();
        method.Name = "turn-on";
        assertEquals("turn_on", Tools.GetConvertedName(method));
        assertEquals("HogMatcher", Tools.GetConvertedName(new FakeNode("hog-matcher")));
    }
}
