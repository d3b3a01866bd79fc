/*
 * Tree node for the drift correction toolkit. Under an application root it adds one synthetic
 * child for the patterning engine class, and it maps a selected tree path to either code to insert
 * or a documentation page. Selecting the node itself gives the toolkit import snippet and the
 * index page. Selecting the child gives an engine constructor call and a page named after the
 * child's Python class name.
 */
package ToolWindows.TreeNodes;

import Common.ProductDefaults;

import IdlParser.ApplicationNode;
import IdlParser.FakeNode;
import IdlParser.NodeBase;

import LanguageConverters.PythonLanguageConverter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class DriftCorrectionTreeNode extends TreeNodeBase
{
    private static String ClassNameDcPatterningEngine = "dc-patterning-engine";

    public DriftCorrectionTreeNode(NodeBase myNode)
    {
        super(myNode);
    }

    @Override
    protected void BuildSubTree(DefaultMutableTreeNode parentNode, NodeBase rootNode)
    {
        // Children are added only under an application node; with any other root the subtree stays
        // empty.
        if (!(rootNode instanceof ApplicationNode)) return;

        List<NodeBase> nodes = new ArrayList<>();
        nodes.add(new FakeNode(ClassNameDcPatterningEngine));

        AddSubTree(parentNode, nodes);
    }

    @Override
    public String GetPathFromTree(TreePath treePath)
    {
        // A path that does not end at this node must end at the engine child, the only child
        // added, so it gets the constructor call.
        if(IsLastNodeEqualToMyNode(treePath.getPath()))
            return ProductDefaults.AutoScriptSem.SnippetImportDriftCorrectionToolkit;
        else
            return "dc_toolkit.DcPatterningEngine(microscope)";
    }

    @Override
    public String GetDocumentationPath(String language, TreePath treePath)
    {
        String documentationDirectory = ProductDefaults.GetDocumentationRootDirectory(language) + "/" + "autoscript_toolkit/drift_correction";

        Object[] nodes = treePath.getPath();

        if(IsLastNodeEqualToMyNode(nodes))
           return documentationDirectory + "/" + "index.html";
        else
        {
            // The last path element is the selected row, and its user object is taken to be a
            // NodeBase.
            DefaultMutableTreeNode lastNode = ((DefaultMutableTreeNode)nodes[nodes.length - 1]);

            // The page is named by the Python class-name form of the child's node name, the same
            // conversion used for the tree label.
            String className = PythonLanguageConverter.GetClassName(((NodeBase) lastNode.getUserObject()).Name);

            return  documentationDirectory + "/" + className + ".html";
        }
    }
}
