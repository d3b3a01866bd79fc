/*
 * Base of every parsed node; Children starts empty and the parser fills it.
 */
package IdlParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of the API definitions, with its children in document order.
 */
public abstract class NodeBase
{
    public String Name;
    public List<NodeBase> Children = new ArrayList<>();
}
