/*
 * Tree node for the template matcher toolkit. Under an application root it adds four synthetic
 * children, one per matcher class, and it maps a selected tree path to either code to insert or a
 * documentation page. Selecting the node itself gives the toolkit import snippet. Selecting a
 * child gives a constructor call whose arguments depend on which matcher it is.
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

public class TemplateMatchersTreeNode extends TreeNodeBase
{
    /**
     * These strings serve both as the children's node names and as the keys compared in
     * GetPathFromTree, so a rename has to keep both uses in step.
     */
    private static String ClassNameCognexMatcher = "cognex-matcher";
    private static String ClassNameHogMatcher = "hog-matcher";
    private static String ClassNameOpencvTemplateMatcher = "opencv-template-matcher";
    private static String ClassNameTemplateMatcher = "template-matcher";

    public TemplateMatchersTreeNode(NodeBase myNode)
    {
        super(myNode);
    }

    @Override
    protected void BuildSubTree(DefaultMutableTreeNode parentNode, NodeBase rootNode)
    {
        if (!(rootNode instanceof ApplicationNode)) return;

        // Children appear in the tree in the order they are added here.
        List<NodeBase> nodes = new ArrayList<>();
        nodes.add(new FakeNode(ClassNameCognexMatcher));
        nodes.add(new FakeNode(ClassNameHogMatcher));
        nodes.add(new FakeNode(ClassNameOpencvTemplateMatcher));
        nodes.add(new FakeNode(ClassNameTemplateMatcher));

        AddSubTree(parentNode, nodes);
    }

    @Override
    public String GetPathFromTree(TreePath treePath)
    {
        Object[] nodes = treePath.getPath();

        if(IsLastNodeEqualToMyNode(nodes))
            return ProductDefaults.AutoScriptSem.SnippetImportTemplateMatchers;
        else
        {
            // The last path element is the selected child, and its user object is taken to be a
            // NodeBase.
            DefaultMutableTreeNode lastNode = ((DefaultMutableTreeNode)nodes[nodes.length - 1]);

            NodeBase leafNode = ((NodeBase) lastNode.getUserObject());

            String className = PythonLanguageConverter.GetClassName(leafNode.Name);

            // Hog and Cognex matchers are built with the microscope argument, so for hog-matcher
            // the result is its Python class name followed by "(microscope)". OpenCV and plain
            // template matchers take no arguments. Any other name returns an empty string.
            if(leafNode.Name.equals(ClassNameHogMatcher) || leafNode.Name.equals(ClassNameCognexMatcher))
                return className + "(microscope)";
            else if(leafNode.Name.equals(ClassNameOpencvTemplateMatcher) || leafNode.Name.equals(ClassNameTemplateMatcher))
                return className + "()";
            else
                return "";
        }
    }

    @Override
    public String GetDocumentationPath(String language, TreePath treePath)
    {
        // Child pages are named after the Python class name, and the node itself maps to
        // index.html. Paths are joined with "/", as in the view model.
        String documentationDirectory = ProductDefaults.GetDocumentationRootDirectory(language) + "/" + "autoscript_toolkit/template_matchers";

        Object[] nodes = treePath.getPath();

        if(IsLastNodeEqualToMyNode(nodes))
           return documentationDirectory + "/" + "index.html";
        else
        {
            // As in GetPathFromTree, the selected row is the last path element and its user object
            // is taken to be a NodeBase.
            DefaultMutableTreeNode lastNode = ((DefaultMutableTreeNode)nodes[nodes.length - 1]);

            String className = PythonLanguageConverter.GetClassName(((NodeBase) lastNode.getUserObject()).Name);

            return  documentationDirectory + "/" + className + ".html";
        }
    }
}
