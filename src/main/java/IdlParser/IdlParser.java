/*
 * Turns API definition XML files into node trees in two passes. Parse reads the top-level elements
 * of each file, keeps its interface elements by name, and builds a tree for each application while
 * recording which file's interfaces belong to it. Expand later walks one application. For each
 * group that names a known interface, it builds fresh nodes from that interface, appends them, and
 * then recurses into them. Expand only works on applications that Parse returned on the same
 * parser instance.
 */
package IdlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the API definitions files. Groups name the interface that gives them their members; Expand
 * copies those members in.
 */
public class IdlParser
{
    /**
     * The tag names the tree knows. Build skips any other child element, but an unknown element
     * passed to Build directly becomes a group.
     */
    private static final Map<String, Supplier<NodeBase>> nodeTypes = Map.of(
            "application", ApplicationNode::new,
            "group", GroupNode::new,
            "property", PropertyNode::new,
            "method", MethodNode::new,
            "enumerations", EnumerationsNode::new,
            "enumeration", EnumerationNode::new,
            "data-structures", DataStructuresNode::new,
            "structure", StructureNode::new,
            "dynamic-objects", DynamicObjectsNode::new,
            "dynamic-object", DynamicObjectNode::new);

    /**
     * The interfaces of the file that each application came from.
     */
    private final Map<ApplicationNode, Map<String, Element>> interfaces = new IdentityHashMap<>();

    public List<ApplicationNode> Parse(List<String> files) throws Exception
    {
        List<ApplicationNode> applications = new ArrayList<>();

        for (String file : files)
        {
            // Each file is parsed to a DOM and only the root's direct children are read; a parse
            // failure throws out of Parse and discards the applications gathered so far.
            Element api = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
            Map<String, Element> fileInterfaces = new HashMap<>();

            for (Element element : ChildElements(api))
            {
                // An interface name seen twice in one file keeps the later element. Interfaces
                // that come after an application still count, because that application holds the
                // same map object.
                if (element.getTagName().equals("interface"))
                    fileInterfaces.put(element.getAttribute("name"), element);
                else if (element.getTagName().equals("application"))
                {
                    ApplicationNode application = (ApplicationNode) Build(element);
                    // Identity keys keep two applications with equal content apart; Expand must be
                    // given this exact node object.
                    interfaces.put(application, fileInterfaces);
                    applications.add(application);
                }
            }
        }

        return applications;
    }

    public ApplicationNode Expand(ApplicationNode application)
    {
        // The application must come from Parse on this instance; otherwise the map is null.
        ExpandChildren(application, interfaces.get(application));
        return application;
    }

    private void ExpandChildren(NodeBase node, Map<String, Element> fileInterfaces)
    {
        for (NodeBase child : node.Children)
        {
            // A group with no interface attribute, or one naming an unknown interface (such as
            // 'unknown' in the test), gets no members. Build runs afresh for each group, so two
            // groups sharing an interface get separate node objects.
            if (child instanceof GroupNode && fileInterfaces.containsKey(((GroupNode) child).Interface))
                child.Children.addAll(Build(fileInterfaces.get(((GroupNode) child).Interface)).Children);

            // Recursing after the addAll means the newly copied members, including their own
            // groups, are expanded in turn.
            ExpandChildren(child, fileInterfaces);
        }
    }

    /**
     * A new node for the element and its known child elements. An interface element becomes a
     * group holding its members.
     */
    private NodeBase Build(Element element)
    {
        // Tags not in nodeTypes become groups; this is how an interface element turns into a group
        // whose children are its members.
        NodeBase node = nodeTypes.getOrDefault(element.getTagName(), GroupNode::new).get();
        node.Name = element.getAttribute("name");
        // Only groups keep an interface name; the attribute on other tags is ignored.
        if (node instanceof GroupNode && element.hasAttribute("interface"))
            ((GroupNode) node).Interface = element.getAttribute("interface");

        // Unknown child tags are dropped with their whole subtree.
        for (Element child : ChildElements(element))
            if (nodeTypes.containsKey(child.getTagName()))
                node.Children.add(Build(child));

        return node;
    }

    private static List<Element> ChildElements(Element element)
    {
        List<Element> elements = new ArrayList<>();
        // Walks the siblings directly, so text and comment nodes are skipped and elements stay in
        // document order.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
            if (child instanceof Element)
                elements.add((Element) child);
        return elements;
    }
}
