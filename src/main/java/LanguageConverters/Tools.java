/*
 * Chooses which Python naming rule applies to a node, by the node's kind.
 */
package LanguageConverters;

import IdlParser.DynamicObjectNode;
import IdlParser.EnumerationNode;
import IdlParser.FakeNode;
import IdlParser.NodeBase;
import IdlParser.StructureNode;

public class Tools
{
    /**
     * The Python name of the node: its class form for types, its member form for everything else.
     */
    public static String GetConvertedName(NodeBase node)
    {
        // These kinds name types. A FakeNode "drift-correction" gives "DriftCorrection", while a
        // method "turn-on" falls through and gives "turn_on".
        if (node instanceof EnumerationNode || node instanceof StructureNode || node instanceof DynamicObjectNode || node instanceof FakeNode)
            return PythonLanguageConverter.GetClassName(node.Name);

        return PythonLanguageConverter.GetMemberName(node.Name);
    }
}
