/*
 * Draws each row of the API browser tree as an icon and a display name, both chosen by the kind of
 * node the row holds. The base renderer runs first for its default setup, and the component it
 * returns is reused as the label when it is a JLabel. A row whose user object is a NodeBase gets
 * an icon for its kind and a name converted from the node's name. Any other row is shown as plain
 * text with no icon.
 */
package ToolWindows;

import Common.ProductDefaults;

import IdlParser.ApplicationNode;
import IdlParser.DataStructuresNode;
import IdlParser.DynamicObjectNode;
import IdlParser.DynamicObjectsNode;
import IdlParser.EnumerationNode;
import IdlParser.EnumerationsNode;
import IdlParser.FakeNode;
import IdlParser.GroupNode;
import IdlParser.MethodNode;
import IdlParser.NodeBase;
import IdlParser.PropertyNode;
import IdlParser.StructureNode;

import LanguageConverters.CSharpLanguageConverter;
import LanguageConverters.PythonLanguageConverter;
import LanguageConverters.Tools;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CellRenderer extends DefaultTreeCellRenderer
{
    /**
     * Used only if the base renderer returns something other than a JLabel; otherwise it is
     * replaced by the returned component on each call.
     */
    JLabel label = new JLabel();

    /**
     * Icons are loaded from the classpath root once per renderer instance and then shared by all
     * rows.
     */
    ImageIcon iconFunction = new ImageIcon(getClass().getResource("/Function.png"));
    ImageIcon iconProperty = new ImageIcon(getClass().getResource("/Property.png"));
    ImageIcon iconModule = new ImageIcon(getClass().getResource("/Module.png"));

    ImageIcon iconStructure = new ImageIcon(getClass().getResource("/Structure.png"));

    ImageIcon iconEnum = new ImageIcon(getClass().getResource("/Enumerator.png"));
    ImageIcon iconGroup = new ImageIcon(getClass().getResource("/Group.png"));
    ImageIcon iconType = new ImageIcon(getClass().getResource("/Type.png"));
    ImageIcon iconObject = new ImageIcon(getClass().getResource("/Object.png"));

    /**
     * Shown for NodeBase kinds that none of the branches below match.
     */
    ImageIcon iconBlank = new ImageIcon(getClass().getResource("/Blank.png"));

    CellRenderer()
    {
        // Alpha 0 makes the color fully transparent, so a selected row gets no filled background.
        backgroundSelectionColor = new Color(0,0,0,0);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

        // DefaultTreeCellRenderer returns itself, which is a JLabel, so label normally becomes
        // this renderer.
        if(c instanceof JLabel)
            label = (JLabel) c;

        // Precondition: every tree value is a DefaultMutableTreeNode, otherwise the cast throws
        // ClassCastException.
        if (((DefaultMutableTreeNode)value).getUserObject() instanceof NodeBase)
        {
            NodeBase node = (NodeBase)((DefaultMutableTreeNode)value).getUserObject();

            // The first matching branch wins, so if one node class extended another, the earlier
            // check would claim it.
            if (node instanceof MethodNode)
            {
                label.setIcon(iconFunction);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof PropertyNode)
            {
                label.setIcon(iconProperty);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof EnumerationNode)
            {
                label.setIcon(iconEnum);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof StructureNode)
            {
                label.setIcon(iconStructure);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof ApplicationNode)
            {
                // An application whose name equals either product's language-neutral root name is
                // shown with that product's UI alias; any other application shows the C#
                // class-name form of its name.
                label.setIcon(iconModule);

                if (node.Name.equals(ProductDefaults.AutoScriptSem.RootApiElementLanguageNeutral))
                    label.setText(ProductDefaults.AutoScriptSem.RootApiElementAliasUI);
                else if (node.Name.equals(ProductDefaults.AutoScriptTem.RootApiElementLanguageNeutral))
                    label.setText(ProductDefaults.AutoScriptTem.RootApiElementAliasUI);
                else
                    label.setText(CSharpLanguageConverter.GetClassName(node.Name));
            }
            else if (node instanceof EnumerationsNode)
            {
                // Enumeration and structure containers use the Python class-name form of their
                // name, not the converted name that their member nodes get.
                label.setIcon(iconEnum);
                label.setText(PythonLanguageConverter.GetClassName(node.Name));
            }
            else if (node instanceof DataStructuresNode)
            {
                label.setIcon(iconStructure);
                label.setText(PythonLanguageConverter.GetClassName(node.Name));
            }
            else if (node instanceof GroupNode)
            {
                label.setIcon(iconGroup);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof FakeNode)
            {
                label.setIcon(iconType);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof DynamicObjectsNode)
            {
                label.setIcon(iconObject);
                label.setText(Tools.GetConvertedName(node));
            }
            else if (node instanceof DynamicObjectNode)
            {
                // A single dynamic object shares the object icon with the container, but its text
                // is the Python class-name form of its name.
                label.setIcon(iconObject);
                label.setText(PythonLanguageConverter.GetClassName(node.Name));
            }
            else
            {
                label.setIcon(iconBlank);
                label.setText(Tools.GetConvertedName(node));
            }
        }
        else
        {
            // Other rows show the tree node's string form, which DefaultMutableTreeNode takes from
            // its user object.
            label.setIcon(null);
            label.setText(value + "");
        }

        return label;
    }
}
