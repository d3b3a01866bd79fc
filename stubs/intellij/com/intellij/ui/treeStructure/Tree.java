// Stand-in of the IntelliJ platform (see README): a tree that paints the background of its selected rows itself.
package com.intellij.ui.treeStructure;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeModel;

public class Tree extends JTree {

    public Tree(TreeModel model) {
        super(model);
        setOpaque(false);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(UIManager.getColor("Tree.selectionBackground"));
        int[] rows = getSelectionRows();
        for (int row : rows != null ? rows : new int[0]) {
            Rectangle bounds = getRowBounds(row);
            g.fillRect(0, bounds.y, getWidth(), bounds.height);
        }
        super.paintComponent(g);
    }
}
