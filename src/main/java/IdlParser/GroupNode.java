/*
 * Marks a group element or interface; Expand fills it from the interface it names.
 */
package IdlParser;

public class GroupNode extends NodeBase
{
    /**
     * The interface whose members the group gets when it is expanded, or null.
     */
    public String Interface;
}
