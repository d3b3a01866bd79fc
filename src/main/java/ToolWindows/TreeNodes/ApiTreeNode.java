/*
 * Turns a selected row under one application into Python code or into a documentation file path.
 * Rows hold the parsed nodes as user objects, so both methods read the nodes back from the path.
 * Type rows give a class name and other rows give a dotted chain starting at "microscope".
 * Documentation goes to the page of the nearest row that is neither a property nor a method.
 */
package ToolWindows.TreeNodes;

import Common.ProductDefaults;

import IdlParser.DataStructuresNode;
import IdlParser.DynamicObjectNode;
import IdlParser.EnumerationNode;
import IdlParser.EnumerationsNode;
import IdlParser.MethodNode;
import IdlParser.NodeBase;
import IdlParser.PropertyNode;
import IdlParser.StructureNode;

import LanguageConverters.PythonLanguageConverter;
import LanguageConverters.Tools;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The entry of one application of the API definitions, with all its members.
 */
public class ApiTreeNode extends TreeNodeBase
{
    public ApiTreeNode(NodeBase myNode)
    {
        super(myNode);
    }

    @Override
    protected void BuildSubTree(DefaultMutableTreeNode parentNode, NodeBase rootNode)
    {
        // The application's children go under a row for the application itself; rootNode is not
        // used here.
        AddSubTree(parentNode, myNode.Children);
    }

    /**
     * Types give their class name; every other row gives its chain from the microscope variable,
     * a method with its call.
     */
    @Override
    public String GetPathFromTree(TreePath treePath)
    {
        NodeBase lastNode = NodeOf(treePath.getLastPathComponent());

        // Container rows also give a class name, such as "DataStructures" for "data-structures".
        if (lastNode instanceof EnumerationsNode || lastNode instanceof EnumerationNode || lastNode instanceof DataStructuresNode
                || lastNode instanceof StructureNode || lastNode instanceof DynamicObjectNode)
            return PythonLanguageConverter.GetClassName(lastNode.Name);

        StringBuilder code = new StringBuilder("microscope");
        for (Object row : treePath.getPath())
        {
            NodeBase node = NodeOf(row);
            // Null skips the hidden root and myNode skips the application, so property
            // "horizontal-field-width" in group "beam" gives
            // "microscope.beam.horizontal_field_width".
            if (node != null && node != myNode)
                code.append('.').append(Tools.GetConvertedName(node));
        }

        return lastNode instanceof MethodNode ? code + "()" : code.toString();
    }

    /**
     * The page of the nearest row on the path that is neither a property nor a method, in the
     * folder of the application.
     */
    @Override
    public String GetDocumentationPath(String language, TreePath treePath)
    {
        Object[] rows = treePath.getPath();
        String page = "index";

        // Walks from the selected row back toward the application row, which must be on the path
        // and stops the loop; selecting the application row itself keeps page "index".
        for (int i = rows.length - 1; NodeOf(rows[i]) != myNode; i--)
        {
            NodeBase node = NodeOf(rows[i]);
            if (!(node instanceof PropertyNode || node instanceof MethodNode))
            {
                // For a method in group "beam" the page is "Beam", giving
                // ".../Python/SemMicroscope/Beam.html" for application "sem-microscope".
                page = PythonLanguageConverter.GetClassName(node.Name);
                break;
            }
        }

        return ProductDefaults.GetDocumentationRootDirectory(language) + "/" + PythonLanguageConverter.GetClassName(myNode.Name) + "/" + page + ".html";
    }

    private static NodeBase NodeOf(Object row)
    {
        return (NodeBase) ((DefaultMutableTreeNode) row).getUserObject();
    }
}
