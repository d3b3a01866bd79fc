/*
 * Marks a node built from a dynamic-objects element of the definitions.
 */
package IdlParser;

public class DynamicObjectsNode extends NodeBase
{
}
