/*
 * Base for browser entries. An entry owns one node and adds rows for it and its descendants to a
 * Swing tree, while subclasses say what a selected row yields as code and as a documentation path.
 * AddToTree is the public entry point and hands the work to the subclass's BuildSubTree.
 */
package ToolWindows.TreeNodes;

import IdlParser.NodeBase;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * One entry of the API browser: the rows of myNode and what its rows give to the editor and to the
 * documentation.
 */
public abstract class TreeNodeBase
{
    protected NodeBase myNode;

    protected TreeNodeBase(NodeBase myNode)
    {
        this.myNode = myNode;
    }

    /**
     * Adds the entry's rows under parentNode, the row of rootNode.
     */
    public void AddToTree(DefaultMutableTreeNode parentNode, NodeBase rootNode)
    {
        BuildSubTree(parentNode, rootNode);
    }

    protected abstract void BuildSubTree(DefaultMutableTreeNode parentNode, NodeBase rootNode);

    /**
     * Adds a row for myNode under parentNode, with a row for each node and for each of their
     * descendants.
     */
    protected void AddSubTree(DefaultMutableTreeNode parentNode, List<NodeBase> nodes)
    {
        // The entry's own row holds myNode rather than the nodes passed in, so a button can map
        // that row back to this entry.
        DefaultMutableTreeNode myRow = new DefaultMutableTreeNode(myNode);
        for (NodeBase node : nodes)
            AddRows(myRow, node);

        // The row is attached only after its subtree is complete, and at the end of the parent's
        // children.
        parentNode.add(myRow);
    }

    private static void AddRows(DefaultMutableTreeNode parentRow, NodeBase node)
    {
        DefaultMutableTreeNode row = new DefaultMutableTreeNode(node);
        // Recurses through all descendants, so the rows mirror the parsed tree in document order.
        for (NodeBase child : node.Children)
            AddRows(row, child);

        parentRow.add(row);
    }

    protected boolean IsLastNodeEqualToMyNode(Object[] path)
    {
        // Compares by identity, so it is true only when the path ends at the entry's own row.
        return ((DefaultMutableTreeNode) path[path.length - 1]).getUserObject() == myNode;
    }

    public abstract String GetPathFromTree(TreePath treePath);

    public abstract String GetDocumentationPath(String language, TreePath treePath);
}
