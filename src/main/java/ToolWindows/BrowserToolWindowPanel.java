/*
 * Builds the browser's Swing tree from the applications the view model supplies, and wires three
 * buttons to it. Each entry object adds rows for one node. The panel records which entry owns
 * which node, so a button can walk up from the selected row to its nearest owner. That owner turns
 * the selected path into code or a documentation path, which the view model then inserts or opens.
 * The SEM application also gets two toolkit entries under its row.
 */
package ToolWindows;

import Common.ProductDefaults;

import IdlParser.ApplicationNode;
import IdlParser.GroupNode;
import IdlParser.NodeBase;

import ToolWindows.TreeNodes.ApiTreeNode;
import ToolWindows.TreeNodes.DriftCorrectionTreeNode;
import ToolWindows.TreeNodes.TemplateMatchersTreeNode;
import ToolWindows.TreeNodes.TreeNodeBase;

import com.intellij.ui.treeStructure.Tree;

import java.awt.BorderLayout;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The API browser: the tree of the API definitions and the toolkits, and the buttons that insert a
 * row's code or open its documentation.
 */
class BrowserToolWindowPanel extends JPanel
{
    private final BrowserToolWindowViewModel viewModel;
    private final Tree tree;

    /**
     * The entry that owns the rows of each node that an entry was built on.
     */
    private final Map<NodeBase, TreeNodeBase> entries = new IdentityHashMap<>();

    BrowserToolWindowPanel(BrowserToolWindowViewModel viewModel)
    {
        super(new BorderLayout());
        this.viewModel = viewModel;

        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        List<ApplicationNode> applicationNodes = viewModel.GetApplicationNodes();
        // A null list leaves the tree empty rather than failing.
        if (applicationNodes != null)
            for (ApplicationNode applicationNode : applicationNodes)
            {
                // The application is passed as its own root node.
                AddEntry(new ApiTreeNode(applicationNode), applicationNode, root, applicationNode);

                // Needs ProductDefaults.Initialize to have run, or AutoScriptSem is null; the name
                // compared is "sem-microscope".
                if (applicationNode.Name.equals(ProductDefaults.AutoScriptSem.RootApiElementLanguageNeutral))
                {
                    // The row the application's entry just added is the root's last child, so the
                    // toolkit rows go under it.
                    DefaultMutableTreeNode applicationRow = (DefaultMutableTreeNode) root.getLastChild();
                    // The toolkit groups are built here rather than parsed, and are keyed by
                    // identity like the parsed nodes.
                    GroupNode driftCorrection = new GroupNode();
                    driftCorrection.Name = "drift-correction";
                    GroupNode templateMatchers = new GroupNode();
                    templateMatchers.Name = "template-matchers";

                    AddEntry(new DriftCorrectionTreeNode(driftCorrection), driftCorrection, applicationRow, applicationNode);
                    AddEntry(new TemplateMatchersTreeNode(templateMatchers), templateMatchers, applicationRow, applicationNode);
                }
            }

        tree = new Tree(new DefaultTreeModel(root));
        // The root is hidden and handles are shown, so each application looks like a top-level
        // row.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(new CellRenderer());

        JPanel buttons = new JPanel();
        // For a method "turn-on" in group "beam" under an API entry, the inserted text is
        // "microscope.beam.turn_on()"; the two insert buttons differ only in the flag.
        buttons.add(Button("Insert into editor", (entry, path) -> viewModel.CommandInsertText(entry.GetPathFromTree(path), false)));
        buttons.add(Button("Insert into console", (entry, path) -> viewModel.CommandInsertText(entry.GetPathFromTree(path), true)));
        // Documentation is always requested in Python.
        buttons.add(Button("Open documentation", (entry, path) -> viewModel.CommandOpenDocumentation(entry.GetDocumentationPath("Python", path))));

        add(new JScrollPane(tree), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    private void AddEntry(TreeNodeBase entry, NodeBase node, DefaultMutableTreeNode parentRow, NodeBase rootNode)
    {
        // Keys are compared by identity, so two nodes with the same name stay separate entries.
        entries.put(node, entry);
        entry.AddToTree(parentRow, rootNode);
    }

    /**
     * A button that runs the command on the selected row and the entry that owns it, the nearest
     * on the path. With no row selected it does nothing.
     */
    private JButton Button(String text, BiConsumer<TreeNodeBase, TreePath> command)
    {
        JButton button = new JButton(text);
        button.addActionListener(event ->
        {
            TreePath path = tree.getSelectionPath();
            if (path == null) return;

            // The nearest match wins, so a row inside a nested entry goes to that entry rather
            // than to the application's.
            for (TreePath row = path; row != null; row = row.getParentPath())
            {
                // Every row is a DefaultMutableTreeNode, so the cast holds; the hidden root's null
                // user object maps to no entry.
                TreeNodeBase entry = entries.get(((DefaultMutableTreeNode) row.getLastPathComponent()).getUserObject());
                if (entry != null)
                {
                    command.accept(entry, path);
                    return;
                }
            }
        });
        return button;
    }
}
